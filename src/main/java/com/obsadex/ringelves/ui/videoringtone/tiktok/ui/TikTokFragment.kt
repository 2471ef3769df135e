/*
 * Shows a vertically paged feed of videos mixed with native-ad pages, reusing one looping
 * VideoView that is moved into whichever video page is selected. Videos arrive through the
 * fragment arguments (read in initVar), setInitialList or appendVideos, all of which fill
 * videoItems, the list the adapter shows. Page selection posts playAt, which finds the bound view
 * holder in the pager's internal RecyclerView, attaches the player and then calls addAdItem to
 * advance the play counters. Scroll callbacks work out the scroll direction and pass it with the
 * last played position to the preload manager. Interstitials come from two paths: the play-count
 * interval in addAdItem and the player state listener, which fires at most once per position.
 */
package com.obsadex.ringelves.ui.videoringtone.tiktok.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.arialyy.aria.core.Aria
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentTiktokBinding
import com.obsadex.ringelves.repository.bean.VideoBean
import com.obsadex.ringelves.repository.bean.VideoMultiItem
import com.obsadex.ringelves.ui.video.TikTokController
import com.obsadex.ringelves.ui.video.TikTokView
import com.obsadex.ringelves.ui.videoringtone.tiktok.adapter.TikTokAdapter2
import com.obsadex.ringelves.ui.videoringtone.tiktok.viewmodel.TikTokViewModel
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.NetworkUtil
import com.jallenia.base.util.Utils
import com.umeng.analytics.MobclickAgent

import unnamed.DialogHelper
import org.greenrobot.eventbus.EventBus
import unnamed.PlaybackCounter
import unnamed.AdManager
import unnamed.ShareSheetController
import unnamed.PreloadManager
import unnamed.NativeAd
import unnamed.ToastUtil
import unnamed.VideoPlayerManager
import xyz.doikki.videoplayer.render.TextureRenderViewFactory

import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class TikTokFragment : BaseFragment<TikTokViewModel, FragmentTiktokBinding>() {

    /**
     * Used in this file only to delay the pause in onPause.
     */
    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    // 保存最终选中的视频索引
    private var currentPosition = 0
    /**
     * The ViewPager2's internal RecyclerView, fetched in initViewPager; playAt scans its attached
     * children, so it must be set before any playAt runs.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var videoAdapter: TikTokAdapter2
    private lateinit var preloadManager: PreloadManager
    /**
     * One player instance shared by all pages; playAt detaches it from its old container and
     * inserts it into the current page.
     */
    private var videoView: VideoView? = null
    private var controller: TikTokController? = null


    // 静态方法初始化 Fragment
    companion object {
        /**
         * Stores the index and list under the keys "index" and "data", which initVar reads back.
         */
        fun newInstance(index: Int = 0, videoList: ArrayList<VideoBean> = ArrayList()): TikTokFragment {
            val fragment = TikTokFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            bundle.putParcelableArrayList("data", videoList)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The same list instance is handed to the adapter, so changes here followed by a notify call
     * keep the pager in sync. Items of type 1 wrap a VideoBean; items of type 2 wrap a NativeAd
     * and carry a null videoBean.
     */
    private val videoItems = ArrayList<VideoMultiItem>()
    private var initialIndex = 0
    /**
     * Derived in onPageScrolled; when true, addAdItem skips counting and ad insertion, and the
     * preloader receives the direction.
     */
    private var isScrollingBackward = false
    /**
     * Set when the player reports state 4 and cleared on the next state 3.
     */
    private var hasPendingPlay = false

    /**
     * Runs after each video start. Branch 0 inserts the first native ad right after the current
     * page and notifies the adapter, so the next forward swipe lands on it; for example, on page 5
     * the ad goes to index 6 and the later items shift up by one.
     */
    private fun addAdItem() {
        if (isScrollingBackward) return

        PlaybackCounter.setPlayCount(PlaybackCounter.getPlayCount() + 1)
        PlaybackCounter.setRoundCount(PlaybackCounter.getRoundCount() + 1)

        // Equality, not a greater-or-equal test, so this fires only when the count matches the
        // interval exactly.
        if (PlaybackCounter.getPlayCount() == PlaybackCounter.getAdInterval()) {
            //播放次数达到间隔，开始播放插屏
            showInterstitialAd()
        }

        // 检查是否到达触发点
        val currentPos = mDataBinding.viewPager.currentItem
        when(PlaybackCounter.getRoundCount()){
            0 -> {
                //在当前位置之后插入原生广告项
                if(adList.isNotEmpty()){
                    val adItem =  VideoMultiItem(null, 2,adList.first())
                    videoItems.add(currentPos+1,adItem)
                    videoAdapter.notifyItemInserted(currentPos+1)
                }

            }
            PlaybackCounter.getRoundLimit()-2 ->{
            }
            PlaybackCounter.getRoundLimit() -> {
                if(adList.isNotEmpty()){
                    adList.first()
                }else{
                    PlaybackCounter.currentAd()
                }
            }
            else -> {

            }

        }
    }


    private fun bindItemClickListener() {
        videoAdapter.setOnItemChildClickListener { _, view, position ->
            val videoBean = videoAdapter.data[position].videoBean!!
            when (view.id) {
                R.id.xj -> {
                    val videoId = videoBean.id
                    // For example, video id 42 gives the file name "42.aac".
                    val audioFileName = "$videoId.aac"  // 使用VideoBean的id作为文件名
                    val videoUrl = videoBean.videoUrl
                    val musicItem = ShareSheetController.buildMusicItemFromUri(videoId,audioFileName,videoUrl)

                    // The cast throws if the host activity is not an AdBaseActivity.
                    val adBaseActivity = requireActivity() as AdBaseActivity<*, *>

                    ShareSheetController.setRingWithRewardAd(adBaseActivity, childFragmentManager, musicItem)
                }

                R.id.zg -> {
                    val videoId = videoBean.id
                    DialogHelper.showCollectDialog(requireActivity(), videoId)
                }

                else -> {

                }
            }

        }

    }


    /**
     * At index 0 the pager is already on page 0, so setCurrentItem would not reach playAt and
     * playback starts directly. Any other index jumps without animation and lets onPageSelected
     * start playback.
     */
    private fun applyInitialIndex() {
        if (initialIndex == 0) {
            playAt(initialIndex)
        } else {
            mDataBinding.viewPager.setCurrentItem(initialIndex, false)
        }
    }


    private fun initPlayer() {
        videoView = VideoView(requireContext()).apply {
            setLooping(true)
        }
        videoView?.setRenderViewFactory(TextureRenderViewFactory.create())
        controller = TikTokController(requireContext())
        videoView?.setVideoController(controller)
        videoView?.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            // Remembers the page that was current when state 4 arrived, so the state 3 check can
            // confirm the user stayed on it.
            private var pageAtPlay = 0

            override fun onPlayStateChanged(playState: Int) {
                when (playState) {


                    4 -> {
                        pageAtPlay = mDataBinding.viewPager.currentItem
                        hasPendingPlay = true
                    }

                    3 -> {
                        if (hasPendingPlay) {
                            // 检查页面是否没有改变，并且当前位置尚未记录过
                            if (pageAtPlay == mDataBinding.viewPager.currentItem && !shownPositions.contains( mDataBinding.viewPager.currentItem)) {
                                // 只有在用户同意后且位置大于0才显示广告
                                if (MMKVUtil.get("has_show_agreement",false) && mDataBinding.viewPager.currentItem >0) {
                                    showInterstitialAd()
                                }
                                shownPositions.add(mDataBinding.viewPager.currentItem)
                            }

                            hasPendingPlay = false
                        }
                    }
                }
            }
        })
    }


    private fun initViewPager() {
        // Keeps up to four pages bound on each side, so neighbouring view holders are usually
        // attached when playAt scans for them.
        mDataBinding.viewPager.offscreenPageLimit = 4

        videoAdapter = TikTokAdapter2(videoItems)

        mDataBinding.viewPager.adapter = videoAdapter

        // The empty layout is shown while videoItems has no entries.
        videoAdapter.setEmptyView(R.layout.L0)

        mDataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            private var pageBeforeScroll = 0

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Drag start (state 1) records the starting page so onPageScrolled can tell the
                // direction; idle (state 0) and every other state go to different preload calls.
                if (state == 1) pageBeforeScroll = mDataBinding.viewPager.currentItem
                if (state == 0) {
                    preloadManager.onScrollIdle(currentPosition, isScrollingBackward)
                } else {
                    preloadManager.onScrollActive(currentPosition, isScrollingBackward)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Example: dragging back from page 5 reports position 4, which sets backward to
                // true. Dragging forward keeps reporting 5 until page 6 is reached, and then 6 > 5
                // sets it to false.
                if (position == pageBeforeScroll) return
                isScrollingBackward = position < pageBeforeScroll
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Skips the page already playing. Posting waits for layout, so the selected page's
                // holder is attached when playAt looks for it.
                if (position == currentPosition) return
                mDataBinding.viewPager.post { playAt(position) }
            }
        })


        // ViewPager2's first child is its internal RecyclerView.
        recyclerView = mDataBinding.viewPager.getChildAt(0) as RecyclerView

    }

    /**
     * Positions already checked for an interstitial by the state listener.
     */
    private var shownPositions = mutableListOf<Int>()

    /**
     * Native ads read by addAdItem and destroyed in onDestroy.
     */
    private var adList = mutableListOf<NativeAd>()

    private fun showInterstitialAd() {
        // A nullable cast, so nothing is shown once the fragment is detached. When the ad is not
        // ready, AdManager.showAd is passed as the error callback.
        val adBaseActivity = getActivity() as AdBaseActivity<*, *>?
        if (AdManager.isAdReady()) {
            //播放广告
            adBaseActivity?.adStartInterstitial(closeCall = {})
        } else {
            //广告尚未就绪
            adBaseActivity?.adStartInterstitial(errorCall = { AdManager.showAd() })
        }
    }


    /**
     * Does nothing when the list is empty, and shows a toast and stops when offline. It updates
     * currentPosition and plays only if a holder at that layout position is attached; otherwise
     * nothing changes.
     */
    private fun playAt(newPosition: Int) {
        var currentPosition = newPosition
        if (videoItems.isEmpty()) return
        if (!NetworkUtil.isConnected()) {
            ToastUtil.showToast("加载失败")
            return
        }
        for (i in 0 until recyclerView.childCount) {
            val itemView = recyclerView.getChildAt(i)
            val viewHolder = itemView.tag
            if (viewHolder !is BaseViewHolder) continue
            if (viewHolder.layoutPosition != currentPosition) continue
            this@TikTokFragment.currentPosition= currentPosition


            // Example: with 10 items, reaching index 8 asks the listener for more videos.
            if (currentPosition == videoItems.size - 2) nearEndListener?.onNearEnd()

            when (viewHolder.itemViewType) {

                1 -> {
                    MobclickAgent.onEvent(Utils.getApp(), "user_video")
                    // Releases the previous stream before the new URL is set and registers the
                    // player as current.
                    videoView?.release()
                    VideoPlayerManager.setCurrent(videoView)
                    val videoUrl = videoItems[currentPosition].videoBean?.videoUrl
                    // The preload manager maps the raw URL to the URL that is actually played.
                    val origin = preloadManager.getPlayUrl(videoUrl)
                    LogUtil.e("startPlay: position: " + currentPosition + "  url: " + origin)
                    videoView?.setUrl(origin)

                    val tikTokView = viewHolder.getView<TikTokView>(R.id.Ge)
                    val contentView = viewHolder.getView<ConstraintLayout>(R.id.I0)
                    controller?.addControlComponent(tikTokView, true)
                    (videoView?.parent as? ViewGroup)?.removeView(videoView)
                    contentView.addView(videoView, 0)
                    videoView?.start()
                    addAdItem()
                }
                // Ad pages pause the shared player instead of releasing it.
                2 -> videoView?.pause()
                else -> {}
            }
            return
        }
    }

    /**
     * Every VideoBean becomes a type-1 (video) item.
     */
    private fun toMultiItems(videoBean: List<VideoBean>): MutableList<VideoMultiItem> {
        val videoMultiItems = mutableListOf<VideoMultiItem>()
        videoBean.forEach {
            videoMultiItems.add(VideoMultiItem(it, 1))
        }
        return videoMultiItems
    }

    /**
     * Uses the adapter and binding, so it must run after initView; it appends to any items already
     * present.
     */
    fun setInitialList(data: List<VideoBean>, index: Int) {
        initialIndex = index
        videoItems.addAll(toMultiItems(data))
        videoAdapter.setList(videoItems)
        mDataBinding.viewPager.setCurrentItem(index, false)
    }

    /**
     * With clearAll, or when the list starts out empty, the new items replace the list and
     * playback of index 0 is posted. Otherwise they are appended; for example, 10 existing plus 5
     * new gives notifyItemRangeInserted(10, 5).
     */
    fun appendVideos(tokBeanList: List<VideoBean>, clearAll: Boolean) {
        if (clearAll) {
            videoItems.clear()
        }
        val isInit = videoItems.isEmpty()
        if (isInit) {
            videoItems.addAll(toMultiItems(tokBeanList))
            videoAdapter.setList(videoItems)
            mDataBinding.viewPager.post { playAt(0) }
            return
        }
        val oldSize = videoItems.size
        videoItems.addAll(toMultiItems(tokBeanList))
        videoAdapter.notifyItemRangeInserted(oldSize, videoItems.size - oldSize)
    }

    /**
     * Called from playAt when the second-to-last item starts.
     */
    interface NearEndListener { fun onNearEnd() }
    private var nearEndListener: NearEndListener? = null
    fun setNearEndListener(listener: NearEndListener?) { nearEndListener = listener }

    override fun getLayoutId(): Int {
        return R.layout.r3
    }

    override fun initVar() {
        Aria.download(this).register()

        // Argument data replaces videoItems only when it is non-empty.
        preloadManager = PreloadManager.getInstance(requireContext())
        arguments?.let {
            initialIndex = it.getInt("index")
            val data = it.getParcelableArrayList<VideoBean>("data") ?:ArrayList<VideoBean>()
            if (data.isNotEmpty()) {
                videoItems.clear()
                toMultiItems(data).forEach { item -> videoItems.add(item) }
            }
        }
    }

    override fun initView() {
        initPlayer()
        initViewPager()

        // Posted so the pager has laid out its pages before playAt scans for holders.
        mDataBinding.viewPager.post { applyInitialIndex() }

        bindItemClickListener()
    }

    override fun loadData() {

    }

    override fun initDataObserver() {

    }

    override fun regEvent(): Boolean {
         return false
     }



    override fun onDestroy() {
        super.onDestroy()
        LoadingUtils.closeDialog()
        videoView?.release()
        EventBus.getDefault().unregister(this)

        Aria.download(this).removeAllTask(true)
        Aria.download(this).unRegister()

        // Destroys every native ad except the one PlaybackCounter reports as current.
        adList.forEach {
            if (PlaybackCounter.currentAd() != it) {
                it.destroy()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The pause runs 200 ms after onPause through the main handler.
        mainHandler.postDelayed({ videoView?.pause() }, 200)
    }

    override fun onResume() {
        super.onResume()
        // Resumes only when the visible page is a video item, so ad pages stay paused.
        if (videoAdapter.getItemViewType(mDataBinding.viewPager.currentItem) == 1) videoView?.resume()
    }
}
