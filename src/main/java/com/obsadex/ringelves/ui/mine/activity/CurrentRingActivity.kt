/*
 * Shows the device's default ringtone, notification and alarm sounds, plus a charge sound, and
 * lets the user preview one of them at a time. Each onResume calls refreshRingtones, which reads
 * the defaults again, fills the name labels and attaches the four preview toggle handlers. Each
 * toggle selects its own button, clears the other three and stops the other sounds, so only one
 * preview is heard. The charge preview plays a path stored in MMKV through RingPlayer, unless the
 * stored name equals the lookup default "未知", in which case it plays the notification sound.
 * onDestroy stops all three Ringtone objects and RingPlayer.
 */
package com.obsadex.ringelves.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.media.Ringtone
import android.media.RingtoneManager
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.BusinessBaseActivity
import com.obsadex.ringelves.databinding.ActivityCurrentRingBinding
import com.obsadex.ringelves.databinding.IncludeTitleBarBinding
import com.obsadex.ringelves.event.ToHomeFragmentEvent
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.MMKVUtil
import com.gyf.immersionbar.ImmersionBar
import snow.player.lifecycle.PlayerViewModel
import unnamed.DeviceUtils
import org.greenrobot.eventbus.EventBus
import unnamed.PlayerBinder
import unnamed.RingPlayer
import unnamed.clickWithTrigger

class CurrentRingActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityCurrentRingBinding>() {


    /**
     * These are assigned only in refreshRingtones, which onResume calls; the click handlers and
     * onDestroy use them.
     */
    private lateinit var ringStone: Ringtone
    private lateinit var alarm: Ringtone
    private lateinit var notification: Ringtone

    /**
     * The sounds are read from RingtoneManager's default URIs on every resume, so a default
     * changed elsewhere shows up when the user returns to this screen.
     */
    private fun refreshRingtones() {
        ringStone = RingtoneManager.getRingtone(
            requireContext(), RingtoneManager.getDefaultUri(
                RingtoneManager.TYPE_RINGTONE
            )
        )

        alarm = RingtoneManager.getRingtone(
            requireContext(), RingtoneManager.getDefaultUri(
                RingtoneManager.TYPE_ALARM
            )
        )

        notification = RingtoneManager.getRingtone(
            requireContext(), RingtoneManager.getDefaultUri(
                RingtoneManager.TYPE_NOTIFICATION
            )
        )

        // The labels are not mapped by name: tvRingName shows the notification title and
        // tvLockName shows the alarm title.
        mDataBinding.tvCallName.text = ringStone.getTitle(requireContext())
        mDataBinding.tvRingName.text = notification.getTitle(requireContext())
        mDataBinding.tvLockName.text = alarm.getTitle(requireContext())

        // 未设置充电提示音时显示系统通知铃声
        val customRingName = MMKVUtil.get("CHARGE_SOURCE_NAME", "未知")
        // The comparison uses the same "未知" value passed as the default to MMKVUtil.get, and the
        // charge handler below uses the same test.
        mDataBinding.tvChargeName.text = if (customRingName == "未知") {
            notification.getTitle(requireContext())
        } else {
            MMKVUtil.get("CHARGE_SOURCE_NAME", "未知")
        }


        // For example, if the ring button is selected and the user taps call, call becomes
        // selected, ring is cleared, ringStone starts and notification is stopped. Tapping call
        // again only stops ringStone.
        mDataBinding.ivCallStatus.clickWithTrigger {
            // playerViewModel.pause() runs before any preview on every button, in all four handlers.
            playerViewModel.pause()
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                mDataBinding.ivRingStatus.isSelected = false
                mDataBinding.ivLockStatus.isSelected = false
                mDataBinding.ivChargeStatus.isSelected = false
                ringStone.play()
                notification.stop()
                alarm.stop()
            } else {
                ringStone.stop()
            }
        }

        mDataBinding.ivRingStatus.clickWithTrigger {
            playerViewModel.pause()
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                mDataBinding.ivCallStatus.isSelected = false
                mDataBinding.ivLockStatus.isSelected = false
                mDataBinding.ivChargeStatus.isSelected = false
                notification.play()
                ringStone.stop()
                alarm.stop()

            } else {
                notification.stop()
            }
        }

        mDataBinding.ivLockStatus.clickWithTrigger {
            playerViewModel.pause()
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                mDataBinding.ivCallStatus.isSelected = false
                mDataBinding.ivRingStatus.isSelected = false
                mDataBinding.ivChargeStatus.isSelected = false
                alarm.play()
                notification.stop()
                ringStone.stop()
            } else {
                alarm.stop()
            }
        }

        mDataBinding.ivChargeStatus.clickWithTrigger {
            playerViewModel.pause()
            // The stored name is read on every tap, so both the start branch and the stop branch
            // choose notification or RingPlayer from the value at the time of that tap.
            val ring = MMKVUtil.get("CHARGE_SOURCE_NAME", "未知")
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                mDataBinding.ivCallStatus.isSelected = false
                mDataBinding.ivRingStatus.isSelected = false
                mDataBinding.ivLockStatus.isSelected = false
                if (ring == "未知") {
                    notification.play()
                    ringStone.stop()
                    alarm.stop()
                } else {
                    notification.stop()
                    ringStone.stop()
                    alarm.stop()
                    // The stored charge sound path is played with an empty callback, so nothing is
                    // done when playback ends.
                    RingPlayer.getInstance().play(MMKVUtil.get("CHARGE_SOURCE_PATH", "")
                    ) {
                    }
                }
            } else {
                if (ring == "未知") {
                    notification.stop()
                } else {
                    RingPlayer.getInstance().stop()
                }
            }
        }
    }

    /**
     * The view parameter is not used; it exists so that ::closeOnClick fits the click listener
     * signature at the back button.
     */
    private fun closeOnClick(view: View) {
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_current_ring

    override fun initView() {
        // Styled or tinted title bars get a top margin and light status bar icons, ad-free mode
        // only sets light icons, and all other cases get the title bar margin with the default
        // icon color.
        if (DeviceUtils.isTitleBarStyled() || DeviceUtils.isTitleBarTinted()) {
            ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .titleBarMarginTop(R.id.title_bar)
                .statusBarDarkFont(false)
                .init()
        } else if (DeviceUtils.isAdFreeMode()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
        } else {
            ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .titleBarMarginTop(R.id.title_bar)
                .init()
        }

        // The player view model must be bound here, before any button tap reaches its pause() call.
        PlayerBinder.bind(requireContext(), playerViewModel)

        val includeTitleBinding: IncludeTitleBarBinding = mDataBinding.titleBar
        includeTitleBinding.tvTitle.text = "当前铃声"
        includeTitleBinding.ivBack.setOnClickListener(::closeOnClick)
        includeTitleBinding.tvRight.visibility = View.GONE

        // In ad-free mode no feed or interstitial ad is started.
        if (!DeviceUtils.isAdFreeMode()){
            adStartFeed(mDataBinding.flAd)
            adStartInterstitial()
        }

        // The "change" labels get handlers only outside ad-free mode. Each one posts
        // ToHomeFragmentEvent and then closes this screen.
        if (!DeviceUtils.isAdFreeMode()){
            mDataBinding.tvCallChange.clickWithTrigger{
                EventBus.getDefault().post(ToHomeFragmentEvent(0))
                finish()
            }
            mDataBinding.tvRingChange.clickWithTrigger{
                EventBus.getDefault().post(ToHomeFragmentEvent(11))
                finish()
            }
            mDataBinding.tvChargeChange.clickWithTrigger{
                EventBus.getDefault().post(ToHomeFragmentEvent(11))
                finish()
            }
            mDataBinding.tvLockChange.clickWithTrigger{
                EventBus.getDefault().post(ToHomeFragmentEvent(0))
                finish()
            }

        }
    }

    override fun initDataObserver() {

    }

    companion object {
        /**
         * Builds a plain explicit Intent with no extras, so callers pass nothing but a Context.
         */
        fun startActivity(context: Context) {
            val intent =
                Intent(
                    context,
                    CurrentRingActivity::class.java
                )
            context.startActivity(intent)
        }
    }

    /**
     * The model is created lazily on first access, which happens at PlayerBinder.bind in initView,
     * and later calls reuse that same instance.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        refreshRingtones()
    }

    /**
     * Stops every preview source, including the charge sound in RingPlayer, so no sound keeps
     * playing after the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        alarm.stop()
        notification.stop()
        ringStone.stop()
        RingPlayer.getInstance().stop()
    }
}
