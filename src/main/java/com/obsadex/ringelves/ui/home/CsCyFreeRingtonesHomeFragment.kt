/*
 * Builds the home screen of free ringtones: a search entry, a row of category icons, an ad feed
 * slot and a three-tab pager of ranking lists. The fragment is also the DialogCallback handed to
 * DialogSequencer at start, so the sequencer calls back into showAgreementDialog and
 * showMemberBenefits when it wants those dialogs shown. loadData wires the TabLayout and
 * ViewPager2 both ways: tab taps move the pager and page swipes select the tab, and the tab
 * listeners restyle each tab's custom view.
 */
package com.obsadex.ringelves.ui.home

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.NewBaseFragment
import com.obsadex.ringelves.databinding.FragmentHomeCscyFreeRingtonesBinding
import com.obsadex.ringelves.teenage.TeenageModeController
import com.obsadex.ringelves.ui.dialog.MemberBenefitsDialog
import com.obsadex.ringelves.ui.home.viewmodel.HomeFragmentViewModel
import com.obsadex.ringelves.ui.search.SearchActivity
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import unnamed.AgreementChain
import unnamed.BenefitPermissionChain
import unnamed.DialogCallback
import unnamed.DialogSequencer
import unnamed.FunctionIconProvider
import unnamed.IconProvider
import unnamed.PrivacyDialogs
import unnamed.clickDelayed
import unnamed.gone
import unnamed.invisible
import unnamed.visible

class CsCyFreeRingtonesHomeFragment : NewBaseFragment<HomeFragmentViewModel, FragmentHomeCscyFreeRingtonesBinding>(), DialogCallback {

    companion object {
        fun newInstance() = CsCyFreeRingtonesHomeFragment()
    }

    /**
     * One tab of the pager: id is passed to HomeVpFragment as the list to load, and title is the
     * text shown on the tab.
     */
    data class TabBean(
        val id: String,
        val title: String
    )

    override fun getLayoutId(): Int = R.layout.x2

    override fun initTeenageMode() {
        // The qualified super call runs DialogCallback's version, not NewBaseFragment's, before
        // the mode is marked and stopped.
        super<DialogCallback>.initTeenageMode()
        TeenageModeController.markDialogShown()
        TeenageModeController.stopMode()
    }

    override fun initVar() {
        super.initVar()
        // The fragment is passed twice, once as the host and once as the DialogCallback that
        // receives the dialog requests.
        DialogSequencer.showStartupDialogs(this, this)
    }

    override fun initView() {
        setupTabs()

        val llSearch = mDataBinding.llSearch
        llSearch.clickDelayed {
            SearchActivity.startActivity(requireContext())
        }
    }

    private fun setupTabs() {
        // The order of this list must match the branches in createIconProvider, since the index of
        // a tapped icon picks the category.
        val tabIcons = listOf(
            R.drawable.T,
            R.drawable.V,
            R.drawable.Q,
            R.drawable.X,
            R.drawable.Y
        )

        mDataBinding.tabIcons.setIcons(tabIcons) { createIconProvider() }
        mDataBinding.tabIcons.show()
    }

    /**
     * Maps the icon index to a CTRingActivity launch with a category position and title. The
     * positions are not the indexes; for example, index 2 (the third icon) opens position 0 with
     * "纯音乐". An index outside 0 to 4 matches no branch and does nothing.
     */
    private fun createIconProvider(): IconProvider = FunctionIconProvider { position ->
        when (position) {
            0 -> {
                val intent = Intent(requireContext(), CTRingActivity::class.java)
                intent.putExtra("position", 1)
                intent.putExtra("name", "电音")
                startActivity(intent)
            }
            1 -> {
                val intent = Intent(requireContext(), CTRingActivity::class.java)
                intent.putExtra("position", 3)
                intent.putExtra("name", "搞笑")
                startActivity(intent)
            }
            2 -> {
                val intent = Intent(requireContext(), CTRingActivity::class.java)
                intent.putExtra("position", 0)
                intent.putExtra("name", "纯音乐")
                startActivity(intent)
            }
            3 -> {
                val intent = Intent(requireContext(), CTRingActivity::class.java)
                intent.putExtra("position", 5)
                intent.putExtra("name", "古风")
                startActivity(intent)
            }
            4 -> {
                val intent = Intent(requireContext(), CTRingActivity::class.java)
                intent.putExtra("position", 6)
                intent.putExtra("name", "提示音")
                startActivity(intent)
            }
        }
    }

    override fun initDataObserver() {

    }

    override fun lazyLoadData() {
        // The feed is started only while the fragment is visible, so a hidden page does not
        // request an ad.
        if (isFragmentVisible()) {
            adStartFeed(mDataBinding.adFl)
        }
    }

    override fun restoreAdFeed() {
        super.restoreAdFeed()
        // The container is shown again before the feed restarts, because removeAdFeed left it
        // gone.
        mDataBinding.adFl.visible()
        adStartFeed(mDataBinding.adFl)
    }

    override fun removeAdFeed() {
        super.removeAdFeed()
        mDataBinding.adFl.gone()
        // Hiding alone would keep the old ad view attached, so the children are removed as well.
        mDataBinding.adFl.removeAllViews()
    }

    override fun loadData() {
        super.loadData()
        val tabs = arrayListOf<TabBean>().apply {
            add(TabBean("4", "来电铃声"))
            add(TabBean("6", "信息铃声"))
            add(TabBean("7", "闹钟铃声"))
        }

        mDataBinding.viewPager.adapter = object : FragmentStateAdapter(
            childFragmentManager,
            lifecycle
        ) {
            override fun getItemCount(): Int = tabs.size

            override fun createFragment(position: Int): androidx.fragment.app.Fragment {
                // The tab ids are rank types (4 来电, 6 短信, 7 闹铃): each page is that rank's list
                // with its header.
                return HomeVpFragment.newInstance(
                    id = tabs[position].id,
                    isRank = true
                )
            }
        }

        // Each tab gets a custom view so the text and indicator can be restyled by the listener
        // below.
        tabs.forEachIndexed { index, tabBean ->
            val tabView = layoutInflater.inflate(R.layout.c5, null)
            val tabTextView = tabView.findViewById<TextView>(R.id.Yj)
            val tabIndicator = tabView.findViewById<ViewGroup>(R.id.Z2)
            tabTextView.text = tabBean.title
            // TabLayout selects the first tab it is given, and the listener is added only after
            // this loop, so onTabSelected never fires for tab 0. Its selected style is set here by
            // hand.
            if (index == 0) {
                tabTextView.typeface = Typeface.DEFAULT_BOLD
                tabTextView.setTextColor(Color.parseColor("#FFFFFF"))
                tabIndicator?.visible()
            }
            mDataBinding.tabLayout.addTab(mDataBinding.tabLayout.newTab().setCustomView(tabView))
        }

        mDataBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { mDataBinding.viewPager.setCurrentItem(it.position, true) }
                if (tab != null) {
                    // If the tab has no custom view, one is inflated from the same layout so the
                    // style can still be applied.
                    val tabView =
                        tab.customView ?: tab.setCustomView(R.layout.c5).customView
                    val tabTextView = tabView?.findViewById<TextView>(R.id.Yj)
                    val tabIndicator = tabView?.findViewById<ViewGroup>(R.id.Z2)
                    tabTextView?.typeface = Typeface.DEFAULT_BOLD
                    tabTextView?.setTextColor(Color.parseColor("#FFFFFF"))
                    tabIndicator?.visible()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    val tabView =
                        tab.customView ?: tab.setCustomView(R.layout.c5).customView
                    val tabTextView = tabView?.findViewById<TextView>(R.id.Yj)
                    val tabIndicator = tabView?.findViewById<ViewGroup>(R.id.Z2)
                    tabTextView?.typeface = Typeface.DEFAULT
                    // The unselected colour is white with alpha 0xCC. The indicator is made
                    // invisible rather than gone, so it keeps its space and the tab text does not
                    // shift.
                    tabTextView?.setTextColor(Color.parseColor("#CCFFFFFF"))
                    tabIndicator?.invisible()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        mDataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // This moves the tab indicator with the finger during a swipe, before any page is
                // settled.
                mDataBinding.tabLayout.setScrollPosition(position, positionOffset, true, true)
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
            override fun onPageSelected(position: Int) {
                val tab = mDataBinding.tabLayout.getTabAt(position)
                // Selecting the tab fires onTabSelected, which calls setCurrentItem for the page
                // the pager is already on, so this does not start a loop.
                tab?.select()
                super.onPageSelected(position)
            }

        })
    }

    override fun showMemberBenefits(chain: BenefitPermissionChain) {
        val dialog = MemberBenefitsDialog(requireActivity())

        // The type given by the dialog picks the branch: 1 receives the benefit, 2 clears it, and
        // any other value counts as a refusal.
        dialog.setOnGranted { type ->
            when (type) {
                1 -> {
                    chain.receive(
                        { code ->
                            if (code == 200) {
                                MMKVUtil.save("is_receive_member_benefit", true)
                                dialog.dismiss()
                                ToastUtil.showShort("会员权益领取成功")
                            }
                        },
                        false
                    )
                }

                2 -> {
                    chain.clear(
                        { code ->
                            if (code == 200) {
                                MMKVUtil.save("is_receive_member_benefit", false)
                                dialog.dismiss()
                            }
                        },
                        false
                    )
                }

                else -> {
                    // The flag is reset before the chain is told of the refusal.
                    MMKVUtil.save("is_receive_member_benefit", false)
                    chain.onDenied()
                    dialog.dismiss()
                }
            }
        }

        dialog.show(requireActivity().supportFragmentManager, "memberBenefits")
    }

    override fun showAgreementDialog(
        chain: AgreementChain,
        forced: Boolean
    ) {
        // The cast throws if the host activity is not an AdBaseActivity, so this fragment must be
        // hosted by one.
        val activity = requireActivity() as AdBaseActivity<*, *>
        PrivacyDialogs.showPrivacyDialog(activity, true) {
            // The flag is saved before the chain moves on, so it is already set when the next step
            // runs.
            MMKVUtil.save("has_show_agreement", true)
            chain.accept { }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the status bar style is applied again after another screen
        // changes it. It keeps light status bar icons and pushes the search bar down by the status
        // bar's height.
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .titleBarMarginTop(mDataBinding.llSearch)
            .init()
    }
}
