/*
 * Runs a playback screen for one ringtone, with a pager of music fragments, transport buttons, a
 * seek bar and time labels, and it restyles all of these according to whichever AdStateChecks
 * style predicate is true. initVar reads the "ID" extra into mViewModel, then creates the
 * PlayerViewModel and binds it. initDataObserver maps the PlayerViewModel's mode, state, progress
 * and duration LiveData onto the controls. pageChangeCallback restyles the header tabs and
 * controls whenever the page changes, and it stores currentPageIndex, which the observers read to
 * pick the matching icon set. The set-ring flow raises rewardPending, starts a reward video and
 * then polls with startLoop until the activity is resumed, at which point showSetRingDialog opens.
 * playerViewModel is lateinit, so initVar has to run before any observer, callback or click
 * handler reads it.
 */
package com.obsadex.ringelves.ui.play.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.allen.library.shape.ShapeConstraintLayout
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.BusinessBaseActivity
import com.obsadex.ringelves.databinding.ActivityPlayMusicBinding
import com.obsadex.ringelves.dialog.MusicMoreBottomDialog
import com.obsadex.ringelves.dialog.ShareDialog
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.dialog.BottomSetRingDialog
import com.obsadex.ringelves.ui.play.dialog.BottomSetTimerDialog
import com.obsadex.ringelves.ui.play.dialog.RingBillDialog
import com.obsadex.ringelves.ui.play.dialog.RingListDialog
import com.obsadex.ringelves.ui.play.dialog.SetRingDialog
import com.obsadex.ringelves.ui.play.dialog.SetTimerDialog
import com.obsadex.ringelves.ui.play.fragment.MusicFragment
import com.obsadex.ringelves.ui.play.viewmodel.PlayMusicViewModel
import com.obsadex.ringelves.util.RingDownloader
import com.obsadex.ringelves.util.WXWrapper
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.util.LogUtil
import com.gyf.immersionbar.ImmersionBar
import snow.player.PlayMode
import snow.player.lifecycle.PlayerViewModel
import unnamed.AdStateChecks
import unnamed.AppConfig
import unnamed.ColorUtils
import snow.player.PlaybackState
import unnamed.PlayerBinder
import unnamed.PrivacyDialogs
import unnamed.TextStyleUtils
import unnamed.click
import unnamed.dp
import unnamed.gone
import unnamed.invisible
import unnamed.visible

/**
 * The suppression covers the literal label strings assigned to TextView.text, such as the collect
 * label set in initDataObserver.
 */
@SuppressLint("SetTextI18n")
class PlayMusicActivity :
    BusinessBaseActivity<PlayMusicViewModel, ActivityPlayMusicBinding>() {

    /**
     * Starts true, becomes false in onPause and true again in onResume. showSetRingDialog does
     * nothing while it is false, so a pending reward stays pending and startLoop keeps polling
     * until the activity comes back to the foreground.
     */
    private var resumed = true

    /**
     * Built on first access from requireActivity(). The D6, Y3, wi, dh and Hj handlers read the
     * current item from this instance. showSetRingDialog, showShareDialog and the Af, Z5 and Ai
     * handlers read it from mViewModel instead. Keep both sources in mind before moving a handler
     * from one to the other.
     */
    private val activityViewModel: PlayMusicViewModel by lazy {
        ViewModelProvider(requireActivity())[PlayMusicViewModel::class.java]
    }
    /**
     * Assigned only in initVar. The page callback, every observer in initDataObserver and several
     * click listeners read it, so touching any of them before initVar throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var playerViewModel: PlayerViewModel

    /**
     * Set to true by the btSetting, he and Ij reward handlers just before the reward video starts.
     * Only showSetRingDialog clears it, and only while the activity is resumed. startLoop
     * reschedules itself for as long as it stays true.
     */
    private var rewardPending = false

    /**
     * Holds the last position reported to onPageSelected and starts at 0. The playMode and
     * playbackState observers compare it with 1 to decide between the two icon sets, so until a
     * page event arrives they use the page-0 icons.
     */
    var currentPageIndex = 0
    /**
     * Within each position branch the style checks form one if/else chain. If more than one
     * predicate is true, only the first branch in this order applies. When a style is added, both
     * chains need a branch, or the style falls through to the final else on that page.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPageIndex = position
            // Page 0 emphasises tvRing and the other page emphasises tvVideo. For LargeTitle, page
            // 0 gives tvRing 22sp bold and tvVideo 16sp normal, and any other page swaps these
            // values.
            if (position == 0) {
                // SideShare uses the Af view in place of btSetting. Page 0 calls visible() on
                // whichever one applies, and other pages call invisible() on it.
                if (!AdStateChecks.isSideShareStyle()) {
                    mDataBinding.btSetting.visible()
                } else {
                    findViewById<View>(R.id.Af)?.visible()
                }
                // LargeTitle changes only text size, typeface and the o6/b7 image visibility. Text
                // colors are left as they are.
                if (AdStateChecks.isLargeTitleStyle()) {
                    mDataBinding.tvRing.textSize = 22f
                    mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)
                    findViewById<ImageView>(R.id.o6)?.visibility = View.VISIBLE

                    mDataBinding.tvVideo.textSize = 16f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.NORMAL)
                    findViewById<ImageView>(R.id.b7)?.visibility = View.GONE
                } else if (AdStateChecks.isDimmedTabStyle()) {
                    mDataBinding.tvRing.textSize = 18f
                    mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvRing.setTextColor(ColorUtils.parse("#FFFFFF"))
                    TextStyleUtils.setTabIndicator(mDataBinding.tvRing, R.drawable.A0)

                    mDataBinding.tvVideo.textSize = 16f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.tvVideo.setTextColor(ColorUtils.parse("#99FFFFFF"))
                    TextStyleUtils.clearIcons(mDataBinding.tvVideo)
                    mDataBinding.coverImage.setImageResource(R.drawable.L2)

                    mDataBinding.prevButton.setImageResource(R.drawable.R3)
                    mDataBinding.nextButton.setImageResource(R.drawable.E3)
                    mDataBinding.listButton.setImageResource(R.drawable.x3)
                    // modeButton shows the play mode and playButton shows the play state. Any other
                    // mode value leaves the current icon unchanged.
                    when (playerViewModel.playMode.value) {
                        PlayMode.LOOP -> {
                            mDataBinding.modeButton.setImageResource(R.drawable.h4)
                        }

                        PlayMode.PLAYLIST_LOOP -> {
                            mDataBinding.modeButton.setImageResource(R.drawable.o3)
                        }

                        PlayMode.SHUFFLE -> {
                            mDataBinding.modeButton.setImageResource(R.drawable.q3)
                        }

                        else -> {}
                    }
                    // A null or non-PLAYING state falls into else and shows P3. For example,
                    // before any playback state has been posted, the button shows P3.
                    when (playerViewModel.playbackState.value) {
                        PlaybackState.PLAYING -> {
                            mDataBinding.playButton.setImageResource(R.drawable.G3)
                        }

                        else -> {
                            mDataBinding.playButton.setImageResource(R.drawable.P3)
                        }
                    }
                } else if (AdStateChecks.isBlackTitleStyle()) {
                    mDataBinding.tvRing.textSize = 18.0f
                    mDataBinding.tvRing.setTextColor(Color.parseColor("#000000"))
                    mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)

                    findViewById<ImageView>(R.id.o6)?.visibility = View.VISIBLE
                    mDataBinding.tvVideo.textSize = 16.0f
                    mDataBinding.tvVideo.setTextColor(Color.parseColor("#131E20"))
                    mDataBinding.tvVideo.setTypeface(null, Typeface.NORMAL)
                    findViewById<ImageView>(R.id.b7)?.visibility = View.INVISIBLE
                    mDataBinding.coverImage.setImageResource(R.drawable.J2)
                    mDataBinding.currentTimeText.setTextColor(Color.parseColor("#000000"))
                    mDataBinding.totalTimeText.setTextColor(Color.parseColor("#000000"))
                    val controlLayout =
                        findViewById<ShapeConstraintLayout>(R.id.A0)
                    // A newly built ConstraintLayout.LayoutParams carries only the constraints set
                    // in this apply block. Any other constraint the view had before, such as a
                    // start or top anchor, is dropped when the params are assigned.
                    val controlParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        setMargins(0.dp, 0, 0.dp, 50.dp)
                        // The params are assigned inside apply, after the bottom anchor and
                        // margins are set, so the view picks them up in their final state.
                        controlLayout.layoutParams = this
                    }
                    controlLayout.setPadding(0, 0.dp, 0, 0.dp)
                    // If shapeBuilder is null, the safe-call chain stops and the view keeps its
                    // current background.
                    controlLayout.shapeBuilder?.setCornersRadius(0.dp.toFloat())
                        ?.setSolidColor(ColorUtils.parse("#00000000"))?.into(controlLayout)

                    val lineScrollView =
                        findViewById<ConstraintLayout>(R.id.z0)
                    val lineScrollParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Anchoring to controlLayout.id requires controlLayout to have an id. Its
                        // own params are assigned just above, so both views are placed in the same
                        // layout pass.
                        bottomToTop = controlLayout.id
                        setMargins(0, 0, 0, 60.dp)
                        lineScrollView.layoutParams = this
                    }
                } else if (AdStateChecks.isGreenCardStyle()) {
                    findViewById<ImageView>(R.id.U3)?.gone()
                    mDataBinding.tvRing.textSize = 18f
                    mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvRing.setTextColor(ColorUtils.parse("#02BF77"))
                    TextStyleUtils.clearIcons(mDataBinding.tvRing)

                    mDataBinding.tvVideo.textSize = 16.0f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.tvVideo.setTextColor(ColorUtils.parse("#FFFFFF"))
                    TextStyleUtils.clearIcons(mDataBinding.tvVideo)
                    mDataBinding.coverImage.setImageResource(R.drawable.L2)

                    mDataBinding.prevButton.setImageResource(R.drawable.R3)
                    mDataBinding.nextButton.setImageResource(R.drawable.E3)
                    mDataBinding.listButton.setImageResource(R.drawable.x3)
                    mDataBinding.currentTimeText.setTextColor(ColorUtils.parse("#A7A7A7"))
                    mDataBinding.totalTimeText.setTextColor(ColorUtils.parse("#A7A7A7"))

                    // GreenCard repaints only the mode button here. The play button is not
                    // repainted, which matches the playbackState observer, where GreenCard is not
                    // one of the page-1 styles.
                    when (playerViewModel.playMode.value) {
                        PlayMode.LOOP -> {
                            mDataBinding.modeButton.setImageResource(R.drawable.h4)
                        }

                        PlayMode.PLAYLIST_LOOP -> {
                            mDataBinding.modeButton.setImageResource(R.drawable.o3)
                        }

                        PlayMode.SHUFFLE -> {
                            mDataBinding.modeButton.setImageResource(R.drawable.q3)
                        }

                        else -> {}
                    }

                    val lyricsContainer =
                        findViewById<ShapeConstraintLayout>(R.id.y0)
                    val lineScrollView =
                        findViewById<ConstraintLayout>(R.id.z0)
                    val controlLayout =
                        findViewById<ConstraintLayout>(R.id.A0)

                    // This cast requires lyricsContainer to sit inside a LinearLayout. With any
                    // other parent, the page switch throws ClassCastException.
                    val optionsParams =
                        lyricsContainer.layoutParams as LinearLayout.LayoutParams
                    val lineScrollViewParams =
                        lineScrollView.layoutParams as ConstraintLayout.LayoutParams
                    val controlLayoutParams =
                        controlLayout.layoutParams as ConstraintLayout.LayoutParams
                    // On page 0, lyricsContainer has zero margins, 44dp top corners, square bottom
                    // corners, a white fill and a zero-width stroke. The else branch gives it 10dp
                    // side and bottom margins, 15dp on every corner, a half-transparent white fill
                    // and a 1dp stroke.
                    optionsParams.apply {
                        setMargins(0, 0, 0, 0)
                    }
                    lyricsContainer.shapeBuilder?.setTopLeftRadius(44.dp.toFloat())?.setTopRightRadius(44.dp.toFloat())
                        ?.setBottomLeftRadius(0.dp.toFloat())?.setBottomRightRadius(0.dp.toFloat())?.setSolidColor(ColorUtils.parse("#FFFFFF"))
                        ?.setStrokeColor(ColorUtils.parse("#00000000"))?.setStrokeWidth(0.dp)
                        ?.into(lyricsContainer)

                    // Assigning the mutated params back through setLayoutParams is what makes the
                    // view apply them. Changing the fields alone does not trigger a new layout.
                    lyricsContainer.layoutParams = optionsParams
                    controlLayoutParams.apply {
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        setMargins(0, 0, 0, 30.dp)
                    }
                    controlLayout.layoutParams = controlLayoutParams
                    // lineScrollView is constrained between the parent top and the top of
                    // controlLayout. Page 0 uses margins of 40dp above and 20dp below, and the
                    // else branch uses 15dp and 2dp.
                    lineScrollViewParams.apply {
                        bottomToTop = controlLayout.id
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        setMargins(0.dp, 40.dp, 0.dp, 20.dp)
                    }
                    lineScrollView.layoutParams = lineScrollViewParams
                } else if (AdStateChecks.isTranslucentStyle()) {
                    mDataBinding.tvRing.setTextColor(ColorUtils.parse("#FFFFFF"))
                    TextStyleUtils.setTabIndicator(mDataBinding.tvRing, R.drawable.A0)
                    mDataBinding.tvVideo.setTextColor(ColorUtils.parse("#99FFFFFF"))
                    TextStyleUtils.clearIcons(mDataBinding.tvVideo)
                    mDataBinding.currentTimeText.setTextColor(ColorUtils.parse("#66FFFFFF"))
                    mDataBinding.totalTimeText.setTextColor(ColorUtils.parse("#66FFFFFF"))
                    when (playerViewModel.playbackState.value) {
                        PlaybackState.PLAYING -> {
                            mDataBinding.playButton.setImageResource(R.drawable.G3)
                        }

                        else -> {
                            mDataBinding.playButton.setImageResource(R.drawable.P3)
                        }
                    }

                    val lineScrollView = findViewById<ConstraintLayout>(R.id.z0)
                    val controlLayoutView = findViewById<ConstraintLayout>(R.id.A0)
                    // Go by where each object is assigned: the object named lineScrollViewParams
                    // is given to controlLayoutView, pinning it 135dp above the parent bottom. The
                    // object named controlLayoutParams then puts lineScrollView 20dp above
                    // controlLayoutView.
                    val lineScrollViewParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        setMargins(0.dp, 0.dp, 0.dp, 135.dp)
                    }
                    controlLayoutView.layoutParams = lineScrollViewParams
                    val controlLayoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        bottomToTop = controlLayoutView.id
                        setMargins(0.dp, 0.dp, 0.dp, 20.dp)
                    }
                    lineScrollView.layoutParams = controlLayoutParams
                } else if (AdStateChecks.isGreenOverlayStyle()) {
                    findViewById<View>(R.id.m9)
                        .setBackgroundColor(resources.getColor(android.R.color.transparent))
                    mDataBinding.tvRing.textSize = 18f
                    mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvRing.setTextColor(ColorUtils.parse("#02BF77"))
                    TextStyleUtils.setTabIndicator(mDataBinding.tvRing, R.drawable.A0)

                    mDataBinding.tvVideo.textSize = 16f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.tvVideo.setTextColor(ColorUtils.parse("#FFFFFF"))
                    TextStyleUtils.clearIcons(mDataBinding.tvVideo)

                    mDataBinding.coverImage.setImageResource(R.drawable.L2)
                    mDataBinding.prevButton.setImageResource(R.drawable.R3)
                    mDataBinding.nextButton.setImageResource(R.drawable.E3)
                    mDataBinding.listButton.setImageResource(R.drawable.x3)
                    mDataBinding.currentTimeText.setTextColor(ColorUtils.parse("#A7A7A7"))
                    mDataBinding.totalTimeText.setTextColor(ColorUtils.parse("#A7A7A7"))

                    when (playerViewModel.playMode.value) {
                        PlayMode.LOOP -> {
                            mDataBinding.modeButton.setImageResource(R.drawable.h4)
                        }

                        PlayMode.PLAYLIST_LOOP -> {
                            mDataBinding.modeButton.setImageResource(R.drawable.o3)
                        }

                        PlayMode.SHUFFLE -> {
                            mDataBinding.modeButton.setImageResource(R.drawable.q3)
                        }

                        else -> {}
                    }

                } else if (AdStateChecks.isWhiteTextStyle()) {
                    mDataBinding.tvRing.textSize = 18.0f
                    mDataBinding.tvRing.setTextColor(Color.parseColor("#ffffff"))
                    mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)

                    findViewById<ImageView>(R.id.o6)?.visibility = View.VISIBLE
                    mDataBinding.tvVideo.textSize = 16.0f
                    mDataBinding.tvVideo.setTextColor(Color.parseColor("#ffffff"))
                    mDataBinding.tvVideo.setTypeface(null, Typeface.NORMAL)
                    findViewById<ImageView>(R.id.b7)?.visibility = View.INVISIBLE
                    mDataBinding.coverImage.setImageResource(R.drawable.L2)
                    // ImmersionBar is initialised again every time page 0 is selected under this
                    // style. Each time it sets a light status-bar font and enables automatic
                    // dark-mode handling.
                    ImmersionBar.with(this@PlayMusicActivity).autoDarkModeEnable(true).statusBarDarkFont(false).init()
                } else if (AdStateChecks.isWhiteTimeStyle()) {
                    mDataBinding.tvRing.textSize = 18.0f
                    mDataBinding.tvRing.setTextColor(Color.parseColor("#ffffff"))
                    mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)

                    findViewById<ImageView>(R.id.o6)?.visibility = View.VISIBLE
                    mDataBinding.tvVideo.textSize = 16.0f
                    mDataBinding.tvVideo.setTextColor(Color.parseColor("#ffffff"))
                    mDataBinding.tvVideo.setTypeface(null, Typeface.NORMAL)
                    findViewById<ImageView>(R.id.b7)?.visibility = View.INVISIBLE
                    mDataBinding.coverImage.setImageResource(R.drawable.L2)
                    mDataBinding.currentTimeText.setTextColor(Color.parseColor("#ffffff"))
                    mDataBinding.totalTimeText.setTextColor(Color.parseColor("#ffffff"))
                    ImmersionBar.with(this@PlayMusicActivity).autoDarkModeEnable(true).statusBarDarkFont(false).init()
                } else if (AdStateChecks.isBottomTimerStyle()) {
                    findViewById<ImageView>(R.id.U3)?.gone()
                    mDataBinding.tvRing.textSize = 18f
                    mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvRing.setTextColor(ColorUtils.parse("#FFFFFF"))
                    TextStyleUtils.setTabIndicator(mDataBinding.tvRing, R.drawable.A0)

                    mDataBinding.tvVideo.textSize = 16.0f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.tvVideo.setTextColor(ColorUtils.parse("#FFFFFF"))
                    TextStyleUtils.clearIcons(mDataBinding.tvVideo)

                } else if (AdStateChecks.isBlueAccentStyle()) {
                    mDataBinding.tvRing.textSize = 18.0f
                    mDataBinding.tvRing.setTextColor(Color.parseColor("#2752FA"))
                    mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)
                    findViewById<ImageView>(R.id.o6)?.visibility = View.VISIBLE
                    mDataBinding.tvVideo.textSize = 16.0f
                    mDataBinding.tvVideo.setTextColor(Color.parseColor("#ffffff"))
                    mDataBinding.tvVideo.setTypeface(null, Typeface.NORMAL)
                    findViewById<ImageView>(R.id.b7)?.visibility = View.INVISIBLE
                    mDataBinding.coverImage.setImageResource(R.drawable.L2)
                    mDataBinding.currentTimeText.setTextColor(Color.parseColor("#ffffff"))
                    mDataBinding.totalTimeText.setTextColor(Color.parseColor("#ffffff"))

                    ImmersionBar.with(this@PlayMusicActivity).autoDarkModeEnable(true).statusBarDarkFont(false).init()
                    // BlueAccent on page 0 arranges controlLayout and lineScrollView the same way
                    // as BlackTitle. The fill is passed as the integer 0, which is fully
                    // transparent as an Android color int.
                    val controlLayout =
                        findViewById<ShapeConstraintLayout>(R.id.A0)
                    val controlParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        setMargins(0.dp, 0, 0.dp, 50.dp)
                    }
                    controlLayout.layoutParams = controlParams
                    controlLayout.setPadding(0, 0.dp, 0, 0.dp)
                    controlLayout.shapeBuilder?.setCornersRadius(0.dp.toFloat())?.setSolidColor(0)?.into(controlLayout)

                    val lineScrollView =
                        findViewById<ConstraintLayout>(R.id.z0)
                    val lineScrollViewParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        bottomToTop = controlLayout.id
                        setMargins(0, 0, 0, 60.dp)
                        lineScrollView.layoutParams = this
                    }

                } else if (AdStateChecks.isLargeTabStyle()) {
                    mDataBinding.tvRing.textSize = 22.0f
                    mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvRing.setTextColor(ColorUtils.parse("#ffffff"))
                    TextStyleUtils.setTabIndicator(mDataBinding.tvRing, R.drawable.A0)
                    mDataBinding.tvVideo.textSize = 16f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.tvVideo.setTextColor(ColorUtils.parse("#ffffff"))
                    TextStyleUtils.clearIcons(mDataBinding.tvVideo)

                    mDataBinding.root.findViewById<View>(R.id.e6).visible()
                } else if (AdStateChecks.isSideShareStyle()) {
                    findViewById<ImageView>(R.id.U3)?.gone()
                    mDataBinding.coverImage.setImageResource(R.drawable.J2)
                    mDataBinding.tvRing.textSize = 18.0f
                    mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvRing.setTextColor(ColorUtils.parse("#333333"))
                    mDataBinding.tvVideo.textSize = 18.0f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.tvVideo.setTextColor(ColorUtils.parse("#7D787F"))
                    mDataBinding.prevButton.setImageResource(R.drawable.R3)
                    mDataBinding.nextButton.setImageResource(R.drawable.E3)
                    mDataBinding.listButton.setImageResource(R.drawable.x3)
                    mDataBinding.currentTimeText.setTextColor(ColorUtils.parse("#666666"))
                    mDataBinding.totalTimeText.setTextColor(ColorUtils.parse("#666666"))
                    when (playerViewModel.playbackState.value) {
                        PlaybackState.PLAYING -> {
                            mDataBinding.playButton.setImageResource(R.drawable.G3)
                        }

                        else -> {
                            mDataBinding.playButton.setImageResource(R.drawable.P3)
                        }
                    }
                    when (playerViewModel.playMode.value) {
                        PlayMode.LOOP -> {
                            mDataBinding.modeButton.setImageResource(R.drawable.h4)
                        }

                        PlayMode.PLAYLIST_LOOP -> {
                            mDataBinding.modeButton.setImageResource(R.drawable.o3)
                        }

                        PlayMode.SHUFFLE -> {
                            mDataBinding.modeButton.setImageResource(R.drawable.q3)
                        }

                        else -> {}
                    }
                    // The cast to ShapeConstraintLayout requires y0 to be that type. The shape is
                    // applied only when shapeBuilder is non-null.
                    val lyricsContainer =
                        findViewById<ShapeConstraintLayout>(R.id.y0)
                    lyricsContainer.shapeBuilder?.setCornersRadius(0f)
                        ?.setSolidColor(ColorUtils.parse("#00000000"))?.into(lyricsContainer)
                } else if (AdStateChecks.isWhiteIndicatorStyle()) {
                    mDataBinding.tvRing.textSize = 18.0f
                    mDataBinding.tvRing.setTextColor(Color.parseColor("#ffffff"))
                    mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)
                    findViewById<ImageView>(R.id.o6)?.visibility = View.VISIBLE
                    mDataBinding.tvVideo.textSize = 16.0f
                    mDataBinding.tvVideo.setTextColor(Color.parseColor("#ffffff"))
                    mDataBinding.tvVideo.setTypeface(null, Typeface.NORMAL)
                    findViewById<ImageView>(R.id.b7)?.visibility = View.INVISIBLE
                    mDataBinding.coverImage.setImageResource(R.drawable.L2)
                } else if (AdStateChecks.isBoldWhiteTitleStyle()) {
                    mDataBinding.tvRing.textSize = 18.0f
                    mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvRing.setTextColor(ColorUtils.parse("#ffffff"))
                } else if (AdStateChecks.isDarkStatusStyle()) {
                    ImmersionBar.with(this@PlayMusicActivity).transparentStatusBar().statusBarDarkFont(true).init()
                } else if (AdStateChecks.isShareIconStyle()) {
                    mDataBinding.tvRing.textSize = 18.0f
                    mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvRing.setTextColor(ColorUtils.parse("#ffffff"))
                    mDataBinding.coverImage.setImageResource(R.drawable.L2)
                    ImmersionBar.with(this@PlayMusicActivity).transparentStatusBar().statusBarDarkFont(false).init()
                } else if (AdStateChecks.isPlainStyle() ||
                    AdStateChecks.isLightBarStyle() ||
                    AdStateChecks.isBottomRingStyle() ||
                    AdStateChecks.isRingListStyle() ||
                    AdStateChecks.isLightBarShareStyle() ||
                    AdStateChecks.isWeChatShareStyle()
                ) {
                } else if (AdStateChecks.isTitleBarStyle() ||
                    AdStateChecks.isTitleBarRingStyle()
                ) {
                    ImmersionBar.with(this@PlayMusicActivity).statusBarDarkFont(false).statusBarView(mDataBinding.vStatusBar).init()
                } else if (AdStateChecks.isTransparentBarStyle() ||
                    AdStateChecks.isTransparentBarShareStyle()
                ) {
                    ImmersionBar.with(this@PlayMusicActivity).transparentStatusBar().statusBarDarkFont(false).init()
                } else if (AdStateChecks.isDarkCoverStyle()) {
                    ImmersionBar.with(this@PlayMusicActivity).transparentStatusBar().statusBarDarkFont(true).init()
                    mDataBinding.coverImage.setImageResource(R.drawable.K2)
                } else if (AdStateChecks.isCollectShareStyle() ||
                    AdStateChecks.isCollectBarStyle()
                ) {
                    ImmersionBar.with(this@PlayMusicActivity).statusBarDarkFont(true).init()
                } else if (AdStateChecks.isCollectMenuStyle()) {
                    ImmersionBar.with(this@PlayMusicActivity).statusBarDarkFont(false).init()
                } else if (AdStateChecks.isRewardMenuStyle()) {
                    ImmersionBar.with(this@PlayMusicActivity).statusBarDarkFont(false).init()
                } else {
                    mDataBinding.tvRing.textSize = 18f
                    mDataBinding.tvRing.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvRing.setTextColor(ColorUtils.parse("#000000"))
                    TextStyleUtils.setTabIndicator(mDataBinding.tvRing, R.drawable.A0)

                    mDataBinding.tvVideo.textSize = 16.0f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.tvVideo.setTextColor(ColorUtils.parse("#131E20"))
                    TextStyleUtils.clearIcons(mDataBinding.tvVideo)
                    mDataBinding.coverImage.setImageResource(R.drawable.K2)
                    ImmersionBar.with(this@PlayMusicActivity).transparentStatusBar().statusBarDarkFont(true).init()
                }
            } else {
                if (!AdStateChecks.isSideShareStyle()) {
                    mDataBinding.btSetting.invisible()
                } else {
                    findViewById<View>(R.id.Af)?.invisible()
                }
                if (AdStateChecks.isLargeTitleStyle()) {
                    mDataBinding.tvRing.textSize = 16.0f
                    mDataBinding.tvRing.setTypeface(null, Typeface.NORMAL)
                    findViewById<ImageView>(R.id.o6)?.visibility = View.GONE

                    mDataBinding.tvVideo.textSize = 22.0f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.BOLD)
                    findViewById<ImageView>(R.id.b7)?.visibility = View.VISIBLE
                } else if (AdStateChecks.isDimmedTabStyle()) {
                    mDataBinding.tvVideo.textSize = 18f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvVideo.setTextColor(ColorUtils.parse("#FFFFFF"))
                    TextStyleUtils.setTabIndicator(mDataBinding.tvVideo, R.drawable.A0)

                    mDataBinding.tvRing.textSize = 16f
                    mDataBinding.tvRing.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.tvRing.setTextColor(ColorUtils.parse("#99FFFFFF"))
                    TextStyleUtils.clearIcons(mDataBinding.tvRing)
                    mDataBinding.prevButton.setImageResource(R.drawable.S3)
                    mDataBinding.nextButton.setImageResource(R.drawable.F3)
                    mDataBinding.listButton.setImageResource(R.drawable.y3)
                    when (playerViewModel.playMode.value) {
                        PlayMode.LOOP -> {
                            mDataBinding.modeButton.setImageResource(R.drawable.i4)
                        }

                        PlayMode.PLAYLIST_LOOP -> {
                            mDataBinding.modeButton.setImageResource(R.drawable.p3)
                        }

                        PlayMode.SHUFFLE -> {
                            mDataBinding.modeButton.setImageResource(R.drawable.r3)
                        }

                        else -> {}
                    }
                    when (playerViewModel.playbackState.value) {
                        PlaybackState.PLAYING -> {
                            mDataBinding.playButton.setImageResource(R.drawable.H3)
                        }

                        else -> {
                            mDataBinding.playButton.setImageResource(R.drawable.Q3)
                        }
                    }
                } else if (AdStateChecks.isBlackTitleStyle()) {
                    mDataBinding.tvRing.textSize = 16.0f
                    mDataBinding.tvRing.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.tvRing.setTypeface(null, Typeface.NORMAL)

                    findViewById<ImageView>(R.id.o6)?.visibility = View.INVISIBLE
                    mDataBinding.tvVideo.textSize = 18.0f
                    mDataBinding.tvVideo.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.tvVideo.setTypeface(null, Typeface.BOLD)
                    findViewById<ImageView>(R.id.b7)?.visibility = View.VISIBLE
                    mDataBinding.coverImage.setImageResource(R.drawable.L2)
                    mDataBinding.currentTimeText.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.totalTimeText.setTextColor(Color.parseColor("#FFFFFF"))

                    val lineScrollView =
                        findViewById<ConstraintLayout>(R.id.z0)
                    val lineScrollViewParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        setMargins(0, 0, 0, 8.dp)
                        lineScrollView.layoutParams = this
                    }

                    val controlLayout =
                        findViewById<ShapeConstraintLayout>(R.id.A0)
                    val controlParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Anchoring controlLayout above lineScrollView.id depends on
                        // lineScrollView's params being assigned inside the apply just above.
                        bottomToTop = lineScrollView.id
                        setMargins(14.dp, 0, 14.dp, 28.dp)
                        controlLayout.layoutParams = this
                    }
                    controlLayout.setPadding(0, 8.dp, 0, 8.dp)
                    controlLayout.shapeBuilder?.setCornersRadius(38.dp.toFloat())?.setSolidColor(ColorUtils.parse("#80000000"))
                        ?.into(controlLayout)

                } else if (AdStateChecks.isGreenCardStyle()) {
                    findViewById<ImageView>(R.id.U3)?.visible()
                    mDataBinding.tvRing.textSize = 16f
                    mDataBinding.tvRing.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.tvRing.setTextColor(ColorUtils.parse("#FFFFFF"))
                    TextStyleUtils.clearIcons(mDataBinding.tvRing)

                    mDataBinding.tvVideo.textSize = 18.0f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvVideo.setTextColor(ColorUtils.parse("#02BF77"))
                    TextStyleUtils.clearIcons(mDataBinding.tvVideo)
                    mDataBinding.coverImage.setImageResource(R.drawable.L2)

                    mDataBinding.prevButton.setImageResource(R.drawable.S3)
                    mDataBinding.nextButton.setImageResource(R.drawable.F3)
                    mDataBinding.listButton.setImageResource(R.drawable.y3)
                    mDataBinding.currentTimeText.setTextColor(ColorUtils.parse("#FFFFFF"))
                    mDataBinding.totalTimeText.setTextColor(ColorUtils.parse("#FFFFFF"))

                    when (playerViewModel.playMode.value) {
                        PlayMode.LOOP -> {
                            mDataBinding.modeButton.setImageResource(R.drawable.i4)
                        }

                        PlayMode.PLAYLIST_LOOP -> {
                            mDataBinding.modeButton.setImageResource(R.drawable.p3)
                        }

                        PlayMode.SHUFFLE -> {
                            mDataBinding.modeButton.setImageResource(R.drawable.r3)
                        }

                        else -> {}
                    }


                    val lyricsContainer =
                        findViewById<ShapeConstraintLayout>(R.id.y0)
                    val lineScrollView =
                        findViewById<ConstraintLayout>(R.id.z0)
                    val controlLayout =
                        findViewById<ConstraintLayout>(R.id.A0)

                    // This is the same LinearLayout parent requirement as on page 0. The cast
                    // throws if y0 is placed under another kind of layout.
                    val optionsParams =
                        lyricsContainer.layoutParams as LinearLayout.LayoutParams
                    val lineScrollViewParams =
                        lineScrollView.layoutParams as ConstraintLayout.LayoutParams
                    val controlLayoutParams =
                        controlLayout.layoutParams as ConstraintLayout.LayoutParams
                    optionsParams.apply {
                        setMargins(10.dp, 0, 10.dp, 10.dp)
                    }

                    lyricsContainer.shapeBuilder?.setTopLeftRadius(15.dp.toFloat())?.setTopRightRadius(15.dp.toFloat())
                        ?.setBottomLeftRadius(15.dp.toFloat())?.setBottomRightRadius(15.dp.toFloat())?.setSolidColor(ColorUtils.parse("#80FFFFFF"))
                        ?.setStrokeColor(ColorUtils.parse("#CCFFFFFF"))?.setStrokeWidth(1.dp)?.into(lyricsContainer)

                    lyricsContainer.layoutParams = optionsParams
                    controlLayoutParams.apply {
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        setMargins(0, 0, 0, 10.dp)
                    }
                    controlLayout.layoutParams = controlLayoutParams
                    lineScrollViewParams.apply {
                        bottomToTop = controlLayout.id
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        setMargins(0.dp, 15.dp, 0.dp, 2.dp)
                    }
                    lineScrollView.layoutParams = lineScrollViewParams
                } else if (AdStateChecks.isTranslucentStyle()) {
                    mDataBinding.tvRing.setTextColor(ColorUtils.parse("#99FFFFFF"))
                    TextStyleUtils.clearIcons(mDataBinding.tvRing)
                    mDataBinding.tvVideo.setTextColor(ColorUtils.parse("#FFFFFF"))
                    TextStyleUtils.setTabIndicator(mDataBinding.tvVideo, R.drawable.A0)
                    mDataBinding.currentTimeText.setTextColor(ColorUtils.parse("#FFFFFF"))
                    mDataBinding.totalTimeText.setTextColor(ColorUtils.parse("#FFFFFF"))
                    when (playerViewModel.playbackState.value) {
                        PlaybackState.PLAYING -> {
                            mDataBinding.playButton.setImageResource(R.drawable.H3)
                        }

                        else -> {
                            mDataBinding.playButton.setImageResource(R.drawable.Q3)
                        }
                    }
                    // Translucent on other pages pins lineScrollView 60dp above the parent bottom
                    // and puts controlLayoutView 20dp above it. This is the reverse of page 0's
                    // order.
                    val lineScrollView = findViewById<ConstraintLayout>(R.id.z0)
                    val controlLayoutView = findViewById<ConstraintLayout>(R.id.A0)
                    val lineScrollViewParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        setMargins(0.dp, 0.dp, 0.dp, 60.dp)
                    }
                    lineScrollView.layoutParams = lineScrollViewParams

                    val controlLayoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        bottomToTop = lineScrollView.id
                        setMargins(0.dp, 0.dp, 0.dp, 20.dp)
                    }
                    controlLayoutView.layoutParams = controlLayoutParams
                } else if (AdStateChecks.isGreenOverlayStyle()) {
                    // The view gets a #99000000 background here. On page 0 it is cleared back to
                    // transparent.
                    findViewById<View>(R.id.m9)
                        .setBackgroundColor(Color.parseColor("#99000000"))
                    mDataBinding.tvRing.textSize = 16f
                    mDataBinding.tvRing.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.tvRing.setTextColor(ColorUtils.parse("#FFFFFF"))
                    TextStyleUtils.clearIcons(mDataBinding.tvRing)

                    mDataBinding.tvVideo.textSize = 18f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvVideo.setTextColor(ColorUtils.parse("#02BF77"))
                    TextStyleUtils.setTabIndicator(mDataBinding.tvVideo, R.drawable.A0)

                    mDataBinding.coverImage.setImageResource(R.drawable.L2)
                    mDataBinding.prevButton.setImageResource(R.drawable.S3)
                    mDataBinding.nextButton.setImageResource(R.drawable.F3)
                    mDataBinding.listButton.setImageResource(R.drawable.y3)
                    mDataBinding.currentTimeText.setTextColor(ColorUtils.parse("#A7A7A7"))
                    mDataBinding.totalTimeText.setTextColor(ColorUtils.parse("#A7A7A7"))

                    when (playerViewModel.playMode.value) {
                        PlayMode.LOOP -> {
                            mDataBinding.modeButton.setImageResource(R.drawable.h4)
                        }

                        PlayMode.PLAYLIST_LOOP -> {
                            mDataBinding.modeButton.setImageResource(R.drawable.o3)
                        }

                        PlayMode.SHUFFLE -> {
                            mDataBinding.modeButton.setImageResource(R.drawable.q3)
                        }

                        else -> {}
                    }
                } else if (AdStateChecks.isWhiteTextStyle()) {
                    mDataBinding.tvRing.textSize = 16f
                    mDataBinding.tvRing.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.tvRing.setTypeface(null, Typeface.NORMAL)

                    findViewById<ImageView>(R.id.o6)?.visibility = View.INVISIBLE
                    mDataBinding.tvVideo.textSize = 18.0f
                    mDataBinding.tvVideo.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.tvVideo.setTypeface(null, Typeface.BOLD)
                    findViewById<ImageView>(R.id.b7)?.visibility = View.VISIBLE
                    mDataBinding.coverImage.setImageResource(R.drawable.L2)
                } else if (AdStateChecks.isWhiteTimeStyle()) {
                    mDataBinding.tvRing.textSize = 16f
                    mDataBinding.tvRing.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.tvRing.setTypeface(null, Typeface.NORMAL)

                    findViewById<ImageView>(R.id.o6)?.visibility = View.INVISIBLE
                    mDataBinding.tvVideo.textSize = 18.0f
                    mDataBinding.tvVideo.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.tvVideo.setTypeface(null, Typeface.BOLD)
                    findViewById<ImageView>(R.id.b7)?.visibility = View.VISIBLE
                    mDataBinding.coverImage.setImageResource(R.drawable.L2)
                    mDataBinding.currentTimeText.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.totalTimeText.setTextColor(Color.parseColor("#FFFFFF"))
                    val setRingToneView =
                        findViewById<ConstraintLayout>(R.id.z0)
                } else if (AdStateChecks.isBlueAccentStyle()) {
                    mDataBinding.tvRing.textSize = 16f
                    mDataBinding.tvRing.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.tvRing.setTypeface(null, Typeface.NORMAL)

                    findViewById<ImageView>(R.id.o6)?.visibility = View.INVISIBLE
                    mDataBinding.tvVideo.textSize = 18.0f
                    mDataBinding.tvVideo.setTextColor(Color.parseColor("#2752FA"))
                    mDataBinding.tvVideo.setTypeface(null, Typeface.BOLD)
                    findViewById<ImageView>(R.id.b7)?.visibility = View.VISIBLE
                    mDataBinding.coverImage.setImageResource(R.drawable.L2)
                    mDataBinding.currentTimeText.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.totalTimeText.setTextColor(Color.parseColor("#FFFFFF"))
                    val controlLayout =
                        findViewById<ShapeConstraintLayout>(R.id.A0)
                    val controlParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        setMargins(14.dp, 0, 14.dp, 50.dp)
                        controlLayout.layoutParams = this
                    }
                    controlLayout.setPadding(0, 4.dp, 0, 4.dp)
                    controlLayout.shapeBuilder?.setCornersRadius(34.dp.toFloat())?.setSolidColor(Color.parseColor("#80000000"))
                        ?.into(controlLayout)

                    val lineScrollView =
                        findViewById<ConstraintLayout>(R.id.z0)
                    val lineScrollViewParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                } else if (AdStateChecks.isBottomTimerStyle()) {
                    // BottomTimer shows U3 only on pages other than 0, and moves the tab indicator
                    // from tvRing to tvVideo.
                    findViewById<ImageView>(R.id.U3)?.visible()

                    mDataBinding.tvRing.textSize = 16.0f
                    mDataBinding.tvRing.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.tvRing.setTextColor(ColorUtils.parse("#FFFFFF"))
                    TextStyleUtils.clearIcons(mDataBinding.tvRing)

                    mDataBinding.tvVideo.textSize = 18.0f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvVideo.setTextColor(ColorUtils.parse("#FFFFFF"))
                    TextStyleUtils.setTabIndicator(mDataBinding.tvVideo, R.drawable.A0)

                } else if (AdStateChecks.isLargeTabStyle()) {
                    mDataBinding.tvRing.textSize = 16.0f
                    mDataBinding.tvRing.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.tvRing.setTextColor(ColorUtils.parse("#ffffff"))
                    TextStyleUtils.clearIcons(mDataBinding.tvRing)
                    mDataBinding.tvVideo.textSize = 22f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvVideo.setTextColor(ColorUtils.parse("#ffffff"))
                    TextStyleUtils.setTabIndicator(mDataBinding.tvVideo, R.drawable.A0)

                    mDataBinding.root.findViewById<View>(R.id.e6).invisible()
                } else if (AdStateChecks.isSideShareStyle()) {
                    findViewById<ImageView>(R.id.U3)?.visible()
                    mDataBinding.coverImage.setImageResource(R.drawable.L2)
                    mDataBinding.tvRing.textSize = 18.0f
                    mDataBinding.tvRing.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.tvRing.setTextColor(ColorUtils.parse("#FFFFFF"))

                    mDataBinding.tvVideo.textSize = 18.0f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvVideo.setTextColor(ColorUtils.parse("#FFFFFF"))
                    mDataBinding.prevButton.setImageResource(R.drawable.S3)
                    mDataBinding.nextButton.setImageResource(R.drawable.F3)
                    mDataBinding.listButton.setImageResource(R.drawable.y3)
                    mDataBinding.currentTimeText.setTextColor(ColorUtils.parse("#FFFFFF"))
                    mDataBinding.totalTimeText.setTextColor(ColorUtils.parse("#FFFFFF"))
                    when (playerViewModel.playbackState.value) {
                        PlaybackState.PLAYING -> {
                            mDataBinding.playButton.setImageResource(R.drawable.H3)
                        }

                        else -> {
                            mDataBinding.playButton.setImageResource(R.drawable.Q3)
                        }
                    }
                    when (playerViewModel.playMode.value) {
                        PlayMode.LOOP -> {
                            mDataBinding.modeButton.setImageResource(R.drawable.i4)
                        }

                        PlayMode.PLAYLIST_LOOP -> {
                            mDataBinding.modeButton.setImageResource(R.drawable.p3)
                        }

                        PlayMode.SHUFFLE -> {
                            mDataBinding.modeButton.setImageResource(R.drawable.r3)
                        }

                        else -> {}
                    }
                    val lyricsContainer =
                        findViewById<ShapeConstraintLayout>(R.id.y0)
                    lyricsContainer.shapeBuilder?.setCornersRadius(24f)?.setSolidColor(ColorUtils.parse("#66000000"))
                        ?.into(lyricsContainer)
                } else if (AdStateChecks.isWhiteIndicatorStyle()) {
                    mDataBinding.tvRing.textSize = 16f
                    mDataBinding.tvRing.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.tvRing.setTypeface(null, Typeface.NORMAL)

                    findViewById<ImageView>(R.id.o6)?.visibility = View.INVISIBLE
                    mDataBinding.tvVideo.textSize = 18.0f
                    mDataBinding.tvVideo.setTextColor(Color.parseColor("#FFFFFF"))
                    mDataBinding.tvVideo.setTypeface(null, Typeface.BOLD)
                    findViewById<ImageView>(R.id.b7)?.visibility = View.VISIBLE
                    mDataBinding.coverImage.setImageResource(R.drawable.L2)
                } else if (AdStateChecks.isDarkStatusStyle()) {
                    mDataBinding.coverImage.setImageResource(R.drawable.L2)
                    ImmersionBar.with(this@PlayMusicActivity).transparentStatusBar().statusBarDarkFont(false).init()
                } else if (AdStateChecks.isPlainStyle() ||
                    AdStateChecks.isLightBarStyle() ||
                    AdStateChecks.isRingListStyle() ||
                    AdStateChecks.isLightBarShareStyle()
                ) {
                } else if (AdStateChecks.isTitleBarStyle()) {
                    mDataBinding.coverImage.setImageResource(R.drawable.L2)
                    ImmersionBar.with(this@PlayMusicActivity).statusBarDarkFont(false).statusBarView(mDataBinding.vStatusBar).init()
                } else if (AdStateChecks.isWeChatShareStyle()) {
                } else {
                    mDataBinding.tvRing.textSize = 16f
                    mDataBinding.tvRing.setTypeface(null, Typeface.NORMAL)
                    mDataBinding.tvRing.setTextColor(ColorUtils.parse("#ffffff"))
                    TextStyleUtils.clearIcons(mDataBinding.tvRing)
                    mDataBinding.tvVideo.textSize = 18f
                    mDataBinding.tvVideo.setTypeface(null, Typeface.BOLD)
                    mDataBinding.tvVideo.setTextColor(ColorUtils.parse("#ffffff"))
                    TextStyleUtils.setTabIndicator(mDataBinding.tvVideo, R.drawable.A0)
                    mDataBinding.coverImage.setImageResource(R.drawable.L2)
                    ImmersionBar.with(this@PlayMusicActivity).transparentStatusBar().statusBarDarkFont(false).init()
                }
            }
        }
    }

    /**
     * 奖励待处理时每 200ms 轮询一次，尝试弹出设置铃声弹窗
     */
    private fun startLoop() {
        // Each call posts one runnable on btSetting's handler, due 200ms later. For example, if
        // the reward video ends while the activity is paused, each tick finds resumed false and
        // posts again. On the first tick after onResume, the dialog is shown and rewardPending is
        // cleared, so the next tick finds it false and stops.
        LogUtil.d("PlayMusic", "-------loop-----------")
        mDataBinding.btSetting.postDelayed({
            if (rewardPending) {
                showSetRingDialog()
                // The reschedule comes after showSetRingDialog on purpose. If that call cleared
                // rewardPending, the rescheduled tick finds it false and the loop ends without
                // another dialog.
                startLoop()
            }
        }, 200)
    }

    /**
     * 显示设置铃声弹窗
     */
    private fun showSetRingDialog() {
        // Nothing happens while paused, so both the dialog and the flag wait for a resumed tick.
        // Once resumed, the flag is cleared even when getMusicItem returns null, which ends the
        // polling without any dialog.
        if (resumed) {
            mViewModel.getMusicItem()?.let {
                // BottomSetRingDialog is used for nine styles: GreenCard, GreenOverlay,
                // BottomTimer, BottomRing, TitleBarRing, DarkCover, CollectMenu, RewardMenu and
                // CollectBar. All others get SetRingDialog. Both are shown under the SetRingDialog
                // simple-name tag.
                val callback = RingSetCallback(it, this)
                (if (AdStateChecks.isGreenCardStyle() || AdStateChecks.isGreenOverlayStyle() || AdStateChecks.isBottomTimerStyle() || AdStateChecks.isBottomRingStyle() || AdStateChecks.isTitleBarRingStyle() || AdStateChecks.isDarkCoverStyle() || AdStateChecks.isCollectMenuStyle() || AdStateChecks.isRewardMenuStyle() || AdStateChecks.isCollectBarStyle())
                    BottomSetRingDialog(callback)
                else
                    SetRingDialog(callback))
                    .show(supportFragmentManager, SetRingDialog::class.java.simpleName)
            }
            rewardPending = false
        }
    }

    /**
     * Runs after the base class's own handling. Only ShareIcon shows an interstitial here, and it
     * passes an empty callback.
     */
    override fun fromBack() {
        super.fromBack()
        if (AdStateChecks.isShareIconStyle()) {
            adStartInterstitial {}
        }
    }

    /**
     * Supplies the layout resource that the base class uses for mDataBinding.
     */
    override fun getLayoutId(): Int {
        return R.layout.S
    }

    override fun initDataObserver() {
        // Only CollectShare, CollectMenu and CollectBar react to the collect state. W5's icon is
        // j3 when collected and k3 when not. CollectMenu and CollectBar also set vi's label to one
        // of two literal strings depending on the same flag.
        mViewModel.getCollectState().observe(this) {
            if (AdStateChecks.isCollectShareStyle()) {
                mDataBinding.root.findViewById<ImageView>(R.id.W5)
                    ?.setImageResource(if (it) R.drawable.j3 else R.drawable.k3)
            } else if (AdStateChecks.isCollectMenuStyle() || AdStateChecks.isCollectBarStyle()) {
                mDataBinding.root.findViewById<ImageView>(R.id.W5)
                    ?.setImageResource(if (it) R.drawable.j3 else R.drawable.k3)
                mDataBinding.root.findViewById<TextView>(R.id.vi)
                    ?.text = if (it) "取消收藏" else "收藏"
            }
        }
        // When this flag becomes true, the activity makes the same skipToNext call that the next button
        // makes.
        playerViewModel.isError().observe(this) {
            if (it) {
                playerViewModel.skipToNext()
            }
        }

        // A null mode is ignored. The second icon set is used only for DimmedTab, GreenCard and
        // SideShare while currentPageIndex is 1. For example, SideShare on page 1 turning to
        // SHUFFLE shows r3, while the same change on page 0 shows q3.
        playerViewModel.playMode.observe(this) { playMode ->
            if (playMode != null) {
                when (playMode) {
                    PlayMode.PLAYLIST_LOOP -> {
                        if ((AdStateChecks.isDimmedTabStyle() ||
                                    AdStateChecks.isGreenCardStyle() || AdStateChecks.isSideShareStyle())
                            && currentPageIndex == 1
                        )
                            mDataBinding.modeButton.setImageResource(R.drawable.p3)
                        else
                            mDataBinding.modeButton.setImageResource(R.drawable.o3)
                    }

                    PlayMode.LOOP -> {
                        if ((AdStateChecks.isDimmedTabStyle() ||
                                    AdStateChecks.isGreenCardStyle() || AdStateChecks.isSideShareStyle())
                            && currentPageIndex == 1
                        )
                            mDataBinding.modeButton.setImageResource(R.drawable.i4)
                        else
                            mDataBinding.modeButton.setImageResource(R.drawable.h4)

                    }

                    PlayMode.SHUFFLE -> {
                        if ((AdStateChecks.isDimmedTabStyle() ||
                                    AdStateChecks.isGreenCardStyle() || AdStateChecks.isSideShareStyle())
                            && currentPageIndex == 1
                        )
                            mDataBinding.modeButton.setImageResource(R.drawable.r3)
                        else
                            mDataBinding.modeButton.setImageResource(R.drawable.q3)
                    }

                    else -> {}
                }
            }
        }
        // PLAYING shows G3, or H3 in the page-1 case. PAUSED, STOPPED, ERROR and NONE all show P3,
        // or Q3 in the page-1 case. The page-1 set is used for DimmedTab, Translucent and
        // SideShare, which differs from the playMode list, where GreenCard takes the place of
        // Translucent.
        playerViewModel.playbackState.observe(this) { playState: PlaybackState? ->
            if (playState != null) {
                when (playState) {
                    PlaybackState.PLAYING -> {
                        if ((AdStateChecks.isDimmedTabStyle() ||
                                    AdStateChecks.isTranslucentStyle() || AdStateChecks.isSideShareStyle())
                            && currentPageIndex == 1
                        )
                            mDataBinding.playButton.setImageResource(R.drawable.H3)
                        else
                            mDataBinding.playButton.setImageResource(R.drawable.G3)
                    }

                    PlaybackState.PAUSED -> {
                        if ((AdStateChecks.isDimmedTabStyle() ||
                                    AdStateChecks.isTranslucentStyle() || AdStateChecks.isSideShareStyle())
                            && currentPageIndex == 1
                        )
                            mDataBinding.playButton.setImageResource(R.drawable.Q3)
                        else
                            mDataBinding.playButton.setImageResource(R.drawable.P3)
                    }

                    PlaybackState.STOPPED -> {
                        if ((AdStateChecks.isDimmedTabStyle() ||
                                    AdStateChecks.isTranslucentStyle() || AdStateChecks.isSideShareStyle())
                            && currentPageIndex == 1
                        )
                            mDataBinding.playButton.setImageResource(R.drawable.Q3)
                        else
                            mDataBinding.playButton.setImageResource(R.drawable.P3)
                    }

                    PlaybackState.ERROR -> {
                        if ((AdStateChecks.isDimmedTabStyle() ||
                                    AdStateChecks.isTranslucentStyle() || AdStateChecks.isSideShareStyle())
                            && currentPageIndex == 1
                        )
                            mDataBinding.playButton.setImageResource(R.drawable.Q3)
                        else
                            mDataBinding.playButton.setImageResource(R.drawable.P3)
                    }

                    PlaybackState.NONE -> {
                        if ((AdStateChecks.isDimmedTabStyle() ||
                                    AdStateChecks.isTranslucentStyle() || AdStateChecks.isSideShareStyle())
                            && currentPageIndex == 1
                        )
                            mDataBinding.playButton.setImageResource(R.drawable.Q3)
                        else
                            mDataBinding.playButton.setImageResource(R.drawable.P3)
                    }

                    else -> {}
                }
            }
        }
        // The time labels and the seek bar are fed by four separate observers, one per LiveData.
        playerViewModel.textPlayProgress.observe(this) { time: String ->
            mDataBinding.currentTimeText.text = time
        }
        // SeekBar clamps progress to its current max. If a progress value arrives before the
        // duration observer has raised max, the bar shows it clamped until a later progress
        // update.
        playerViewModel.playProgress.observe(this) { progress: Int ->
            mDataBinding.progressBar.progress = progress
        }
        // The duration value becomes the seek bar's max. The progress observer's values are shown
        // relative to that max.
        playerViewModel.duration.observe(this) { progress: Int ->
            mDataBinding.progressBar.max = progress
        }
        playerViewModel.textDuration.observe(this) { time: String ->
            mDataBinding.totalTimeText.text = time
        }
    }

    override fun initVar() {
        super.initVar()
        (intent?.getStringExtra("ID") ?: "").let {
            mViewModel.setMusicId(it)
        }
        // 获取 PlayerViewModel
        playerViewModel = ViewModelProvider(this)[PlayerViewModel::class.java]
        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    override fun initView() {
        // Tapping the cover image works as a back press.
        mDataBinding.coverImage.setOnClickListener {
            onBackPressed()
        }
        // The first chain decides btSetting's icon and which extra share view appears. ShareIcon
        // clears btSetting's icons and shows m4. The ten styles in the empty branch leave
        // btSetting untouched.
        if (AdStateChecks.isShareIconStyle()) {
            TextStyleUtils.clearIcons(mDataBinding.btSetting)
            findViewById<View>(R.id.m4)?.visible()
        } else if (AdStateChecks.isBoldWhiteTitleStyle() ||
            AdStateChecks.isDarkStatusStyle() ||
            AdStateChecks.isPlainStyle() ||
            AdStateChecks.isBottomRingStyle() ||
            AdStateChecks.isRingListStyle() ||
            AdStateChecks.isTitleBarStyle() ||
            AdStateChecks.isTransparentBarStyle() ||
            AdStateChecks.isDarkCoverStyle() ||
            AdStateChecks.isTransparentBarShareStyle() ||
            AdStateChecks.isLightBarShareStyle()
        ) {
        } else if (AdStateChecks.isWeChatCornerStyle() || AdStateChecks.isRewardMenuStyle()) {
            // WeChatCorner and RewardMenu make D6 visible. Its handler builds a RingtoneBean from
            // activityViewModel's current item and shares it through WXWrapper, and nothing
            // happens when no item is loaded.
            fv<View>(R.id.D6).visible()
            fv<View>(R.id.D6).setOnClickListener {
                activityViewModel.getMusicItem()?.let {
                    // This mapping copies the item's fields, converts duration and playCount to
                    // strings and passes false. The same mapping is repeated in the Y3, Af, Z5 and
                    // Ai handlers and in showShareDialog, so a change to RingtoneBean's parameters
                    // must be made in each of them.
                    val ringtone = RingtoneBean(
                        it.musicId,
                        it.uri,
                        it.iconUri,
                        it.title,
                        it.artist,
                        it.duration.toString(),
                        it.playCount.toString(),
                        it.album,
                        false,
                        it
                    )
                    WXWrapper(requireContext()).shareRingtoneToSession(
                        ringtone,
                        requireContext()
                    )
                }
            }
        } else if (AdStateChecks.isWeChatShareStyle()) {
            // WeChatShare uses Y3 for the same share action as D6. It also reads the item from
            // activityViewModel.
            mDataBinding.root.findViewById<View>(R.id.Y3)?.visible()
            mDataBinding.root.findViewById<View>(R.id.Y3)?.setOnClickListener {
                activityViewModel.getMusicItem()?.let {
                    val ringtone = RingtoneBean(
                        it.musicId,
                        it.uri,
                        it.iconUri,
                        it.title,
                        it.artist,
                        it.duration.toString(),
                        it.playCount.toString(),
                        it.album,
                        false,
                        it
                    )
                    WXWrapper(requireContext()).shareRingtoneToSession(
                        ringtone,
                        requireContext()
                    )
                }

            }
        } else {
            // Every other style gets icon R2, and WhiteTime, BlueAccent and SideShare then
            // overwrite it with S2. For those three, the later call is the one that sticks.
            TextStyleUtils.setIcon(mDataBinding.btSetting, R.drawable.R2)
            if (AdStateChecks.isWhiteTimeStyle() || AdStateChecks.isBlueAccentStyle() || AdStateChecks.isSideShareStyle()) {
                TextStyleUtils.setIcon(mDataBinding.btSetting, R.drawable.S2)
            }
        }

        // For these eight styles, btSetting opens the share dialog instead of starting the reward
        // flow. ShareIcon and ShareOnly also switch its icon to o2, which replaces any icon set
        // above. isRingListStyle appears twice in this condition.
        if (AdStateChecks.isShareIconStyle() || AdStateChecks.isDarkStatusStyle() || AdStateChecks.isPlainStyle() ||
            AdStateChecks.isShareOnlyStyle() ||
            AdStateChecks.isRingListStyle() ||
            AdStateChecks.isRingListStyle() ||
            AdStateChecks.isTitleBarStyle() || AdStateChecks.isDarkCoverStyle() || AdStateChecks.isTransparentBarShareStyle() || AdStateChecks.isLightBarShareStyle()
        ) {
            mDataBinding.btSetting.setOnClickListener {
                showShareDialog()
            }
            if (AdStateChecks.isShareIconStyle() || AdStateChecks.isShareOnlyStyle()) {
                TextStyleUtils.setIcon(mDataBinding.btSetting, R.drawable.o2)
            }
        } else {
            // rewardPending is raised before the pause and before the reward video starts.
            // startLoop and showSetRingDialog act only while the flag is true, so it must already
            // be set when ReloadPlayerTask runs.
            mDataBinding.btSetting.setOnClickListener {
                rewardPending = true
                playerViewModel.pause()
                startRewardVideoAD(callback = ReloadPlayerTask(this@PlayMusicActivity))
            }
        }

        if (AdStateChecks.isSideShareStyle()) {
            // For SideShare, Af takes over btSetting's place on page 0 and shares the current item
            // from mViewModel through WXWrapper.
            findViewById<View>(R.id.Af)?.setOnClickListener {
                mViewModel.getMusicItem()?.let {
                    val ringtone = RingtoneBean(
                        it.musicId,
                        it.uri,
                        it.iconUri,
                        it.title,
                        it.artist,
                        it.duration.toString(),
                        it.playCount.toString(),
                        it.album,
                        false,
                        it
                    )
                    WXWrapper(requireContext()).shareRingtoneToSession(
                        ringtone,
                        requireContext()
                    )
                }
            }
        }
        // 初始化ViewPager
        val fragments = listOf(
            MusicFragment.create(),
        )
        // The adapter is cleared before the new one is attached, so no fragment adapter from
        // earlier is still attached. The new FragmentListAdapter is built from the list above with
        // supportFragmentManager and this activity's lifecycle.
        mDataBinding.pagerView.adapter = null
        mDataBinding.pagerView.adapter =
            FragmentListAdapter(fragments, supportFragmentManager, lifecycle)
        // The callback is an inner object that refers to this activity. onDestroy unregisters it
        // before super.onDestroy.
        mDataBinding.pagerView.registerOnPageChangeCallback(pageChangeCallback) // 注册页面变化回调

        // 歌曲列表
        mDataBinding.listButton.setOnClickListener {
            // The styles listed here open RingListDialog, and every other style opens
            // RingBillDialog.
            if (AdStateChecks.isShareIconStyle() ||
                AdStateChecks.isDarkStatusStyle() ||
                AdStateChecks.isPlainStyle() ||
                AdStateChecks.isShareOnlyStyle() ||
                AdStateChecks.isLightBarStyle() ||
                AdStateChecks.isBottomRingStyle() ||
                AdStateChecks.isRingListStyle() ||
                AdStateChecks.isTitleBarStyle() ||
                AdStateChecks.isTransparentBarStyle() ||
                AdStateChecks.isTitleBarRingStyle() ||
                AdStateChecks.isDarkCoverStyle() ||
                AdStateChecks.isTransparentBarShareStyle() ||
                AdStateChecks.isCollectShareStyle() ||
                AdStateChecks.isWeChatCornerStyle() || AdStateChecks.isCollectMenuStyle() || AdStateChecks.isRewardMenuStyle() || AdStateChecks.isLightBarShareStyle() || AdStateChecks.isWeChatShareStyle() ||
                AdStateChecks.isCollectBarStyle()
            ) {
                RingListDialog()
                    .show(supportFragmentManager, RingListDialog::class.java.simpleName)
            } else {
                RingBillDialog()
                    .show(supportFragmentManager, RingBillDialog::class.java.simpleName)
            }
        }

        // 进度条拖动
        mDataBinding.progressBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Left empty on purpose. Progress set by the playProgress observer also passes through
            // here with fromUser false, and user drags are handled through the start and stop
            // tracking calls below.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(p0: SeekBar) {
                playerViewModel.onStartTrackingTouch(p0)
            }

            override fun onStopTrackingTouch(p0: SeekBar) {
                playerViewModel.onStopTrackingTouch(p0)
            }

        })
        // 播放模式切换
        mDataBinding.modeButton.setOnClickListener {
            // A null mode counts as PLAYLIST_LOOP, so the first tap sets LOOP. The cycle runs
            // PLAYLIST_LOOP to LOOP to SHUFFLE and back to PLAYLIST_LOOP. The toast names the mode
            // just requested, and the icon changes only when the playMode observer fires.
            when (playerViewModel.playMode.value ?: PlayMode.PLAYLIST_LOOP) {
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

        // Previous and next call the PlayerViewModel directly. The icon and time updates that
        // follow come through the observers.
        mDataBinding.prevButton.setOnClickListener {
            playerViewModel.skipToPrevious()
        }

        // 播放/暂停
        mDataBinding.playButton.setOnClickListener {
            // Besides calling playPause, every tap marks the item as played, whichever state the player
            // was in.
            playerViewModel.playPause()
            mViewModel.markPlayed()
        }

        // 下一首
        mDataBinding.nextButton.setOnClickListener {
            playerViewModel.skipToNext()
        }
        // The two tabs move the pager to position 0 or 1. The page callback then restyles them.
        mDataBinding.tvRing.setOnClickListener {
            mDataBinding.pagerView.currentItem = 0
        }
        // tvVideo and ul are hidden at start-up. The page callback still sets tvVideo's size,
        // color and indicator on every page change.
        mDataBinding.tvVideo.isVisible = false
        findViewById<View>(R.id.ul)?.isVisible = false
        mDataBinding.tvVideo.setOnClickListener {
            mDataBinding.pagerView.currentItem = 1
        }
        // U3 opens BottomSetTimerDialog for BottomTimer, and SetTimerDialog for GreenCard and
        // SideShare. Both are shown under the SetTimerDialog simple-name tag.
        if (AdStateChecks.isGreenCardStyle() || AdStateChecks.isBottomTimerStyle() || AdStateChecks.isSideShareStyle()) {
            findViewById<ImageView>(R.id.U3)?.click {
                (if (AdStateChecks.isBottomTimerStyle()) BottomSetTimerDialog() else SetTimerDialog()).show(
                    supportFragmentManager,
                    SetTimerDialog::class.java.simpleName
                )
            }
        } else if (AdStateChecks.isCollectShareStyle()) {
            // 分享
            findViewById<ImageView>(R.id.Z5)?.visible()
            // Z5 opens ShareDialog with the current item from mViewModel. The ringtone is set
            // inside apply, before show() is called.
            findViewById<ImageView>(R.id.Z5)?.click {
                mViewModel.getMusicItem()?.let {
                    val ringtone = RingtoneBean(
                        it.musicId,
                        it.uri,
                        it.iconUri,
                        it.title,
                        it.artist,
                        it.duration.toString(),
                        it.playCount.toString(),
                        it.album,
                        false,
                        it
                    )
                    ShareDialog(requireContext()).apply {
                        this.ringtone = ringtone
                    }.show()
                }
            }
            // W5 toggles the collect state. The collect observer in initDataObserver then swaps
            // W5's icon, so the click handler does not change it itself.
            findViewById<ImageView>(R.id.W5)?.visible()
            findViewById<ImageView>(R.id.W5)?.click {
                mViewModel.toggleCollect()
            }
        } else if (AdStateChecks.isCollectMenuStyle()) {
            // CollectMenu reveals all six views before wiring their clicks. A view that is missing
            // from the layout is skipped by the safe calls, both here and in its handler.
            listOf(R.id.he, R.id.a9, R.id.Pf, R.id.wi, R.id.Ai, R.id.xi).forEach { mDataBinding.root.findViewById<View>(it)?.visible() }
            mDataBinding.root.findViewById<View>(R.id.he)?.click {
                // Same reward flow as btSetting: raise the flag, call pause, then start the reward
                // video with a callback bound to this activity.
                rewardPending = true
                playerViewModel.pause()
                startRewardVideoAD(callback = ReloadPlayerAction(this@PlayMusicActivity))
            }
            mDataBinding.root.findViewById<View>(R.id.a9)?.click {
                mViewModel.toggleCollect()
            }
            mDataBinding.root.findViewById<View>(R.id.Pf)?.click {
                RingBillDialog().show(
                    requireActivity().supportFragmentManager,
                    RingBillDialog::class.java.simpleName
                )
            }
            // The download handler casts the hosting activity to AdBaseActivity<*, *>. This
            // requires the activity to be of that type, and the call throws ClassCastException if
            // it is not.
            mDataBinding.root.findViewById<View>(R.id.wi)?.click {
                activityViewModel.getMusicItem()?.let { item ->
                    RingDownloader
                        .showRewardAdAndDownload(requireActivity() as AdBaseActivity<*, *>, item)
                }

            }
            mDataBinding.root.findViewById<View>(R.id.Ai)?.click {
                mViewModel.getMusicItem()?.let {
                    val ringtone = RingtoneBean(
                        it.musicId,
                        it.uri,
                        it.iconUri,
                        it.title,
                        it.artist,
                        it.duration.toString(),
                        it.playCount.toString(),
                        it.album,
                        false,
                        it
                    )
                    ShareDialog(requireContext()).apply {
                        this.ringtone = ringtone
                    }.show()
                }
            }
            // The more dialog receives this activity and two helpers built from it. CollectBar
            // passes ShowCurrentTitleTask in the second helper's place, where CollectMenu passes
            // ShowCurrentTitleAction.
            mDataBinding.root.findViewById<View>(R.id.xi)?.click {
                MusicMoreBottomDialog(
                    this@PlayMusicActivity,
                    ShowTimerSheetAction(this@PlayMusicActivity),
                    ShowCurrentTitleAction(this@PlayMusicActivity)
                ).show()
            }
        } else if (AdStateChecks.isRewardMenuStyle()) {
            // A6 and Y4 are hidden when ProjectConfig reports the app as ad-free, and shown
            // otherwise.
            fv<ImageView>(R.id.A6).visibility =
                if (ProjectConfig.config.isADFree()) View.GONE else View.VISIBLE
            fv<ImageView>(R.id.Y4).visibility =
                if (ProjectConfig.config.isADFree()) View.GONE else View.VISIBLE
            listOf(R.id.Ij, R.id.dh, R.id.hk).forEach { fv<View>(it).visible() }
            // This is the same reward flow as btSetting, but it passes ReloadPlayerJob as the
            // callback. The flag, the pause and the ad start follow the same order for the same
            // reason.
            fv<View>(R.id.Ij).click {
                rewardPending = true
                playerViewModel.pause()
                startRewardVideoAD(callback = ReloadPlayerJob(this@PlayMusicActivity))
            }
            fv<View>(R.id.dh).click {
                activityViewModel.getMusicItem()?.let { item ->
                    RingDownloader
                        .showRewardAdAndDownload(requireActivity() as AdBaseActivity<*, *>, item)
                }

            }
            // For RewardMenu, hk always opens the bottom-sheet timer dialog, under its own
            // class-name tag.
            fv<ImageView>(R.id.hk).click {
                BottomSetTimerDialog().show(
                    supportFragmentManager,
                    BottomSetTimerDialog::class.java.simpleName
                )
            }
            // Hj is hidden when AppConfig.shouldHideEntry() is true. Its click passes the current
            // musicId, or an empty string when no item is loaded, to
            // PrivacyDialogs.showMusicDialog.
            fv<View>(R.id.Hj).run {
                visibility = if (AppConfig.shouldHideEntry()) View.GONE else View.VISIBLE
                click {
                    PrivacyDialogs.showMusicDialog(
                        requireActivity(),
                        activityViewModel.getMusicItem()?.musicId ?: ""
                    )
                }
            }
        } else if (AdStateChecks.isCollectBarStyle()) {
            // CollectBar sets up the same views as CollectMenu except he, so this style has no
            // reward entry in the menu.
            listOf(R.id.a9, R.id.Pf, R.id.wi, R.id.Ai, R.id.xi).forEach { mDataBinding.root.findViewById<View>(it)?.visible() }
            mDataBinding.root.findViewById<View>(R.id.a9)?.click {
                mViewModel.toggleCollect()
            }
            mDataBinding.root.findViewById<View>(R.id.Pf)?.click {
                RingBillDialog().show(
                    requireActivity().supportFragmentManager,
                    RingBillDialog::class.java.simpleName
                )
            }
            mDataBinding.root.findViewById<View>(R.id.wi)?.click {
                activityViewModel.getMusicItem()?.let { item ->
                    RingDownloader
                        .showRewardAdAndDownload(requireActivity() as AdBaseActivity<*, *>, item)
                }

            }
            mDataBinding.root.findViewById<View>(R.id.Ai)?.click {
                mViewModel.getMusicItem()?.let {
                    val ringtone = RingtoneBean(
                        it.musicId,
                        it.uri,
                        it.iconUri,
                        it.title,
                        it.artist,
                        it.duration.toString(),
                        it.playCount.toString(),
                        it.album,
                        false,
                        it
                    )
                    ShareDialog(requireContext()).apply {
                        this.ringtone = ringtone
                    }.show()
                }
            }
            mDataBinding.root.findViewById<View>(R.id.xi)?.click {
                MusicMoreBottomDialog(
                    this@PlayMusicActivity,
                    ShowTimerSheetAction(this@PlayMusicActivity),
                    ShowCurrentTitleTask(this@PlayMusicActivity)
                ).show()
            }
        }
        // These fourteen styles request an interstitial once, at the end of initView, with no
        // callback argument.
        if (AdStateChecks.isShareIconStyle() ||
            AdStateChecks.isDarkStatusStyle() ||
            AdStateChecks.isPlainStyle() ||
            AdStateChecks.isBottomRingStyle() ||
            AdStateChecks.isRingListStyle() ||
            AdStateChecks.isTitleBarStyle() ||
            AdStateChecks.isTransparentBarStyle() ||
            AdStateChecks.isDarkCoverStyle() ||
            AdStateChecks.isTransparentBarShareStyle() ||
            AdStateChecks.isCollectShareStyle() ||
            AdStateChecks.isCollectMenuStyle() || AdStateChecks.isRewardMenuStyle() || AdStateChecks.isLightBarShareStyle() ||
            AdStateChecks.isCollectBarStyle()
        ) {
            adStartInterstitial()
        }
    }

    override fun loadData() {
        super.loadData()
        // Only CollectShare asks the view model to load ring info after the base loading.
        if (AdStateChecks.isCollectShareStyle()) {
            mViewModel.loadRingInfo()
        }
    }

    /** 取当前 musicItem 并显示分享弹窗 */
    private fun showShareDialog() {
        // Nothing is shown when mViewModel has no current item. This is the only handler btSetting
        // uses for the share styles.
        mViewModel.getMusicItem()?.let {
            val ringtone = RingtoneBean(
                it.musicId,
                it.uri,
                it.iconUri,
                it.title,
                it.artist,
                it.duration.toString(),
                it.playCount.toString(),
                it.album,
                false,
                it
            )
            ShareDialog(requireContext()).apply {
                this.ringtone = ringtone
            }.show()
        }

    }

    override fun statusBarIsDark(): Boolean {
        // The six listed styles always report false. Every other style returns the base class's
        // value. For example, under LargeTab the result is false even when super.statusBarIsDark()
        // is true.
        return !(AdStateChecks.isTranslucentStyle() ||
                AdStateChecks.isLargeTabStyle() ||
                AdStateChecks.isLightBarStyle() ||AdStateChecks.isRewardMenuStyle()||AdStateChecks.isLightBarShareStyle()||AdStateChecks.isWeChatShareStyle())
                && super.statusBarIsDark()
    }

    override fun statusBarView(): View {
        // Gives the base class the binding's vStatusBar view to use as the status-bar placeholder.
        return mDataBinding.vStatusBar
    }

    override fun onResume() {
        super.onResume()
        // Setting resumed here lets the next startLoop tick open a pending set-ring dialog. The
        // listed styles then re-apply a light status-bar font on every resume, which overrides
        // anything the page callback set before the pause.
        resumed = true
        if (AdStateChecks.isBlueAccentStyle() ||
            AdStateChecks.isWhiteIndicatorStyle() ||
            AdStateChecks.isShareIconStyle() ||
            AdStateChecks.isBottomRingStyle() ||
            AdStateChecks.isTitleBarStyle() ||
            AdStateChecks.isTransparentBarStyle() ||
            AdStateChecks.isTransparentBarShareStyle() ||
            AdStateChecks.isCollectMenuStyle()
        ) {
            ImmersionBar.with(this@PlayMusicActivity).statusBarDarkFont(false).init()
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing resumed makes showSetRingDialog do nothing until onResume. Meanwhile startLoop
        // keeps polling every 200ms as long as rewardPending is true.
        resumed = false
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy means ViewPager2 no longer holds the inner callback
        // once the activity is torn down.
        mDataBinding.pagerView.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }

    companion object {
        /** Polls for the pending set-ring dialog once the reward video is done (the reward callbacks' entry). */
        fun refreshLoop(activity: PlayMusicActivity) = activity.startLoop()

        /**
         * Gives outside helpers, such as the reward callbacks built from this activity, access to
         * the private lateinit field. Calling it before initVar throws.
         */
        fun playerViewModelOf(activity: PlayMusicActivity): PlayerViewModel = activity.playerViewModel

        /**
         * Returns the lazy activityViewModel and creates it on first use. This is the same
         * instance the D6, Y3, wi, dh and Hj handlers read.
         */
        fun activityViewModelOf(activity: PlayMusicActivity): PlayMusicViewModel = activity.activityViewModel
    }
}
