/*
 * Shows one ranking or ringtone list, picked by an id passed in through the launcher's extras, and
 * lets the user play it or open a share sheet per row. initView reads the extras, then sets up the
 * adapter, header, background and click handlers. loadData then fetches either the whole
 * color-ring list or one page of the ring list. The two LiveData observers push results into the
 * adapter. Tapping a row or the title builds a playlist from everything currently in the adapter,
 * hands it to the player view model and opens PlayMusicActivity.
 */
package com.obsadex.ringelves.ui.ranking

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.BusinessBaseActivity
import com.obsadex.ringelves.databinding.ActivityRankDetailNewBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.ui.home.adapter.NewHomeRingtoneAdapter
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.ui.ranking.viewmodel.RankPreviewViewModel
import com.jallenia.base.base.AdBaseActivity
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.ColorUtils
import unnamed.PlayerBinder
import unnamed.ShareSheetController
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class RankDetailActivity :
    BusinessBaseActivity<RankPreviewViewModel, ActivityRankDetailNewBinding>(),
    OnLoadMoreListener {

    /**
     * The extra keys written here must match the ones initView reads, and each default here
     * matches the fallback used there.
     */
    companion object Launcher {
        fun startActivity(
            context: Context,
            id: String,
            isRank: Boolean = true,
            needFeedAd: Boolean = true,
            needContentBg: Boolean = true,
            topBgResId: Int = 0
        ) {
            val intent = Intent(context, RankDetailActivity::class.java).apply {
                putExtra("id", id)
                putExtra("isRank", isRank)
                putExtra("needFeedAd", needFeedAd)
                putExtra("needContentBg", needContentBg)
                putExtra("topBgResId", topBgResId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Stays empty when the "id" extra is missing, and is passed to the view model unchanged.
     */
    private var rankId: String = ""
    private var isRank: Boolean = true

    //是否需要显示feed广告
    private var needFeedAd: Boolean = true
    /**
     * Null until initView runs; the observers use safe calls, so an emission that arrives before
     * then is not applied.
     */
    private var adapter: NewHomeRingtoneAdapter? = null

    //是否需要显示内容背景
    private var needContentBg: Boolean = true
    /**
     * Zero means no override, and the image on imageShare keeps whatever the layout sets.
     */
    private var topBgResId = 0

    /**
     * Only used when isRank is false; onLoadMore increments it before each request, so the first
     * load-more asks for page 2.
     */
    private var page = 1
    /**
     * Passed to setData with each ring-list emission, and decides whether that emission also ends
     * the refresh layout's load-more animation.
     */
    private var loadingMore = false
    private lateinit var mPlayerViewModel: PlayerViewModel

    override fun getLayoutId(): Int {
        return R.layout.activity_rank_detail_new
    }

    override fun initDataObserver() {
        // Used in rank mode; the title (play-all) is revealed once a non-empty list arrives, and
        // an empty list never hides it again.
        mViewModel.colorRingListLiveData.observe(this) { collectBeans ->
            runOnUiThread {
                adapter?.setData(collectBeans)
                if (collectBeans.isNotEmpty()) {
                    mDataBinding.titleText.visibility = View.VISIBLE
                }
            }
        }
        mViewModel.ringListLiveData.observe(this) { collectBeans ->
            runOnUiThread {
                adapter?.setData(collectBeans, loadingMore)
                if (loadingMore) {
                    mDataBinding.refreshLayout.finishLoadMore()
                }
                if (collectBeans.isNotEmpty()) {
                    mDataBinding.titleText.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun initView() {
        // mPlayerViewModel is lateinit, so it must be assigned here before any click can reach
        // playFrom or playAll.
        mPlayerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        PlayerBinder.bind(requireContext(), mPlayerViewModel)
        // A missing id becomes an empty string rather than null.
        rankId = intent.getStringExtra("id") ?: ""
        isRank = intent.getBooleanExtra("isRank", true)
        needFeedAd = intent.getBooleanExtra("needFeedAd", true)
        needContentBg = intent.getBooleanExtra("needContentBg", true)
        topBgResId = intent.getIntExtra("topBgResId", 0)
        mDataBinding.run {
            imageBack.setOnClickListener { view -> onBackClick(view) }
            val recyclerView = this.recyclerView
            adapter = NewHomeRingtoneAdapter(this@RankDetailActivity).apply {
                setShowContentBg(needContentBg)
                recyclerView.adapter = this
                recyclerView.layoutManager = LinearLayoutManager(this@RankDetailActivity)
            }
            titleText.setOnClickListener { view -> onPlayAllClick(view) }
            val shapeBuilder = shapeLinearLayout.shapeBuilder
            // With a content background the panel is filled dark, otherwise fully transparent; if
            // shapeBuilder is null, no fill is applied.
            if (needContentBg) {
                shapeBuilder?.setSolidColor(ColorUtils.parseColor("#141414"))?.into(shapeLinearLayout)
            } else {
                shapeBuilder?.setSolidColor(ColorUtils.parseColor("#00000000"))?.into(shapeLinearLayout)
            }
            if (topBgResId != 0) {
                imageShare.setImageResource(topBgResId)
            }
        }
        mDataBinding.refreshLayout.setOnLoadMoreListener(this)
        val headerView = LayoutInflater.from(requireActivity())
            .inflate(R.layout.rank_detail_header, null)
        adapter?.addHeaderView(headerView)
        // The row's bean and position go straight to playFrom, which uses the position as the
        // start index into a playlist built from adapter.data.
        adapter?.setOnItemClickListener { data, position ->
            playFrom(data, position)
        }
        adapter?.setChildClickIds(R.id.more)
        adapter?.setOnItemChildClickListener { viewId, data, position ->
            when (viewId) {
                R.id.more -> {
                    // A new dialog and binding are built on every tap of a row's more button.
                    val dialog = MyBottomSheetDialog(requireContext())
                    val binding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
                    binding.list.apply {
                        // Lays the sheet items out four per row.
                        layoutManager = GridLayoutManager(requireContext(), 4)
                        adapter = MoreSheetAdapter().also { moreAdapter ->
                            moreAdapter.setList(ShareSheetController.buildOwnedSheetItems())
                            moreAdapter.setOnItemClickListener { adapter, _, position ->
                                val moreSheetBean = adapter.data[position] as MoreSheetBean
                                // data is the bean of the row whose more button was tapped,
                                // captured from the outer listener.
                                ShareSheetController.handleMoreSheetClick(requireActivity() as AdBaseActivity<*, *>, moreSheetBean, data, isFavorite = moreAdapter.favorite)
                                dialog.dismiss()
                            }
                        }
                    }
                    binding.textTop.setOnClickListener {
                        dialog.dismiss()
                    }
                    dialog.setContentView(binding.root)
                    // Clears the bottom sheet container's own background, so only the inflated
                    // content's background shows.
                    val sheet = dialog.window?.findViewById<View>(R.id.design_bottom_sheet)
                    sheet?.setBackgroundColor(Color.TRANSPARENT)
                    dialog.show()
                }
            }
        }
    }

    override fun loadData() {
        // Rank mode loads the whole list with no page; otherwise the current page is requested.
        if (isRank) {
            mViewModel.loadColorRingList(rankId)
        } else {
            mViewModel.loadRingList(rankId, page)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun statusBarIsDark() = false

    /**
     * Rebuilds the playlist from the full adapter list on each tap, so i must index into
     * adapter.data.
     */
    private fun playFrom(bean: RingtoneBean, i: Int) {
        //先创建播放列表的 Builder，再由 Builder 去创建播放列表
        val builder = Playlist.Builder()

        //添加一首音乐到Builder中
        for (bean in adapter?.data ?: emptyList()) {
            // Non-numeric duration or play count strings become 0; for example, a duration of ""
            // or "3:20" yields 0.
            builder.append(
                MusicItem.Builder()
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
            )
        }
        // Inside the loop the name bean refers to each list item; after the loop it refers again
        // to the tapped parameter, which is the id sent to the player screen.
        val playlist = builder.build()

        //切换播放列表，并播放指定下标的音乐
        mPlayerViewModel.setPlaylist(playlist, i, true)
        val intent = Intent(this.requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", bean.id)
        startActivity(intent)
    }

    private fun onPlayAllClick(view: View) {
        playAll()
    }

    /**
     * Builds the same playlist as playFrom but always starts at index 0.
     */
    fun playAll() {
        val builder = Playlist.Builder()

        //添加一首音乐到Builder中
        for (bean in adapter?.data ?: emptyList()) {
            builder.append(
                MusicItem.Builder()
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
            )
        }
        val playlist = builder.build()

        //切换播放列表，并从第一首开始播放
        mPlayerViewModel.setPlaylist(playlist, 0, true)
        val intent = Intent(this.requireContext(), PlayMusicActivity::class.java)
        // An empty list still sets an empty playlist and opens the player, with an empty "ID".
        intent.putExtra("ID", if (adapter?.data?.isNotEmpty() == true) adapter?.data?.get(0)?.id else "")
        startActivity(intent)
    }

    /**
     * The rank list has no paging, so the load-more state is ended at once without a request.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (isRank) {
            mDataBinding.refreshLayout.finishLoadMore()
            return
        }
        // Set before the request so the ring-list observer treats the next emission as a
        // load-more.
        loadingMore = true
        page++
        mViewModel.loadRingList(rankId, page)
    }

}
