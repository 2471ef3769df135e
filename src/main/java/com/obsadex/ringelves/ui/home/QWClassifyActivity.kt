/*
 * Shows a three-column grid of ring categories and lets the user open one. Pull-to-refresh does
 * the loading: the listener asks the view model for the kind of category chosen in `sourceType`.
 * Two observers turn whichever LiveData answers into a flat list of `ClassifyNewEntity.Inner`,
 * hand it to the shared adapter and close the refresh. A tapped item opens `CTRingActivity` or
 * `QWVideoDetailsActivity` with the category name and id.
 */
package com.obsadex.ringelves.ui.home

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ActivityQwClassifyBinding
import com.obsadex.ringelves.repository.bean.ClassifyNewEntity
import com.obsadex.ringelves.repository.bean.RingGetRingCategoryColBean
import com.obsadex.ringelves.ui.classify.ClassifyNewInnerAdapter
import com.obsadex.ringelves.ui.classify.ClassifyNewViewModel
import com.jallenia.base.base.AdBaseActivity
import com.gyf.immersionbar.ImmersionBar
import unnamed.click

class QWClassifyActivity : AdBaseActivity<ClassifyNewViewModel, ActivityQwClassifyBinding>() {
    /**
     * Created on first use; the grid, both observers and the click handler all work on this one
     * instance.
     */
    val adapter by lazy {
        ClassifyNewInnerAdapter()
    }
    /**
     * Set once in `initView` from the intent, and the title, the refresh listener and the click
     * handler all branch on it. Any value other than 0 or 1 leaves the title unset, requests
     * nothing on refresh and ignores taps.
     */
    private var sourceType = 0

    override fun getLayoutId(): Int = R.layout.activity_qw_classify

    override fun initView() {
        // Starts the refresh that drives loading; the listener that actually requests categories
        // is attached further down in this method.
        mDataBinding.refreshLayout.autoRefresh()
        ImmersionBar.with(this).titleBar(R.id.title_bar).statusBarDarkFont(true).init()

        mDataBinding.includeTitleBar.ivBack.click {
            finish()
        }

        // The "ad" extra selects the category kind: 0 = ring lists, 1 = video ring lists
        sourceType = intent.getIntExtra("ad", 0)
        when (sourceType) {
            0 -> {
                mDataBinding.includeTitleBar.tvTitle.text = "铃单分类"
            }

            1 -> {
                mDataBinding.includeTitleBar.tvTitle.text = "视频铃单分类"
            }


        }

        mDataBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(),3)
        mDataBinding.recyclerView.adapter=adapter
        mDataBinding.refreshLayout.setEnableRefresh(true)
        mDataBinding.refreshLayout.setEnableLoadMore(false)
        mDataBinding.refreshLayout.setOnRefreshListener {
            when (sourceType) {
                0 -> {
                    mViewModel.loadFreeCategories()
                }

                1 -> {
                    mViewModel.loadVideoCategories()
                }


            }
        }
        // Items are cast to `ClassifyNewEntity.Inner` because both observers fill the adapter only
        // with that type. A null name or id is sent as an empty string.
        adapter.setOnItemClickListener { _, _, position ->
            when (sourceType) {
                0 -> {

                    startActivity(Intent(requireContext(),CTRingActivity::class.java).apply {
                        putExtra("position",-1)
                        putExtra("name",(adapter.data[position] as ClassifyNewEntity.Inner).bean.name?:"")
                        putExtra("ringId",(adapter.data[position] as ClassifyNewEntity.Inner).bean.id?:"")
                    })

                }
                1 -> {
                    startActivity(Intent(requireContext(),QWVideoDetailsActivity::class.java).apply {
                        putExtra("name",(adapter.data[position] as ClassifyNewEntity.Inner).bean.name?:"")
                        putExtra("videoId",(adapter.data[position] as ClassifyNewEntity.Inner).bean.id?:"")
                    })
                }
            }
        }

        adStartInterstitial {  }
    }



    override fun initDataObserver() {
        mViewModel.categoryItems.observe(this) {
            // Each entity contributes its whole `listBean`, so two entities with 4 and 5 inner
            // items give one grid of 9 cells in the same order.
            val data = ArrayList<ClassifyNewEntity.Inner>()
            data.clear()
            for (entity in it) {
                data.addAll(entity.listBean)
            }
            adapter.setList(data)
            mDataBinding.refreshLayout.finishRefresh()

        }
        mViewModel.videoCategories.observe(this) {
            val data = ArrayList<ClassifyNewEntity.Inner>()
            data.clear()
            for (col in it) {
                // Video categories carry only a name and id, so each is wrapped in an `Inner` with
                // 0 as its first argument to fit the shared adapter.
                data.add(
                    ClassifyNewEntity.Inner(
                        0,
                        RingGetRingCategoryColBean(name = col.name, id = col.id)
                    )
                )
            }
            adapter.setList(data)
            // Finishing after `setList` ends the spinner started by `autoRefresh` or by a pull.
            mDataBinding.refreshLayout.finishRefresh()
        }

    }

    override fun loadData() {
        super.loadData()

        adStartFeed(mDataBinding.frameLayout)
    }


}
