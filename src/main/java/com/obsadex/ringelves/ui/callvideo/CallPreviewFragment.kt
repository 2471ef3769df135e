/*
 * Shows the videos passed in the arguments as pages of a ViewPager2 and plays one page at a time
 * through a single VideoView that is moved into whichever page is selected. initVar reads the
 * arguments. initView then builds the player and the pager, which needs `datas` already set. A
 * page selection calls playAt after 200 ms; playAt finds the attached holder for that page,
 * reattaches the player and loads the like state. Scroll state pauses and resumes PreloadManager
 * in the swipe direction, and child clicks on each page launch ringtone, call-show, wallpaper,
 * download and web-dialog actions.
 */
package com.obsadex.ringelves.ui.callvideo

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.arialyy.aria.core.Aria
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentTiktokBinding
import com.obsadex.ringelves.repository.bean.VideoBean
import com.obsadex.ringelves.repository.bean.VideoMultiItem
import com.obsadex.ringelves.ui.callvideo.adapter.CallPreviewAdapter
import com.obsadex.ringelves.ui.callvideo.viewmodel.CallPreviewViewModel
import com.obsadex.ringelves.ui.play.activity.SetCallShowActivity
import com.obsadex.ringelves.ui.play.activity.SetWallpagerActivity
import com.obsadex.ringelves.ui.video.TikTokController
import com.obsadex.ringelves.ui.video.TikTokView
import com.obsadex.ringelves.util.RingtoneSetter
import com.obsadex.ringelves.util.WXWrapper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.Utils
import com.like.LikeButton
import unnamed.PreloadManager
import unnamed.PrivacyDialogs
import unnamed.TextureRenderViewFactory
import unnamed.VideoDownloader
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class CallPreviewFragment :
    AdBaseLazyFragment<CallPreviewViewModel, FragmentTiktokBinding>() {

    companion object {
        /**
         * The keys "index", "data" and "show_video_label" must match the ones initVar and
         * lazyLoadData read back.
         */
        fun newInstance(
            index: Int,
            videoList: ArrayList<VideoBean>,
            showVideoLabel: Boolean
        ): CallPreviewFragment {
            return CallPreviewFragment().apply {
                arguments = Bundle().apply {
                    putInt("index", index)
                    putParcelableArrayList("data", videoList)
                    putBoolean("show_video_label", showVideoLabel)
                }
            }
        }
    }

    /**
     * Paused while the pager scrolls and resumed when it settles; it also supplies the URL that
     * playAt hands to the player.
     */
    private lateinit var mPreloadManager: PreloadManager

    /**
     * A single player is reused for every page: playAt detaches it from its previous parent and
     * inserts it into the new page.
     */
    private var videoView: VideoView? = null

    private lateinit var tikTokAdapter: CallPreviewAdapter

    /**
     * The page that currently owns the player. Only playAt sets it, and only when it finds a
     * matching holder. onPageSelected ignores a selection equal to it.
     */
    private var currentPosition = 0
    /**
     * Swipe direction computed in onPageScrolled and passed with currentPosition to the preload
     * manager.
     */
    private var scrollingUp = false

    private var startIndex = 0

    /**
     * Assigned only inside the arguments block of initVar, so a fragment built without arguments
     * fails on first access in setupViewPager.
     */
    private lateinit var datas: MutableList<VideoMultiItem>

    /**
     * The pager's internal list, scanned by playAt to find the attached view holder for a
     * position.
     */
    private lateinit var mViewPagerImpl: RecyclerView

    private var controller: TikTokController? = null

    private var showVideoLabel: Boolean = true

    /**
     * Set on play state 4 and consumed by the next state 3, so each state 4 records at most one
     * page.
     */
    private var recordPending = false

    /**
     * Pages that reached state 3 while still selected; each page appears at most once.
     */
    private val playedPositions = ArrayList<Int>()


    override fun getLayoutId() = R.layout.r3

    override fun initVar() {

        // Registers this fragment for Aria download callbacks; onDestroy cancels its tasks and
        // unregisters.
        Aria.download(this).register()

        mPreloadManager = PreloadManager.getInstance(requireContext())
        arguments?.let { bundle ->
            startIndex = bundle.getInt("index")
            // A missing list becomes empty, and every bean becomes an item of type 1, so a pager
            // position equals an index in the argument list.
            datas =
                (bundle.getParcelableArrayList<VideoBean>("data") ?: arrayListOf())
                .toMultiItems()

            showVideoLabel = bundle.getBoolean("show_video_label")
        }
    }

    override fun initView() {
        // The player must exist before the post below runs playAt, and setupViewPager needs
        // `datas` from initVar.
        setupPlayer()
        setupViewPager()

        /**
         * 起始位置为第一个时直接播放，否则切换到起始页后由切页回调触发播放
         */
        mDataBinding.viewPager.post {
            // The post waits until the pager has laid out its children so that playAt can find
            // them. Because currentPosition starts at 0, a selection of page 0 is ignored by
            // onPageSelected, so page 0 has to be played directly here.
            if (startIndex == 0) {
                playAt(0)
            } else {
                // Jumps without animation; the resulting onPageSelected(startIndex) schedules
                // playAt.
                mDataBinding.viewPager.setCurrentItem(startIndex, false)
            }
        }

        bindAdapterListeners()
    }

    override fun initDataObserver() {
    }

    override fun lazyLoadData() {

        val list =
            arguments?.getParcelableArrayList<VideoBean>("data") ?: arrayListOf()
        if (list.isEmpty()) {
        } else {
        }
    }

    override fun loadData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any loading dialog, releases the player, then cancels all Aria tasks for this
        // fragment before unregistering it.
        LoadingUtils.closeDialog()
        videoView?.release()

        Aria.download(this).removeAllTask(true)
        Aria.download(this).unRegister()
    }

    private fun setupPlayer() {
        // Looping keeps a page's video repeating until another page takes the player.
        videoView = VideoView(requireContext()).apply { setLooping(true) }
        videoView?.setRenderViewFactory(TextureRenderViewFactory.companion.create())

        controller = TikTokController(requireContext())
        videoView?.setVideoController(controller)

        // On state 4 the listener snapshots the current page and sets recordPending. The next
        // state 3 records that page only if the pager is still on it. Example: state 4 on page 2,
        // then a swipe to page 3 before state 3, records nothing.
        videoView?.setOnStateChangeListener(object :
            BaseVideoView.SimpleOnStateChangeListener() {
            private var pageAtPlay = 0

            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    3 -> {
                        if (recordPending) {
                            val currentItem = mDataBinding.viewPager.currentItem
                            if (pageAtPlay == currentItem) {
                                if (!playedPositions.contains(currentItem)) {
                                    playedPositions.add(mDataBinding.viewPager.currentItem)
                                }
                            }
                            recordPending = false
                        }
                    }

                    4 -> {
                        pageAtPlay = mDataBinding.viewPager.currentItem
                        recordPending = true
                    }
                }
            }
        })
    }

    private fun setupViewPager() {
        // Keeps up to four pages on each side bound, so more holders are attached when playAt
        // scans for one.
        mDataBinding.viewPager.offscreenPageLimit = 4
        // The adapter starts empty; setList(datas) at the end of this method fills it.
        tikTokAdapter = CallPreviewAdapter(
            mutableListOf(),
            showVideoLabel
        )
        mDataBinding.viewPager.adapter = tikTokAdapter
        tikTokAdapter.setEmptyView(R.layout.L0)

        mDataBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            private var pageAtScrollStart = 0

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // The page at drag start is the reference that onPageScrolled compares against to
                // get the direction.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    pageAtScrollStart = mDataBinding.viewPager.currentItem
                }
                // Preloading runs only while the pager is idle and is paused during dragging and
                // settling, using the position and direction as they are at that moment.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(currentPosition, scrollingUp)
                } else {
                    mPreloadManager.pausePreload(currentPosition, scrollingUp)
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // onPageScrolled reports the page at the leading edge. Dragging from 5 toward 4
                // reports 4, which sets scrollingUp to true; dragging toward 6 reports 5 and
                // returns here, so the flag keeps its earlier value.
                if (position == pageAtScrollStart) return
                scrollingUp = position < pageAtScrollStart
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == currentPosition) return
                // The 200 ms delay gives the new page time to lay out before playAt scans the
                // attached children; each selection posts its own call.
                mDataBinding.viewPager.postDelayed({ playAt(position) }, 200)
            }
        })
        // Assumes the pager's first child is its RecyclerView; any other view type makes this cast
        // throw.
        mViewPagerImpl = mDataBinding.viewPager.getChildAt(0) as RecyclerView
        // 列表数据
        tikTokAdapter.setList(datas)
    }

    private fun bindAdapterListeners() {

        tikTokAdapter.setListener(object : CallPreviewAdapter.LikeCallback {
            override fun onLikeChanged(liked: Boolean, position: Int) {
                val item = tikTokAdapter.data[position]
                item.videoBean!!
            }
        })

        // Routes child clicks by view id. The item at the clicked position must carry a VideoBean,
        // or the assertion below throws.
        tikTokAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = tikTokAdapter.data[position]
            val bean = item.videoBean!!
            when (view.id) {
                R.id.Ig -> {
                    PrivacyDialogs.showVideoWebDialog(
                        requireActivity(), bean.id, true
                    )
                }

                R.id.tj -> {
                    // The cast requires the host activity to be an AdBaseActivity; any other host
                    // throws ClassCastException here.
                    RingtoneSetter.setRing(
                        1, bean.title, bean.id, bean.videoUrl,
                        requireActivity() as AdBaseActivity<*, *>
                    )
                }

                R.id.jg -> {
                    openCallShow(bean)
                }

                R.id.Sk -> {
                    openWallpaperSettings(bean)
                }

                R.id.Z -> {
                }

                R.id.lg -> {
                    VideoDownloader.saveVideo(
                        bean.videoUrl,
                        bean.title,
                        bean.id,
                        requireActivity() as AdBaseActivity<*, *>
                    )
                }
            }
        }
    }

    private fun openWallpaperSettings(bean: VideoBean) {
        val intent = Intent(requireContext(), SetWallpagerActivity::class.java).apply {
            // Wraps the single bean in a list so the target receives the same "data" extra shape
            // that this fragment itself accepts.
            putParcelableArrayListExtra("data", arrayListOf(bean))
            putExtra("show_video_label", showVideoLabel)
        }
        startActivity(intent)
    }

    /**
     * Adds a "path" extra with the cached file location only when the preload manager reports the
     * video URL as cached; otherwise only the bean list is sent.
     */
    private fun openCallShow(bean: VideoBean) {
        val bean = arrayListOf(bean)
        val preloadManager = PreloadManager.getInstance(Utils.getApp())
        if (preloadManager.isCached(bean[0].videoUrl)) {
            val cachePath = preloadManager.getCachePath(bean[0].videoUrl)
            val intent = Intent(requireContext(), SetCallShowActivity::class.java).apply {
                putParcelableArrayListExtra("data", bean)
                putExtra("path", cachePath)
            }
            startActivity(intent)
        } else {
            val intent = Intent(requireContext(), SetCallShowActivity::class.java).apply {
                putParcelableArrayListExtra("data", bean)
            }
            startActivity(intent)
        }
    }

    /**
     * Pauses 200 ms later and reads videoView at run time, so the pause applies to whatever player
     * is set at that point.
     */
    override fun onPause() {
        super.onPause()
        videoView?.let {
            val r = Runnable {
                videoView?.pause()
            }
            it.postDelayed(r, 200)
        }
    }

    override fun onResume() {
        super.onResume()
        val currentItem = mDataBinding.viewPager.currentItem
        // Resumes only when the current page is of item type 1, the type every item receives from
        // toMultiItems.
        if (tikTokAdapter.getItemViewType(currentItem) == 1) {
            videoView?.resume()
        }
    }

    private fun playAt(position: Int) {
        // Returns early on an empty list, so the empty view stays up and no player is attached.
        if (datas.isEmpty()) return

        val count = mViewPagerImpl.childCount
        val itemCount = tikTokAdapter.itemCount
        LogUtil.d("zfj", "position: $position ")
        LogUtil.d("zfj", "childCount: $count ")
        LogUtil.d("zfj", "itemCount: $itemCount ")
        // Only attached children are scanned. If the target holder is not attached, nothing
        // happens and currentPosition stays unchanged, so a later selection of that page can try
        // again. Children whose tag is not a BaseViewHolder are skipped.
        for (i in 0 until count) {
            val itemView = mViewPagerImpl.getChildAt(i)
            val viewHolder = itemView.tag as? BaseViewHolder
            LogUtil.d("zfj", "layoutPosition: ${viewHolder?.layoutPosition} ")
            if (viewHolder != null && viewHolder.layoutPosition == position) {
                currentPosition = position
                val itemViewType = viewHolder.itemViewType

                val size = datas.size
                when (itemViewType) {
                    1 -> {
                        // A view can have only one parent, so the player is released and detached
                        // from its old page before it is added to the new one; adding it while it
                        // still has a parent would throw IllegalStateException.
                        videoView?.release()
                        videoView?.let {
                            // 将VideoView从原来的parent中移除
                            val parent: ViewParent? = it.parent
                            if (parent is ViewGroup) {
                                parent.removeView(it)
                            }
                        }
                        val item = datas[position]
                        val videoBean = item.videoBean
                        // The URL given to the player comes from the preload manager, not directly
                        // from videoUrl.
                        val playUrl = mPreloadManager.getPlayUrl(videoBean?.videoUrl)
                        LogUtil.d("zfj", "startPlay: position: $position  url: $playUrl")
                        videoView?.setUrl(playUrl)
                        val videoContainer: TikTokView = viewHolder.getView(R.id.Ge)

                        val btnLike = viewHolder.getView<LikeButton>(R.id.Z)
                        val tvLikeNum = viewHolder.getView<TextView>(R.id.Vh)
                        val clLike = viewHolder.getView<ConstraintLayout>(R.id.I0)
                        val ivHead = viewHolder.getView<ImageView>(R.id.i5)
                        // The share listener reads videoBean again when clicked and does nothing
                        // if it is null.
                        viewHolder.getView<View>(R.id.Mj)
                            .setOnClickListener {
                                val videoBean = item.videoBean
                                if (videoBean != null) {
                                    val wxWrapper = WXWrapper(requireContext())
                                    wxWrapper.shareVideo(
                                        videoBean,
                                        requireContext()
                                    )
                                }
                            }
                        // 延迟加载视频封面
                        ivHead.postDelayed({
                            // The fragment may have been detached during the 200 ms delay, and
                            // requireContext would then throw.
                            if (!isAdded) return@postDelayed
                            Glide.with(requireContext()).load(item.videoBean?.coverImgUrl ?: "")
                                .error(R.drawable.I2).into(ivHead)
                        }, 200)

                        controller?.addControlComponent(videoContainer, true)
                        // Index 0 places the player beneath the container's other children, so
                        // overlays such as the like button stay on top.
                        clLike.addView(videoView, 0)
                        videoView?.setMute(false)
                        videoView?.start()

                        // An empty id is passed when the item has no bean or no id.
                        loadVideoDetail(item.videoBean?.id ?: "", tvLikeNum, btnLike)
                    }

                    2 -> {
                        // Pages of item type 2 only pause the shared player.
                        videoView?.pause()
                    }
                }
                // Stops after the first holder that matches the position.
                break
            }
        }
    }

    private fun loadVideoDetail(id: String, tvLikeNum: TextView, btnLike: LikeButton) {
        // The like count falls back to 0 when info or listencount is null, and the button shows
        // liked when is_collect is not 0. A click sends the inverse of the current state, applies
        // the returned value, then reloads the details, which installs a fresh click listener.
        // Example: is_collect 1 shows the button as liked, and a click sends false.
        mViewModel.loadVideoDetail(id) { videoDetail ->
            val likeCount = videoDetail.info?.listencount ?: 0
            tvLikeNum.text = likeCount.toString()
            val isCollect = videoDetail.is_collect != 0
            btnLike.setLiked(isCollect)

            btnLike.setOnClickListener {
                mViewModel.collectRing(id, !btnLike.isLiked) {
                    btnLike.setLiked(it)
                    loadVideoDetail(id, tvLikeNum, btnLike)
                }
            }
        }
    }

    /**
     * Keeps the input order and gives every entry view type 1.
     */
    private fun List<VideoBean>.toMultiItems(): MutableList<VideoMultiItem> {
        val items = mutableListOf<VideoMultiItem>()
        this.forEach {
            items.add(VideoMultiItem(it, 1))
        }
        return items
    }
}
