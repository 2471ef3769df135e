/*
 * Swaps two fragments in the container R.id.e2. initView puts up the recommend panel, search or
 * searchKeyword replaces it with a result fragment built for the keyword, and the clear button
 * brings the panel back. Each fragment's tag, its class's simple name, is how backToRecommend
 * tells which one is shown. search also saves the keyword through the view model and closes itself
 * for 500 ms through canSearch.
 */
package com.obsadex.ringelves.ui.search

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ActivitySearchBinding
import com.obsadex.ringelves.ui.search.fragment.SearchRecommendFragment
import com.obsadex.ringelves.ui.search.fragment.SearchResultFragment
import com.obsadex.ringelves.ui.search.viewmodel.SearchActivityViewModel
import com.jallenia.base.base.AdBaseActivity

/**
 * The search screen: the recommend panel until a keyword is entered, then the results, in one
 * container, as SearchFragment does inside its tab. Opened from the home and call-video search
 * bars; fromVideo opens the results on their video page.
 */
class SearchActivity : AdBaseActivity<SearchActivityViewModel, ActivitySearchBinding>() {

    companion object {
        private const val FROM_VIDEO = "from_video"

        @JvmStatic
        @JvmOverloads
        fun startActivity(context: Context, fromVideo: Boolean = false) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra(FROM_VIDEO, fromVideo)
            // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
            // isn't an Activity, so the flag is added only then.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    //控制搜索速度的标志位
    private var canSearch: Boolean = true

    override fun getLayoutId() = R.layout.activity_search

    override fun initDataObserver() {
    }

    override fun initView() {
        with(mDataBinding) {
            ivBack.setOnClickListener { finish() }
            ivClear.setOnClickListener { backToRecommend() }
            tvSearch.setOnClickListener { search(editSearch.text.toString()) }
            editSearch.setOnEditorActionListener { _, _, event -> onEditorAction(editSearch, event) }
        }
        showRecommend()
    }

    private fun onEditorAction(input: TextView, event: KeyEvent?): Boolean {
        // Only a real Enter key event searches; a null event returns false so the text view's
        // default handling runs.
        if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            search(input.text.toString())
            return true
        }
        return false
    }

    /** An empty keyword searches nothing; a keyword typed again within 500 ms is swallowed. */
    private fun search(keyword: String) {
        if (keyword.isNotEmpty() && canSearch) {
            showResult(keyword)
            mViewModel.saveSearchHistory(keyword)
        }
        // The gate closes on every call, even an empty or swallowed one, and each call posts its
        // own reopening 500 ms later.
        canSearch = false
        mDataBinding.editSearch.postDelayed({ canSearch = true }, 500L)
    }

    private fun showRecommend() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.e2, SearchRecommendFragment.newInstance(),
                SearchRecommendFragment::class.java.simpleName)
            .commit()
    }

    private fun showResult(keyword: String) {
        // Read on every search, so every result fragment of this screen opens on the page the
        // starter chose.
        val fromVideo = intent.getBooleanExtra(FROM_VIDEO, false)
        supportFragmentManager.beginTransaction()
            .replace(R.id.e2, SearchResultFragment.factory.newInstance(keyword, fromVideo),
                SearchResultFragment::class.java.simpleName)
            .commit()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard each time results replace the container.
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    private fun backToRecommend() {
        mDataBinding.editSearch.setText("")
        // The panel is replaced only when results are shown, so clearing while the panel is up
        // leaves it as it is.
        if (supportFragmentManager.findFragmentByTag(SearchResultFragment::class.java.simpleName) != null) {
            showRecommend()
        }
    }

    /** A keyword tapped in the recommend panel: shown in the box and searched, with no history entry. */
    fun searchKeyword(text: String) {
        // Goes straight to showResult, so neither the empty check nor the 500 ms gate applies.
        mDataBinding.editSearch.setText(text)
        showResult(text)
    }
}
