/*
 * Shows a compact player bar for the track that the player view model reports, and wires its
 * buttons to play/pause, download and ringtone actions. initVar assigns the lateinit
 * playerViewModel, so initView and initDataObserver, which both read it, throw if they run before
 * it. The playingMusicItem observer keeps the musicItem field current. The ringtone dialogs and
 * onRingClick read that cached field, while onDownloadClick reads the live LiveData value. Whether
 * the cover animates, which controls appear and what each button does are all chosen by chains of
 * AdStateChecks flavor checks, evaluated again on every call.
 */
package com.obsadex.ringelves.ui.play.fragment

import android.content.Intent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentBottomBarBinding
import com.obsadex.ringelves.db.table.RingHistoryEntity
import com.obsadex.ringelves.ui.play.activity.PlayLocalMusicActivity
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.dialog.BottomSetRingDialog
import com.obsadex.ringelves.ui.play.dialog.RingListDialog
import com.obsadex.ringelves.ui.play.dialog.SetRingDialog
import com.obsadex.ringelves.util.RingDownloader
import com.obsadex.ringelves.util.RingtoneSetter
import com.bumptech.glide.Glide
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.LogUtil
import com.google.gson.Gson
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import kotlinx.coroutines.launch
import unnamed.AdStateChecks
import snow.player.PlaybackState
import unnamed.PlayerBinder
import unnamed.RingHistoryRepository
import unnamed.RingSetHelper
import unnamed.ShareSheetController
import unnamed.ViewVisibility
import unnamed.clickNoRepeat
import unnamed.visible

class BottomBarFragment : AdBaseLazyFragment<BaseViewModel<*>, FragmentBottomBarBinding>() {

    /**
     * Lateinit and assigned in initVar; any observer or click handler that reaches it before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var playerViewModel: PlayerViewModel
    /**
     * Cached copy of the last playingMusicItem emission, null when there is no track. It is
     * written only by that observer, so it stays null until the LiveData first emits.
     */
    private var musicItem: MusicItem? = null

    /**
     * Left empty because all data arrives through the observers registered in initDataObserver.
     */
    override fun lazyLoadData() {

    }

    override fun getLayoutId() = R.layout.fragment_bottom_bar

    override fun initVar() {
        super.initVar()
        // Obtained with ViewModelProvider(this), so the instance is scoped to this fragment's
        // ViewModelStore rather than to the host activity.
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        PlayerBinder.bind(requireContext(), playerViewModel)

    }

    override fun initView() {
        val binding = mDataBinding
        
        // 下载按钮点击事件
        binding.btDownload.setOnClickListener { view ->
            onDownloadClick(view)
        }
        
        // 播放/暂停按钮点击事件
        binding.icon4.setOnClickListener { view ->
            onPlayPauseClick(view)
        }
        
        // 设置铃声按钮点击事件
        binding.icon3.setOnClickListener { view ->
            onRingClick(view)
        }

        // Reads the value only once, at setup time. A null item or an empty musicId leaves
        // ivDownloadAd as the layout declares it. Later tracks are handled by updateDownloadState.
        val data = playerViewModel.playingMusicItem.value
        if ((data?.musicId ?: "").isNotEmpty()) {
            ViewVisibility.visible(binding.ivDownloadAd)
        }

        // Three nested flavor groups decide the cover animation and the iv_action button. If any
        // of these nine flavors matches, the whole block is skipped, which leaves the cover still
        // and iv_action untouched.
        if (
            !AdStateChecks.isFirFlavor() &&
            !AdStateChecks.isWillowFlavor() &&
            !AdStateChecks.isGuavaFlavor() &&
            !AdStateChecks.isXiguaFlavor() &&
            !AdStateChecks.isFigFlavor() &&
            !AdStateChecks.isTeakFlavor() &&
            !AdStateChecks.isBambooFlavor() &&
            !AdStateChecks.isGinkgoFlavor() &&
            !AdStateChecks.isKiwiFlavor()
        ) {
            // Reached only when none of the first nine flavors match. If any of these seven
            // matches, the outer else branch runs: it animates the cover and opens RingListDialog
            // with no reward ad.
            if (
                !AdStateChecks.isHazelFlavor() &&
                !AdStateChecks.isMapleFlavor() &&
                !AdStateChecks.isUmeFlavor() &&
                !AdStateChecks.isLimeFlavor() &&
                !AdStateChecks.isIrisFlavor() &&
                !AdStateChecks.isElmFlavor() &&
                !AdStateChecks.isJuniperFlavor()
            ) {
                // If none of these four match, the cover is only animated. If any does (Quince,
                // Ivy, Nutmeg, Birch), iv_action is shown behind a reward ad, and Nutmeg alone
                // also animates the cover.
                if (
                    !AdStateChecks.isQuinceFlavor() &&
                    !AdStateChecks.isIvyFlavor() &&
                    !AdStateChecks.isNutmegFlavor() &&
                    !AdStateChecks.isBirchFlavor()
                ) {
                    val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.cover_anim)
                    binding.filterIcon.startAnimation(animation)
                } else {
                    if (AdStateChecks.isNutmegFlavor()){
                        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.cover_anim)
                        mDataBinding.filterIcon.startAnimation(animation)
                    }

                    // findViewById returns null when the layout has no view with this id, so the
                    // safe calls below just skip the setup.
                    val view = mDataBinding.root.findViewById<View>(R.id.iv_action)
                    view?.visible()
                    view?.clickNoRepeat {
                        // The listener reads musicItem when a type is picked, not when iv_action
                        // is clicked, so it acts on whatever track is cached at that moment. With
                        // no track, empty strings are passed for url, name and id.
                        val selectRingelvesListener = object : SetRingDialog.RingSelectListener {
                            override fun onRingSelected(ringType: Int) {
                                when (ringType) {
                                    // Type 4 goes through RingSetHelper, which takes no type
                                    // argument. Every other type is forwarded unchanged to
                                    // RingtoneSetter.
                                    4 -> {
                                        RingSetHelper.setRing(
                                            audioUrl = musicItem?.uri ?: "",
                                            ringName = musicItem?.title ?: "",
                                            ringID = musicItem?.musicId ?: "",
                                            activity = requireActivity() as AdBaseActivity<*,*>,
                                            false
                                        )
                                    }

                                    else -> {
                                        RingtoneSetter.setRing(
                                            type = ringType,
                                            name = musicItem?.title ?: "",
                                            ringId = musicItem?.musicId ?: "",
                                            ringUrl = musicItem?.uri ?: "",
                                            activity = requireActivity() as AdBaseActivity<*,*>,
                                            false
                                        )
                                    }
                                }
                            }

                            // Dismissing the dialog always calls play on the player model, whichever
                            // ring type was chosen or even if none was.
                            override fun dismiss() {
                                playerViewModel.play()

                            }
                        }
                        // The dialog is built and shown only inside the ad-success callback. Ivy
                        // and Nutmeg get SetRingDialog, while Quince and Birch get
                        // BottomSetRingDialog. Both use SetRingDialog's simple name as the
                        // fragment tag.
                        startRewardVideoAD(adSuccessAction = {
                            val dialog = if (AdStateChecks.isIvyFlavor() || AdStateChecks.isNutmegFlavor())
                                SetRingDialog(selectRingelvesListener)
                            else
                                BottomSetRingDialog(selectRingelvesListener)
                            dialog.show(
                                childFragmentManager,
                                SetRingDialog::class.java.simpleName
                            )
                        })
                    }
                }
            } else {
                // Hazel, Maple, Ume, Lime, Iris, Elm and Juniper land here: the cover animates and
                // iv_action opens RingListDialog directly, with no reward ad.
                val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.cover_anim)
                mDataBinding.filterIcon.startAnimation(animation)
                val view = mDataBinding.root.findViewById<View>(R.id.iv_action)
                view?.visible()
                view?.clickNoRepeat {
                    RingListDialog().show(
                        childFragmentManager,
                        RingListDialog::class.java.simpleName
                    )
                }
            }
        }

    }


    override fun initDataObserver() {
        // When isError reports true, skipToNext is called, the same call the ring button makes on the default
        // path.
        playerViewModel.isError().observe(this) {
            if (it) {
                playerViewModel.skipToNext()
            }
        }
        // PAUSED, STOPPED, ERROR and NONE all show the play icon, with Willow using its own
        // drawable. Any unlisted state leaves the icon unchanged, and PLAYING shows the pause
        // icon.
        playerViewModel.playbackState.observe(this) {
            val binding = mDataBinding
            when (it) {
                PlaybackState.PLAYING -> binding.icon4.setImageResource(R.drawable.ic_pause)
                PlaybackState.PAUSED -> {
                    val icon = if (AdStateChecks.isWillowFlavor()) R.drawable.ic_play_willow else R.drawable.ic_play
                    binding.icon4.setImageResource(icon)
                }
                
                PlaybackState.STOPPED -> {
                    val icon = if (AdStateChecks.isWillowFlavor()) R.drawable.ic_play_willow else R.drawable.ic_play
                    binding.icon4.setImageResource(icon)
                }
                PlaybackState.ERROR -> {
                    val icon = if (AdStateChecks.isWillowFlavor()) R.drawable.ic_play_willow else R.drawable.ic_play
                    binding.icon4.setImageResource(icon)
                }
                PlaybackState.NONE -> {
                    val icon = if (AdStateChecks.isWillowFlavor()) R.drawable.ic_play_willow else R.drawable.ic_play
                    binding.icon4.setImageResource(icon)
                }
                else -> {}
            }
        }
        // Every emission replaces musicItem, including with null, so the dialogs and the ring
        // button always act on the newest track.
        playerViewModel.playingMusicItem.observe(this) {
            musicItem = it
            // 检查是否需要强制显示
            val shouldForceShow = AdStateChecks.isSpruceFlavor() ||
                    AdStateChecks.isElmFlavor() ||
                    AdStateChecks.isPineFlavor() ||
                    AdStateChecks.isNutmegFlavor()

            val binding = mDataBinding
            // When shouldForceShow is true (Spruce, Elm, Pine, Nutmeg), the root visibility is
            // never changed here, so it keeps its layout value whether or not a track exists.
            if (it == null) {
                // 无歌曲时隐藏
                if (!shouldForceShow) {
                    binding.root.visibility = View.GONE
                }
            } else {
                // 确保控件可见
                if (!shouldForceShow) {
                    binding.root.visibility = View.VISIBLE
                }

                // 根据下载状态更新按钮
                updateDownloadState(it)

                // 设置标签文本
                val useSpecialLayout = AdStateChecks.isFigFlavor() ||
                        AdStateChecks.isTeakFlavor() ||
                        AdStateChecks.isVineFlavor() ||
                        AdStateChecks.isOakFlavor() ||
                        AdStateChecks.isPineFlavor() ||
                        AdStateChecks.isSpruceFlavor() ||
                        AdStateChecks.isHazelFlavor() ||
                        AdStateChecks.isMapleFlavor() ||
                        AdStateChecks.isGinkgoFlavor() ||
                        AdStateChecks.isYewFlavor() ||
                        AdStateChecks.isUmeFlavor() ||
                        AdStateChecks.isKiwiFlavor() ||
                        AdStateChecks.isZelkovaFlavor() ||
                        AdStateChecks.isIvyFlavor() ||
                        AdStateChecks.isLimeFlavor() ||
                        AdStateChecks.isNutmegFlavor() ||
                        AdStateChecks.isIrisFlavor() ||
                        AdStateChecks.isElmFlavor() ||
                        AdStateChecks.isJuniperFlavor() ||
                        AdStateChecks.isDaisyFlavor()||
                        AdStateChecks.isBirchFlavor()

                // Special-layout flavors put the title in label1 and the artist in a separate
                // tv_artist view. Quince adds " - " after the title. All others join the fields,
                // for example title "Song", artist "Singer" and album "Best" give
                // "Song-Singer/Best".
                if (useSpecialLayout) {
                    binding.label1.text = it.title
                    // view is the fragment's root view. If tv_artist is absent, the artist is
                    // simply not shown.
                    view?.findViewById<TextView>(R.id.tv_artist)?.text = it.artist
                } else if (AdStateChecks.isQuinceFlavor()) {
                    binding.label1.text = "${it.title} - "
                    view?.findViewById<TextView>(R.id.tv_artist)?.text = it.artist
                } else {
                    binding.label1.text = "${it.title}-${it.artist}/${it.album}"
                }

                // 加载封面
                when {
                    // Only the error fallback drawable differs by flavor. Zelkova is tested before
                    // Lime, and every other flavor uses the default cover.
                    AdStateChecks.isZelkovaFlavor() -> {
                        Glide.with(requireContext())
                            .load(it.iconUri)
                            .error(R.drawable.ic_cover_zelkova)
                            .into(binding.filterIcon)
                    }

                    AdStateChecks.isLimeFlavor() -> {
                        Glide.with(requireContext())
                            .load(it.iconUri)
                            .error(R.drawable.ic_cover_lime)
                            .into(binding.filterIcon)
                    }

                    else -> {
                        Glide.with(requireContext())
                            .load(it.iconUri)
                            .error(R.drawable.ic_cover_default)
                            .into(binding.filterIcon)
                    }
                }

                // The lambda captures this emission's item, so a click opens the track that was
                // current when the listener was set. Each new emission replaces the listener. An
                // empty musicId, which updateDownloadState also treats as a local file, opens
                // PlayLocalMusicActivity with no extras.
                binding.root.setOnClickListener { _ ->
                    val id = it.musicId
                    if (id.isEmpty()) {
                        startActivity(Intent(requireContext(), PlayLocalMusicActivity::class.java))
                    } else {
                        val intent =
                            Intent(requireContext(), PlayMusicActivity::class.java)
                        // The track id is passed under the "ID" extra key; any reader of this
                        // intent must use the same key.
                        intent.putExtra("ID", id)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * 下载按钮点击处理
     */
    private fun onDownloadClick(view: View) {
        // Does nothing when no track is current. It reads the live LiveData value, not the cached
        // musicItem.
        playerViewModel.playingMusicItem.value?.let { item ->
            when {
                // These flavors route the button to a share or ring sheet behind a reward ad,
                // calling pause first. All others show a reward ad and then download.
                AdStateChecks.isPineFlavor() ||
                AdStateChecks.isAshFlavor() ||
                AdStateChecks.isGinkgoFlavor() ||
                AdStateChecks.isKiwiFlavor() ||
                AdStateChecks.isDaisyFlavor() -> {
                    // Pausing happens before the reward ad flow starts, whether or not the ad
                    // later succeeds.
                    playerViewModel.pause()

                    ShareSheetController.setRingWithRewardAd(requireActivity() as AdBaseActivity<*,*>,childFragmentManager, item)
                }
                else -> {
                    // Every flavor not listed above takes this path, with the reward ad coming
                    // before the download.
                    RingDownloader.showRewardAdAndDownload(requireActivity() as AdBaseActivity<*,*>, item)
                }
            }
        }
    }

    /**
     * 播放/暂停按钮点击处理
     */
    private fun onPlayPauseClick(view: View) {
        // A single toggle. The button icon is not changed here; it changes when the playbackState
        // observer receives the new state.
        playerViewModel.playPause()
    }

    /**
     * 铃声设置按钮点击处理
     */
    private fun onRingClick(view: View) {
        // Note that the else branch skips to the next track, even though this handler is wired to
        // the ring button.
        when {
            // These flavors set the ringtone directly with type 1 and do nothing when no track is
            // cached. The rest defer to skipToNext.
            AdStateChecks.isSpruceFlavor() ||
            AdStateChecks.isYewFlavor() ||
            AdStateChecks.isUmeFlavor() -> {
                // 直接设置铃声流程
                musicItem?.let { track ->
                    RingtoneSetter.setRing(
                        type = 1,
                        name = track.title,
                        ringId = track.musicId,
                        ringUrl = track.uri,
                        activity = requireActivity() as AdBaseActivity<*,*>
                    )
                }
            }
            else -> {
                // 默认流程
                playerViewModel.skipToNext()
            }
        }
    }

    /**
     * 更新下载按钮状态及历史记录
     */
    private fun updateDownloadState(track: MusicItem) {
        // 检查是否为本地文件（ID为空）
        if (track.musicId.isEmpty()) {
            // Local tracks hide the download button with GONE, freeing its space, but only make
            // ivDownloadAd INVISIBLE, keeping its space. They are also never written to history.
            ViewVisibility.gone(mDataBinding.btDownload)
            ViewVisibility.invisible(mDataBinding.ivDownloadAd)
            return
        }

        // 保存播放历史记录
        lifecycleScope.launch {
            // Runs on lifecycleScope, so it is cancelled when the fragment's lifecycle is
            // destroyed. The visibility calls below do not wait for it. A record is inserted on
            // every emission of a track with an id, so replaying a track inserts again; whether
            // that duplicates rows depends on RingHistoryRepository.
            RingHistoryRepository.insert(
                RingHistoryEntity(
                    track.musicId,
                    track.title,
                    track.artist,
                    track.album,
                    track.uri,
                    track.iconUri,
                    track.duration,
                    track.playCount
                )
            )
            // Debug logging only. It serializes the whole history with a new Gson instance after
            // each insert, calling getAll on every track change.
            LogUtil.d("dev", "保存的历史记录：${Gson().toJson(RingHistoryRepository.getAll())}")
        }

        // 更新下载按钮状态
        ViewVisibility.visible(mDataBinding.btDownload)
        // Both views are shown for any non-empty musicId, overriding the one-time check made in
        // initView.
        ViewVisibility.visible(mDataBinding.ivDownloadAd)
    }

    override fun onResume() {
        super.onResume()
    }
}
