/*
 * Builds the action lists for a ring's "more" sheet and carries out the action a user taps. The
 * three build methods each return a fresh list of MoreSheetBean entries, with labels and optional
 * entries chosen from AdStateChecks and AppConfig flags. handleMoreSheetClick then switches on the
 * tapped entry's RingType and hands off to dialogs, the downloader, the ring setters or the
 * collect API. Setting a ring goes through a reward ad, then a 200 ms main-thread poll keyed on
 * the shared ringPending flag, and finally the set-ring dialog. Network calls run in the
 * activity's lifecycleScope, so they are cancelled when that lifecycle is destroyed.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.obsadex.ringelves.App
import com.obsadex.ringelves.R
import com.obsadex.ringelves.dialog.ShareDialog
import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.request
import com.obsadex.ringelves.repository.success
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.dialog.BottomSetRingDialog
import com.obsadex.ringelves.ui.play.dialog.RingBillDialog
import com.obsadex.ringelves.ui.play.dialog.SetRingDialog
import com.obsadex.ringelves.util.RingDownloader
import com.obsadex.ringelves.util.RingtoneSetter
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ToastUtil
import kotlinx.coroutines.launch
import snow.player.audio.MusicItem

object ShareSheetController {
    @JvmField
    val instance = this

    /**
     * Set only when a reward ad closes and cleared only after the set-ring dialog is shown; while
     * true, the scheduled poll keeps trying to show the dialog. It lives in the singleton, so
     * every activity using this controller shares it.
     */
    private var ringPending: Boolean = false

    // region Build sheet items
    fun buildOtherSheetItems(): List<MoreSheetBean> {
        // A new list is built on each call, so callers can hold or change the result without
        // affecting later calls.
        val list = mutableListOf<MoreSheetBean>()

        // Self-ring mode uses a fixed order (ring, CRBT, download, favorite, share) and plain
        // labels. The other branch moves share ahead of download and picks its labels from the
        // state checks.
        if (AdStateChecks.isSelfRing()) {
            list.add(MoreSheetBean(R.drawable.ic_sheet_ring, "设铃声", RingType.RING))
            if (!AppConfig.isCrbtClosed()) {
                list.add(MoreSheetBean(R.drawable.ic_sheet_set_ring, "设彩铃", RingType.CRBT))
            }
            list.add(MoreSheetBean(R.drawable.ic_sheet_download, "下载", RingType.UPLOAD))
            list.add(MoreSheetBean(R.drawable.ic_sheet_collect, "收藏", RingType.FAVORITE))
            list.add(MoreSheetBean(R.drawable.ic_sheet_share, "分享", RingType.SHARE))
        } else {
            // The longer "设为铃声" label is used when any one of the four checks is true; otherwise
            // the label falls back to "设铃声".
            list.add(
                MoreSheetBean(
                    icon = R.drawable.ic_sheet_ring,
                    name = if (AdStateChecks.isCrbtSupported() || AdStateChecks.isRingSettable() || AdStateChecks.isImported() || AdStateChecks.isOwnRing()) "设为铃声" else "设铃声",
                    type = RingType.RING
                )
            )
            list.add(MoreSheetBean(R.drawable.ic_sheet_share, "分享", RingType.SHARE))
            list.add(MoreSheetBean(R.drawable.ic_sheet_download, "下载", RingType.UPLOAD))
            list.add(MoreSheetBean(R.drawable.ic_sheet_collect, "收藏", RingType.FAVORITE))
            if (!AppConfig.isCrbtClosed()) {
                list.add(
                    MoreSheetBean(
                        icon = R.drawable.ic_sheet_set_ring,
                        name = if (AdStateChecks.isCrbtSupported() || AdStateChecks.isRingSettable()) "设为彩铃" else "设彩铃",
                        type = RingType.CRBT
                    )
                )
            }

            // DELETE is added only when none of the four checks holds, for example when the ring
            // is neither uploadable, imported, CRBT-blocked nor the user's own.
            if (
                !AdStateChecks.isUploadable()
                && !AdStateChecks.isImported()
                && !AdStateChecks.isCrbtBlocked()
                && !AdStateChecks.isOwnRing()
            ) {
                list.add(
                    MoreSheetBean(
                        icon = R.drawable.ic_sheet_detail,
                        name = if (AdStateChecks.isCrbtSupported() || AdStateChecks.isRingSettable()) "移除该铃声" else "删除",
                        type = RingType.DELETE
                    )
                )
            }
        }

        return list
    }

    fun buildOwnedSheetItems(): List<MoreSheetBean> {
        val list = mutableListOf<MoreSheetBean>()

        // Self-ring mode returns early with the same five fixed entries as buildOtherSheetItems,
        // so none of the later checks affect it.
        if (AdStateChecks.isSelfRing()) {
            list.add(MoreSheetBean(R.drawable.ic_sheet_ring, "设铃声", RingType.RING))
            if (!AppConfig.isCrbtClosed()) {
                list.add(MoreSheetBean(R.drawable.ic_sheet_set_ring, "设彩铃", RingType.CRBT))
            }
            list.add(MoreSheetBean(R.drawable.ic_sheet_download, "下载", RingType.UPLOAD))
            list.add(MoreSheetBean(R.drawable.ic_sheet_collect, "收藏", RingType.FAVORITE))
            list.add(MoreSheetBean(R.drawable.ic_sheet_share, "分享", RingType.SHARE))
            return list
        }

        // The ring entry is dropped only when both conditions hold: the user is a black-ad user
        // and the app reports isShowBlackAd. In that case the list starts with share.
        if (!AdStateChecks.isBlackAdUser() || !App.getInstance().isShowBlackAd()) {
            list.add(
                MoreSheetBean(
                    icon = R.drawable.ic_sheet_ring,
                    name = if (AdStateChecks.isCrbtSupported() || AdStateChecks.isAdEnabled() || AdStateChecks.isImported() || AdStateChecks.isOwnRing()) {
                        "设为铃声"
                    } else {
                        "设铃声"
                    },
                    type = RingType.RING
                )
            )
        }
        list.add(MoreSheetBean(R.drawable.ic_sheet_share, "分享", RingType.SHARE))
        list.add(MoreSheetBean(R.drawable.ic_sheet_download, "下载", RingType.UPLOAD))
        list.add(MoreSheetBean(R.drawable.ic_sheet_collect, "收藏", RingType.FAVORITE))
        if (!AppConfig.isCrbtClosed()) {
            list.add(
                MoreSheetBean(
                    icon = R.drawable.ic_sheet_set_ring,
                    name = if (AdStateChecks.isCrbtSupported()) "设为彩铃" else "设彩铃",
                    type = RingType.CRBT
                )
            )
        }

        // Because this also requires !isDeletable and !isOwnRing, the DETAIL entry never appears
        // together with either DELETE entry added below.
        val shouldShowDetail = !AdStateChecks.isCrbtSupported()
            && !AdStateChecks.isPayUser()
            && !AdStateChecks.isLimitedChannel()
            && !AdStateChecks.isOfficialChannel()
            && !AdStateChecks.isRingLocked()
            && !AdStateChecks.isUploadable()
            && !AdStateChecks.isSpecialRing()
            && !AdStateChecks.isAdEnabled()
            && !AdStateChecks.isImported()
            && !AdStateChecks.isFavoriteLocked()
            && !AdStateChecks.isDeletable()
            && !AdStateChecks.isCrbtBlocked()
            && !AdStateChecks.isRecommendRing()
            && !AdStateChecks.isOwnRing()

        if (shouldShowDetail) {
            list.add(MoreSheetBean(R.drawable.ic_sheet_detail, "查看详情", RingType.DETAIL))
        }

        // The two checks are independent. When isDeletable and isOwnRing are both true, each adds
        // its own DELETE entry, with different icons.
        if (AdStateChecks.isDeletable()) {
            list.add(MoreSheetBean(0, "删除", RingType.DELETE))
        }
        if (AdStateChecks.isOwnRing()) {
            list.add(MoreSheetBean(R.drawable.ic_sheet_detail, "删除", RingType.DELETE))
        }

        return list
    }

    /**
     * Always starts with download; favorite, CRBT and ring-bill entries are optional, while the
     * three system-ring entries and the charge sound are always present.
     */
    fun buildMoreSheetItems(
        isFavorite: Boolean = true,
        includeRingBill: Boolean = false
    ): List<MoreSheetBean> {
        // Unlike the two sheets above, this one ignores AdStateChecks. Only the two parameters and
        // AppConfig.isCrbtClosed change its contents. Here isFavorite means "show the favorite
        // entry", not the ring's current collect state.
        val list = mutableListOf<MoreSheetBean>()
        list.add(MoreSheetBean(R.drawable.ic_sheet_download, "下载", RingType.UPLOAD))
        if (isFavorite) {
            list.add(MoreSheetBean(R.drawable.ic_sheet_collect, "收藏", RingType.FAVORITE))
        }
        if (!AppConfig.isCrbtClosed()) {
            list.add(MoreSheetBean(R.drawable.ic_sheet_set_ring, "设为彩铃", RingType.CRBT))
        }
        list.add(MoreSheetBean(R.drawable.ic_sheet_set_ring, "设为来电铃声", RingType.CALLSHOW))
        list.add(MoreSheetBean(R.drawable.ic_sheet_set_ring, "设为通知提示音", RingType.NOTIFICATION))
        list.add(MoreSheetBean(R.drawable.ic_sheet_set_ring, "设为闹钟铃声", RingType.ALARM))
        list.add(MoreSheetBean(R.drawable.ic_sheet_set_ring, "设为充电提示音", RingType.CHARGE))
        if (includeRingBill) {
            list.add(MoreSheetBean(R.drawable.ic_sheet_set_ring, "加入铃单", RingType.RINGBILL))
        }
        return list
    }
    // endregion

    // region More sheet handling
    fun handleMoreSheetClick(
        activity: AdBaseActivity<*, *>,
        moreSheetBean: MoreSheetBean,
        ringtoneBean: RingtoneBean,
        toDetail: () -> Unit = {},
        delete: () -> Unit = {},
        isFavorite: Boolean = false
    ) {
        // Types with no branch, or no action, fall into the empty else and do nothing. DELETE and
        // DETAIL call back to the caller, which owns what those actions mean.
        when (moreSheetBean.type) {
            RingType.RING -> {
                // The ring entry does not set anything directly. It starts the reward-ad flow, and
                // the type is only picked later in the set-ring dialog.
                setRingWithRewardAd(activity, activity.supportFragmentManager, buildMusicItemFromBean(ringtoneBean))
            }

            RingType.DELETE -> {
                delete.invoke()
            }

            RingType.DETAIL -> {
                toDetail.invoke()
            }

            RingType.SHARE -> {
                val shareDialog = ShareDialog(activity)
                shareDialog.setRingtone(ringtoneBean)
                shareDialog.show()
            }

            RingType.UPLOAD -> {
                val item = buildMusicItemFromBean(ringtoneBean)
                RingDownloader.showRewardAdAndDownload(activity, item)
            }

            RingType.FAVORITE -> {
                // isFavorite is the ring's current state as the caller knows it. The default of
                // false means a tap collects; true means it uncollects.
                if (!isFavorite) {
                    collectRing(activity, ringtoneBean.id)
                } else {
                    uncollectRing(activity, ringtoneBean.id)
                }
            }


            RingType.CRBT -> {
                // When CRBT is blocked or CRBT-only, the user must watch a reward ad first, and
                // the dialog opens from the ad's close callback. Otherwise the dialog opens at
                // once.
                if (AdStateChecks.isCrbtBlocked() || AdStateChecks.isCrbtOnly()) {
                    activity.startRewardVideoAD(onAdClose = {
                        PrivacyDialogs.showCrbtDialog(
                            activity,
                            ringtoneBean.id
                        )
                    })
                } else {
                    PrivacyDialogs.showCrbtDialog(
                        activity,
                        ringtoneBean.id
                    )
                }
            }

            RingType.CALLSHOW -> {
                val item = buildMusicItemFromBean(ringtoneBean)
                // The call-show, notification and alarm entries share this call shape and differ
                // only in the first argument (1, 2, 3). All three pass true as the last argument,
                // whereas the set-ring dialog passes false.
                RingtoneSetter.setRing(
                    1,
                    item.title,
                    item.musicId,
                    item.uri,
                    activity,
                    true
                )
            }

            RingType.NOTIFICATION -> {
                val item = buildMusicItemFromBean(ringtoneBean)
                RingtoneSetter.setRing(
                    2,
                    item.title,
                    item.musicId,
                    item.uri,
                    activity,
                    true
                )
            }

            RingType.ALARM -> {
                val item = buildMusicItemFromBean(ringtoneBean)
                RingtoneSetter.setRing(
                    3,
                    item.title,
                    item.musicId,
                    item.uri,
                    activity,
                    true
                )
            }

            RingType.CHARGE -> {
                // Charge sounds skip MusicItem and pass the bean's url, name and id straight to
                // the charge manager, which runs its own reward-ad download.
                ChargeRingtoneManager.downloadWithRewardAd(ringtoneBean.url, ringtoneBean.musicName, ringtoneBean.id, activity)
            }

            RingType.RINGBILL -> {
                // The ring-bill dialog is shown without the tapped ringtone; nothing from
                // ringtoneBean is passed to it here.
                RingBillDialog().show(
                    activity.supportFragmentManager,
                    RingBillDialog::class.java.simpleName
                )
            }

            else -> {}
        }
    }
    // endregion

    // region Set ring dialog
    private fun showSetRingDialog(
        activity: AdBaseActivity<*, *>,
        fragmentManager: FragmentManager,
        musicItem: MusicItem
    ) {
        val listener = object : SetRingDialog.RingSelectListener {
            override fun onRingSelected(type: Int) {
                // Type 4 goes to LocalRingSetter, with the uri first in its argument order. Every
                // other type goes to RingtoneSetter with the type itself as the first argument.
                if (type == 4) {
                    LocalRingSetter.setRing(
                        musicItem.uri,
                        musicItem.title,
                        musicItem.musicId,
                        activity,
                        false
                    )
                } else {
                    RingtoneSetter.setRing(
                        type,
                        musicItem.title,
                        musicItem.musicId,
                        musicItem.uri,
                        activity,
                        false
                    )
                }
            }

            // Dismissing the dialog does nothing here; ringPending has already been cleared when
            // the dialog was shown.
            override fun dismiss() {
            }
        }
        // isSvipUser is true for VIP, new or trial users. Together with the other checks it picks
        // the dialog class.
        val isSvipUser = AdStateChecks.isVipUser() || AdStateChecks.isNewUser() || AdStateChecks.isTrialUser()
        // Any true check shows BottomSetRingDialog, otherwise SetRingDialog. Both receive the same
        // listener, so the chosen type takes the same path either way.
        val bottomDialog =
            if (isSvipUser || AdStateChecks.isPayUser() || AdStateChecks.isLimitedChannel()
                || AdStateChecks.isOfficialChannel() || AdStateChecks.isRingLocked()
                || AdStateChecks.isSpecialRing() || AdStateChecks.isRecommendRing() || AdStateChecks.isOwnRing()
                || AdStateChecks.isCrbtOnly()
            ) BottomSetRingDialog(listener) else SetRingDialog(listener)
        // The tag is SetRingDialog's simple name even when the bottom variant is shown.
        bottomDialog.show(
            fragmentManager,
            SetRingDialog::class.java.simpleName
        )
        // Clearing the flag after show is what ends the poll loop. The tick that showed the dialog
        // schedules one more check, which then sees false and stops.
        ringPending = false
    }
    // endregion

    // region Reward
    fun setRingWithRewardAd(
        activity: AdBaseActivity<*, *>,
        fm: FragmentManager,
        musicItem: MusicItem,
    ) {
        // Nothing runs until the ad closes. The flag is set just before the first poll is posted,
        // so that poll finds it true.
        activity.startRewardVideoAD(onAdClose = {
            ringPending = true
            scheduleSetRingDialog(activity, fm, musicItem)
        })
    }

    // Checks again every 200 ms until the pending set-ring dialog has been shown
    private fun scheduleSetRingDialog(
        activity: AdBaseActivity<*, *>,
        fm: FragmentManager,
        musicItem: MusicItem
    ) {
        // A new Handler bound to the main looper is created on each tick. Trace: the ad closes at
        // t=0, and at t=200 ms the flag is true, so the dialog is shown, the flag cleared and
        // another tick posted. At t=400 ms the flag is false and the loop ends.
        Handler(Looper.getMainLooper()).postDelayed({
            if (ringPending) {
                showSetRingDialog(activity, fm, musicItem)
                scheduleSetRingDialog(activity, fm, musicItem)
            }
        }, 200L)
    }
    // endregion

    // region Favorite
    private fun collectRing(activity: AdBaseActivity<*, *>, id: String) {
        // Runs in the activity's lifecycleScope; if the activity is destroyed before the response
        // arrives, the coroutine is cancelled and no toast appears.
        activity.lifecycleScope.launch {
            val params = HashMap<String, Any>().apply {
                put("id", id)
                put("type", 1)
                // isCollect=1 requests a collect. uncollectRing sends the same map with 2. id and
                // type 1 are identical in both requests.
                put("isCollect", 1)
            }
            LogUtil.d("ringsheet", "收藏id:$id")
            val result = request { apiService.doRingCollectRing(params) }
            // The success toast appears only in the success branch. Other outcomes go to
            // defaultFailedAndError.
            result.success {
                ToastUtil.showShort("收藏成功")
            }.defaultFailedAndError()
        }
    }

    private fun uncollectRing(activity: AdBaseActivity<*, *>, id: String) {
        activity.lifecycleScope.launch {
            val params = HashMap<String, Any>().apply {
                put("id", id)
                put("type", 1)
                // Only this value differs from collectRing's request. It asks the same endpoint to
                // remove the ring from the collection.
                put("isCollect", 2)
            }
            LogUtil.d("ringsheet", "收藏id:$id")
            val result = request { apiService.doRingCollectRing(params) }
            result.success {
                ToastUtil.showShort("取消收藏成功")
            }.defaultFailedAndError()
        }
    }

    /**
     * Reports the server's collect state so the caller can pass it as isFavorite to
     * handleMoreSheetClick.
     */
    fun queryCollectState(
        activity: AdBaseActivity<*, *>,
        id: String,
        onSuccess: (Boolean) -> Unit
    ) {
        activity.lifecycleScope.launch {
            val params = HashMap<String, Any>().apply {
                put("id", id)
            }
            LogUtil.d("ringsheet", "获取音频信息id:$id")
            val result = request { apiService.doRingGetRingInfo(params) }
            result.success { res ->
                val isCollect = res.data?.isCollect?.toIntOrNull() ?: 0
                // onSuccess is called only from the success branch; on failure or error the caller
                // gets no callback at all.
                onSuccess(isCollect == 1)
            }.defaultFailedAndError()
        }
    }
    // endregion

    // region Helpers
    private fun buildMusicItemFromBean(ringtoneBean: RingtoneBean): MusicItem {
        // Numeric fields arrive as strings and are parsed leniently. A duration of "30" becomes
        // 30, while "" or "3.5" becomes 0 rather than throwing. The same rule applies to
        // playCount.
        return MusicItem.Builder()
            .setMusicId(ringtoneBean.id)
            .setTitle(ringtoneBean.musicName)
            .setArtist(ringtoneBean.singer)
            .setAlbum(ringtoneBean.desc)
            .setDuration(ringtoneBean.duration.toIntOrNull() ?: 0)
            .setDefaults()
            .setPlayCount(ringtoneBean.playCount.toIntOrNull() ?: 0)
            .setUri(ringtoneBean.url)
            .setIconUri(ringtoneBean.iconUrl)
            .build()
    }

    /**
     * Builds a minimal item with only id, title and uri set. It is enough for the setters above,
     * which read only title, musicId and uri.
     */
    fun buildMusicItemFromUri(id: String, title: String, uri: String): MusicItem {
        return MusicItem.Builder()
            .setMusicId(id)
            .setTitle(title)
            .setUri(uri)
            .build()
    }
    // endregion

    /** Every downloaded ring (the downloads screen's list). */
    suspend fun getAllRings() = DownloadStore.getAll()
}

/** The ring "more" sheet controller under the names other screens use. */
typealias RingtoneActions = ShareSheetController

/**
 * Both aliases name the same singleton object, so ringPending and the poll loop are shared
 * whichever name a caller uses.
 */
typealias MoreSheetHelper = ShareSheetController
