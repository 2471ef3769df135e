/*
 * Shows one of three ranking categories, chosen by the Intent's "position" extra. That extra
 * selects the tab titles and the header background. A ViewPager2 fed by FTClassifyAdapter holds
 * the pages, and TabLayoutMediator links it to the TabLayout. Each tab then gets a custom view
 * whose selected or unselected look is set at creation and switched later by a selection listener.
 * An interstitial ad may be shown once the page is set up.
 */
package com.obsadex.ringelves.ui.home

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ActivityFtClassifyBinding
import com.obsadex.ringelves.ui.home.adapter.FTClassifyAdapter
import com.obsadex.ringelves.ui.home.viewmodel.XreeRingViewModel
import com.jallenia.base.base.AdBaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import unnamed.AdStateChecks
import unnamed.throttleClick

/**
 * 分类页面（ViewPager2 子页 + 自定义 Tab 样式）
 *
 * 说明：
 *  - 仅对 ViewPager2 使用 TabLayoutMediator，TabLayout 本身不设置 ViewPager
 *  - 为 Tab 提供 customView
 *  - 选中/未选中样式通过监听统一切换
 */
class FTClassifyActivity : AdBaseActivity<XreeRingViewModel, ActivityFtClassifyBinding>() {

    // 分类位置（来自 Intent）
    private var tabPosition = 0

    override fun getLayoutId(): Int = R.layout.y

    /**
     * A position other than 0, 1 or 2 matches no branch, so no adapter or tabs are created and the
     * header keeps its layout background.
     */
    override fun initView() {
        // 获取上一页传入的分类位置
        tabPosition = intent.getIntExtra("position", 0)

        // 沉浸式状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .titleBar(mDataBinding.topLayout)
            .init()

        // 返回图标与点击
        mDataBinding.includeTitle.ivBack.setImageResource(R.drawable.L2)
        mDataBinding.includeTitle.ivBack.throttleClick { finish() }

        // 根据 position 初始化不同的 Tab 列表与背景
        when (tabPosition) {
            0 -> {
                setupTabs(listOf("热门榜", "流行榜", "怀旧榜", "定制榜"))
                mDataBinding.topLayout.setBackgroundResource(R.drawable.F)
            }

            1 -> {
                setupTabs(listOf("来电", "短信", "闹铃"))
                mDataBinding.topLayout.setBackgroundResource(R.drawable.E)
            }

            2 -> {
                setupTabs(listOf("国语", "欧美"))
                mDataBinding.topLayout.setBackgroundResource(R.drawable.G)
            }
        }

        // The interstitial is requested only when AdStateChecks allows it, and its completion
        // callback does nothing.
        if (AdStateChecks.shouldShowInterstitial()) {
            adStartInterstitial {}
        }
    }

    override fun initDataObserver() {
    }

    /**
     * 初始化 TabLayout 与 ViewPager2：
     *  - ViewPager2.adapter 设置为子页
     *  - TabLayoutMediator 负责联动
     *  - 为每个 Tab 设置自定义样式视图
     */
    private fun setupTabs(titles: List<String>) {
        val tabLayout = mDataBinding.tabLayout
        val viewPager = mDataBinding.viewPager

        // 子页适配器
        viewPager.adapter = FTClassifyAdapter(this, titles, tabPosition)
        // With at most four tabs, a limit of 3 keeps every page alive once created, so switching
        // tabs does not rebuild pages.
        viewPager.offscreenPageLimit = 3
        viewPager.currentItem = 0


        // TabLayoutMediator 负责文字标题
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            bindTabTitle(titles, tab, position)
        }.attach()

        // attach() has already created one tab per page here, so getTabAt(i) finds each tab.
        // Setting customView replaces the default text view with the styled layout.
        val count = titles.size

        // 为每个 Tab 设置自定义样式视图
        for (i in 0 until count) {
            tabLayout.getTabAt(i)?.text = titles[i]
            tabLayout.getTabAt(i)?.customView = createTabView(i,titles[i])

        }

        // Tab 选中状态监听，统一切换样式
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The listener is added after the custom views exist, so the first styling comes from
            // createTabView and later changes come from here. Reselecting a tab changes nothing.
            override fun onTabSelected(tab: TabLayout.Tab?) = dispatchTabSelection(this@FTClassifyActivity, tab, true)
            override fun onTabUnselected(tab: TabLayout.Tab?) = dispatchTabSelection(this@FTClassifyActivity, tab, false)
            override fun onTabReselected(tab: TabLayout.Tab?) { }
        })
    }

    private fun bindTabTitle(titles: List<String>, tab: TabLayout.Tab, position: Int) {
        tab.text = titles[position]
    }

    /**
     * The selected look is given to the tab whose index equals selectedTabPosition at inflation
     * time, and all others get the unselected look.
     */
    private fun createTabView(index: Int, text: String): View {
        val tabView = layoutInflater.inflate(R.layout.B5, null, false)
        val tabText = tabView.findViewById<TextView>(R.id.Zj)
        tabText.text = text

        // 初始化样式（是否当前选中由 tabLayout 的实时 selectedTabPosition 判定）
        if (mDataBinding.tabLayout.selectedTabPosition == index) {
            tabText.setBackgroundResource(R.drawable.X5)
            tabText.setTextColor(ContextCompat.getColor(this, R.color.m))
        } else {
            tabText.setBackgroundResource(R.drawable.Y5)
            tabText.setTextColor(ContextCompat.getColor(this, R.color.b))
        }
        return tabView
    }

    /**
     * Both branches copy tab.text into the custom view, keeping its label in step with the tab's
     * text. A null tab or a missing custom view is skipped through the safe calls.
     */
    private fun updateTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        val tabView = tab?.customView?.findViewById<TextView>(R.id.Zj)
        if (isSelected) {
            tabView?.setBackgroundResource(R.drawable.X5)
            tabView?.setTextColor(ContextCompat.getColor(this, R.color.m))
            tabView?.text = tab?.text
        } else {
            tabView?.setBackgroundResource(R.drawable.Y5)
            tabView?.setTextColor(ContextCompat.getColor(this, R.color.b))
            tabView?.text = tab?.text
        }
    }

    /**
     * This only forwards the call to updateTabStyle on the given activity.
     */
    private fun dispatchTabSelection(
        activity: FTClassifyActivity,
        tab: TabLayout.Tab?,
        selected: Boolean
    ) {
        activity.updateTabStyle(tab, selected)
    }
}
