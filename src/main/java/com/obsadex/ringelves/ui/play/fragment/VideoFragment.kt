/*
 * Shows a vertically paged feed of videos from the fragment arguments and plays one page at a time
 * with a single shared VideoView that is moved into whichever page becomes current. initVar fills
 * datas from the arguments. initView then builds the player and the pager, and posts the first
 * startPlay so that the pager's RecyclerView children exist by then. Page-change callbacks track
 * scroll direction and the current position, which drive PreloadManager pausing and resuming and
 * the next startPlay. Related-video results from the activity-scoped PlayMusicViewModel replace or
 * extend datas through loadVideos, and child clicks on a page open the timer, call-show or
 * wallpaper screens.
 */
package com.obsadex.ringelves.ui.play.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.arialyy.aria.core.Aria
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentTiktokBinding
import com.obsadex.ringelves.repository.bean.VideoBean
import com.obsadex.ringelves.repository.bean.VideoMultiItem
import com.obsadex.ringelves.ui.play.activity.SetCallShowActivity
import com.obsadex.ringelves.ui.play.activity.SetWallpagerActivity
import com.obsadex.ringelves.ui.play.adapter.VideoAdapter
import com.obsadex.ringelves.ui.play.dialog.BottomSetTimerDialog
import com.obsadex.ringelves.ui.play.dialog.SetTimerDialog
import com.obsadex.ringelves.ui.play.viewmodel.PlayMusicViewModel
import com.obsadex.ringelves.ui.video.TikTokController
import com.obsadex.ringelves.ui.video.TikTokView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.Utils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.like.LikeButton
import snow.player.lifecycle.PlayerViewModel
import unnamed.DeviceUtils
import unnamed.PlayerBinder
import unnamed.PreloadManager
import unnamed.TextureRenderViewFactory
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class VideoFragment : AdBaseLazyFragment<PlayMusicViewModel, FragmentTiktokBinding>() {
    companion object {
    }
    
    /**
     * Obtained from the activity's ViewModelProvider, so the instance is shared with other
     * fragments of the same activity. It is resolved on first access, which needs the fragment to
     * be attached.
     */
    private val playMusicViewModelLazy: PlayMusicViewModel by lazy {
        ViewModelProvider(requireActivity()).get(PlayMusicViewModel::class.java)
    }
    
    private val playMusicViewModel: PlayMusicViewModel
        get() = playMusicViewModelLazy
    
    /**
     * The same list instance is handed to VideoAdapter in initViewPager and later mutated by
     * loadVideos. It is assigned only in initVar, and only when arguments are present.
     */
    private lateinit var datas: MutableList<VideoMultiItem>
    /**
     * The RecyclerView inside ViewPager2; startPlay scans its attached children to find the holder
     * for a position.
     */
    private lateinit var mViewPagerImpl: RecyclerView
    private lateinit var mPreloadManager: PreloadManager
    private lateinit var tikTokAdapter: VideoAdapter
    
    /**
     * Page to open first, taken from the index argument. 0 is played directly; any other value is
     * reached through setCurrentItem, which leads to onPageSelected.
     */
    private var initialIndex = 0
    private var videoView: VideoView? = null
    private var tikTokController: TikTokController? = null
    
    /**
     * Set by onPageScrolled when the pager moves below the page where dragging began; passed to
     * PreloadManager together with currentPosition.
     */
    private var isScrollingUp = false
    /**
     * The last position for which startPlay matched a holder; onPageSelected ignores a page equal
     * to it.
     */
    private var currentPosition = 0
    
    private var showVideoLabel = true
    
    /**
     * Set when the player reports state 4 and cleared on the next state 3 report; together with
     * playedPositions it limits onPlayStart to one call per page.
     */
    private var playPending = false
    /**
     * Pages for which onPlayStart has already fired; entries are only added, never removed.
     */
    private val playedPositions = mutableListOf<Int>()
    
    private fun setupListeners() {
        // 点击收藏按钮
        tikTokAdapter.setListener(object : VideoAdapter.Listener {
            override fun onLikeChanged(
                favorite: Boolean, position: Int
            ) {
                // Captured for use inside the collectRing callback, which runs after the request
                // completes.
                val adapterPosition = position
                val tiktokBean =
                    (tikTokAdapter.data[position] as VideoMultiItem).videoBean!!

                // Only a value that parses to the int 1 counts as collected; null, "0" or
                // non-numeric text gives false.
                val isCollect = tiktokBean.isCollect?.toIntOrNull()?.let {
                    if (it == 1) {
                        true
                    } else {
                        false
                    }
                } ?: false

                // Requests the opposite of the current state. The callback flag decides the
                // result: true marks the bean collected and adds one to its count, false marks it
                // uncollected and subtracts one.
                playMusicViewModel.collectRing(
                    tiktokBean.id,
                    !isCollect
                ) {
                    if (it) {
                        tiktokBean.isCollect = "1"
                        //收藏数加1，并更新ui
                        val collectCount =
                            (tiktokBean.collectCount?.toIntOrNull() ?: 0) + 1
                        // Example: a count of "12" becomes 13; a missing or non-numeric count is
                        // treated as 0 and becomes 1.
                        tiktokBean.collectCount =
                            collectCount.toString()
                        // getViewByPosition returns null for a page that is not laid out, in which
                        // case the text update is skipped if the user has scrolled far away before
                        // the reply.
                        val tvCollect = tikTokAdapter.getViewByPosition(
                            adapterPosition, R.id.Vh
                        )
                        (tvCollect as? TextView)?.text = collectCount.toString()
                    } else {
                        tiktokBean.isCollect = "0"

                        // The decrement is clamped at zero for both the bean and the label: a
                        // count of "0" or null gives -1, which is stored and shown as "0".
                        val collectCount =
                            (tiktokBean.collectCount?.toIntOrNull() ?: 0) - 1
                        tiktokBean.collectCount =
                            if (collectCount < 0) "0" else collectCount.toString()
                        val tvCollect = tikTokAdapter.getViewByPosition(
                            adapterPosition, R.id.Vh
                        )
                        (tvCollect as? TextView)?.text =
                            if (collectCount < 0) "0" else collectCount.toString()
                    }
                }
            }
        })

        // The item is resolved before dispatching on the view id, so the non-null assertion on
        // videoBean applies to every child click, including ids not handled below.
        tikTokAdapter.setOnItemChildClickListener { _, view, position ->
            run {
                val item = (tikTokAdapter.data[position] as VideoMultiItem).videoBean!!
                when (view.id) {
                    R.id.xg -> {  //设置定时器
                        val manager = requireActivity().supportFragmentManager
                        // DeviceUtils picks which of the two timer dialog classes is created; both
                        // are shown under the same tag.
                        val dialog = if (DeviceUtils.usesBottomDialog()) {
                            BottomSetTimerDialog()
                        } else {
                            SetTimerDialog()
                        }
                        dialog.show(manager, SetTimerDialog::class.java.simpleName)
                    }

                    R.id.jg -> {  //设为来电
                        openCallShow(item)
                    }

                    R.id.Sk -> {  //设为壁纸
                        openWallpaperSetter(item)
                    }
                }
            }
        }
    }

    override fun initVar() {
        // Registers this fragment with Aria's download manager; onDestroy removes its tasks and
        // unregisters, so the two calls stay paired.
        Aria.download(this).register()
        
        mPreloadManager = PreloadManager.getInstance(requireContext())
        
        // Without arguments datas is never assigned, and initialIndex and showVideoLabel keep
        // their defaults.
        arguments?.let {
            initialIndex = it.getInt("index")
            // A missing list becomes empty; every bean is then wrapped as a view type 1 item by
            // toMultiItems.
            val data = it.getParcelableArrayList<VideoBean>("data")
                ?: arrayListOf()
            datas = data.toMultiItems()
            showVideoLabel = it.getBoolean("show_video_label")
        }
    }
    
    private lateinit var playerViewModel: PlayerViewModel
    
    override fun initView() {
        // Fragment-scoped, unlike the activity-scoped PlayMusicViewModel; onResume, openCallShow
        // and openWallpaperSetter all use this instance.
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        // 配合 Binder 来进行 Player 初始化。
        PlayerBinder.bind(
            requireContext(), playerViewModel
        )

        // Order matters: initPlayer creates videoView and its controller before initViewPager
        // builds the adapter, and both must run before setupListeners uses tikTokAdapter.
        initPlayer()
        initViewPager()
        
        // Posted so the pager has laid out its pages first, because startPlay finds no view
        // holders before layout.
        mDataBinding.viewPager.post {
            // 初始播放第一条
            if (initialIndex == 0) {
                startPlay(0)
            } else {
                //初始播放指定位置
                mDataBinding.viewPager.setCurrentItem(initialIndex, false)
            }
        }
        
        setupListeners()
    }
    
    /**
     * The pause runs 200 ms later from the VideoView's message queue, reading videoView again when
     * it fires.
     */
    override fun onPause() {
        super.onPause()
        // 延迟200毫秒后暂停播放
        videoView?.run {
            this.postDelayed({
                videoView?.pause()
            }, 200)
        }
    }
    
    override fun onResume() {
        super.onResume()
        
        when {
            DeviceUtils.isPrimaryFlavor() -> {
                ImmersionBar.with(this).statusBarDarkFont(false).init()
            }

            DeviceUtils.isSecondaryFlavor() -> {
                ImmersionBar.with(this).statusBarDarkFont(false).init()
            }

            DeviceUtils.isTertiaryFlavor() -> {
                ImmersionBar.with(this).statusBarDarkFont(false).init()
            }
        }
        
        // 当前条目是视频时才恢复播放
        if (tikTokAdapter.getItemViewType(mDataBinding.viewPager.currentItem) == 1) {
            // Both the VideoView and the separate PlayerViewModel playback are restarted;
            // openCallShow and openWallpaperSetter toggle the latter with playPause before
            // leaving.
            videoView?.resume()
            playerViewModel.play()
        }
    }
    
    override fun loadData() {
    }
    
    override fun initDataObserver() {
        // An empty result clears the list and swaps in a different empty-view layout. Any other
        // result replaces datas through loadVideos in refresh mode, which restarts playback at
        // page 0.
        playMusicViewModel.getRelatedVideos().observe(this) { videos ->
            LogUtil.d("dev", "视频显示，${Gson().toJson(videos)}")
            if (videos.isEmpty()) {
                tikTokAdapter.setList(arrayListOf())
                tikTokAdapter.setEmptyView(R.layout.D5)
            } else {
                loadVideos(videos, true)
            }
        }
    }
    
    override fun getLayoutId(): Int = R.layout.r3
    
    override fun lazyLoadData() {
        val data = arguments?.getParcelableArrayList<VideoBean>("data") ?: arrayListOf()
        if (data.isEmpty()) {
        }
    }
    
    private fun initPlayer() {
        videoView = VideoView(requireContext()).apply {
            setLooping(true)
        }
        // The render factory and controller are set once; each startPlay only changes the URL and
        // the parent layout.
        videoView?.setRenderViewFactory(TextureRenderViewFactory.companion.create())
        
        tikTokController = TikTokController(requireContext())
        // 配置适合抖音调性的播放器控制层
        videoView?.let {
            tikTokController?.let { it1 ->
                it.setVideoController(
                    it1
                )
            }
        }

        // The listener keeps its own lastPage, separate from the pager callback's field of the
        // same name.
        videoView?.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            private var lastPage: Int = 0;
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    // 暂停时记录当前页
                    4 -> {
                        lastPage = mDataBinding.viewPager.currentItem;
                        playPending = true
                    }

                    // 同一页重新开始播放时，每页只回调一次
                    3 -> {
                        // Example: state 4 on page 3 followed by state 3 on page 3 calls
                        // onPlayStart once and records 3, so a later repeat on page 3 does
                        // nothing. If the page changed between the two reports, playPending is
                        // still cleared without a call.
                        if (playPending) {
                            val currentPage = mDataBinding.viewPager.currentItem;
                            if (lastPage == currentPage && !playedPositions.contains(
                                    currentPage
                                )
                            ) {
                                onPlayStart()
                                playedPositions.add(mDataBinding.viewPager.currentItem);
                            }
                            playPending = false
                        }
                    }
                }

            }
        })
    }
    
    private fun initViewPager() {
        // Keeps up to four pages on each side attached, so nearby holders stay among the
        // RecyclerView children that startPlay scans.
        mDataBinding.viewPager.offscreenPageLimit = 4
        tikTokAdapter = VideoAdapter(datas, showVideoLabel)
        mDataBinding.viewPager.adapter = tikTokAdapter
        // Layout shown while the list is empty; initDataObserver swaps it for another layout when
        // related videos come back empty.
        tikTokAdapter.setEmptyView(R.layout.L0)
        
        mDataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            private var lastPage: Int = 0
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // The start of a drag records the page it began from, which onPageScrolled
                // compares against to set the direction.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    lastPage = mDataBinding.viewPager.currentItem
                }
                //只有静止的时候才去更新 防止滑动中不必要的执行
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(currentPosition, isScrollingUp)
                } else {
                    mPreloadManager.pausePreload(currentPosition, isScrollingUp)
                }
            }
            
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // A position equal to the drag-start page leaves isScrollingUp unchanged. Example:
                // dragging back from page 5 reports position 4, so isScrollingUp becomes true.
                if (position == lastPage) return
                isScrollingUp = position < lastPage
            }
            
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Re-selecting the page already playing is ignored; otherwise startPlay is posted
                // so the new page's holder is laid out first.
                if (position == currentPosition) return
                mDataBinding.viewPager.post {
                    startPlay(position)
                }
            }
        })
        
        val viewPager2 = mDataBinding.viewPager
        // ViewPager2 holds its RecyclerView as child 0.
        mViewPagerImpl = viewPager2.getChildAt(0) as RecyclerView
    }
    
    private fun openCallShow(item: VideoBean) {
        // Toggles the PlayerViewModel playback before leaving this screen.
        playerViewModel.playPause()
        
        val app = Utils.getApp()
        //获取预加载管理器
        val preloadManager = PreloadManager.getInstance(app)
        //判断视频是否已经缓存
        val cached = preloadManager.isPreloaded(item.videoUrl)
        // A preloaded video also sends the path from getCachedPath as the "path" extra; otherwise
        // SetCallShowActivity receives only the bean.
        if (cached) {
            val position = preloadManager.getCachedPath(item.videoUrl)
            val it = Intent(requireContext(), SetCallShowActivity::class.java)
            it.putParcelableArrayListExtra("data", arrayListOf(item))
            it.putExtra("path", position)
            startActivity(it)
        } else {
            val it = Intent(requireContext(), SetCallShowActivity::class.java)
            it.putParcelableArrayListExtra("data", arrayListOf(item))
            startActivity(it)
        }
    }
    
    private fun openWallpaperSetter(
        item: VideoBean
    ) {
        playerViewModel.playPause()
        val it = Intent(requireContext(), SetWallpagerActivity::class.java)
        it.putParcelableArrayListExtra("data", arrayListOf(item))
        // Forwards this fragment's label setting so the wallpaper screen receives the same value.
        it.putExtra("show_video_label", showVideoLabel)
        startActivity(it)
    }
    
    private fun startPlay(position: Int) {
        // Also relies on datas having been assigned in initVar.
        if (datas.isEmpty()) return
        val childCount = mViewPagerImpl.childCount
        for (i in 0 until childCount) {
            val itemView: View = mViewPagerImpl.getChildAt(i)
            // Children whose tag is not a BaseViewHolder are skipped. Only attached children are
            // searched, so a position whose page is not laid out does nothing and currentPosition
            // stays unchanged.
            val baseViewHolder = itemView.tag as? BaseViewHolder ?: continue
            if (baseViewHolder.layoutPosition == position) {
                currentPosition = position
                val videoCount = datas.size
                when (baseViewHolder.itemViewType) {
                    1 -> {
                        // The single VideoView is released and detached from its previous page
                        // before it is added to this one, since a view can have only one parent.
                        videoView?.release()
                        //尝试从播放器的父布局中移除
                        videoView?.let {
                            (it.parent as? ViewGroup)?.removeView(it)
                        }
                        val item = datas[position]
                        val url = item.videoBean?.videoUrl
                        //使用 preloadManager 获取播放地址
                        val playUrl: String = mPreloadManager.getPlayUrl(url)
                        LogUtil.e("startPlay: position: $position  url: $playUrl")
                        videoView?.setUrl(playUrl)
                        val tikTokView = baseViewHolder.getView<TikTokView>(R.id.Ge)
                        val vg = baseViewHolder.getView<ConstraintLayout>(R.id.I0)
                        val likeButton = baseViewHolder.getView<LikeButton>(R.id.Z)
                        // 收藏数
                        val collectCount =
                            baseViewHolder.getView<TextView>(R.id.Vh)
                        val ivCover =
                            baseViewHolder.getView<ImageView>(R.id.i5)
                        // The cover loads 200 ms later and is skipped if the fragment has lost its
                        // context; an empty string is passed when the bean has no cover URL.
                        ivCover.postDelayed({
                            val ctx = context ?: return@postDelayed
                            Glide.with(ctx)
                                .load(item.videoBean?.coverImgUrl ?: "")
                                .error(R.drawable.I2)
                                .into(ivCover)
                        }, 200)

                        // This page's TikTokView is added to the shared controller each time the
                        // page starts playing.
                        tikTokController?.addControlComponent(
                            tikTokView, true
                        )
                        // Index 0 places the player first among the layout's children, so it is
                        // drawn beneath the others.
                        vg.addView(videoView, 0)
                        videoView?.setMute(true)
                        videoView?.start()
                        onPlaybackStarted()
                    }

                    // Type 2 pages only pause the shared player; currentPosition is still updated
                    // above.
                    2 -> {
                        videoView?.pause()
                    }
                }
                // Stops at the first holder whose layout position matches.
                break
            }
        }
    }
    
    private fun onPlayStart() {
    }

    private fun onPlaybackStarted() {
    }
    
    override fun onDestroy() {
        super.onDestroy()

        LoadingUtils.closeDialog()

        // Releases the shared player, then drops every Aria task for this fragment before
        // unregistering, matching the register in initVar.
        videoView?.release()
        Aria.download(this).removeAllTask(true)
        Aria.download(this).unRegister()
    }
    
    /**
     * Every bean is wrapped with view type 1, so lists built here contain only pages that
     * startPlay plays.
     */
    private fun List<VideoBean>.toMultiItems(): MutableList<VideoMultiItem> {
        return ArrayList<VideoMultiItem>().apply {
            this@toMultiItems.forEach { song ->
                add(VideoMultiItem(song, 1))
            }
        }
    }
    
    // 加载视频列表，isRefresh 为 true 时先清空已有数据
    fun loadVideos(videos: List<VideoBean>, isRefresh: Boolean) {
        // 加载视频数据到适配器
        if (isRefresh) {
            datas.clear()
        }
        // After a refresh, or when nothing was loaded yet, the new items become the whole list and
        // playback restarts at page 0. Otherwise they are appended and only the inserted range is
        // announced to the adapter.
        if (datas.isEmpty()) {
            datas.addAll(videos.toMultiItems())
            tikTokAdapter.setList(datas)
            mDataBinding.viewPager.post {
                startPlay(0)
            }
        } else {
            val itemCount = datas.size
            // 追加数据
            datas.addAll(videos.toMultiItems())
            // The second argument is a count: 5 old plus 3 new gives start 5, count 3.
            tikTokAdapter.notifyItemRangeInserted(
                itemCount, datas.size - itemCount
            )
        }

    }
}
