/*
 * Shows one ringtone ranking, picked by a rank type and name from the launching Intent, as a paged
 * list that refreshes and loads more. loadData starts an automatic refresh, and onRefresh or
 * onLoadMore keep the RefreshLayout and ask RankingViewModel for rows. The two LiveData observers
 * put those rows into the adapter that initView attached for the current AdStateChecks style, then
 * stop the refresh or load animation. Both adapters are built, but only one is attached, so the
 * same style conditions choose whose data feeds item clicks, play-all and the playlist. A tapped
 * row rebuilds a Playlist from every loaded row and opens PlayMusicActivity; the more button opens
 * one of three bottom sheets, chosen by style.
 */
package com.obsadex.ringelves.ui.ranking

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.BusinessBaseActivity
import com.obsadex.ringelves.databinding.ActivityTopRankingListBinding
import com.obsadex.ringelves.databinding.CommonEmptyLayoutBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MoreBottomDialog
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.ui.ranking.adapter.TopRankRingAdapter
import com.obsadex.ringelves.ui.ranking.adapter.TopRankRingAdapter2
import com.obsadex.ringelves.ui.ranking.viewmodel.RankingViewModel
import com.obsadex.ringelves.view.decoration.GridDividerItemDecoration
import com.bumptech.glide.Glide
import com.jallenia.base.base.AdBaseActivity
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AdStateChecks
import unnamed.AppConfig
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.DensityUtils
import unnamed.MoreSheetDialog
import unnamed.PlayerBinder
import unnamed.ShareSheetController
import unnamed.gone
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.invisible
import unnamed.onClick
import unnamed.visible

class TopRankingListActivity : BusinessBaseActivity<RankingViewModel, ActivityTopRankingListBinding>(), OnRefreshLoadMoreListener  {
    /**
     * Scoped to this activity and created on first use. initVar hands it to PlayerBinder, and
     * playRingtone gives it each new playlist.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this).get(
            PlayerViewModel::class.java
        )
    }
    /**普通列表适配器*/
    private var ringAdapter: TopRankRingAdapter ?= null
    /**带广告的列表适配器*/
    private var adAdapter: TopRankRingAdapter2?= null
    /**刷新控件*/
    var refreshLayout: RefreshLayout ?= null
        /**
         * Set from the callback argument in onRefresh and onLoadMore, and null before the first
         * such callback. Until then the observers' finishRefresh and finishLoadMore calls are
         * skipped by the safe call.
         */
        private set

    /**
     * Starts at 1 and is replaced in initView from the "rankType" extra, which also defaults to 1.
     * It is sent with every reload and load-more request and picks the header icon.
     */
    private var rankType = 1
    /**
     * Can become null if the extra is missing. In rank-art style it is matched against three fixed
     * names to pick images, and null falls to the default images.
     */
    private var rankName: String? = ""

    companion object Launcher {
        /**
         * The extra keys must stay the same as the ones initView reads, or the screen falls back
         * to rank type 1 and a null name.
         */
        fun startActivity(context: Context, rankType: Int, rankName: String) {
            val intent = Intent(context, TopRankingListActivity::class.java)
            intent.putExtra("rankType", rankType)
            intent.putExtra("rankName", rankName)
            context.startActivity(intent)
        }
    }


    /**
     * ringRankFirst carries a whole first page that replaces the list, and ringRankMore carries a
     * further page to add to it. Each handler ends the matching RefreshLayout animation.
     */
    override fun initDataObserver() {
        //观察排行榜列表数据
        mViewModel.ringRankFirst.observe(this) {
            //处理空布局
            if (it.isEmpty()) {
                // With an empty first page there is nothing to play, so play-all is hidden.
                mDataBinding.tvPlayAll.invisible()
                // Placeholder style swaps the list for the ad1 view. The lookup may return null in
                // a layout without that id, and then only the list is hidden.
                if(AdStateChecks.isPlaceholderStyle()){
                    val tempTemplate = mDataBinding.root.findViewById<View?>(R.id.ad1)
                    tempTemplate?.visibility = View.VISIBLE
                    mDataBinding.rvRanking.visibility = View.GONE

                }else if (AdStateChecks.isRankArtStyle() || AdStateChecks.isAltSheetStyle()) {
                    // The empty view is inflated fresh each time a page comes back empty, then set
                    // on adAdapter together with an empty row list.
                    val emptyBinding = CommonEmptyLayoutBinding.inflate(
                        LayoutInflater.from(requireContext())
                    )
                    adAdapter?.setEmptyView(emptyBinding.root)
                    adAdapter?.setData(arrayListOf())
                   mDataBinding.tvPlayAll.gone()
                } else {
                    // Plain style shows the failed-loading layout as its empty view.
                    ringAdapter?.setEmptyView(R.layout.loading_failed_tips)
                }
            } else {
                // A non-empty page undoes each empty-state change: play-all shown, ad1 hidden and
                // the list shown, or the empty view removed.
                mDataBinding.tvPlayAll.visible()
                if(AdStateChecks.isPlaceholderStyle()){
                    val tempTemplate = mDataBinding.root.findViewById<View?>(R.id.ad1)
                    tempTemplate?.visibility = View.GONE
                    mDataBinding.rvRanking.visibility = View.VISIBLE

                }else if (AdStateChecks.isRankArtStyle() || AdStateChecks.isAltSheetStyle()) {

                    adAdapter?.removeEmptyView()
                } else {
                    ringAdapter?.removeEmptyView()
                }
            }
            //处理铃声列表
            if (AdStateChecks.isPlaceholderStyle() || AdStateChecks.isRankArtStyle() || AdStateChecks.isAltSheetStyle()) {
                // This condition must match the one in initView that attached adAdapter. Otherwise
                // the rows would go to an adapter that is not on screen.
                adAdapter?.setData(it.toMutableList())
            } else {
                ringAdapter?.setList(it)
            }
            //结束刷新
            refreshLayout?.finishRefresh()
        }
        //观察加载更多数据
        mViewModel.ringRankMore.observe(this) {
            if (AdStateChecks.isPlaceholderStyle() || AdStateChecks.isRankArtStyle() || AdStateChecks.isAltSheetStyle()) {
                // The second argument true marks this as a load-more page, unlike the first-page
                // call above, which passes only the list.
                adAdapter?.setData(it.toMutableList(),true)
            } else {
                // addData adds the next page after the rows already in the plain adapter.
                ringAdapter?.addData(it)
            }
            //关闭加载
            refreshLayout?.finishLoadMore()
        }
    }

    override fun initVar() {
        super.initVar()
        // The first use of playerViewModel creates it here, so the binding exists before any item
        // click reaches playRingtone.
        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    override fun initView() {
        //获取传递过来的数据
        rankType = intent.getIntExtra("rankType", 1)
        // Read before the title bar is built, because rankName and rankType decide the title text,
        // the images and the icon.
        rankName = intent.getStringExtra("rankName")
        //顶部标题栏
        mDataBinding.apply {
            titleLayout.apply {
                imgBack.setOnClickListener { onBackPressed() }
                tvTitle.text = rankName
                // Placeholder style hides the title text. The back button still works.
                if(AdStateChecks.isPlaceholderStyle()){
                    tvTitle.gone()
                }
                // Rank-art style takes the header and background images from rankName. Any other
                // name, null included, gets the default drawables; every other style loads an icon
                // from rankType instead.
                if (AdStateChecks.isRankArtStyle()) {
                    //头部图片
                    mDataBinding.root.findViewById<ImageView?>(R.id.ivHead1)?.setImageResource(
                        when (rankName) {
                            "流行榜" -> R.drawable.ic_rank_head_popular
                            "搞笑榜" -> R.drawable.ic_rank_head_funny
                            "怀旧榜" -> R.drawable.ic_rank_head_nostalgic
                            else -> R.drawable.ic_rank_head_default
                        }
                    )

                    //背景
                    mDataBinding.root.findViewById<ImageView?>(R.id.ivBg1)?.setImageResource(
                        when (rankName) {
                            "流行榜" -> R.drawable.bg_rank_popular
                            "搞笑榜" -> R.drawable.bg_rank_funny
                            "怀旧榜" -> R.drawable.bg_rank_nostalgic
                            else -> R.drawable.bg_rank_default
                        }
                    )
                } else {
                    // Glide loads the drawable chosen by getRankIconRes, cropped to fill the view,
                    // and shows default_load_img if loading fails.
                    Glide.with(mDataBinding.imgIcon)
                        .load(getRankIconRes(rankType)).centerCrop()
                        .error(R.drawable.default_load_img)
                        .into(mDataBinding.imgIcon)
                }
            }
            //刷新控件绑定监听
            refreshLayout.setOnRefreshLoadMoreListener(this@TopRankingListActivity)
            //列表
            rvRanking.apply {
                // Rows are laid out in a single vertical column.
                layoutManager = LinearLayoutManager(context)
                //更多按钮点击事件
                val gotoMoreSheet = { ringtone: RingtoneBean, _: Int ->
                    showMoreSheet(ringtone, 0)
                }
                // Both adapters are always created and share the more-button lambda. That lambda
                // drops the row index and passes 0, which showMoreSheet does not use.
                adAdapter = TopRankRingAdapter2(requireActivity(),gotoMoreSheet)
                ringAdapter = TopRankRingAdapter(gotoMoreSheet)
                // The home_head header goes only on the plain adapter, and is skipped in
                // headerless style.
                if (!AdStateChecks.isHeaderlessStyle()) {
                    val headView =
                        LayoutInflater.from(this@TopRankingListActivity).inflate(R.layout.home_head, null)
                    ringAdapter?.addHeaderView(headView)
                }
                //是否显示广告
                if (AdStateChecks.isPlaceholderStyle() || AdStateChecks.isRankArtStyle() || AdStateChecks.isAltSheetStyle()) {
                    // The divider color is 0 (fully transparent), so it only adds space between
                    // rows: 12 dp for rank-art, 16 dp for alt-sheet and 10 dp for placeholder.
                    if (AdStateChecks.isRankArtStyle()) {
                        addItemDecoration(
                            HorizontalDividerItemDecoration.Builder(requireContext())
                                .size(DensityUtils.dp2px(12))
                                .color(0)
                                .build()
                        )
                    } else if (AdStateChecks.isAltSheetStyle()) {
                        addItemDecoration(
                            HorizontalDividerItemDecoration.Builder(requireContext())
                                .size(DensityUtils.dp2px(16))
                                .color(0)
                                .build()
                        )
                    } else {
                        addItemDecoration(
                            HorizontalDividerItemDecoration.Builder(requireContext())
                                .size(DensityUtils.dp2px(10))
                                .color(0)
                                .build()
                        )
                    }
                    adapter = adAdapter
                }else {
                    adapter = ringAdapter
                }
                // The clicked position looks up the bean in ringAdapter.data, and the same
                // position becomes the start index of the playlist.
                ringAdapter?.setOnItemClickListener { _, _, position ->
                    val mList = ringAdapter?.data
                    val bean =
                        mList?.getOrNull(position) as RingtoneBean
                    playRingtone(bean, position)
                }
            }
            //广告列表条目点击事件
            val onAdItemClick = { _: RingtoneBean, position: Int ->
                val bean =
                    adAdapter?.data?.getOrNull(position) as RingtoneBean
                playRingtone(bean, position)
            }
            // The ad-list callback gets a bean but ignores it, and fetches the row again from
            // adAdapter.data by position.
            adAdapter?.setOnItemClickListener(onAdItemClick)
            //播放按钮点击事件
            tvPlayAll.invisible()
            // Play-all reads from the attached adapter: adAdapter in placeholder, rank-art and
            // alt-sheet styles, otherwise ringAdapter. It plays row 0 only when at least one row
            // is loaded.
            tvPlayAll.onClick(block = {
                val mList = if(!AdStateChecks.isPlaceholderStyle()){
                    if (AdStateChecks.isRankArtStyle() || AdStateChecks.isAltSheetStyle()) {
                        adAdapter?.data
                    } else {
                        ringAdapter?.data
                    }
                }else{
                    adAdapter?.data
                }

                if (mList != null && mList.size > 0) {
                    val bean =
                        mList.getOrNull(0) as RingtoneBean
                    playRingtone(bean, 0)
                }
            })
            //加载插屏广告
            adStartInterstitial {}
        }
    }

    /**
     * 显示更多设置弹窗
     * @param ringtoneBean 铃声对象
     * @param position 位置
     */
    private fun showMoreSheet(ringtoneBean: RingtoneBean, position: Int) {
        // Rank-art and alt-sheet styles each open their own dialog with the owned sheet items and
        // return. Every other style builds a MyBottomSheetDialog by hand below. The position
        // parameter is never read.
        if ( AdStateChecks.isRankArtStyle()) {
            MoreBottomDialog(
                requireActivity() as AdBaseActivity<*, *>,
                ringtoneBean,
                ShareSheetController.buildOwnedSheetItems().toMutableList()
            ).show()
            return
        }
        if ( AdStateChecks.isAltSheetStyle()) {
            MoreSheetDialog(
                requireActivity() as AdBaseActivity<*, *>,
                ringtoneBean,
                ShareSheetController.buildOwnedSheetItems()
            ).show()
            return
        }
        val bottomSheetDialog = MyBottomSheetDialog(requireContext())
        val sheetBinding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        //选项列表
        val moreSheetRv = sheetBinding.list
        val moreSheetAdapter = MoreSheetAdapter()
        // Number of grid columns: wide style 5; headerless style 4 when AppConfig.isCompactSheet()
        // is true, otherwise 5; placeholder 1; anything else 4.
        val layoutManager = GridLayoutManager(
            requireContext(),
            if (AdStateChecks.isWideSheetStyle()) {
                5
            } else if (AdStateChecks.isHeaderlessStyle()) {
                if (AppConfig.isCompactSheet()) 4 else 5
            } else {
                if (AdStateChecks.isPlaceholderStyle()) {
                    1
                } else {
                    4
                }
            }
        )
        // The divider is added only if the list has none yet, and never in placeholder style. Its
        // column count repeats the 4-or-5 rule above, so for example headerless with a non-compact
        // sheet gives 5 in both places.
        if (moreSheetRv.itemDecorationCount == 0 && !AdStateChecks.isPlaceholderStyle()) {
            moreSheetRv.addItemDecoration(
                GridDividerItemDecoration(
                    if (AdStateChecks.isWideSheetStyle() || (AdStateChecks.isHeaderlessStyle() && !AppConfig.isCompactSheet())) 5 else 4,
                    DensityUtils.dp2px(10),
                    if (AdStateChecks.isSpacedSheetStyle()) DensityUtils.dp2px(8) else DensityUtils.dp2px(0)
                )
            )
        }
        moreSheetRv.layoutManager = layoutManager
        moreSheetRv.adapter = moreSheetAdapter
        // Wide, headerless and placeholder styles show the owned items and ask for the favorite
        // state asynchronously. When that answer arrives, favorite is set and the whole grid
        // redrawn. Other styles show the other items and leave favorite at the adapter's default.
        if (AdStateChecks.isWideSheetStyle() || AdStateChecks.isHeaderlessStyle() || AdStateChecks.isPlaceholderStyle()) {
            ShareSheetController.queryCollectState(
                this@TopRankingListActivity,
                ringtoneBean.id,
            ) { isCollected ->
                moreSheetAdapter.favorite = isCollected
                moreSheetAdapter.notifyDataSetChanged()
            }
            moreSheetAdapter.setList(ShareSheetController.buildOwnedSheetItems())
        } else {
            moreSheetAdapter.setList(ShareSheetController.buildOtherSheetItems())
        }
        //每个按钮点击事件
        moreSheetAdapter.setOnItemClickListener { adapter, _, position ->
            val sheetItemBean: MoreSheetBean = adapter.data[position] as MoreSheetBean
            // A copy of the ringtone is passed on, with the positional argument false and the
            // original bean as data. The sheet closes after the handler returns.
            val curRingBean = RingtoneBean(
                id = ringtoneBean.id,
                url = ringtoneBean.url,
                iconUrl = ringtoneBean.iconUrl,
                musicName = ringtoneBean.musicName,
                singer = ringtoneBean.singer,
                duration = ringtoneBean.duration,
                playCount = ringtoneBean.playCount,
                desc = ringtoneBean.desc,
                false,
                data = ringtoneBean
            )
            val activity = requireActivity() as AdBaseActivity<*, *>
            ShareSheetController.handleMoreSheetClick(
                activity = activity,
                moreSheetBean = sheetItemBean,
                ringtoneBean = curRingBean,
                isFavorite = moreSheetAdapter.favorite,
            )
            bottomSheetDialog.dismiss()
        }
        //头部关闭按钮
        sheetBinding.textTop.setOnClickListener { bottomSheetDialog.dismiss() }
        // The content view is set before the design_bottom_sheet container's background is made
        // transparent below.
        bottomSheetDialog.setContentView(sheetBinding.root)
        //解除背景变色
        bottomSheetDialog
            .window
            ?.findViewById<View>(R.id.design_bottom_sheet)
            ?.setBackgroundColor(Color.TRANSPARENT)
        // Only placeholder style opens the sheet expanded to full screen.
        if (AdStateChecks.isPlaceholderStyle()) {
            bottomSheetDialog.expandToFullScreen()
        }
        bottomSheetDialog.show()
    }

    /**
     * 播放铃声
     * @param ringtoneBean 铃声对象
     * @param position 位置
     */
    private fun playRingtone(ringtoneBean: RingtoneBean, position: Int) {
        // Rows that are not RingtoneBean are dropped by filterIsInstance. A duration or play count
        // that does not parse as an integer, such as "3:20", becomes 0.
        val builder = Playlist.Builder()
        // The playlist is rebuilt from the adapter's rows (every loaded page), so position indexes
        // into that list.
        val shown = if (AdStateChecks.isPlaceholderStyle() || AdStateChecks.isRankArtStyle() || AdStateChecks.isAltSheetStyle()) adAdapter?.data else ringAdapter?.data
        shown?.filterIsInstance<RingtoneBean>()?.forEachIndexed { _, bean ->
            //列表添加数据
            val item = MusicItem.Builder()
                .setMusicId(bean.id)
                .setTitle(bean.musicName)
                .setArtist(bean.singer)
                .setAlbum(bean.desc)
                .setDuration(bean.duration.toIntOrNull() ?: 0)
                .setDefaults()
                .setPlayCount(bean.playCount.toIntOrNull() ?: 0)
                .setUri(bean.url)
                .setIconUri(bean.iconUrl)
                .build()
            builder.append(item)
        }
        val playlist: Playlist = builder.build()
        // The third argument true is passed along with the start position. After that the player
        // screen opens, given the clicked bean's id under the "ID" extra.
        playerViewModel.setPlaylist(playlist, position, true)
        //跳转到播放页
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", ringtoneBean.id)
        startActivity(intent)
    }

    override fun loadData() {
        super.loadData()
        // autoRefresh starts the refresh flow, which calls onRefresh, so the first page loads the
        // same way as a pull to refresh.
        mDataBinding.refreshLayout.autoRefresh()
    }

    /**
     * 刷新列表
     * @param refreshLayout 刷新控件
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The layout is stored so the ringRankFirst observer can call finishRefresh when the page
        // arrives.
        this.refreshLayout = refreshLayout
        mViewModel.reloadRingRank(rankType)
    }

    /**
     * 加载更多
     * @param refreshLayout 刷新控件
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The layout is stored so the ringRankMore observer can call finishLoadMore when the next
        // page arrives.
        this.refreshLayout = refreshLayout
        mViewModel.loadRingRank(rankType)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_top_ranking_list
    }

    /**
     * 是否设置状态栏深色
     */
    override fun statusBarIsDark() = !AdStateChecks.isHeaderlessStyle() && !AdStateChecks.isRankArtStyle()

    /**
     * 设置状态栏占位符
     */
    override fun statusBarView() = mDataBinding.titleLayout.vStatusBar

    /**
     * 获取榜单图标
     * @param rankType 榜单类型
     * @return 图标资源id
     */
    private fun getRankIconRes(rankType: Int): Int {
        // Rank types 1 to 5 each have their own icon. Any other value, such as 0 or 6, gets the
        // default icon.
        return when (rankType) {
            1 -> R.drawable.ic_rank_type_1
            2 -> R.drawable.ic_rank_type_2
            3 -> R.drawable.ic_rank_type_3
            4 -> R.drawable.ic_rank_type_4
            5 -> R.drawable.ic_rank_type_5
            else -> R.drawable.ic_rank_type_default
        }
    }
}
