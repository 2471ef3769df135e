/*
 * Drives the local-ringtone player screen. initView sets the title text, colours, status bar
 * style, cover animation and cover padding from chains of AdStateChecks flags, creates the
 * PlayerViewModel, and wires the buttons and seek bar to it. initDataObserver then subscribes to
 * the view model's LiveData, so the cover images, text fields, progress bar, play-mode icon and
 * play/pause icon follow the player. User actions reach the player only as calls on
 * playerViewModel, or by opening RingListDialog. playerViewModel is lateinit and assigned in
 * initView, so initView must run before initDataObserver and before any click.
 */
package com.obsadex.ringelves.ui.play.activity

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.BusinessBaseActivity
import com.obsadex.ringelves.databinding.ActivityPlayLocalMusicBinding
import com.obsadex.ringelves.ui.play.dialog.RingListDialog
import com.bumptech.glide.Glide
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.LogUtil
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import snow.player.PlayMode
import snow.player.lifecycle.PlayerViewModel
import unnamed.AdStateChecks
import snow.player.PlaybackState
import unnamed.PlayerBinder
import unnamed.ViewVisibility

class PlayLocalMusicActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityPlayLocalMusicBinding>() {

    /**
     * Assigned in initView. Touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var playerViewModel: PlayerViewModel
    override fun getLayoutId(): Int = R.layout.activity_play_local_music

    override fun statusBarView(): View? = mDataBinding.titleBar.vStatusBar

    override fun initView() {
        // The title is left blank when any of the four listed flags holds; otherwise it shows the
        // fixed Chinese label.
        mDataBinding.titleBar.tvTitle.text = if (
            AdStateChecks.isUpperG() || AdStateChecks.isLowerQ() || AdStateChecks.isLowerL() || AdStateChecks.isLowerN()
        ) {
            ""
        } else {
            "本地铃声"
        }


        // This is an else-if chain, so only the first matching branch applies. This first group
        // recolours the title and back icon but does not touch ImmersionBar. isLowerQ is reached
        // only if none of these flags hold.
        if (AdStateChecks.isUpperF()
            || AdStateChecks.isLowerW()
            || AdStateChecks.isLowerX()
            || AdStateChecks.isLowerF()
            || AdStateChecks.isLowerE()
            || AdStateChecks.isLowerT()
            || AdStateChecks.isLowerB()
            || AdStateChecks.isUpperD()
            || AdStateChecks.isLowerO()
            || AdStateChecks.isLowerP()
            || AdStateChecks.isUpperH()
            || AdStateChecks.isLowerY()
            || AdStateChecks.isLowerJ()
        ) {
            mDataBinding.titleBar.tvTitle.setTextColor(Color.WHITE)
            mDataBinding.titleBar.backButton.setImageResource(R.drawable.ic_back_light)
        } else if (AdStateChecks.isLowerQ()) {
            mDataBinding.titleBar.backButton.setImageResource(R.drawable.ic_back_light)
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
        } else if (AdStateChecks.isLowerU()) {
            mDataBinding.titleBar.tvTitle.setTextColor(Color.WHITE)
            mDataBinding.titleBar.backButton.setImageResource(R.drawable.ic_back_light)
            // Besides the light status bar font, this branch also passes the title bar view to
            // ImmersionBar.
            ImmersionBar.with(this)
                .titleBar(mDataBinding.root.findViewById(R.id.title_bar_view))
                .statusBarDarkFont(false)
                .init()
        } else if (AdStateChecks.isLowerS()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
            mDataBinding.titleBar.tvTitle.setTextColor(Color.WHITE)
            mDataBinding.titleBar.backButton.setImageResource(R.drawable.ic_back_light)

        } else if (AdStateChecks.isLowerI() || AdStateChecks.isUpperE()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
        } else if (AdStateChecks.isUpperB()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()

        } else if (AdStateChecks.isUpperA()) {
            // If no branch matches, the title bar keeps its layout defaults.
            ViewVisibility.hideView(mDataBinding.titleBar.tvTitle)
        }



        mDataBinding.titleBar.backButton.setOnClickListener { onBackClick(it) }

        // 初始化 PlayerViewModel
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        // The view model is created before any listener or observer can use it.
        PlayerBinder.bind(requireContext(), playerViewModel)

        // 启动封面动画
        if (AdStateChecks.isUpperG() || AdStateChecks.isLowerQ() || AdStateChecks.isLowerW() || AdStateChecks.isLowerF()) {

        } else if (AdStateChecks.isUpperI() || AdStateChecks.isLowerN()) {
            // Reached only when none of isUpperG, isLowerQ, isLowerW or isLowerF hold; those four
            // get no cover animation here. For isUpperI or isLowerN, the whole album frame
            // rotates.
            val rotateAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.play_cover_anim)
            mDataBinding.albumFrame.startAnimation(rotateAnimation)
        } else {
            val rotateAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.play_cover_anim)
            // In every other case, only the disc image rotates. A matching branch in the padding
            // block below restarts this animation after a delay.
            mDataBinding.discImage.startAnimation(rotateAnimation)
        }

        // Only touch start and touch stop are forwarded to the view model. onProgressChanged does
        // nothing, so dragging alone sends nothing.
        mDataBinding.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                playerViewModel.onStartTrackingTouch(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                playerViewModel.onStopTrackingTouch(seekBar)
            }
        })
        mDataBinding.previousButton.setOnClickListener { onPreviousClick(it) }
        mDataBinding.playButton.setOnClickListener { onPlayPauseClick(it) }
        mDataBinding.nextButton.setOnClickListener { onNextClick(it) }
        mDataBinding.favoriteIcon.setOnClickListener {
            onRingListClick(it)
        }
        mDataBinding.playModeButton.setOnClickListener {
            onPlayModeClick(it)
        }

        // 按封面容器宽度的比例设置封面内边距
        when {
            // The first flag that holds picks the padding fraction. If none holds, the disc keeps
            // its layout padding and stays visible.
            AdStateChecks.isUpperF() -> {
                animateIn(0.33)

            }


            AdStateChecks.isLowerX() -> {
                animateIn(0.17)
            }
            AdStateChecks.isLowerT() -> {
                animateIn(0.35)
            }
            AdStateChecks.isLowerV() -> {
                // This is the only case with different fractions. With a 600 px frame, the
                // vertical padding is 600 × 0.48 / 2 = 144 and the horizontal padding is 600 ×
                // 0.47 / 2 = 141 (truncated).
                animateInDelayed(0.48, 0.47)
            }
            AdStateChecks.isLowerP() -> {
                // A fraction of 0.0 gives zero padding, but the disc is still hidden for one
                // second and then reanimated.
                animateIn(0.0)
            }
            else -> {

            }
        }


        if (AdStateChecks.isLowerI() || AdStateChecks.isUpperB()) {
            // The interstitial is started only for isLowerI or isUpperB.
            adStartInterstitial()
        }

    }

    override fun initDataObserver() {

        // A null item clears the three text fields to "". The images are then loaded with an empty
        // string, which Glide cannot resolve, so the error drawable is shown.
        playerViewModel.playingMusicItem.observe(
            this@PlayLocalMusicActivity,
            Observer { musicItem ->
                if (musicItem != null) {
                    LogUtil.d("zfj", "当前播放的音乐:${Gson().toJson(musicItem)}")
                }
                val binding = mDataBinding

                // isLowerZ only changes the fallback image for the disc. The cover image below
                // always uses the default fallback.
                if (AdStateChecks.isLowerZ()) {
                    Glide.with(requireContext())
                        .load(musicItem?.iconUri ?: "")
                        .error(R.drawable.ic_cover_default_alt)
                        .into(binding.discImage)
                } else {
                    Glide.with(requireContext())
                        .load(musicItem?.iconUri ?: "")
                        .error(R.drawable.ic_cover_default)
                        .into(binding.discImage)
                }

                Glide.with(requireContext())
                    .load(musicItem?.iconUri ?: "")
                    .error(R.drawable.ic_cover_default)
                    .into(binding.coverImage)

                binding.currentTimeText.text = musicItem?.album ?: ""
                binding.songNameText.text = musicItem?.title ?: ""
                binding.totalTimeText.text = musicItem?.artist ?: ""

            }
        )
        // Whenever the error flag becomes true, the player skips to the next item without any user
        // action.
        playerViewModel.isError().observe(
            this@PlayLocalMusicActivity,
            Observer { active ->
                if (active) {
                    playerViewModel.skipToNext()
                }
            }
        )
        // 更新播放模式图标
        playerViewModel.playMode.observe(
            this@PlayLocalMusicActivity,
            Observer { playMode ->
                if (playMode != null) {
                    val binding = mDataBinding
                    // Modes other than the three listed leave the icon unchanged.
                    when (playMode) {
                        PlayMode.PLAYLIST_LOOP -> binding.playModeButton.setImageResource(R.drawable.ic_play_mode_list_loop)


                        PlayMode.LOOP -> binding.playModeButton.setImageResource(R.drawable.ic_play_mode_single_loop)


                        PlayMode.SHUFFLE -> binding.playModeButton.setImageResource(R.drawable.ic_play_mode_shuffle)


                        else -> {}
                    }
                }

            }
        )


        // 更新播放按钮图标
        playerViewModel.playbackState.observe(
            this@PlayLocalMusicActivity,
            Observer { state ->
                if (state != null) {
                    val binding = mDataBinding
                    // Only PLAYING shows the playing icon. Every other listed state shows the
                    // paused icon.
                    when (state) {
                        PlaybackState.PLAYING -> binding.playButton.setImageResource(R.drawable.ic_player_playing)
                        PlaybackState.PAUSED -> binding.playButton.setImageResource(R.drawable.ic_player_paused)
                        PlaybackState.STOPPED -> binding.playButton.setImageResource(R.drawable.ic_player_paused)
                        PlaybackState.ERROR -> binding.playButton.setImageResource(R.drawable.ic_player_paused)
                        PlaybackState.NONE -> binding.playButton.setImageResource(R.drawable.ic_player_paused)
                        else -> {}
                    }
                }

            }
        )

        playerViewModel.textPlayProgress.observe(
            this@PlayLocalMusicActivity,
            Observer { title ->
                mDataBinding.titleText.text = title
            }
        )


        // Position and duration share the seek bar's scale. playProgress sets the thumb position
        // and duration sets the max.
        playerViewModel.playProgress.observe(
            this@PlayLocalMusicActivity,
            Observer { integer ->
                mDataBinding.progressBar.progress = integer
            }
        )
        playerViewModel.duration.observe(
            this@PlayLocalMusicActivity,
            Observer { integer ->
                mDataBinding.progressBar.max = integer
            }
        )

        playerViewModel.textDuration.observe(
            this@PlayLocalMusicActivity,
            Observer { text ->
                mDataBinding.artistText.text = text
            }
        )
    }

    /**
     * Applies the same fraction to both axes.
     */
    private fun animateIn(v1: Double) {
        animateInDelayed(v1, v1)
    }

    /**
     * The disc is hidden at once and shown again after 1000 ms on the main thread. The delay gives
     * albumFrame time to be laid out; before layout its width is 0, which would make both paddings
     * 0.
     */
    private fun animateInDelayed(v1: Double, v2: Double) {
        mDataBinding.discImage.visibility = View.GONE
        Handler(Looper.getMainLooper()).postDelayed({
            applyPaddingAndAnimate(v1, v2)
        }, 1000)
    }

    private fun applyPaddingAndAnimate(v1: Double, v2: Double) {
        // Each side gets half the fraction, so the total padding on each axis equals v1 or v2
        // times the frame width. For example, a 600 px frame with 0.33 gives 99 px per side.
        val verticalPadding = (mDataBinding.albumFrame.width * v1 / 2).toInt()
        val horizontalPadding = (mDataBinding.albumFrame.width * v2 / 2).toInt()
        mDataBinding.discImage.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.play_cover_anim)
        mDataBinding.discImage.startAnimation(anim)
        // The disc is made visible only after padding and animation are set, so it never appears
        // unpadded.
        mDataBinding.discImage.visibility = View.VISIBLE
    }




    // 点击返回按钮
     private fun onBackClick(view: View) {
        onBackPressed()
    }

     private fun onPreviousClick(view: View) {
         playerViewModel.skipToPrevious()
    }

    // 点击播放/暂停按
     private fun onPlayPauseClick(view: View) {
         playerViewModel.playPause()
    }

     private fun onNextClick(view: View) {
        playerViewModel.skipToNext()
    }

    /**
     * The dialog tag is the class's simple name.
     */
    private fun onRingListClick(view: View) {
        RingListDialog()
            .show(supportFragmentManager, RingListDialog::class.java.simpleName)
    }

    // 点击播放模式按钮
     private fun onPlayModeClick(view: View) {
         // A null mode is treated as PLAYLIST_LOOP, so the first tap selects LOOP. Each tap moves
         // PLAYLIST_LOOP → LOOP → SHUFFLE → PLAYLIST_LOOP and shows a toast naming the new mode.
         // The icon changes only when the playMode observer fires.
         val playMode = playerViewModel.playMode.value ?: PlayMode.PLAYLIST_LOOP
        when (playMode) {
            PlayMode.PLAYLIST_LOOP -> {
                playerViewModel.setPlayMode(PlayMode.LOOP)
                showToast("单曲循环")
            }

            PlayMode.LOOP -> {
                playerViewModel.setPlayMode(PlayMode.SHUFFLE)
                showToast("列表随机")

            }

            PlayMode.SHUFFLE -> {
                playerViewModel.setPlayMode(PlayMode.PLAYLIST_LOOP)
                showToast("列表循环")

            }

            else -> {}
        }

    }

    /**
     * Returns false when any listed flag holds; otherwise it defers to the base class's choice.
     */
    override fun statusBarIsDark(): Boolean {
        return if (AdStateChecks.isUpperF()
            || AdStateChecks.isLowerX()
            || AdStateChecks.isLowerF()
            || AdStateChecks.isLowerT()
            || AdStateChecks.isUpperD()
            || AdStateChecks.isLowerP()
            || AdStateChecks.isLowerU()
            || AdStateChecks.isUpperI()
            || AdStateChecks.isUpperE()
            || AdStateChecks.isLowerJ()
            || AdStateChecks.isLowerD()
        ) {
            false
        } else {
            super.statusBarIsDark()
        }
    }
}
