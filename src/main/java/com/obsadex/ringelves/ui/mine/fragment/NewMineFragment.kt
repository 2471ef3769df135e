package com.obsadex.ringelves.ui.mine.fragment

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.NewBaseFragment
import com.obsadex.ringelves.databinding.FragmentNewMineBinding
import com.obsadex.ringelves.repository.bean.CenterInfoBean
import com.obsadex.ringelves.repository.bean.MemberInfo
import com.obsadex.ringelves.ui.login.activity.LoginActivity
import com.obsadex.ringelves.ui.mine.activity.AboutActivity
import com.obsadex.ringelves.ui.mine.activity.ContactServiceActivity
import com.obsadex.ringelves.ui.mine.activity.CurrentRingActivity
import com.obsadex.ringelves.ui.mine.activity.DownloadRingActivity
import com.obsadex.ringelves.ui.mine.activity.FavoriteActivity
import com.obsadex.ringelves.ui.mine.activity.FeedbackActivity
import com.obsadex.ringelves.ui.mine.activity.MyBillActivity
import com.obsadex.ringelves.ui.mine.activity.PersonActivity
import com.obsadex.ringelves.ui.mine.activity.RecentlyRingActivity
import com.obsadex.ringelves.ui.mine.activity.SetActivity
import com.obsadex.ringelves.ui.mine.activity.VipActivity
import com.obsadex.ringelves.ui.mine.viewmodel.MineFragmentViewModel
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import unnamed.AppConfig
import unnamed.DeviceUtils
import unnamed.NumberUtils
import unnamed.UserStore
import unnamed.ViewVisibility
import unnamed.onClick

class NewMineFragment : NewBaseFragment<MineFragmentViewModel, FragmentNewMineBinding>() {

    companion object {
        fun newInstance(): NewMineFragment = NewMineFragment()
    }

    /**
     * Pages for the view pager; ViewPager2Adapter reads this list's size and entries directly, so
     * a page must be in it before the adapter is attached, as initView does.
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ViewPager2Adapter



    /**
     * Runs on every return to the foreground, so the header and the three loads below refresh
     * after the user comes back from login or another screen; the status bar font is dark when
     * DeviceUtils.isLoggedIn() is true and light otherwise.
     */
    override fun onResume() {
        super.onResume()
        if (DeviceUtils.isLoggedIn()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()
        } else {
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
        }

        // With no bound user the label shows a fixed login prompt, matching llUser's click, which
        // opens LoginActivity in that same case.
        val userNickName = if (UserStore.isBound()) {
            UserStore.getDisplayName()
        } else {
            "一键登录"
        }
        mDataBinding.tvNickname.text = userNickName

        val headImg = UserStore.getHeadImgUrl()
        // The same drawable serves as placeholder and error image, so the avatar shows it both
        // while loading and when headImg fails or is empty.
        Glide.with(mDataBinding.ivAvatar)
            .load(headImg)
            .centerCrop()
            .error(R.drawable.I2)
            .placeholder(R.drawable.I2)
            .into(mDataBinding.ivAvatar)

        // These calls only start the loads; their results reach the views through the observers
        // registered in initDataObserver.
        mViewModel.loadMyRingCount()
        mViewModel.loadCenterInfo()
        mViewModel.loadVipInfo()
    }

    /**
     * Picks one of three states: not VIP, VIP with an expiry date, or forever VIP. isVip is parsed
     * as an int, and null, empty or non-numeric text falls back to 0. For example, "1" means VIP,
     * while "true" parses to null, becomes 0 and means not VIP.
     */
    private fun updateVipStatus(info: MemberInfo?) {
        val vipStatus = NumberUtils.parseIntOrNull(info?.isVip.orEmpty()) ?: 0
        val isVip = vipStatus == 1
        // Forever means VIP with no expire time; isVip is tested first, so a null info is never
        // treated as forever.
        val isForever = isVip && info?.vipExpireTime == null
        val expireTime = info?.vipExpireTime.orEmpty()
        if (isVip) {
            mDataBinding.tvVipDesc.text = if (isForever) {
                "已开通永久会员，享专属特权"
            } else {
                "到期时间：" + AppConfig.formatDate(
                    expireTime,
                    "yyyy-MM-dd"
                )
            }
            // A forever member gets a disabled button, so stvVipOpen's click cannot open
            // VipActivity; a renewable member keeps it enabled.
            if (isForever) {
                mDataBinding.stvVipOpen.text = "永久会员"
                mDataBinding.stvVipOpen.isEnabled = false
                mDataBinding.tvVipTip.text = "已开启云端收藏铃声"
            } else {
                mDataBinding.stvVipOpen.text = "会员续费"
                mDataBinding.stvVipOpen.isEnabled = true
                mDataBinding.tvVipTip.text = "续费会员，尽情享受"
            }
        } else {
            mDataBinding.tvVipDesc.text = "开通热门免费铃声，享专属特权"
            mDataBinding.stvVipOpen.text = "立即开通"
            mDataBinding.stvVipOpen.isEnabled = true
            // For non-VIPs the tip depends on two separate checks, UserStore.isBound() and
            // DeviceUtils.isLoggedIn(), giving four combinations that map to three texts.
            if (UserStore.isBound()) {
                mDataBinding.tvVipTip.text = if (!DeviceUtils.isLoggedIn()) {
                    "欢迎登录，开通会员畅想特权"
                } else {
                    "已开启云端收藏铃声"
                }
            } else {
                mDataBinding.tvVipTip.text = if (DeviceUtils.isLoggedIn()) {
                    "登录开启云端收藏铃声"
                } else {
                    "点击登录，享受海量免费铃声"
                }
            }
        }
    }

    override fun initDataObserver() {
        // Values above 999 are shown as the number followed by "+", so 1500 shows "1500+", while
        // 999 shows "999".
        mViewModel.myRingCount.observe(this) { count ->
            mDataBinding.tvRingCount.text = if (count > 999) "${count}+" else "$count"
        }

        // The collect count arrives as text; null or non-numeric values show 0, and the same 999
        // threshold applies.
        mViewModel.centerInfoLive.observe(this) { info ->
            val ringCollectCount =
                NumberUtils.parseIntOrNull(info.ringCollectCounts.orEmpty()) ?: 0
            mDataBinding.tvCollectCount.text =
                if (ringCollectCount > 999) "${ringCollectCount}+" else "$ringCollectCount"
        }

        // info may be null; updateVipStatus treats null as not VIP.
        mViewModel.memberInfo.observe(this) { info ->
            updateVipStatus(info)
        }
    }

    override fun initView() {
        fragments.add(MyRingBillFragment())
        adapter = ViewPager2Adapter()
        mDataBinding.viewPager.adapter = adapter
        // The callback only forwards to super, so selecting a page changes no state here.
        mDataBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
        mDataBinding.ivSetting.onClick {
            startActivity(Intent(requireContext(),SetActivity::class.java))
        }

        mDataBinding.llUser.onClick {
            if (UserStore.isBound()) {
                startActivity(Intent(requireContext(), PersonActivity::class.java))
            } else {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
        }
        mDataBinding.llFavorite.onClick {
            startActivity(Intent(requireContext(), FavoriteActivity::class.java))
        }
        mDataBinding.llDownload.onClick {
            startActivity(Intent(requireContext(), DownloadRingActivity::class.java))
        }
        mDataBinding.llCurrentRingtone.onClick {
            CurrentRingActivity.startActivity(requireContext())
        }
        mDataBinding.stvVipOpen.onClick {
            startActivity(Intent(requireContext(), VipActivity::class.java))
        }

        if (AppConfig.isVipEntryEnabled()) {
            ViewVisibility.gone(mDataBinding.clVip)
        }

        // These entries are wired only if the login check is true when initView runs; onResume
        // does not check it again. The safe call skips any id missing from the layout.
        if (DeviceUtils.isLoggedIn()) {
            mDataBinding.root.findViewById<View>(R.id.U8)?.onClick {
                MyBillActivity.companion.start(requireActivity())
            }
            mDataBinding.root.findViewById<View>(R.id.X8)?.onClick {
                startActivity(Intent(requireContext(), RecentlyRingActivity::class.java))
            }
            mDataBinding.root.findViewById<View>(R.id.V8)?.onClick {
                ContactServiceActivity.startActivity(requireContext())
            }
            mDataBinding.root.findViewById<View>(R.id.W8)?.onClick {
                startActivity(Intent(requireContext(), FeedbackActivity::class.java))
            }
            mDataBinding.root.findViewById<View>(R.id.T8)?.onClick {
                startActivity(Intent(requireContext(), AboutActivity::class.java))
            }
        }
    }

    /**
     * The ad feed starts only when the fragment is visible, so a hidden fragment does not load it.
     */
    override fun lazyLoadData() {
        if (isFragmentVisible()) {
            adStartFeed(mDataBinding.adFl)
        }
    }

    /**
     * Makes the container visible again before restarting the feed in it.
     */
    override fun restoreAdFeed() {
        super.restoreAdFeed()
        ViewVisibility.visible(mDataBinding.adFl)
        adStartFeed(mDataBinding.adFl)
    }

    /**
     * Hides the container and clears its child views, so no earlier ad view remains when
     * restoreAdFeed runs.
     */
    override fun removeAdFeed() {
        super.removeAdFeed()
        ViewVisibility.gone(mDataBinding.adFl)
        mDataBinding.adFl.removeAllViews()
    }

    override fun getLayoutId(): Int {
        return R.layout.T2
    }

    /**
     * An inner class so it can read the outer fragments list. It is bound to this fragment, so the
     * pages are hosted by its child fragment manager. createFragment returns the stored instance
     * instead of building a new one.
     */
    inner class ViewPager2Adapter : FragmentStateAdapter(this@NewMineFragment) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }
}
