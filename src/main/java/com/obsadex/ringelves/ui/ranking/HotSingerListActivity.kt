/*
 * Shows a paged list of ringtones for one category, with the category's id, title and header image
 * read from the intent extras that startActivity puts in. initView sets up the refresh layout,
 * adapter, row actions and bottom bar, then asks for the first page with resetPage. The rings
 * observer replaces the list or shows an empty view, and the moreRings observer handles further
 * pages. Tapping a row or "play all" builds a Playlist from every loaded item, hands it to
 * PlayerViewModel at the chosen position and opens PlayMusicActivity.
 */
package com.obsadex.ringelves.ui.ranking

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.BusinessBaseActivity
import com.obsadex.ringelves.databinding.ActivityHotSingerListBinding
import com.obsadex.ringelves.databinding.CommonEmptyLayoutBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.ui.home.adapter.XreeRingListAdapter
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.ui.play.fragment.BottomBarFragment
import com.obsadex.ringelves.ui.ranking.viewmodel.HotSingerListViewModel
import com.bumptech.glide.Glide
import com.jallenia.base.base.AdBaseActivity
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.NumberUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.PlayerBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.RingtoneActions
import unnamed.clickWithDebounce
import unnamed.dp

class HotSingerListActivity : BusinessBaseActivity<HotSingerListViewModel, ActivityHotSingerListBinding>(),
    OnRefreshListener, OnLoadMoreListener {
    private lateinit var mAdapter: XreeRingListAdapter
    /**
     * Scoped to this activity and created on first access; initView binds it through PlayerBinder
     * before any playback request is made.
     */
    private val playerViewModel by lazy { ViewModelProvider(this).get(PlayerViewModel::class.java) }

    /**
     * Holds the layout from the most recent onRefresh or onLoadMore call. It stays null for the
     * first load started in initView, so the observers' finish calls do nothing for that load.
     */
    private var refreshLayout: RefreshLayout? = null

    override fun getLayoutId(): Int = R.layout.E

    override fun loadData() {
        super.loadData()
    }

    override fun statusBarView(): View {
        return mDataBinding.includeTitleBarWhite.vStatusBar
    }

    override fun statusBarIsDark(): Boolean {
        return false
    }

    override fun initDataObserver() {
        // An empty result shows a newly inflated empty view. A non-empty result removes that view
        // and passes the list to setData. In both cases any running refresh is then finished.
        mViewModel.rings.observe(this) { list ->
            if (list.isEmpty()) {
                val emptyBinding = CommonEmptyLayoutBinding.inflate(LayoutInflater.from(requireContext()))
                mAdapter.setEmptyView(emptyBinding.root)
            } else {
                mAdapter.removeEmptyView()
                mAdapter.setData(list.toMutableList())
            }
            refreshLayout?.finishRefresh()
        }

        // Only finishLoadMore is called here, so a pull-to-refresh animation is ended only by the
        // rings observer.
        mViewModel.moreRings.observe(this) { list ->
            mAdapter.setData(list.toMutableList(), true)
            refreshLayout?.finishLoadMore()
        }
    }

    override fun initView() {

        PlayerBinder.bind(requireContext(), playerViewModel)

        mDataBinding.includeTitleBarWhite.backImage.setOnClickListener(::onBackClick)
        mDataBinding.includeTitleBarWhite.titleText.text = intent.getStringExtra("TYPE_NAME")
        // 设置参数
        mViewModel.id = intent.getIntExtra("TYPE_ID", 0)
        Glide.with(mDataBinding.backImage)
            .load(intent.getStringExtra("TYPE_URL")).placeholder(R.drawable.Z0).into(mDataBinding.backImage)
        mDataBinding.refreshLayout.setEnableRefresh(true)
        mDataBinding.refreshLayout.setOnRefreshListener(this)
        mDataBinding.refreshLayout.setOnLoadMoreListener(this)

        // mAdapter is lateinit, so reading it before this assignment throws
        // UninitializedPropertyAccessException.
        mAdapter = XreeRingListAdapter(requireActivity(), null)
        mAdapter.bindRecyclerView(mDataBinding.recyclerView)
        // The adapter position is also the start index in the playlist, because playList adds
        // every item in adapter order.
        mAdapter.setOnItemClickListener { data, position ->
            playList(data.id, position)
        }

        mAdapter.setChildClickIds(R.id.V5)
        mAdapter.setOnItemChildClickListener { viewId, data, _ ->
            when (viewId) {
                R.id.V5 -> {
                    val dialog = MyBottomSheetDialog(requireContext())
                    val sheetBinding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
                    sheetBinding.list.apply {
                        val moreSheetAdapter = MoreSheetAdapter()
                        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                        adapter = moreSheetAdapter
                        // The favorite state arrives through a callback. When it does, the whole
                        // sheet is redrawn so the favorite entry matches. Until then the adapter's
                        // default favorite value applies.
                        RingtoneActions.queryCollectState(
                            requireContext() as AdBaseActivity<*, *>,
                            data.id ?: ""
                        ) {
                            moreSheetAdapter.favorite = it
                            moreSheetAdapter.notifyDataSetChanged()
                        }
                        moreSheetAdapter.setList(RingtoneActions.buildMoreSheetItems())
                        moreSheetAdapter.setOnItemClickListener { _, _, position ->
                            val item = moreSheetAdapter.data[position]
                            // Null fields of the row become empty strings in the RingtoneBean.
                            // isFavorite is whatever the query has delivered by the time the user
                            // taps.
                            RingtoneActions.handleMoreSheetClick(
                                requireActivity() as AdBaseActivity<*, *>,
                                item,
                                RingtoneBean(
                                    id = data.id ?: "",
                                    url = data.audiourl ?: "",
                                    iconUrl = data.imgurl ?: "",
                                    musicName = data.title ?: "",
                                    singer = data.singer ?: "",
                                    duration = data.duration ?: "",
                                    playCount = data.listencount ?: "",
                                    desc = data.aword ?: "",
                                    false,
                                    data = data
                                ),
                                isFavorite = moreSheetAdapter.favorite
                            )
                            dialog.dismiss()
                        }
                    }
                    sheetBinding.textTop.setOnClickListener {
                        dialog.dismiss()
                    }
                    dialog.setContentView(sheetBinding.root)
                    dialog.window?.apply {
                        // Makes the background of the view with id I1 in the dialog window
                        // transparent, if that view exists.
                        findViewById<View>(R.id.I1)?.setBackgroundColor(Color.TRANSPARENT)
                    }
                    dialog.show()
                }
            }
        }

        // A transparent 24dp divider only adds spacing between rows.
        mDataBinding.recyclerView.addItemDecoration(HorizontalDividerItemDecoration.Builder(requireContext()).color(
            Color.TRANSPARENT).size(24.dp).build())

        mDataBinding.tvPlayAll.clickWithDebounce {
            // Guards against an empty list, since playList would otherwise get no item to start
            // from.
            if(mAdapter.data.size > 0){
                playList(mAdapter.data.get(0).id, 0)
            }
        }

        // Requests the first page. Its result arrives through the rings observer registered in
        // initDataObserver.
        mViewModel.resetPage()


        // Puts a new BottomBarFragment into the g3 container, replacing any fragment already
        // there.
        supportFragmentManager.beginTransaction().replace(R.id.g3, BottomBarFragment()).commit()


    }

    /**
     * 返回
     */
    private fun onBackClick(view: View) {
        onBackPressed()
    }

    companion object {
        /**
         * data becomes TYPE_ID, name becomes the title text and url the header image loaded with
         * Glide.
         */
        fun startActivity(context: Context, data: Int, name: String, url: String) {
            val intent = Intent(context, HotSingerListActivity::class.java)
            intent.putExtra("TYPE_ID", data)
            intent.putExtra("TYPE_NAME", name)
            intent.putExtra("TYPE_URL", url)
            context.startActivity(intent)
        }
    }

    /**
     * Builds the playlist from all loaded rows, not just the tapped one. A null duration or
     * listencount becomes 0. position picks the starting item, so tapping the third row passes 2.
     * ringId is only forwarded to PlayMusicActivity as "ID".
     */
    private fun playList(ringId: String?, position: Int) {
        val builder = Playlist.Builder()
        for (item in mAdapter.data) {
            builder.add(
                MusicItem.Builder()
                    .setId(item.id ?: "")
                    .setTitle(item.title ?: "")
                    .setArtist(item.singer ?: "")
                    .setAlbum(item.aword ?: "")
                    .setDuration(item.duration?.let { NumberUtils.parseInt(it) } ?: 0)
                    .setDefaults()
                    .setPlayCount(item.listencount?.let { NumberUtils.parseInt(it) } ?: 0)
                    .setUri(item.audiourl ?: "")
                    .setIconUri(item.imgurl ?: "")
                    .build()
            )
        }
        val pl = builder.build()

        playerViewModel.playPlaylist(
            pl, position, true
        )

        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", ringId ?: "")
        startActivity(intent)
    }

    /**
     * Keeps this layout so the rings observer can end the refresh, then reloads from the first
     * page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.resetPage()
    }

    /**
     * Keeps this layout so the moreRings observer can call finishLoadMore once nextPage delivers
     * results.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.nextPage()
    }
}
