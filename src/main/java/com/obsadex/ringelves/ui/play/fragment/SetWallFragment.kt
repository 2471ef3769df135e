/*
 * Plays a vertically paged list of videos, moving one shared VideoView into whichever page is
 * settled. initVar reads the start index, list and label flag from the arguments that newInstance
 * builds. initView then builds the player, sets up the ViewPager2 and adapter, and posts the first
 * startPlay. Page callbacks track drag direction, pause or resume PreloadManager while scrolling,
 * and call startPlay when a new page is selected. Lifecycle hooks pause, resume and release the
 * player and the Aria download registration.
 */
package com.obsadex.ringelves.ui.play.fragment

import android.os.Bundle
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.arialyy.aria.core.Aria
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentTiktokBinding
import com.obsadex.ringelves.repository.bean.VideoBean
import com.obsadex.ringelves.repository.bean.VideoMultiItem
import com.obsadex.ringelves.ui.play.adapter.VideoAdapter
import com.obsadex.ringelves.ui.video.TikTokController
import com.obsadex.ringelves.ui.video.TikTokView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.LogUtil
import unnamed.PreloadManager
import xyz.doikki.videoplayer.render.TextureRenderViewFactory
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class SetWallFragment : AdBaseLazyFragment<BaseViewModel<*>, FragmentTiktokBinding>() {

    /**
     * Single player shared by all pages; startPlay detaches it from the old page and adds it to
     * the new one instead of creating a player per page.
     */
    private var player: VideoView? = null
    /**
     * Position of the page now holding the player; onPageSelected ignores this position, and
     * preload calls use it as their anchor.
     */
    private var currentPosition = 0
    private lateinit var videoAdapter: VideoAdapter
    private lateinit var preloadManager: PreloadManager
    private var controller: TikTokController? = null
    private lateinit var recyclerView: RecyclerView
    /**
     * True when the last drag moved toward a lower index, as set in onPageScrolled; passed to
     * PreloadManager together with currentPosition.
     */
    private var isDownward = false
    /**
     * Start page from the arguments; 0 calls startPlay directly, while any other value goes
     * through setCurrentItem, whose onPageSelected starts playback.
     */
    private var initialIndex = 0
    private lateinit var datas: List<VideoMultiItem>
    private var showVideoLabel = true
    companion object{

        /**
         * Stores the values under the keys that initVar reads back, so the keys in both places
         * must match.
         */
        fun newInstance(index:Int, videoList: ArrayList<VideoBean>, showVideoLabel: Boolean): SetWallFragment {
            val fragment = SetWallFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            bundle.putParcelableArrayList("data", videoList)
            bundle.putBoolean("show_video_label", showVideoLabel)
            fragment.arguments = bundle
            return fragment
        }
    }
    private fun bindAdapterListener() {
        // 本页面不处理条目事件
        videoAdapter.setListener(NoopVideoListener())
    }

    private fun initPlayer() {
        player = VideoView(requireContext())
        player?.setLooping(true)

        //创建自定义RenderViewFactory，用于后续player.setRenderViewFactory()
        player?.setRenderViewFactory(TextureRenderViewFactory.create())

       controller = TikTokController(requireContext())

        player?.setVideoController(controller)
        player?.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {

            // Page showing at the last pause; the next play event compares against it to tell a
            // resume of the same page from a play on another page.
            private var pausedItem = 0

            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    BaseVideoView.STATE_PAUSED -> {
                        pausedItem = mDataBinding.viewPager.currentItem
                        pendingPlay = true
                    }
                    BaseVideoView.STATE_PLAYING -> {
                        // 防止STATE_PLAYING在STATE_PAUSED之前发生
                        if (pendingPlay) {
                            val currentItem = mDataBinding.viewPager.currentItem
                            if (pausedItem == currentItem) {
                                // 同一条目暂停后恢复播放，记入已播放列表
                                if (!playedPositions.contains(currentItem)) {
                                    playedPositions.add(mDataBinding.viewPager.currentItem)
                                }
                            }
                            pendingPlay = false
                        }
                    }
                }
            }
        })
    }

    // 记录已经播放过的位置
    private val playedPositions = mutableListOf<Int>()
    /**
     * Set on every pause and cleared by the next play event, so a play with no pause before it
     * (such as the first start) is never recorded in playedPositions.
     */
    private var pendingPlay = false

    private fun setupViewPager() {
        //viewpager2预加载数量
        mDataBinding.viewPager.offscreenPageLimit = 4
        // The adapter is built over datas, so initVar must have set datas before initView runs.
        videoAdapter = VideoAdapter(datas, showVideoLabel)
        mDataBinding.viewPager.adapter = videoAdapter
        videoAdapter.setEmptyView(R.layout.L0)

        mDataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // Item showing when the drag began; onPageScrolled derives the drag direction by
            // comparing against it.
            private var dragStartItem = 0

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

                // 滑动状态改变的时候，记录状态改变前的item位置
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) dragStartItem = mDataBinding.viewPager.currentItem
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    //滚动停止，开始缓存视频
                    preloadManager.resumePreload(currentPosition, isDownward)
                } else {
                    //正在滚动，暂停缓存
                    preloadManager.pausePreload(currentPosition, isDownward)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // 记录滑动方向
                if (position == dragStartItem) return
                // Example: dragging back from item 3 reports position 2, so isDownward becomes
                // true; dragging forward reports 3 (equal, early return) until the pager settles
                // on 4, which sets it false.
                isDownward = position < dragStartItem
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                //界面切换后开始自动播放
                if (position == currentPosition) return
                // Posting waits until the RecyclerView has laid out the new page, because
                // startPlay searches only the children that are already attached.
                mDataBinding.viewPager.post { startPlay(position) }
            }
        })

        // The first child of ViewPager2 is its internal RecyclerView; startPlay scans that view's
        // children to find the holder for a position.
        val childAt = mDataBinding.viewPager.getChildAt(0)
        recyclerView = childAt as RecyclerView
    }

    //开始自动播放
    private fun startPlay(position: Int) {
        if (datas.isEmpty()) return

        /**
         * 核心代码,自动播放原理
         */
        val childCount = recyclerView.childCount
        for (i in 0 until childCount) {
            val itemView = recyclerView.getChildAt(i)
            // The safe cast yields null for any child whose tag is not a BaseViewHolder, and such
            // children are skipped.
            val viewHolder = itemView.tag as? BaseViewHolder
            if (viewHolder != null && viewHolder.layoutPosition == position) {
                // currentPosition changes only when an attached holder matches; if none matches,
                // nothing plays and the position stays the same.
                currentPosition = position

                var item = datas.size
                when (viewHolder.itemViewType) {
                    1 -> {  //如果是视频，开始自动播放
                        // The player is released and removed from its old container first, because
                        // a View can have only one parent.
                        player?.release()
                        val v = player?.parent
                        if (v is ViewGroup) {
                            v.removeView(player)
                        }

                        //关键代码,每次开始自动播放的时候,需要获取最新的播放地址，以及先移除竞播放器View
                        val url: String = preloadManager.getPlayUrl(datas[position].videoBean?.videoUrl)
                        LogUtil.e("startPlay: position: $position  url: $url")

                        player?.setUrl(url)
                        val tikTokView: TikTokView = viewHolder.getView(R.id.Ge)
                        val mPlayerContainer: ConstraintLayout = viewHolder.getView(R.id.I0)
                        // Adds the page's TikTokView to the controller so its overlay follows this
                        // player; index 0 places the player below the container's other children.
                        controller?.addControlComponent(tikTokView, true)
                        mPlayerContainer.addView(player, 0)
                        player?.setMute(false)
                        player?.start()
                    }
                    2 -> { //暂停播放
                        // Item type 2 keeps the player where it is and only pauses it.
                        player?.pause()
                    }
                }
                return
            }
        }
    }

    /** 将纯数据列表转换为 VideoMultiItem 列表 */
    private fun toMultiItems(list: List<VideoBean>): List<VideoMultiItem> {
        // Every bean becomes item type 1, which startPlay handles as a video page.
        return list.map { VideoMultiItem(it, 1) }
    }

    override fun getLayoutId() = R.layout.r3

    override fun initVar() {
        // This registration is undone in onDestroy.
        Aria.download(this).register()
        preloadManager = PreloadManager.getInstance(requireContext())
        arguments?.let {
            initialIndex = it.getInt("index")
            val parcelableArrayList: ArrayList<VideoBean>? = it.getParcelableArrayList("data")
            // A missing list gives an empty datas, so startPlay returns early and the adapter
            // shows its empty view.
            datas = toMultiItems(parcelableArrayList ?: arrayListOf())
            showVideoLabel = it.getBoolean("show_video_label")
        }
    }

    override fun initView() {
        // Order matters: the player must exist before page callbacks can start it, and the post
        // waits for the pager's first layout.
        initPlayer()
        //设置自动播放
        setupViewPager()
        mDataBinding.viewPager.post {
            if (initialIndex == 0){
                startPlay(0)
            } else {
                mDataBinding.viewPager.setCurrentItem(initialIndex, false)
            }
        }
        bindAdapterListener()
    }

    override fun loadData() {

    }

    override fun initDataObserver() {

    }

    /**
     * Removes all Aria tasks for this fragment before unregistering, matching the register call in
     * initVar.
     */
    override fun onDestroy() {
        super.onDestroy()
        LoadingUtils.closeDialog()
        player?.release()
        Aria.download(this).removeAllTask(true)
        Aria.download(this).unRegister()
    }

    override fun onPause() {
        super.onPause()
        // The pause runs 200 ms later and reads player again at that time.
        player?.postDelayed({ player?.pause() }, 200)
    }

    override fun onResume() {
        super.onResume()
        // Resumes only when the current page is item type 1, the video type.
        if (videoAdapter.getItemViewType(mDataBinding.viewPager.currentItem) == 1) {
            player?.resume()
        }
    }

    override fun lazyLoadData() {
    }

    /**
     * 不处理任何条目事件的空监听器。
     */
    private class NoopVideoListener : VideoAdapter.Listener {
        /**
         * Like changes are ignored.
         */
        override fun onLikeChanged(eavesdrop: Boolean, position: Int) {}
    }
}
