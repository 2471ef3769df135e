/*
 * Follows visibility through both resume/pause and show/hide. The one-time load therefore fires on
 * whichever of the two makes the fragment visible last. The once-only flag is reset along with the
 * view, so a recreated view loads again.
 */
package com.jallenia.base.base

import androidx.databinding.ViewDataBinding

/**
 * [BaseFragment] that also runs [lazyLoadData] once, the first time it is visible (resumed and
 * not hidden).
 */
abstract class BaseLazyFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : BaseFragment<VM, DB>() {

    private var lazyLoaded = false

    private var fragmentVisible = false

    protected open fun lazyLoadData() {}

    fun isFragmentVisible(): Boolean = fragmentVisible

    /** Called by the host when the app comes back to the foreground. */
    open fun appFromBackground() {}

    override fun onResume() {
        super.onResume()
        // A fragment added hidden still reaches onResume, but it does not load until it is shown.
        fragmentVisible = !isHidden
        if (fragmentVisible) firstLoad()
    }

    override fun onPause() {
        super.onPause()
        fragmentVisible = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing a fragment that is not resumed does not count. It waits for onResume.
        fragmentVisible = !hidden && isResumed
        if (fragmentVisible) firstLoad()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lazyLoaded = false
    }

    /**
     * The flag is set before lazyLoadData runs, so a visibility change triggered inside it cannot
     * start a second load.
     */
    private fun firstLoad() {
        if (!lazyLoaded) {
            lazyLoaded = true
            lazyLoadData()
        }
    }
}
