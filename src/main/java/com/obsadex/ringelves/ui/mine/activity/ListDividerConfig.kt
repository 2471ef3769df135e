/*
 * Divider setup, size 12 with the flag set, that DownloadRingActivity applies to Birch's download
 * list.
 */
package com.obsadex.ringelves.ui.mine.activity

import com.obsadex.ringelves.extension.DefaultDecoration

object ListDividerConfig : (DefaultDecoration) -> Unit {
    override fun invoke(decoration: DefaultDecoration) {
        decoration.setDivider(12, true)
    }
}
