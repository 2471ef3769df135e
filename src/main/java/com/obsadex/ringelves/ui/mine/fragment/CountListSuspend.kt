package com.obsadex.ringelves.ui.mine.fragment

/**
 * Shows the size of each received list in the fragment's counter view.
 */
internal class CountListSuspend(private val fragment: MineFragment) : suspend (List<*>) -> Unit {
    override suspend operator fun invoke(list: List<*>) {
        // Skipped when vipLevelView is null; an empty list shows "0".
        fragment.vipLevelView?.let {
            it.setText(list.size.toString())
        }
    }
}
