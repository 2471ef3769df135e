/*
 * Shows a vertical list of articles of one type, fetched page by page as the user scrolls to the
 * bottom. newInstance stores the type in the fragment's arguments. initView connects the refresh
 * layout's load-more footer and the RecyclerView to the adapter, then requests the first page.
 * Each loadArticles call sends the type, the current page and the page size on the IO dispatcher,
 * then switches to the main thread to end the footer animation and append the results.
 */
package com.ralterix.android.tools.widget.article

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.widget.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArticlePageFragment : BaseFragment<BaseViewModel<*>>() {
    companion object {
        fun newInstance(type: String): ArticlePageFragment {
            val args = Bundle()
            args.putString("type", type)
            val fragment = ArticlePageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var smartRefreshTop: SmartRefreshLayout
    private lateinit var rvArticleList: RecyclerView

    /**
     * Read once on first access; a missing argument gives an empty string, not null.
     */
    private val type: String by lazy {
        arguments?.getString("type") ?: ""
    }

    /**
     * Next page to request, starting at 1; it only advances after a successful response, so a
     * failed load retries the same page.
     */
    private var page = 1
    private var pageSize = 10

    private val adapterLazy: ArticleListAdapter by lazy {
        ArticleListAdapter(requireContext(), mutableListOf(), this)
    }

    override fun initView() {
        smartRefreshTop = requireView().findViewById(R.id.s1)
        rvArticleList = requireView().findViewById(R.id.I)

        // Pull-to-refresh is off, so the footer's load more is the only trigger for pages after
        // the first.
        smartRefreshTop.setEnableRefresh(false)
        smartRefreshTop.setRefreshFooter(ClassicsFooter(requireContext()))
        smartRefreshTop.setEnableAutoLoadMore(true)
        smartRefreshTop.setOnLoadMoreListener {
            loadArticles()
        }

        rvArticleList.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        rvArticleList.adapter = adapterLazy
        loadArticles()
    }

    override fun initDataObserver() {

    }

    override fun getLayoutId(): Int = R.layout.x

    private fun loadArticles() {

        launch(Dispatchers.IO) {
            val params: HashMap<String, String> = HashMap()

            params["type"] = type
            params["page"] = page.toString()
            params["size"] = pageSize.toString()

            // Any thrown error is turned into null, and a null response ends the load more as failed.
            val response = runCatching {
                getApiLib().getArticleData(params)
            }.getOrNull()

            if (response != null) {
                withContext(Dispatchers.Main) {
                    smartRefreshTop.finishLoadMore()
                    // Incremented before appending, so after the first success page is 2 and the
                    // next load more asks for page 2.
                    page++

                    adapterLazy.getDataList().addAll(response.data)
                    // Rebinds the whole list after appending, because the new range is not
                    // reported to the adapter separately.
                    adapterLazy.notifyDataSetChanged()
                }
            } else {
                withContext(Dispatchers.Main) {
                    smartRefreshTop.finishLoadMore(false)
                }
            }
        }




    }
}
