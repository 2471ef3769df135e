/*
 * Drives the full-screen player. It watches the player view model for the current track and copies
 * that track into an activity-scoped PlayMusicViewModel. It then fills title, artist, album and
 * cover art into whichever layout the active AppStyleManager style uses. Almost every button is
 * wired by style, so the same view id can lead to different dialogs in different styles. Several
 * buttons share one reward-ad flow: set isAdPending, pause playback, show a rewarded video, then
 * on close poll every 200 ms until the fragment is resumed, open the ring-set dialog, and resume
 * playback when that dialog is dismissed.
 */
package com.obsadex.ringelves.ui.play.fragment

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.allen.library.shape.ShapeButton
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentMusicBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.db.table.RingHistoryEntity
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.ui.play.dialog.AddRingBillDialog
import com.obsadex.ringelves.ui.play.dialog.BottomSetRingDialog
import com.obsadex.ringelves.ui.play.dialog.BottomSetTimerDialog
import com.obsadex.ringelves.ui.play.dialog.RingBillDialog
import com.obsadex.ringelves.ui.play.dialog.RingListDialog
import com.obsadex.ringelves.ui.play.dialog.SetMoreCenterDialog
import com.obsadex.ringelves.ui.play.dialog.SetMoreDialog
import com.obsadex.ringelves.ui.play.dialog.SetRingDialog
import com.obsadex.ringelves.ui.play.dialog.SetTimerDialog
import com.obsadex.ringelves.ui.play.viewmodel.PlayMusicViewModel
import com.obsadex.ringelves.util.BlurTransformation
import com.obsadex.ringelves.util.RingDownloader
import com.obsadex.ringelves.util.RingtoneSetter
import com.obsadex.ringelves.util.WXWrapper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.LogUtil
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import unnamed.AdConfigManager
import unnamed.AltRingtoneSetter
import unnamed.AppStyleManager
import unnamed.MoreSheetHelper
import unnamed.MusicActionLauncher
import unnamed.RingHistoryRepository
import unnamed.clickWithAction
import unnamed.debouncedClick
import unnamed.gone
import unnamed.initPlayerViewModel
import unnamed.invisible
import unnamed.setShapeBackground
import unnamed.visible

/**
 * Its two working view models are fetched by hand through ViewModelProvider below, rather than
 * through the generic BaseViewModel<*> type parameter.
 */
class MusicFragment : AdBaseLazyFragment<BaseViewModel<*>, FragmentMusicBinding>() {
    /**
     * Holds the latest value of playerViewModel.sleepTimerStarted, not the playback state. It is
     * only read when the More button builds BottomSetTimerDialog in the Homeroom Gold style.
     */
    private var isPlaying: Boolean = false
    /**
     * Set to true when a reward-ad flow starts, and cleared only when showRingSetDialog runs while
     * the fragment is resumed. Both poll loops reschedule themselves only while it is true.
     */
    private var isAdPending: Boolean = false


    /**
     * Scoped to this fragment, so each MusicFragment instance gets its own PlayerViewModel. It is
     * created on first access, and initVar passes it to initPlayerViewModel.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this)
            .get(PlayerViewModel::class.java)
    }
    /**
     * Marks a ring-set dialog as owed, calls pause on the player view model, then shows a rewarded
     * video. The polling loop starts only when the ad closes, so the dialog cannot open over the
     * ad.
     */
    private fun onPlayButtonAdClick(view: View) {
        isAdPending = true
        playerViewModel.pause()

        startRewardVideoAD(
            onCloseAction = {
                startPlayLoop()
            },
        )
    }
    /**
     * Runs the same steps as onPlayButtonAdClick. initView binds it to view Q for a different set
     * of styles.
     */
    private fun onPlayButtonRewardClick(view: View) {
        isAdPending = true
        playerViewModel.pause()
        startRewardVideoAD(
            onCloseAction = {
                startPlayLoop()
            },
        )
    }
    /**
     * Checks every 200 ms after the ad closes. While the fragment is still paused,
     * showRingSetDialog does nothing and isAdPending stays true, so the loop reschedules. Once it
     * runs while resumed, the dialog opens and the flag is cleared, and the tick after that stops.
     * Example: the ad closes at t=0 and the fragment resumes at t=350 ms. The 200 ms tick finds it
     * paused, the 400 ms tick shows the dialog, and the 600 ms tick ends the loop.
     */
    private fun startPlayLoop() {
        LogUtil.d("kxm", "-------loop-----------")
        // The view Q is only used to post the delayed check. Because the lookup is null-safe,
        // nothing is scheduled when the current layout has no view with that id.
        mDataBinding.root.findViewById<View>(R.id.Q)?.postDelayed({
            if (isAdPending){
                showRingSetDialog()
                startPlayLoop() // 递归继续
            }

        }, 200) // 每200毫秒轮询一次，直到弹出设置铃声弹窗
    }
    /**
     * Same polling as startPlayLoop, but posted on ivShare instead of Q. It also ends in the
     * ring-set dialog, not in a share.
     */
    private fun startShareLoop() {
        LogUtil.d("kxm", "-------loop-----------")
        mDataBinding.ivShare.postDelayed({
            if (isAdPending){
                showRingSetDialog()
                startShareLoop() // 递归继续
            }

        }, 200) // 每200毫秒轮询一次，直到弹出设置铃声弹窗
    }
    /**
     * Scoped to the activity. The track, collect state and ring info set here are therefore shared
     * with anything else in the same activity that asks ViewModelProvider for PlayMusicViewModel.
     */
    private val playMusicViewModel by lazy {
        ViewModelProvider(requireActivity())
            .get(PlayMusicViewModel::class.java)
    }

    /**
     * Saves a played track to the history repository and skips tracks whose musicId is empty. The
     * work runs in lifecycleScope, so it is cancelled if the fragment is destroyed. The query
     * after the insert only feeds the debug log.
     */
    private fun recordHistory(item: MusicItem) {
        if (item.musicId.isEmpty()){
            return
        }
        lifecycleScope.launch {
            // Arguments are passed by position, so their order must match RingHistoryEntity's
            // constructor.
            val entity = RingHistoryEntity(
                item.musicId,
                item.title,
                item.artist,
                item.album,
                item.uri,
                item.iconUri,
                item.duration,
                item.playCount
            )
            RingHistoryRepository.insert(entity)
            val historyList = RingHistoryRepository.queryAll()
            LogUtil.d("kxm","保存的历史记录：" +Gson().toJson(historyList))

        }
    }

    /**
     * Starts true and is flipped by onPause and onResume. showRingSetDialog opens nothing while it
     * is false, which keeps the ring-set dialog from being shown while the fragment is paused, for
     * example behind the reward ad.
     */
    private var isResumed = true
    override fun onPause() {
        super.onPause()
        isResumed = false

    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // Status bar setup depends on style, and the first matching branch wins. Popular Simple
        // and Creative Magic hand statusBarView to titleBarMarginTop or titleBar, and all unlisted
        // styles only attach statusBarView.
        if (AppStyleManager.isPixelCustomizedStyle() || AppStyleManager.isBroadcastingPopularStyle()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarView(mDataBinding.statusBarView)
                .init()
        } else if (AppStyleManager.isCozyPinkStyle() || AppStyleManager.isFreshGreenStyle() ||
            AppStyleManager.isMiniatureVisualizationStyle() || AppStyleManager.isSkyBlueEssentialStyle()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarView(mDataBinding.statusBarView)
                .init()
        } else if (AppStyleManager.isPopularSimpleStyle()) {
            ImmersionBar.with(this)
                .titleBarMarginTop(mDataBinding.statusBarView)
                .init()
        } else if (AppStyleManager.isCreativeMagicStyle()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .titleBar(mDataBinding.statusBarView)
                .init()
        }
        else{
        ImmersionBar.with(this)
            .statusBarView(mDataBinding.statusBarView)
            .init()
        }
        // The cover animation runs only for styles outside this exclusion list. When an animation
        // is already attached, start() restarts it instead of loading a second one. The Vinyl
        // Record branch loads and starts a fresh one on every resume.
        if (!AppStyleManager.isRetroTapeStyle() && !AppStyleManager.isClockworkCuteStyle() && !AppStyleManager.isFreshGreenStyle()
            && !AppStyleManager.isWarmOrangeStyle() && !AppStyleManager.isElegantMinimalistStyle() && !AppStyleManager.isCreativeMagicStyle()
            && !AppStyleManager.isPeopleCentricStyle() && !AppStyleManager.isSimpleHotStyle() && !AppStyleManager.isContemporaryInnovativeStyle()
            && !AppStyleManager.isHomeroomGoldStyle() && !AppStyleManager.isSkyBlueEssentialStyle()) {
            if (AppStyleManager.isGoldenMinimalStyle() || AppStyleManager.isEnergeticElegantStyle()) {
                val anim = mDataBinding.flCover.animation
                if (anim == null) {
                    val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.a)
                    mDataBinding.flCover.startAnimation(animation)
                } else {
                    anim.start()
                }
            }
            else if (AppStyleManager.isVinylRecordStyle()) {
                val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.a)
                mDataBinding.flCover.startAnimation(animation)
            }
            else if (AppStyleManager.isMusicDynamicStyle()) {
                // Looked up by id and null-checked, so a layout without X5 simply gets no
                // animation.
                val imv=mDataBinding.root.findViewById<ImageFilterView>(R.id.X5)
                if (imv != null) {
                    val anim = imv.animation
                    if (anim==null){
                        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.a)
                        imv.startAnimation(animation)
                    }
                    else{
                        anim.start()
                    }
                }
            }
            else{
                val anim =mDataBinding.ivCover.animation
                if (anim == null) {
                    val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.a)
                    mDataBinding.ivCover.startAnimation(animation)
                } else {
                    anim.start()
                }
            }
        }

    }

    /**
     * Builds a bottom sheet of MoreSheetHelper items. A tap turns the playing MusicItem into a
     * RingtoneBean and passes both to MoreSheetHelper.handleMoreSheetClick. The sheet always
     * closes after a tap, so with no current track the tap only closes it. It is opened only from
     * the More button in the Contemporary Innovative style.
     */
    private fun showMoreDialog() {
        val dialog = MyBottomSheetDialog(requireContext())
        val dialogBinding = MoreBottomSheetDialogBinding.inflate(
            LayoutInflater.from(requireContext())
        )

        // 设置适配器
        val adapter = MoreSheetAdapter()
        dialogBinding.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }

        // Feeds the More sheet without the favourite entry (the player has its own) and with the ring-bill entry.
        adapter.setList(MoreSheetHelper.buildMoreSheetItems(isFavorite = false, includeRingBill = true))
        // 设置点击事件监听器
        adapter.setOnItemClickListener { _, _, position ->
            val ringtoneBean = adapter.data[position] as MoreSheetBean // 获取点击的 MoreSheetBean
            val playingSong = playMusicViewModel.getMusicItem()
            playingSong?.let { musicItem ->
                val safeBean = RingtoneBean(
                    id = musicItem.musicId,
                    url = musicItem.uri,
                    iconUrl = musicItem.iconUri,
                    musicName = musicItem.title,
                    singer = musicItem.artist,
                    duration = musicItem.duration.toString(),
                    playCount = musicItem.playCount.toString(),
                    desc = musicItem.album,
                    false,
                    musicItem
                )
                MoreSheetHelper.handleMoreSheetClick(
                    activity = requireActivity() as AdBaseActivity<*, *>,
                    moreSheetBean = ringtoneBean,
                    ringtoneBean = safeBean,
                    isFavorite = adapter.getFavorite()
                )
            }
            dialog.dismiss()
        }
        // 设置顶部文本点击关闭
        dialogBinding.textTop.setOnClickListener { dialog.dismiss() }

        dialog.setContentView(dialogBinding.root)

        // 设置对话框背景透明
        dialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundColor(0)

        dialog.show()

    }
    /**
     * Opens the ring-set dialog for the current track, but only while resumed. While paused it
     * changes nothing, so the caller's poll loop keeps trying.
     */
    private fun showRingSetDialog() {
        if (isResumed) {
            val playingSong = playMusicViewModel.getMusicItem()
            playingSong?.let { musicItem ->
                val ringDialog = object : SetRingDialog.RingSelectListener {
                    override fun onRingSelected(type: Int) {
                        // Type 4 goes through AltRingtoneSetter, which takes no type. Every other
                        // type value is passed unchanged to RingtoneSetter.setRing, always with
                        // false as the last argument.
                        if (type==4){
                            AltRingtoneSetter.setRingtone(
                                musicItem.uri,musicItem.title,musicItem.musicId, requireActivity() as AdBaseActivity<*, *>,
                                false
                            )
                        }
                        else{
                            RingtoneSetter.setRing(
                                type, musicItem.title, musicItem.musicId, musicItem.uri,
                                requireActivity() as AdBaseActivity<*, *>, false
                            )
                        }

                    }

                    // Closing the dialog calls play on the player view model. This pairs with the pause
                    // call made before the reward ad started.
                    override fun dismiss() {
                       playerViewModel.play()
                    }
                }
                // The listed styles get the bottom-sheet variant. Both variants take the same
                // listener and are shown under the SetRingDialog tag.
                val dialog =
                    if (AppStyleManager.isCozyPinkStyle() || AppStyleManager.isCreativeBrightStyle() || AppStyleManager.isMiniatureVisualizationStyle()
                        || AppStyleManager.isAestheticSimpleStyle() || AppStyleManager.isGoldenMinimalStyle() || AppStyleManager.isPopularSimpleStyle()
                        || AppStyleManager.isClockworkCuteStyle() || AppStyleManager.is3DImpressionStyle()
                    ) {
                        BottomSetRingDialog(ringDialog)
                    } else {
                        SetRingDialog(ringDialog)

                    }
                dialog.show(childFragmentManager, SetRingDialog::class.java.simpleName)
            }
            // This sits inside the isResumed check but outside the let, so a missing track still
            // ends the poll, just without a dialog.
            isAdPending=false
        }

    }

    /**
     * Left empty: all data arrives through the observers registered in initDataObserver.
     */
    override fun lazyLoadData() {
    }

    override fun getLayoutId(): Int = R.layout.O2

    /**
     * Registers three observers, all bound to the fragment as lifecycle owner: the playing track,
     * the collect state and the sleep-timer flag.
     */
    override fun initDataObserver() {
        // A non-null track is recorded in history and copied into PlayMusicViewModel, whose
        // getMusicItem() every button handler reads. A null track skips that step but still blanks
        // the texts and loads an empty path into the image views below.
        playerViewModel.playingMusicItem.observe(this) { item ->
            if (item != null) {
                item?.let { it ->
                    recordHistory(it)
                    LogUtil.d("kxm", "当前播放的音乐:" + Gson().toJson(it))
                    playMusicViewModel.setMusicId(item.musicId)
                    playMusicViewModel.setMusicItem(item)
                    playMusicViewModel.loadRingInfo()
                }
            }

            // Cover art by style. Homeroom Gold loads into ivCover with no error image. Sky Blue
            // Essential, Neon Night and 3D Impression load no cover here. Music Dynamic loads into
            // X5 when that view exists. Every other style loads into ivCover with I2 as the error
            // drawable.
            if (AppStyleManager.isHomeroomGoldStyle()) {
                Glide.with(requireContext())
                    .load(item?.iconUri ?: "")
                    .into(mDataBinding.ivCover)
            } else if (!AppStyleManager.isSkyBlueEssentialStyle() && !AppStyleManager.isNeonNightStyle() && !AppStyleManager.is3DImpressionStyle()) {
                if (AppStyleManager.isMusicDynamicStyle()) {
                    val img =mDataBinding.root.findViewById<ImageFilterView>(R.id.X5)
                    img?.let { view ->
                        Glide.with(requireContext())
                            .load(
                                item?.iconUri ?: ""
                            )
                            .error(R.drawable.H4)
                            .into(view)
                    }

                } else {
                    mDataBinding.ivCover.let { view ->
                        Glide.with(requireContext())
                            .load(
                                item?.iconUri ?: ""
                            )
                            .error(R.drawable.I2)
                            .into(view)
                    }
                }
            }

            // ivAlbumArt and ivAlbumThumb receive the icon in every style.
            Glide.with(requireContext())
                .load(
                    item?.iconUri ?: ""
                )
                .into(mDataBinding.ivAlbumArt)
            Glide.with(requireContext())
                .load(
                    item?.iconUri ?: ""
                )
                .into(mDataBinding.ivAlbumThumb)
            // Only Sky Blue Essential and 3D Impression prefix the singer text. The plain and ...2
            // text views are filled from the same fields, and the album text is what both lyrics
            // views show.
            mDataBinding.tvSinger.text = if (AppStyleManager.isSkyBlueEssentialStyle()||AppStyleManager.is3DImpressionStyle())"歌手：${item?.artist ?: ""}" else item?.artist ?: ""
            mDataBinding.tvName.text = item?.title ?: ""
            mDataBinding.tvLyrics.text = item?.album ?: ""
            mDataBinding.tvSinger2.text = item?.artist ?: ""
            mDataBinding.tvName2.text = item?.title ?: ""
            mDataBinding.tvLyrics2.text = item?.album ?: ""

            // Creative Bright replaces the title with the album followed by the title in brackets,
            // and hides tvLyrics. For example, album "Rain" and title "Night" give "Rain(Night)",
            // while an empty title leaves just "Rain".
            if (AppStyleManager.isCreativeBrightStyle()) {
                var songName = item?.title ?: ""
                if (!TextUtils.isEmpty(songName)) {
                    songName = "(${songName})"
                }
                mDataBinding.tvName.text =
                    (item?.album ?: "") + songName
                mDataBinding.tvLyrics.visibility = View.GONE
                mDataBinding.tvName2.text =
                    (item?.album ?: "") + songName
                mDataBinding.tvLyrics2.text = item?.album ?: ""
            }
            // Miniature Visualization also loads a blurred icon and sets it as the background of
            // view P7.
            if (AppStyleManager.isMiniatureVisualizationStyle()) {
                Glide.with(requireContext())
                    .load(item?.iconUri)
                    .error(R.drawable.I2) // 加载失败时显示的备用图像
                    .apply(
                        RequestOptions.bitmapTransform(
                            BlurTransformation(
                                requireContext(), 150, 1
                            )
                        )
                    ) // 应用模糊变换
                    .into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            setBlurredBackground(resource)
                        }

                        private fun setBlurredBackground(resource: Drawable) {
                            // The view is looked up through the fragment's view at delivery time,
                            // so nothing is set once that view is gone.
                            view?.findViewById<View>(R.id.P7)?.background = resource
                        }
                    })
            }
        }
        // ivFavorite always follows the collect state, using j3 when collected and k3 otherwise.
        // Broadcasting Popular mirrors the icon onto H3, and Bling Popularity updates both H3 and
        // the text of mh.
        playMusicViewModel.getCollectState().observe(this) { isFavorite ->
            mDataBinding.ivFavorite.apply {
                setImageResource(if (isFavorite) R.drawable.j3 else R.drawable.k3)
            }
            if (AppStyleManager.isBroadcastingPopularStyle()) {
                val ivCollect = mDataBinding.root.findViewById<ImageView>(R.id.H3)
                ivCollect?.setImageResource(if (isFavorite) R.drawable.j3 else R.drawable.k3)
            }
            if (AppStyleManager.isBlingPopularityStyle()) {
                if (isFavorite) {
                    mDataBinding.root.findViewById<TextView>(R.id.mh)?.text = "已收藏"
                    mDataBinding.root.findViewById<ImageView>(R.id.H3)
                        ?.setImageResource(R.drawable.j3)
                } else {
                    mDataBinding.root.findViewById<TextView>(R.id.mh)?.text = "收藏"
                    mDataBinding.root.findViewById<ImageView>(R.id.H3)
                        ?.setImageResource(R.drawable.k3)
                }

            }
        }
        // The value is only stored; see isPlaying.
        playerViewModel.sleepTimerStarted.observe(this) {
            isPlaying = it
        }
    }

    /**
     * After the base setup, passes the context and the fragment-scoped player view model to
     * initPlayerViewModel.
     */
    override fun initVar() {
        super.initVar()
        initPlayerViewModel(
            requireContext(),
            playerViewModel
        )
    }

    /**
     * Shows and wires the style-specific controls. Click handlers read the current track from
     * playMusicViewModel at click time. They therefore act on whatever is playing then, and do
     * nothing or pass an empty id when no track is set.
     */
    override fun initView() {
        // q8 is wired (below) in these two styles only; the block that follows may hide it again.
        if (AppStyleManager.isMusicDynamicStyle() || AppStyleManager.isEnergeticElegantStyle()) fv(R.id.q8).visible()
        // When AdConfigManager.shouldHideButtons() is true, the styles in the negated list only
        // lose q8. The remaining styles hide C3, plus q8, nl or sl depending on style. Bling
        // Popularity keeps C3 untouched.
        if (AdConfigManager.shouldHideButtons()) {
            if (!AppStyleManager.isSimpleHotStyle() && !AppStyleManager.isAestheticSimpleStyle() && !AppStyleManager.isPopularSimpleStyle()
                && !AppStyleManager.isGoldenMinimalStyle() && !AppStyleManager.isHomeroomGoldStyle() && !AppStyleManager.isElegantMinimalistStyle()
                && !AppStyleManager.isCreativeMagicStyle() && !AppStyleManager.isSkyBlueEssentialStyle() && !AppStyleManager.isMusicDynamicStyle()
                && !AppStyleManager.isClockworkCuteStyle()

            ){
                if (AppStyleManager.isEnergeticElegantStyle()) {
                    fv(R.id.q8).gone()
                    fv(R.id.C3).gone()
                }

                else if (AppStyleManager.isRecommendedPopularStyle()){
                    fv(R.id.C3).gone()
                    fv(R.id.nl).gone()
                }
                else if (AppStyleManager.isWelfareDynamicStyle()){
                    view?.findViewById<View?>(R.id.sl)?.gone()
                    view?.findViewById<View?>(R.id.C3)?.gone()

                }
                else if (!AppStyleManager.isBlingPopularityStyle()) {
                    view?.findViewById<View?>(R.id.C3)?.invisible()
                }
            }
            else{
                view?.findViewById<View?>(R.id.q8)?.gone()
            }
        }

        // In Bling Popularity, C3 shares the current track through
        // WXWrapper.shareRingtoneToSession. In all other styles it opens MusicActionLauncher with
        // the current musicId, or an empty id when none is set.
        view?.findViewById<View?>(R.id.C3)
            ?.clickWithAction {
                if (AppStyleManager.isBlingPopularityStyle()) {
                    val item = playMusicViewModel.getMusicItem()
                    item?.let {
                        val safeBean = RingtoneBean(
                            id = it.musicId,
                            url = it.uri,
                            iconUrl = it.iconUri,
                            musicName = it.title,
                            singer = it.artist,
                            duration = it.duration.toString(),
                            playCount = it.playCount.toString(),
                            desc = it.album,
                            false,
                            it
                        )
                        WXWrapper(requireContext()).shareRingtoneToSession(safeBean, requireContext())
                    }
                }
                else{
                    MusicActionLauncher.open(requireActivity(),
                        playMusicViewModel.getMusicItem()?.musicId ?: "")
                }


            }
        // In these styles n4 is shown and opens a ring-bill dialog. Simple Hot and Elegant
        // Minimalist get AddRingBillDialog and the others get RingBillDialog, both under the
        // RingBillDialog tag.
        if (AppStyleManager.isSimpleHotStyle() ||
            AppStyleManager.isPopularSimpleStyle()
            || AppStyleManager.isHomeroomGoldStyle() || AppStyleManager.isElegantMinimalistStyle()
            || AppStyleManager.isCreativeMagicStyle() || AppStyleManager.isSkyBlueEssentialStyle()
            || AppStyleManager.isBlingPopularityStyle() || AppStyleManager.isPeopleCentricStyle()
            || AppStyleManager.isVinylRecordStyle()
        ) {
            view?.findViewById<View>(R.id.n4)?.visible()
            view?.findViewById<ImageView?>(R.id.n4)
                ?.clickWithAction {
                    val dialog = if (!AppStyleManager.isSimpleHotStyle() && !AppStyleManager.isElegantMinimalistStyle()) {
                        RingBillDialog()
                    } else {
                        AddRingBillDialog()
                    }
                    dialog.show(
                        childFragmentManager,
                        RingBillDialog::class.java.simpleName
                    )
                }

        }

        mDataBinding.apply {
            // 3D Impression uses view he for the same pause, reward-ad and ring-set flow as
            // onPlayButtonAdClick.
            if (AppStyleManager.is3DImpressionStyle()){
                root.findViewById<View>(R.id.he)?.visible()
                root.findViewById<View>(R.id.he)?.debouncedClick {
                    isAdPending = true
                    playerViewModel.pause()
                    startRewardVideoAD(
                        onCloseAction = {
                            startPlayLoop()
                        },

                        )
                }
            }
            ivFavorite.clickWithAction {
                playMusicViewModel.toggleCollect()
            }
            // H3 toggles the collect state like ivFavorite, and the collect-state observer keeps
            // its icon in step. Q starts the reward flow here. The next block binds Q to the same
            // flow for a separate style set.
            if (AppStyleManager.isBroadcastingPopularStyle() || AppStyleManager.isBlingPopularityStyle()) {
                root.findViewById<ImageView>(R.id.H3)?.visible()
                root.findViewById<ImageView>(R.id.H3)?.clickWithAction {
                    playMusicViewModel.toggleCollect()
                }
                root.findViewById<View>(R.id.Q)?.visible()
                root.findViewById<View>(R.id.Q)?.setOnClickListener {
                    this@MusicFragment.onPlayButtonAdClick(it)
                }
            }
            if (AppStyleManager.isSimpleHotStyle() ||AppStyleManager.isPopularSimpleStyle()|| AppStyleManager.isElegantMinimalistStyle()||AppStyleManager.isCreativeMagicStyle()||AppStyleManager.isVinylRecordStyle() || AppStyleManager.isMusicDynamicStyle() ||AppStyleManager.isClockworkCuteStyle()){
                root.findViewById<View>(R.id.Q)?.visible()
                root.findViewById<View>(R.id.Q)?.setOnClickListener {
                    this@MusicFragment.onPlayButtonRewardClick(it)
                }
            }
            // ivDownloadAd is made visible in every style, and no listener is attached to it in
            // this fragment.
            ivDownloadAd.visible()
            // The More button opens a different dialog per style. The first matching branch wins,
            // and styles in none of the lists get RingListDialog. Only the first branch shows its
            // dialog on the activity's supportFragmentManager; the others use
            // childFragmentManager.
            ivMore.clickWithAction {
                if (AppStyleManager.isSimpleHotStyle() || AppStyleManager.isElegantMinimalistStyle() || AppStyleManager.isCreativeMagicStyle() || AppStyleManager.isMusicDynamicStyle()) {
                    SetTimerDialog()
                        .show(
                            requireActivity().supportFragmentManager,
                            SetTimerDialog::class.java.simpleName

                        )
                }
                else if (AppStyleManager.isAestheticSimpleStyle() || AppStyleManager.isPopularSimpleStyle() || AppStyleManager.isGoldenMinimalStyle() ||
                    AppStyleManager.isClockworkCuteStyle() || AppStyleManager.isWelfareDynamicStyle()) {
                    RingBillDialog()
                        .show(
                            childFragmentManager,
                            RingBillDialog::class.java.simpleName
                        )
                }
                else if (AppStyleManager.isContemporaryInnovativeStyle()) {
                    showMoreDialog()
                }
                else if (AppStyleManager.isSkyBlueEssentialStyle()){
                    // Sky Blue Essential's centered sheet offers the timer or MusicActionLauncher.
                    // It is shown under SetMoreDialog's tag.
                    SetMoreCenterDialog(
                        object : SetMoreCenterDialog.MoreListener {
                            override fun onFirstAction() {
                                SetTimerDialog().show(
                                    childFragmentManager,
                                    SetTimerDialog::class.java.simpleName
                                )
                            }

                            override fun onSecondAction() {
                                MusicActionLauncher.open(
                                    requireActivity(),
                                    playMusicViewModel.getMusicItem()?.musicId ?: ""
                                )
                            }

                            override fun dismiss() {}
                        }
                    ).show(childFragmentManager, SetMoreDialog::class.java.simpleName)

                }
                else if (AppStyleManager.isHomeroomGoldStyle() || AppStyleManager.isBlingPopularityStyle() ){
                    SetMoreDialog(
                        object : SetMoreDialog.MoreListener {
                            override fun onFirstAction() {
                                // Only Homeroom Gold passes isPlaying, the stored sleep-timer
                                // flag, into a timer dialog. Bling Popularity gets a plain
                                // SetTimerDialog.
                                val setTimerDialog = if (AppStyleManager.isHomeroomGoldStyle()) BottomSetTimerDialog(isPlaying) else SetTimerDialog()
                                setTimerDialog
                                    .show(
                                        childFragmentManager,
                                        SetTimerDialog::class.java.simpleName
                                    )
                            }

                            override fun onSecondAction() {
                                MusicActionLauncher.open(
                                    requireActivity(),
                                    playMusicViewModel.getMusicItem()?.musicId ?: ""
                                )
                            }

                            override fun dismiss() {}
                        }
                    ).show(childFragmentManager, SetMoreDialog::class.java.simpleName)

                }
                else if (AppStyleManager.isEnergeticElegantStyle()) {
                    AddRingBillDialog()
                        .show(
                            childFragmentManager,
                            AddRingBillDialog::class.java.simpleName

                        )
                } else {
                    RingListDialog()
                        .show(
                            childFragmentManager,
                            RingListDialog::class.java.simpleName

                        )
                }
            }
            // d4 is looked up through the fragment's view rather than the binding, so a layout
            // without it gets no timer button. The listed styles get the bottom-sheet timer, and
            // the rest get SetTimerDialog.
            view?.findViewById<View>(R.id.d4)
                ?.clickWithAction {
                    if (AppStyleManager.isMiniatureVisualizationStyle() || AppStyleManager.isAestheticSimpleStyle() || AppStyleManager.isPopularSimpleStyle() ||AppStyleManager.isGoldenMinimalStyle() || AppStyleManager.isClockworkCuteStyle() ) {
                        BottomSetTimerDialog()
                            .show(
                                childFragmentManager,
                                SetTimerDialog::class.java.simpleName
                            )
                    } else {
                        SetTimerDialog()
                            .show(
                                childFragmentManager,
                                SetTimerDialog::class.java.simpleName
                            )

                    }

                }
            // Tapping clLyrics reveals clLyrics2. In the listed styles it also hides clLyrics, and
            // Dreamy Purple and Creative Bright hide flCover as well. Recommended Popular, Simple
            // Hot and Golden Minimal ignore the tap.
            clLyrics.clickWithAction {
                if (AppStyleManager.isRecommendedPopularStyle() || AppStyleManager.isSimpleHotStyle() || AppStyleManager.isGoldenMinimalStyle()) {
                    return@clickWithAction
                }
                clLyrics2.visible()
                if (AppStyleManager.isStarryNightStyle() || AppStyleManager.isPixelCustomizedStyle() || AppStyleManager.isCozyPinkStyle() || AppStyleManager.isFreshGreenStyle() || AppStyleManager.isMiniatureVisualizationStyle() ||
                    AppStyleManager.isCalmBlueStyle() || AppStyleManager.isBroadcastingPopularStyle() || AppStyleManager.isWarmOrangeStyle()

                ) {
                    clLyrics.gone()
                }
                else if (AppStyleManager.isDreamyPurpleStyle()) {
                    clLyrics.gone()
                    flCover.gone()

                }
                if (AppStyleManager.isCreativeBrightStyle()) {
                    clLyrics.gone()
                    mDataBinding.flCover.gone()
                }
            }
            // Reverses the clLyrics tap for the same style groups. Here only Recommended Popular
            // ignores the tap.
            clLyrics2.clickWithAction {
                if (AppStyleManager.isRecommendedPopularStyle()) {
                    return@clickWithAction
                }
                clLyrics2.gone()
                if (AppStyleManager.isStarryNightStyle() || AppStyleManager.isPixelCustomizedStyle() || AppStyleManager.isCozyPinkStyle()
                    || AppStyleManager.isFreshGreenStyle() || AppStyleManager.isMiniatureVisualizationStyle() || AppStyleManager.isCalmBlueStyle()
                    || AppStyleManager.isBroadcastingPopularStyle() || AppStyleManager.isWarmOrangeStyle()

                ) {
                    clLyrics.visible()
                } else if (AppStyleManager.isDreamyPurpleStyle() ) {
                    flCover.visible()
                    clLyrics.visible()
                }
                if (AppStyleManager.isCreativeBrightStyle()) {
                    clLyrics.visible()
                    mDataBinding.flCover.visible()
                }
            }

            // Tapping tvLyrics2 hides clLyrics2 and shows clLyrics again for the listed groups,
            // and also shows flCover for Dreamy Purple.
            tvLyrics2.clickWithAction {
                if (AppStyleManager.isRecommendedPopularStyle()) {
                    return@clickWithAction
                }
                clLyrics2.gone()
                if (AppStyleManager.isStarryNightStyle() || AppStyleManager.isPixelCustomizedStyle() || AppStyleManager.isCozyPinkStyle()
                    || AppStyleManager.isFreshGreenStyle() || AppStyleManager.isMiniatureVisualizationStyle() || AppStyleManager.isCalmBlueStyle()
                    || AppStyleManager.isBroadcastingPopularStyle() || AppStyleManager.isWarmOrangeStyle()

                ) {
                    clLyrics.visible()
                } else if (AppStyleManager.isDreamyPurpleStyle() ) {
                    clLyrics.visible()
                    flCover.visible()
                }
            }
            // Download goes through RingDownloader.showRewardAdAndDownload with the current track.
            // With no track set, the tap does nothing.
            ivDownload.clickWithAction {
                playMusicViewModel.getMusicItem()?.let {item->
                    RingDownloader.showRewardAdAndDownload(requireActivity() as AdBaseActivity<*, *>,item)
                }

            }
            // Most styles share the current track straight away. The five listed styles instead
            // run the reward-ad flow with startShareLoop, which ends in the ring-set dialog.
            ivShare.clickWithAction {
                if (!AppStyleManager.isAestheticSimpleStyle() && !AppStyleManager.isGoldenMinimalStyle()
                    && !AppStyleManager.isPeopleCentricStyle() && !AppStyleManager.isEnergeticElegantStyle() && !AppStyleManager.isWelfareDynamicStyle()
                ) {
                    playMusicViewModel.getMusicItem()?.let { item ->
                        val safeBean = RingtoneBean(
                            id = item.musicId,
                            url = item.uri,
                            iconUrl = item.iconUri,
                            musicName = item.title,
                            singer = item.artist,
                            duration = item.duration.toString(),
                            playCount = item.playCount.toString(),
                            desc = item.album,
                            false,
                            item
                        )
                        WXWrapper(requireContext()).shareRingtoneToSession(safeBean, requireContext())
                    }
                } else {
                    isAdPending = true
                    playerViewModel.pause()
                    startRewardVideoAD(
                        onCloseAction = {
                            startShareLoop()
                        },
                    )
                }

            }
            // Broadcasting Popular fetches Q as a ShapeButton and sets its background to drawable
            // S2 through setShapeBackground.
            if (AppStyleManager.isBroadcastingPopularStyle()) {
                root.findViewById<ShapeButton>(R.id.Q)?.apply {
                     setShapeBackground(this, R.drawable.S2)
                }

            }
            // X3 is made visible only for Aesthetic Simple and Golden Minimal.
            if (AppStyleManager.isAestheticSimpleStyle() || AppStyleManager.isGoldenMinimalStyle()) {
                root.findViewById<View>(R.id.X3)
                    ?.visibility = View.VISIBLE
            }

        }
        // Extra controls for three styles. Music Dynamic adds a ring-bill view Pf and binds q8 to
        // openLoginHelp. Energetic Elegant binds q8, a reward-ad view y9 and a download view w8.
        // Cute Cat adds a ring-bill view R.
        if (AppStyleManager.isMusicDynamicStyle()) {
            mDataBinding.root.findViewById<View>(R.id.Pf)?.visible()
            mDataBinding.root.findViewById<View>(R.id.Pf)?.debouncedClick {
                AddRingBillDialog()
                    .show(
                        childFragmentManager,
                        RingBillDialog::class.java.simpleName

                    )
            }
            mDataBinding.root.findViewById<View>(R.id.q8)?.debouncedClick {
                openLoginHelp()
            }
        }
        else if( AppStyleManager.isEnergeticElegantStyle() ) {
            fv(R.id.q8).debouncedClick {
                openLoginHelp()
            }
            fv(R.id.y9).visible()
            fv(R.id.y9).debouncedClick {
                // Same reward flow as the ad branch of ivShare, so the poll runs on ivShare.
                isAdPending = true
                playerViewModel.pause()
                startRewardVideoAD(
                    onCloseAction = {
                        startShareLoop()
                    },
                )
            }
            fv(R.id.w8).visible()
            // Same download path as ivDownload.
            fv(R.id.w8).debouncedClick {
                playMusicViewModel.getMusicItem()?.let {item ->
                    RingDownloader.showRewardAdAndDownload(requireActivity() as AdBaseActivity<*, *>,item)
                }
            }
        }
        else if (AppStyleManager.isCuteCatStyle()){
            fv(R.id.R).visible()
            fv(R.id.R).debouncedClick {
                RingBillDialog()
                    .show(
                        childFragmentManager,
                        RingBillDialog::class.java.simpleName

                    )
            }
        }
    }

    /**
     * Opens MusicActionLauncher for the current musicId, passing an empty id when none is set. q8
     * uses it in the Music Dynamic and Energetic Elegant styles.
     */
    private fun openLoginHelp() {
        MusicActionLauncher.open(
            requireActivity(),
            playMusicViewModel.getMusicItem()?.musicId ?: ""
        )
    }

    companion object {
        /**
         * Takes no arguments: the fragment gets its track from the player view model, not from
         * fragment arguments.
         */
        fun create(): MusicFragment = MusicFragment()
    }

}
