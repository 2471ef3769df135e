/*
 * Shows a full-screen vertical video feed. It reads launch extras, hosts one TikTokFragment and
 * feeds it from the view model's videos LiveData. initView and loadData depend on fields set in
 * initVar, and the observer uses tikTokFragment, which initFragment assigns. For type 4, a passed
 * list and index seed the first emission. After that, videoIndex becomes -1, so later loads page
 * by category and append.
 */
package com.obsadex.ringelves.ui.videoringtone.tiktok.ui

import androidx.lifecycle.Observer
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ActivityTikTokBinding
import com.obsadex.ringelves.repository.bean.VideoBean
import com.obsadex.ringelves.ui.videoringtone.tiktok.viewmodel.TikTokViewModel
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.MMKVUtil
import com.gyf.immersionbar.ImmersionBar
import unnamed.DeviceUtils

class TikTokActivity : AdBaseActivity<TikTokViewModel, ActivityTikTokBinding>() {

    /**
     * Defaults to 2 when the extra is absent, and selects the branch taken in loadData, the
     * near-end listener and the observer.
     */
    private var businessType = 2
    private var title = ""
    private lateinit var keyword: String
    private lateinit var categoryId: String
    private var currentPage=1
    /**
     * -1 means fetch by categoryId and append, and any other value is the position to open within
     * the passed list.
     */
    private var videoIndex =0
    private lateinit var videoList: List<VideoBean>
    private lateinit var tikTokFragment: TikTokFragment

    override fun fromBack() {
        super.fromBack()
        adStartInterstitial()
    }

    override fun enterLoadInterstitialAd() = true

    override fun getLayoutId() = R.layout.activity_tik_tok

    override fun initVar() {
        businessType = intent.getIntExtra("businessType",businessType)
        title = intent.getStringExtra("title").orEmpty()
        keyword = intent.getStringExtra("keyword").orEmpty()
        categoryId = intent.getStringExtra("categoryId").orEmpty()
        currentPage = intent.getIntExtra("currentPage",currentPage)
        videoIndex = intent.getIntExtra("videoIndex",0)
        // A missing list becomes empty, so type 4 with an index emits an empty list instead of
        // failing.
        videoList = intent.getParcelableArrayListExtra<VideoBean>("videoList") ?: arrayListOf()

        MMKVUtil.save("WallpaperSettingsEvent", false)
    }

    override fun initView() {
        if (DeviceUtils.isImmersiveStyle()) {
            ImmersionBar.with(this).statusBarDarkFont(false).init()
        } else {
            // 状态栏适配标题栏，并显示标题
            ImmersionBar.with(this).titleBarMarginTop(mDataBinding.ivBack).init()
            mDataBinding.tvTitle.text= title
        }
        initFragment()
        mDataBinding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun loadData() {
        // Only type 4 loads anything here, and other types fetch nothing from this method.
        when(businessType){
            4->{
                if (videoIndex == -1) {
                    mViewModel.loadVideos(categoryId)
                } else {

                    mViewModel.videos.value = videoList.toMutableList()
                    // Carries the caller's page into the view model for later loadVideos calls.
                    mViewModel.page = currentPage
                }

            }

        }
    }

    /**
     * 添加TikTokFragment
     */
    private fun initFragment() {
        tikTokFragment = TikTokFragment.newInstance()
        tikTokFragment.setNearEndListener(object : TikTokFragment.NearEndListener {
            override fun onNearEnd() {
                when (businessType) {
                    // Types 3 and 6 fetch nothing more at the end of the list, while the others
                    // rerun loadData.
                    3, 6 -> {

                    }
                    else ->{
                        loadData()
                    }
                }
            }
        })
        // Committing now attaches the fragment before the observer can call appendVideos or
        // setInitialList on it.
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, tikTokFragment)
            .commitNowAllowingStateLoss()
    }

    override fun initDataObserver() {
        mViewModel.videos.observe(this@TikTokActivity, Observer { list ->
            if (list == null) return@Observer
            when (businessType) {
                1, 2 -> {
                    if (list.isEmpty()){
                        showToast("未找到相应内容~")
                        // finish does not leave the observer, so appendVideos still runs with the
                        // empty list.
                        finish()
                    }
                    tikTokFragment.appendVideos(list, false)
                }
                3, 6 -> {
                    tikTokFragment.setInitialList(list, videoIndex)
                }

                4, 5 -> {
                    if (videoIndex == -1) {
                        tikTokFragment.appendVideos(list, false)
                    } else {
                        tikTokFragment.setInitialList(list, videoIndex)
                        // For example, opening at index 5 shows the passed list there, and the
                        // next emission from loadVideos is appended rather than replacing it.
                        videoIndex = -1
                    }
                }
            }
        })
    }

    companion object {

    }


}
