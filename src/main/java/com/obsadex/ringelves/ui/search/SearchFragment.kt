/*
 * Switches one child fragment container between a recommendation page and a keyword result page,
 * driven by the search box. initView sets up the status bar, wires the clear button and the editor
 * action, then shows recommendations. Pressing Enter with text shows results, saves the keyword to
 * history through the view model and hides the keyboard. Clearing the box, selecting any page
 * other than 2, or a caller using searchKeyword moves between the two pages.
 */
package com.obsadex.ringelves.ui.search

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentSearchBinding
import com.obsadex.ringelves.event.PageSelectEvent
import com.obsadex.ringelves.ui.search.fragment.SearchRecommendFragment
import com.obsadex.ringelves.ui.search.fragment.SearchResultFragment
import com.obsadex.ringelves.ui.search.viewmodel.SearchActivityViewModel
import com.jallenia.base.base.BaseLazyFragment
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchFragment : BaseLazyFragment<SearchActivityViewModel, FragmentSearchBinding>() {

    companion object SearchFragmentFactory{
        fun newInstance() : SearchFragment = SearchFragment()
    }

    //控制搜索速度的标志位
    private var canSearch:Boolean = true
    /**
     * Passed unchanged to every result page built here; nothing in this class sets it to true.
     */
    private var exactMatch:Boolean = false

    /**
     * Runs on the main thread because backToRecommend edits the input and commits a fragment
     * transaction.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageSelectEvent(event: PageSelectEvent) {
        if (event.page != 2) {
            backToRecommend()
        }
    }

    override fun initDataObserver() {
    }

    override fun lazyLoadData() {
    }

    override fun regEvent() = true

    override fun getLayoutId() = R.layout.fragment_search

    override fun initView() {
        ImmersionBar.with(this)
            .transparentStatusBar().statusBarDarkFont(true)
            .titleBarMarginTop(mDataBinding.divider)
            .init()

        with(mDataBinding){
            clearText.setOnClickListener { onClearClicked(it) }
            searchInput.setOnEditorActionListener { v, actionId, event ->
                onEditorAction(this, v, actionId, event) }
        }

        showRecommend()
    }

    private fun onClearClicked(view: View) {
        backToRecommend()
    }

    /**
     * Only events carrying KEYCODE_ENTER are handled; a null KeyEvent returns false, leaving the
     * action unconsumed.
     */
    private fun onEditorAction(binding:FragmentSearchBinding, v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            if (binding.searchInput.text.isNotEmpty() && canSearch) {
                showResult(binding.searchInput.text.toString())
                mViewModel.saveSearchHistory(binding.searchInput.text.toString())
            }
            // Cleared even when nothing was searched, and each Enter posts its own re-enable:
            // presses at 0 ms and 200 ms allow searching again at 500 ms.
            this.canSearch = false
            binding.searchInput.postDelayed(
                {
                    enableSearch()
                },500L)
            return true
        }
        return false
    }

    private fun enableSearch(){
        if(!canSearch){
            canSearch = true
        }
    }

    private fun showRecommend(){
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, SearchRecommendFragment.newInstance(),
                SearchRecommendFragment::class.java.simpleName)
            .commit()
    }

    /**
     * Replacing under the class-name tag is what lets backToRecommend find this page later.
     */
    private fun showResult(keyword:String){
        val container =
            SearchResultFragment.factory.newInstance(keyword,exactMatch)
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, container,
                SearchResultFragment::class.java.simpleName)
            .commit()

        val imm: InputMethodManager = requireActivity()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireActivity().window.decorView.windowToken, 0)
    }

    /**
     * Acts only while a visible result page is attached under its tag; once showRecommend replaces
     * it the lookup returns null, so further calls do nothing.
     */
    private fun backToRecommend(){
        val resultFragment = childFragmentManager.findFragmentByTag(
            SearchResultFragment::class.java.simpleName)
        resultFragment?.let {
            if(!it.isHidden){
                mDataBinding.searchInput.setText("")
                showRecommend()
            }
        }
    }

    /**
     * Skips the canSearch check and saves no history, unlike the Enter path.
     */
    fun searchKeyword(text:String){
        mDataBinding.searchInput.setText(text)
        showResult(text)
    }
}
