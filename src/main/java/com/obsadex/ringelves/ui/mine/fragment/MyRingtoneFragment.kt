/*
 * Shows the user's "mine" page: the avatar and name, counts of ringtones and favorites, VIP
 * status, a feed ad slot, and a two-page ViewPager2 of local ringtones and ring lists. initView
 * builds the tabs and pages and wires the clicks. initDataObserver binds the view model's LiveData
 * to the count and VIP views. onResume refreshes the user header and asks MineFragmentViewModel to
 * reload counts, center info and VIP info, whose results come back through those observers.
 */
package com.obsadex.ringelves.ui.mine.fragment

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.NewBaseFragment
import com.obsadex.ringelves.databinding.FragmentMyRingtoneBinding
import com.obsadex.ringelves.repository.bean.MemberInfo
import com.obsadex.ringelves.ui.login.activity.LoginActivity
import com.obsadex.ringelves.ui.mine.activity.DownloadRingActivity
import com.obsadex.ringelves.ui.mine.activity.FavoriteActivity
import com.obsadex.ringelves.ui.mine.activity.PersonActivity
import com.obsadex.ringelves.ui.mine.activity.VipActivity
import com.obsadex.ringelves.ui.mine.viewmodel.MineFragmentViewModel
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import unnamed.AppConfig
import unnamed.UserStore
import unnamed.gone
import unnamed.invisible
import unnamed.parseColor
import unnamed.singleClick
import unnamed.visible

class MyRingtoneFragment :
    NewBaseFragment<MineFragmentViewModel, FragmentMyRingtoneBinding>() {

    /**
     * Page fragments in pager order, with LocalRingFragment at 0 and MyRingBillFragment at 1; the
     * adapter hands out these same instances by position.
     */
    private val fragments = ArrayList<Fragment>()

    private var viewPagerAdapter: ViewPager2Adapter? = null

    companion object {
        fun newInstance(): MyRingtoneFragment {
            return MyRingtoneFragment()
        }
    }

    /**
     * Tab labels in the same order as fragments; onPageSelected and the tab click listeners rely
     * on this shared index.
     */
    private val tabViews = mutableListOf<TextView>()

    /**
     * 根据VIP状态更新UI文案与可见性。
     */
    private fun showVipState(info: MemberInfo?) {
        // isVip is true only when the string parses to exactly 1, so null info, a null field or
        // non-numeric text all count as not VIP.
        val isVip = info?.isVip?.toIntOrNull() == 1
        // A VIP with no expire time is treated as permanent, for example isVip "1" with
        // vipExpireTime null shows the permanent-member text and hides stvVipOpen.
        val isForever = isVip && info?.vipExpireTime == null
        // Empty when there is no expire time, but it is shown only in the non-permanent VIP
        // branch, where an expire time exists.
        val expireText = info?.vipExpireTime?.let { raw ->
            AppConfig.formatDate(raw, "yyyy年MM月dd日") + "到期"
        }.orEmpty()
        mDataBinding.apply {
            if (isVip) {
                // 已开通VIP
                tvVipDesc.text = if (isForever) "永久会员" else expireText
                if (isForever) stvVipOpen.gone() else {
                    stvVipOpen.text = "会员续费"
                    stvVipOpen.visible()
                }
            } else {
                // 未开通VIP
                tvVipDesc.text = "开通立项多项专属特权"
                stvVipOpen.text = "立即开通"
                stvVipOpen.visible()
            }
        }
    }

    override fun restoreAdFeed() {
        super.restoreAdFeed()
        val ad_fl = mDataBinding.adFl
        // Makes the container visible again, undoing the gone() from removeAdFeed, before the feed
        // starts.
        ad_fl.visible()
        adStartFeed(ad_fl)
    }

    override fun removeAdFeed() {
        super.removeAdFeed()
        val ad_fl = mDataBinding.adFl
        ad_fl.gone()
        // Drops the loaded ad views so a later restore starts from an empty container.
        ad_fl.removeAllViews()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_ringtone
    }

    override fun initDataObserver() {
        mViewModel.myRingCount.observe(this) {
            // Counts above 999 keep the real number with a plus sign, so 1200 shows "1200+", not
            // "999+".
            mDataBinding.tvRingCount.text = if (it > 999) "$it+" else "$it"
        }
        mViewModel.centerInfoLive.observe(this) {
            // A missing or non-numeric favorite count falls back to 0.
            val count = it.ringCollectCounts?.toIntOrNull() ?: 0
            mDataBinding.tvFavoriteCount.text = if (count > 999) "$count+" else "$count"
        }
        // 会员信息变更后刷新入口文案
        mViewModel.memberInfo.observe(this) { info ->
            showVipState(info)
        }
    }

    override fun initView() {
        mDataBinding.apply {
            // The tab order added here must match the fragment order below, since both lists are
            // indexed by pager position.
            tabViews.add(tvLocalRingtone)
            tabViews.add(tvMyBellList)
            fragments.add(
                LocalRingFragment()
            )
            fragments.add(
                MyRingBillFragment()
            )

            viewPagerAdapter = ViewPager2Adapter()
            viewPager.adapter = viewPagerAdapter
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Both sizes are 16, so selection changes only the text color and which
                    // underline is shown.
                    val selectFontSize = 16f
                    val unSelectFontSize = 16f
                    val selectFontColor = parseColor("#252525")
                    val unSelectFontColor = parseColor("#AFAFAF")
                    tabViews.forEachIndexed { index, textView ->
                        if (position == index) {
                            textView.setTextColor(selectFontColor)
                            textView.textSize = selectFontSize
                            // Only indices 0 and 1 have underline views, matching the two tabs.
                            when (index) {
                                0 -> sllLocalRingtoneLine.visible()
                                1 -> sllMyBellListLine.visible()
                            }
                        } else {
                            textView.setTextColor(unSelectFontColor)
                            textView.textSize = unSelectFontSize
                            when (index) {
                                0 -> sllLocalRingtoneLine.invisible()
                                1 -> sllMyBellListLine.invisible()
                            }
                        }
                    }
                }
            })
            tabViews.forEachIndexed { index, _ ->
                tabViews[index].setOnClickListener {
                    // Only moves the pager; the styling change comes from onPageSelected, which
                    // the page change triggers.
                    viewPager.setCurrentItem(index)
                }
            }
            llUserContainer.singleClick {
                // Bound users open their profile page, and everyone else goes to login.
                if (UserStore.isBound()) {
                    startActivity(Intent(requireContext(), PersonActivity::class.java))
                } else {
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                }
            }
            llFavorite.singleClick {
                startActivity(Intent(requireContext(), FavoriteActivity::class.java))
            }
            llDownload.singleClick {
                startActivity(Intent(requireContext(), DownloadRingActivity::class.java))
            }

            stvVipOpen.singleClick {
                // 打开会员页
                startActivity(Intent(requireContext(), VipActivity::class.java))
            }

            // 满足条件时隐藏VIP入口
            if (AppConfig.isVipEntryHidden()) {
                // Runs once in initView and only hides the VIP block; nothing here shows it again.
                clVipContainer.gone()
            }
        }
    }

    override fun lazyLoadData() {
        // A fragment that is not visible does not start the feed ad here.
        if (isFragmentVisible()) {
            val ad_fl = mDataBinding.adFl
            adStartFeed(ad_fl)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the light status-bar text comes back after returning from
        // another screen.
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        mDataBinding.apply {
            if (UserStore.isBound()) {
                tvUserName.text = UserStore.getDisplayName()
            } else {
                tvUserName.text = "一键登录"
            }
            // A null URL or a failed load shows the default avatar through error(), and the
            // placeholder shows it while loading.
            val url = UserStore.getHeadImgUrl()
            Glide.with(ivAvatar)
                .load(url)
                .centerCrop()
                .error(R.drawable.ic_default_avatar)
                .placeholder(R.drawable.ic_default_avatar)
                .into(ivAvatar)
        }
        // 页面可见时刷新数据
        mViewModel.loadMyRingCount()
        mViewModel.loadCenterInfo()
        // These calls only start the loads, and the views update when the LiveData observed in
        // initDataObserver emits.
        mViewModel.loadVipInfo()
    }

    /**
     * Serves the prebuilt fragments by position, and its item count follows that list, so the
     * pager has two pages.
     */
    inner class ViewPager2Adapter : FragmentStateAdapter(this@MyRingtoneFragment) {
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
        override fun getItemCount(): Int {
            return fragments.size
        }
    }
}
