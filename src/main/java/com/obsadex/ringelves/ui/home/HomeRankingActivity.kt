/*
 * Ranking screen that shows three chart pages in a ViewPager2, each a HomeVpFragment built up
 * front with ids 1, 2 and 3 and the recommend ad included. initView styles the title bar, wires
 * the debounced play-all button to the visible page, installs the pager adapter and then binds the
 * icon tabs. An interstitial is requested from fromBack.
 */
package com.obsadex.ringelves.ui.home

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.BusinessBaseActivity
import com.obsadex.ringelves.databinding.ActivityHomeRankingBinding
import com.jallenia.base.base.BaseViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.clickWithDebounce

class HomeRankingActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityHomeRankingBinding>() {

    // Fragment 列表：热歌榜、飙升榜、新歌榜
    private val fragments = listOf(
        HomeVpFragment.newInstance("1", true, includeRecommendAd = true),
        HomeVpFragment.newInstance("2", true, includeRecommendAd = true),
        HomeVpFragment.newInstance("3", true, includeRecommendAd = true)
    )

    override fun getLayoutId(): Int {
        return R.layout.A
    }

    override fun initView() {
        mDataBinding.apply {
            // 顶部标题栏
            titleBar.ivBack.apply {
                // The back arrow calls onBackPressed, so it takes the same path as the system back
                // button.
                setOnClickListener { onBackPressed() }
                setImageResource(R.drawable.L0)
            }
            titleBar.tvTitle.apply {
                text = "排行榜单"
                setTextColor(Color.WHITE)
            }

            // 播放全部
            tvPlayAll.clickWithDebounce {
                // currentItem indexes fragments, so fragments, tabs and icons must stay the same
                // length and in the same order. The pager's own fragment for the page is preferred,
                // since it may have been restored by the fragment manager.
                val current = supportFragmentManager
                    .findFragmentByTag("f${viewPager.currentItem}") as? HomeVpFragment
                (current ?: fragments[viewPager.currentItem]).playFirstItem()
            }

            // ViewPager2
            initViewPager()

            // TabLayout
            tabLayout.bindToViewPager(
                viewPager = viewPager,
                tabs = listOf("热歌榜", "飙升榜", "新歌榜"),
                iconRes = listOf(R.drawable.H, R.drawable.J, R.drawable.I)
            )
        }
    }

    /**
     * Left empty; this screen registers no observers.
     */
    override fun initDataObserver() {
    }

    // -------------------------------------------------------------------
    // 初始化 ViewPager2
    // -------------------------------------------------------------------
    private fun initViewPager() {
        // Must run before bindToViewPager, because TabLayoutMediator.attach fails when the pager
        // has no adapter yet.
        mDataBinding.viewPager.apply {
            // 页面变化监听
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Selection changes need no extra work here; the callback only calls the base
                // method.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                }
            })

            // Fragment 适配器
            adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                // Hands back the prebuilt instance, which FragmentStateAdapter adds under the tag
                // f plus the position, the same tag that play-all looks up.
                override fun createFragment(position: Int): Fragment = fragments[position]
                // Three pages, one per prebuilt fragment.
                override fun getItemCount(): Int = fragments.size
            }
        }
    }

    // -------------------------------------------------------------------
    // TabLayout
    // -------------------------------------------------------------------
    private fun TabLayout.bindToViewPager(
        viewPager: ViewPager2,
        tabs: List<String>,
        iconRes: List<Int>
    ) {
        // The mediator makes one tab per adapter item and calls this lambda for each, so tabs and
        // iconRes need at least as many entries as fragments or indexing throws.
        TabLayoutMediator(this, viewPager) { tab, position ->
            tab.customView = createTabView(tabs[position], iconRes[position])
        }.attach()
    }

    private fun createTabView(title: String, icon: Int): View {
        // Inflated with a null parent, so the layout_ attributes on the XML root are not applied.
        val view = LayoutInflater.from(this).inflate(R.layout.o5, null)
        val tvTitle = view.findViewById<TextView>(R.id.dk)
        val ivIcon = view.findViewById<ImageView>(R.id.o5)
        tvTitle.text = title
        // The icon is set as the background rather than the image source, so it is stretched to
        // the image view's bounds.
        ivIcon.setBackgroundResource(icon)
        return view
    }

    /**
     * After the base handling, requests an interstitial with an empty completion block, so nothing
     * runs once the ad finishes.
     */
    override fun fromBack() {
        super.fromBack()
        adStartInterstitial(){

        }
    }

    override fun statusBarView(): View? {
        return mDataBinding.titleBar.vStatusBar
    }

    override fun enterLoadInterstitialAd(): Boolean {
        return true
    }

}
