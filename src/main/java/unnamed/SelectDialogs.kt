/*
 * Aliases only: each name is the very class it targets, so there is nothing to construct or
 * convert.
 */
package unnamed

import com.obsadex.ringelves.dialog.ModifyBirthdayDialog
import com.obsadex.ringelves.dialog.ModifyConstellationDialog

// Dialogs of com.obsadex.ringelves.dialog under the names their callers use.
typealias BirthdaySelectDialog = ModifyBirthdayDialog
typealias ConstellationSelectDialog = ModifyConstellationDialog

/** The app-sharing sheet under the name MineFragment uses. */
typealias ShareAppDialog = com.obsadex.ringelves.dialog.ShareDialog
