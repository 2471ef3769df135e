/*
 * Settings screen linking to teenage mode, feedback, a customer-service QR dialog and an about
 * page, with a feed ad in adFl. It registers with TeenageModeController in initView and
 * unregisters in onDestroy, so onTeenageModeChanged can rewrite the status label in between. The
 * ad container is shown and refilled by restoreAdFeed, hidden and emptied by removeAdFeed, and
 * first filled from lazyLoadData.
 */
package com.obsadex.ringelves.ui.mine.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.NewBaseFragment
import com.obsadex.ringelves.databinding.FragmentSettingsBinding
import com.obsadex.ringelves.teenage.TeenageActivity
import com.obsadex.ringelves.teenage.TeenageModeController
import com.obsadex.ringelves.teenage.TeenageModeListener
import com.obsadex.ringelves.ui.mine.activity.AboutActivity
import com.obsadex.ringelves.ui.mine.activity.FeedbackActivity
import com.obsadex.ringelves.ui.mine.viewmodel.MineFragmentViewModel
import com.gyf.immersionbar.ImmersionBar
import unnamed.DeviceUtils
import unnamed.QrCodeSaveDialog
import unnamed.hide
import unnamed.onClick
import unnamed.show

@SuppressLint("UseRequireInsteadOfGet")
class SettingsFragment : NewBaseFragment<MineFragmentViewModel, FragmentSettingsBinding>(),
    TeenageModeListener {

    companion object {
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }

    override fun restoreAdFeed() {
        super.restoreAdFeed()
        // Make the container visible again before the feed is started into it, undoing what
        // removeAdFeed hid.
        mDataBinding.adFl.show()
        adStartFeed(mDataBinding.adFl)
    }

    override fun removeAdFeed() {
        super.removeAdFeed()
        mDataBinding.adFl.hide()
        // Dropping the child views discards the loaded ad, so a later restoreAdFeed starts from an
        // empty container.
        mDataBinding.adFl.removeAllViews()
    }

    override fun getLayoutId() = R.layout.l3

    override fun initView() {
        // Stays registered until onDestroy removes it, so mode changes reach this fragment across
        // its whole life.
        TeenageModeController.addListener(this)

        mDataBinding.llTeenager.onClick {
            TeenageActivity.start(requireContext())
        }

        // 用户反馈
        mDataBinding.llFeedback.onClick {
            startActivity(Intent(requireContext(), FeedbackActivity::class.java))
        }

        //客服
        mDataBinding.llCustomerService.onClick {
            QrCodeSaveDialog(requireContext() as AppCompatActivity).show()
        }

        mDataBinding.llAboutUs.onClick {
            startActivity(Intent(requireContext(), AboutActivity::class.java))
        }

        // Only tablets get the title-bar margin and an initial label; elsewhere the label changes
        // only when onTeenageModeChanged fires.
        if (DeviceUtils.isTablet()) {
            ImmersionBar.with(requireActivity())
                .titleBarMarginTop(mDataBinding.root.findViewById(R.id.ml))
                .init()
            // 初始化状态
            mDataBinding.root.findViewById<TextView>(R.id.ak)?.text = 
                if (TeenageModeController.hasPassword()) "已开启" else "未开启"
        }
    }

    override fun lazyLoadData() {
        // Skips loading the ad while the fragment is not visible.
        if (isFragmentVisible()) {
            adStartFeed(mDataBinding.adFl)
        }
    }

    override fun initDataObserver() {
    }

    override fun onDestroy() {
        super.onDestroy()
        TeenageModeController.removeListener(this)
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    /**
     * The safe call makes this a no-op when the layout has no TextView with id ak.
     */
    override fun onTeenageModeChanged(isEnabled: Boolean) {
        // 更新状态显示
        mDataBinding.root.findViewById<TextView>(R.id.ak)?.text = 
            if (isEnabled) "已开启" else "未开启"
    }

}
