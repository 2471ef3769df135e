/*
 * Shows ringtone search results for a keyword passed in the arguments as a paged, pull-to-refresh
 * list, and plays a ringtone or opens an action sheet when a row is tapped. initView reads the
 * arguments, binds a PlayerViewModel, gives the keyword to the fragment's view model and builds
 * the adapter with per-style spacing. lazyLoadData and onRefresh call refresh, and onLoadMore
 * calls loadMore. The observers in initDataObserver push the resulting lists into the adapter and
 * end the indicator on the RefreshLayout the listeners last stored. playRingtoneAt turns the
 * adapter's loaded rows into a Playlist, hands it to the player and opens PlayMusicActivity.
 */
package com.obsadex.ringelves.ui.search.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentSearchRingBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MoreBottomDialog
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.ui.search.adapter.SearchRingAdapter
import com.obsadex.ringelves.ui.search.viewmodel.SearchRingFragmentViewModel
import unnamed.AgreementUrls
import unnamed.AppConfig
import unnamed.DensityUtils
import unnamed.DeviceUtils
import com.drake.brv.annotaion.DividerOrientation
import unnamed.DividerUtils
import unnamed.MoreSheetDialog
import unnamed.PlayerBinder
import unnamed.RingType
import unnamed.RingtoneActions
import com.obsadex.ringelves.view.decoration.GridDividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist

class SearchRingFragment : BaseLazyFragment<SearchRingFragmentViewModel, FragmentSearchRingBinding>(),
    OnRefreshListener, OnLoadMoreListener {
    /**
     * Null until initView runs; every use goes through a safe call, so earlier calls do nothing.
     */
    private var adapter: SearchRingAdapter? = null

    /**
     * How many resumes trigger an automatic refresh, read from the arguments in initView; with 0,
     * onResume never refreshes.
     */
    private var refreshCount :Int=0
    /**
     * Counts every onResume call and is never reset here, so auto-refresh stops for good once it
     * passes refreshCount.
     */
    private var resumeCount: Int = 0

    companion object FACTORY {
        /**
         * The bundle keys written here are the ones initView reads back, so both sides must use
         * the same strings.
         */
        fun newInstance(keyword: String, refreshCount: Int): SearchRingFragment {
            val fragment = SearchRingFragment()
            val bundle = Bundle()
            bundle.putString("keyword", keyword)
            bundle.putInt("refreshCount", refreshCount)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in initView, and playRingtoneAt needs it, so no playback path may run before
     * initView.
     */
    private lateinit var playerViewModel: PlayerViewModel

    /**
     * Set only by onRefresh and onLoadMore, so the first load from lazyLoadData finds it null and
     * the observers' finish calls do nothing until a listener has stored a layout.
     */
    var refreshLayout: RefreshLayout? = null
        private set

    /**
     * Picks one of three sheets, and the first matching check wins: styles L and B get
     * MoreSheetDialog, dialog mode gets MoreBottomDialog, and every other case builds a bottom
     * sheet by hand around a RecyclerView of MoreSheetAdapter.
     */
    private fun showMoreSheet(bean: RingtoneBean, position: Int) {
        if (DeviceUtils.isStyleL() || DeviceUtils.isStyleB()) {
            val sheetItems = RingtoneActions.buildOwnedSheetItems()
            MoreSheetDialog(requireActivity() as AdBaseActivity<*, *>, bean, sheetItems).show()
            return
        }
        if (DeviceUtils.isDialogMode()) {
            val sheetItems = RingtoneActions.buildOwnedSheetItems()
            MoreBottomDialog(requireActivity() as AdBaseActivity<*, *>, bean, sheetItems.toMutableList()).show()
            return
        }
        val bottomSheetDialog = com.obsadex.ringelves.dialog.MyBottomSheetDialog(requireContext())
        val dialogBinding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val listRv: RecyclerView = dialogBinding.list
        val moreAdapter = MoreSheetAdapter()

        // List layout gets a vertical list; otherwise a grid whose span count comes from the style
        // chain, e.g. style W gives 6, style R gives 5 or 6 by channel, grid mode with no earlier
        // match gives 3, and no match outside grid mode gives 4. A GridLayoutManager is also a
        // LinearLayoutManager, so both branches fit the declared type.
        val lm: LinearLayoutManager = if (DeviceUtils.isListLayout()) {
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        } else {
            GridLayoutManager(requireContext(), if (DeviceUtils.isStyleW()) 6 else if (DeviceUtils.isStyleG() || DeviceUtils.isStyleX() || DeviceUtils.isStyleF()) 5 else if (DeviceUtils.isStyleR()) if (AgreementUrls.channel() == "002") 5 else 6 else if (!DeviceUtils.isGridMode()) if (DeviceUtils.isStyleT()) 6 else if (DeviceUtils.isStyleV()) 5 else if (DeviceUtils.isStyleH() || DeviceUtils.isStyleC()) 6 else if (DeviceUtils.isStyleP()) 3 else if (DeviceUtils.isStyleS()) 1 else if (DeviceUtils.isStyleGG()) 5 else if (DeviceUtils.isStyleZ()) 3 else if (DeviceUtils.isStyleK()) if (!AppConfig.isEnabled()) 5 else 4 else if (DeviceUtils.isStyleQ()) if (!AppConfig.isEnabled()) 5 else 4 else if (DeviceUtils.isStyleE()) 2 else 4 else 3)
        }
        // The binding is inflated fresh on each call, so the count is 0 here and the guard only
        // stops a second decoration. Style E skips this grid spacing and gets its divider further
        // down.
        if (listRv.itemDecorationCount == 0) {
            if (!DeviceUtils.isStyleE()) {
                // This span chain is kept separately from the layout manager's chain and must stay
                // in step with it, since the decoration spaces items by its own column count.
                val spans = if (DeviceUtils.isStyleW()) 6 else if (DeviceUtils.isStyleG() || DeviceUtils.isStyleX() || DeviceUtils.isStyleF()) 5 else if (DeviceUtils.isStyleR()) if (AgreementUrls.channel() == "002") 5 else 6 else if (!DeviceUtils.isGridMode()) if (DeviceUtils.isStyleT() || DeviceUtils.isStyleC()) 6 else if (DeviceUtils.isStyleV()) 5 else if (DeviceUtils.isStyleH()) 6 else if (DeviceUtils.isStyleP() || DeviceUtils.isStyleZ()) 3 else if (DeviceUtils.isStyleS()) 1 else if (DeviceUtils.isStyleGG()) 5 else if (DeviceUtils.isStyleK()) { if (!AppConfig.isEnabled()) 5 else 4 } else if (DeviceUtils.isStyleQ()) { if (!AppConfig.isEnabled()) 5 else 4 } else 4 else 3
                val spacing = DensityUtils.dp(10)
                // Horizontal spacing is always 10dp; vertical spacing is 8dp in grid mode and none
                // otherwise.
                val verticalSpacing = if (DeviceUtils.isGridMode()) DensityUtils.dp(8) else DensityUtils.dp(0)
                listRv.addItemDecoration(GridDividerItemDecoration(spans, spacing, verticalSpacing))
            }
        }
        listRv.layoutManager = lm
        listRv.adapter = moreAdapter
        // For style E the divider comes from DividerUtils as a grid divider. Items of type CRBT
        // take two spans and the rest one, so in the two-column grid the chain gives style E, a
        // CRBT item fills a whole row.
        if (DeviceUtils.isStyleE()) {
            DividerUtils.apply(listRv) {
                setSize(15, true)
                setOrientation(DividerOrientation.GRID)
            }
            moreAdapter.setGridSpanSizeLookup { _, _, index -> val t = (moreAdapter.getItem(index) as MoreSheetBean).type; when (t) { RingType.CRBT -> 2; else -> 1 } }
        }

        // List layout shows the full item set from buildMoreSheetItems; every other layout shows
        // the owned set. Only list layout and styles GG, Q, K, S and E ask for the favorite state.
        // Their callback redraws every row, so the favorite item shows the result whenever it
        // arrives.
        if (DeviceUtils.isListLayout()) {
            RingtoneActions.queryCollectState(requireContext() as AdBaseActivity<*, *>, bean.id) { isFav -> moreAdapter.setFavorite(isFav); moreAdapter.notifyDataSetChanged() }
            moreAdapter.setList(RingtoneActions.buildMoreSheetItems())
        } else {
            if (DeviceUtils.isStyleGG() || DeviceUtils.isStyleQ()) {
                RingtoneActions.queryCollectState(requireContext() as AdBaseActivity<*, *>, bean.id) { isFav -> moreAdapter.setFavorite(isFav); moreAdapter.notifyDataSetChanged() }
                moreAdapter.setList(RingtoneActions.buildOwnedSheetItems())
            } else if (DeviceUtils.isStyleK() || DeviceUtils.isStyleS() || DeviceUtils.isStyleE()) {
                RingtoneActions.queryCollectState(requireContext() as AdBaseActivity<*, *>, bean.id) { isFav -> moreAdapter.setFavorite(isFav); moreAdapter.notifyDataSetChanged() }
                moreAdapter.setList(RingtoneActions.buildOwnedSheetItems())
            } else {
                moreAdapter.setList(RingtoneActions.buildOwnedSheetItems())
            }
        }
        // Passes the tapped item, the ringtone and the current favorite flag to the shared
        // handler. The toDetail action plays from the row the sheet was opened for, and the sheet
        // closes after the handler returns.
        moreAdapter.setOnItemClickListener { _, _, index ->
            val more = moreAdapter.getItem(index) as MoreSheetBean
            RingtoneActions.handleMoreSheetClick(requireActivity() as AdBaseActivity<*, *>, more, bean, toDetail = { playRingtoneAt(bean, position) }, isFavorite = moreAdapter.getFavorite())
            bottomSheetDialog.dismiss()
        }

        dialogBinding.textTop.setOnClickListener { bottomSheetDialog.dismiss() }
        bottomSheetDialog.setContentView(dialogBinding.root)
        // Make the sheet container background transparent
        val behaviorWindow = bottomSheetDialog.window
        if (behaviorWindow != null) {
            // findViewById may return null here, so the background is cleared only when the
            // container exists; colour 0 is fully transparent ARGB.
            val container = behaviorWindow.findViewById<View>(R.id.I1)
            container?.setBackgroundColor(0)
        }
        bottomSheetDialog.show()
    }

    /**
     * Builds the playlist from every row loaded in the adapter, in adapter order, so rows added by
     * load-more are included. Duration or play-count strings that are not integers become 0, and a
     * null adapter gives an empty playlist.
     */
    private fun playRingtoneAt(bean: RingtoneBean, position: Int) {
        val playlist = Playlist.Builder().apply {
            adapter?.data.orEmpty().forEach { ring ->
                append(
                    MusicItem.Builder().setMusicId(ring.id)
                        .setTitle(ring.musicName)
                        .setArtist(ring.singer)
                        .setAlbum(ring.desc)
                        .setDuration(ring.duration.toIntOrNull() ?: 0)
                        .setDefaults()
                        .setPlayCount(ring.playCount.toIntOrNull() ?: 0)
                        .setUri(ring.url)
                        .setIconUri(ring.iconUrl)
                        .build()
                )
            }
        }.build()
        playerViewModel.setPlaylist(playlist, position, true)
        // The activity gets the ringtone id, not the position; the position only matters to the
        // playlist given to the player above.
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", bean.id)
        startActivity(intent)
    }

    override fun getLayoutId(): Int = R.layout.j3

    /**
     * firstPageRings replaces the whole list and manages the empty view; moreRings only appends.
     * Both end the matching indicator on the stored layout.
     */
    override fun initDataObserver() {
        mViewModel.firstPageRings.observe(this) { list ->
            if (list.isEmpty()) {
                val emptyView = View.inflate(requireContext(), R.layout.J0, null)
                if (DeviceUtils.isStyleP()) {
                    val tv = emptyView.findViewById<View>(R.id.dk)
                    val lp = tv.layoutParams as ViewGroup.MarginLayoutParams
                    lp.topMargin = DensityUtils.dp(16)
                    tv.layoutParams = lp
                }
                if (DeviceUtils.isStyleA()) {
                    val textView = emptyView.findViewById<TextView>(R.id.dk)
                    textView.text = "没有找到匹配的结果"
                    val tv = emptyView.findViewById<View>(R.id.dk)
                    val lp = tv.layoutParams as ViewGroup.MarginLayoutParams
                    lp.topMargin = DensityUtils.dp(4)
                    tv.layoutParams = lp
                    val offerIv = emptyView.findViewById<ImageView>(R.id.o5)
                    offerIv.setImageResource(R.drawable.G5)
                }

                if (DeviceUtils.isStyleY()) {
                    val tv: TextView? = emptyView.findViewById<TextView>(R.id.dk)
                    tv?.text = "暂未搜索到相关内容"
                } else if (DeviceUtils.isStyleK()) {
                    val bgIv = emptyView.findViewById<ImageView>(R.id.o5)
                    if (bgIv != null) {
                        val lp = bgIv.layoutParams as ViewGroup.MarginLayoutParams
                        lp.rightMargin = DensityUtils.dp(30)
                        bgIv.layoutParams = lp
                        bgIv.setImageResource(R.drawable.G5)
                    }
                } else if (DeviceUtils.isStyleI()) {
                    emptyView.findViewById<TextView>(R.id.dk).text = "没有找到匹配的结果"
                } else if (DeviceUtils.isStyleN()) {
                    val tv: TextView? = emptyView.findViewById<TextView>(R.id.dk)
                    tv?.text = "暂未搜索到相关内容"
                }
                // The empty view is set before setList, so an empty list shows it. A non-empty
                // page removes any empty view left by an earlier search.
                adapter?.setEmptyView(emptyView)
            } else {
                adapter?.removeEmptyView()
            }
            adapter?.setList(list)
            refreshLayout?.finishRefresh()
        }
        // No empty check here: an empty next page adds nothing and only stops the load-more
        // indicator.
        mViewModel.moreRings.observe(this) { list ->
            adapter?.addData(list)
            refreshLayout?.finishLoadMore()
        }
        // Errors leave the rows as they are and only stop the spinner, so the user can pull again.
        mViewModel.firstPageError.observe(this) { refreshLayout?.finishRefresh() }
        mViewModel.moreError.observe(this) { refreshLayout?.finishLoadMore() }
    }

    override fun initView() {
        // A missing argument gives 0, which turns auto-refresh off in onResume.
        refreshCount = arguments?.getInt("refreshCount") ?: 0
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        PlayerBinder.bind(requireContext(), playerViewModel)
        // Sets the keyword before any refresh can run, so the first page is fetched for this
        // search; an absent argument falls back to an empty keyword.
        mViewModel.setKeywords(arguments?.getString("keyword") ?: "")
        mDataBinding.smartRefreshLayout.setEnableLoadMore(true)
        mDataBinding.smartRefreshLayout.setOnRefreshListener(this)
        mDataBinding.smartRefreshLayout.setOnLoadMoreListener(this)
        val rv = mDataBinding.recyclerView
        // The three-column grid matches the three-span GridDividerItemDecoration added for grid
        // mode below.
        val lm = if (DeviceUtils.isGridMode()) GridLayoutManager(requireContext(), 3) else LinearLayoutManager(requireContext())
        rv.layoutManager = lm
        adapter = SearchRingAdapter { bean, position ->
            if (DeviceUtils.isStyleP() ||
                DeviceUtils.isStyleS() ||
                DeviceUtils.isStyleA() ||
                DeviceUtils.isListLayout() ||
                DeviceUtils.isStyleGG() ||
                DeviceUtils.isStyleK() ||
                DeviceUtils.isStyleQ() ||
                DeviceUtils.isStyleZ() ||
                DeviceUtils.isStyleL() ||
                DeviceUtils.isDialogMode() ||
                DeviceUtils.isStyleE() ||
                DeviceUtils.isStyleD() ||
                DeviceUtils.isStyleB() ) {
                showMoreSheet(bean, position)
            }
            if (DeviceUtils.isStyleU()) {
                playRingtoneAt(bean, position)
            }
            if (DeviceUtils.isStyleI()) {
                playRingtoneAt(bean, position + 1)
            }
        }
        // Only the first matching branch applies. Most branches add a transparent horizontal
        // divider of a style-specific height after every row, including the last. Style A and the
        // final default branch also add a header view to the adapter.
        if (DeviceUtils.isStyleA()) {
            rv.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .size(DensityUtils.dp(16))
                    .color(0)
                    .showLastDivider()
                    .build()

            )
            val captchaTv = View.inflate(requireContext(), R.layout.A3, null)
            adapter?.addHeaderView(captchaTv)
        } else if (DeviceUtils.isStyleF2() || DeviceUtils.isStyleF()) {
            rv.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .size(DensityUtils.dp(5))
                    .color(0)
                    .showLastDivider()
                    .build()
            )
        } else if (DeviceUtils.isStyleP()) {
            rv.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .size(DensityUtils.dp(6))
                    .color(0)
                    .showLastDivider()
                    .build()
            )
        } else if (DeviceUtils.isStyleG() || DeviceUtils.isStyleO()) {
            rv.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .size(DensityUtils.dp(10))
                    .color(0)
                    .showLastDivider()
                    .build()
            )
        } else if (DeviceUtils.isStyleX()) {
            rv.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .size(DensityUtils.dp(8))
                    .color(0)
                    .showLastDivider()
                    .build()
            )
        } else if (DeviceUtils.isGridMode()) {
            // Grid mode uses the same three columns as its layout manager, with 10dp spacing both
            // ways.
            rv.addItemDecoration(GridDividerItemDecoration(3, DensityUtils.dp(10), DensityUtils.dp(10)))
        }else if (DeviceUtils.isStyleS()||DeviceUtils.isStyleGG()||DeviceUtils.isStyleZ()) {
            //不要间距
        }else if (DeviceUtils.isStyleY()||DeviceUtils.isStyleQ()||DeviceUtils.isDialogMode()) {
            rv.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .size(DensityUtils.dp(12))
                    .color(0)
                    .showLastDivider()
                    .build()
            )
        } else if (DeviceUtils.isStyleL()) {
            rv.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .size(DensityUtils.dp(16))
                    .color(0)
                    .showLastDivider()
                    .build()
            )
        } else if (DeviceUtils.isStyleGG()||DeviceUtils.isStyleK()) {
            //不要间距
        } else if (DeviceUtils.isStyleI()||DeviceUtils.isStyleD()) {

        } else if (DeviceUtils.isStyleN()) {
            // Style N gets a thin visible divider colour instead of transparent spacing.
            DividerUtils.apply(rv) {
                setSize(1, true)
                setColor("#EAEAEA")
            }
        }  else if (DeviceUtils.isStyleE()) {
            // Style E uses the DividerUtils divider instead of a horizontal divider decoration.
            DividerUtils.apply(rv) {
                setSize(12, true)
            }
        }else if (DeviceUtils.isStyleB()) {

        } else {
            // Any style not matched above gets 20dp transparent spacing and the same header view
            // as style A.
            rv.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(requireContext())
                    .size(DensityUtils.dp(20))
                    .color(0)
                    .showLastDivider()
                    .build()
            )
            val captchaTv = View.inflate(requireContext(), R.layout.A3, null)
            adapter?.addHeaderView(captchaTv)
        }
        // Set after header views and decorations are in place, so the first layout pass already
        // includes them.
        rv.adapter = adapter
        adapter?.setOnItemClickListener { a, v, p -> onItemClick(a, v, p) }
    }

    /**
     * Looks up the tapped row in the adapter's data and starts playback from it, using the same
     * index as the playlist start.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = this.adapter?.data?.getOrNull(position) as RingtoneBean
        playRingtoneAt(bean, position)
    }

    /**
     * Loads the first page straight through the view model without a RefreshLayout, so the
     * observers find none to finish.
     */
    override fun lazyLoadData() {
        mViewModel.refresh()

    }

    override fun onResume() {
        super.onResume()

        // Worked example: with refreshCount 2, the first and second resumes (counter 1 and 2)
        // auto-refresh, while the third (3 > 2) and later ones do not.
        if (++resumeCount <= refreshCount) {
            mDataBinding.smartRefreshLayout.autoRefresh()

        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The layout passed in is kept so the observers can end the refresh or load-more indicator
        // later.
        this.refreshLayout = refreshLayout
        mViewModel.refresh()
    }

    /**
     * Stores the layout for the same reason as onRefresh, so the moreRings or moreError observer
     * can end the load-more indicator.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.loadMore()
    }
}
