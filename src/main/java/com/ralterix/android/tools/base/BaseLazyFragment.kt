/*
 * lazyLoaded gates lazyLoadData between two ways of becoming visible, a resume while not hidden
 * and an unhide while resumed. It is cleared with the view, so a new view loads once more.
 */
package com.ralterix.android.tools.base

/** [BaseFragment] that also runs [lazyLoadData] once, the first time it is resumed and shown. */
abstract class BaseLazyFragment<VM : BaseViewModel<*>> : BaseFragment<VM>() {

    private var lazyLoaded = false

    protected open fun lazyLoadData() {}

    override fun onResume() {
        super.onResume()
        if (!lazyLoaded && !isHidden) {
            lazyLoaded = true
            lazyLoadData()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!lazyLoaded && !hidden && isResumed) {
            lazyLoaded = true
            lazyLoadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lazyLoaded = false
    }
}
