/*
 * Shows one scene's ringtones in a pull-to-refresh, load-more list and hands a chosen ringtone to
 * the player. The launching intent supplies the scene id, title and cover. Each refresh or
 * load-more asks SceneViewModel for that scene id, and its rings and moreRings LiveData replace or
 * extend the adapter's list and stop the matching animation. Tapping a row turns the whole loaded
 * list into a Playlist, sets it on the bound PlayerViewModel at that index and opens
 * PlayMusicActivity. A row's more button opens a bottom sheet whose actions go to
 * ShareSheetController.
 */
package com.obsadex.ringelves.ui.district

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.BusinessBaseActivity
import com.obsadex.ringelves.databinding.ActivityDistrictSceneDetailsBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.ui.district.adapter.MusicTemplateAdapter
import com.obsadex.ringelves.ui.district.viewmodel.SceneViewModel
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.view.decoration.GridDividerItemDecoration
import com.bumptech.glide.Glide
import com.jallenia.base.base.AdBaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.DensityUtils
import unnamed.PlayerBinder
import unnamed.ShareSheetController
import com.scwang.smart.refresh.layout.api.RefreshLayout

class SceneDetailsActivity : BusinessBaseActivity<SceneViewModel, ActivityDistrictSceneDetailsBinding>(), OnRefreshLoadMoreListener {
    /**
     * Starts at 1, and initView also falls back to 1 when the extra is missing; every refresh and
     * load-more request uses this id.
     */
    private var sceneId = 1
    private var sceneName: String? = null
    private var sceneCover: String? = null

    private lateinit var musicTemplateAdapter: MusicTemplateAdapter
    /**
     * Created lazily from this activity's ViewModelProvider, so the bind in initVar and
     * playPlaylist work on the same activity-scoped instance.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }
    /**
     * Holds the layout passed to the last onRefresh or onLoadMore so the observers can stop its
     * animation; while still null, the finish calls are skipped.
     */
    var refreshLayout: RefreshLayout? = null

    override fun initVar() {
        super.initVar()
        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    override fun initDataObserver() {
        // A fresh first page replaces the whole list; an empty result also shows an empty-state
        // layout, and a non-empty one removes it.
        mViewModel.rings.observe(this) {
            if (it.size <= 0) {
                musicTemplateAdapter.setEmptyView(R.layout.J0)
            } else {
                musicTemplateAdapter.removeEmptyView()
            }
            musicTemplateAdapter.setList(it)
            refreshLayout?.finishRefresh()
        }
        // Later pages are appended at the end, so adapter indices stay equal to the playlist
        // positions that playPlaylist builds.
        mViewModel.moreRings.observe(this) {
            musicTemplateAdapter.addData(it)
            refreshLayout?.finishLoadMore()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.n
    }

    override fun initView() {
        ImmersionBar.with(this).titleBar(R.id.Ne).init()

        // These keys must match the ones written by startActivity in the companion object.
        sceneId = this.intent.getIntExtra("scene_id", 1)
        sceneName = this.intent.getStringExtra("scene_name")
        sceneCover = this.intent.getStringExtra("scene_cover")

        val ivBack = findViewById<ImageView>(R.id.x4)
        ivBack.setOnClickListener {
            finish()
        }

        val txt_title = findViewById<TextView>(R.id.lk)
        txt_title.text = sceneName

        mDataBinding.apply {
            Glide.with(imageView)
                .load(sceneCover)
                .centerCrop()
                .error(R.drawable.l)
                .into(imageView)

            // Inside this apply, refreshLayout is the binding's view, not the nullable field
            // above.
            refreshLayout.setOnRefreshLoadMoreListener(this@SceneDetailsActivity)
            recyclerView.apply {
                // The lambda runs for a row's more action and receives that row's bean and adapter
                // position.
                musicTemplateAdapter = MusicTemplateAdapter { bean: RingtoneBean, position: Int ->
                    //显示更多bottomsheet
                    showMoreSheetDialog(bean, position)
                }
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                // The transparent divider only adds 12 dp of space between rows.
                addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .size(DensityUtils.dp2px(12))
                        .color(Color.TRANSPARENT)
                        .build()
                )
                adapter = musicTemplateAdapter

                musicTemplateAdapter.setOnItemClickListener { _, _, position ->
                    val bean = musicTemplateAdapter.data[position]
                    playPlaylist(bean.id, position)
                }
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // autoRefresh triggers onRefresh, which loads the first page for sceneId.
        mDataBinding.refreshLayout.autoRefresh()
    }

    private fun showMoreSheetDialog(bean: RingtoneBean, position: Int) {
        val moreBottomSheetDialog = MyBottomSheetDialog(requireContext())
        val binding: MoreBottomSheetDialogBinding =
            MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val recyclerView = binding.list

        val moreSheetAdapter = MoreSheetAdapter()
        // The six columns match the span count passed to GridDividerItemDecoration below.
        val gridLayoutManager = GridLayoutManager(requireContext(), 6)
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                GridDividerItemDecoration(
                    6,
                    DensityUtils.dp2px(10),
                    DensityUtils.dp2px(0)
                )
            )
        }
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = moreSheetAdapter
        moreSheetAdapter.setList(ShareSheetController.buildOwnedSheetItems())
        moreSheetAdapter.setOnItemClickListener { adapter, view, position1 ->
            val currentBean = adapter.data[position1] as MoreSheetBean
            val activity = requireActivity() as AdBaseActivity<*, *>
            // The toDetail callback replays the same row through playPlaylist with its original
            // list position.
            ShareSheetController.handleMoreSheetClick(
                activity = activity,
                moreSheetBean = currentBean,
                ringtoneBean = bean,
                toDetail = {
                    playPlaylist(bean.id, position)
                }
            )
            // The sheet closes after any item's handler returns.
            moreBottomSheetDialog.dismiss()
        }
        binding.textTop.setOnClickListener {
            //隐藏弹框
            moreBottomSheetDialog.dismiss()
        }
        moreBottomSheetDialog.setContentView(binding.root)
        // Clears the background of that view inside the dialog's window so the sheet's own layout
        // shows. The null checks skip this when the window or view is absent.
        moreBottomSheetDialog.window?.findViewById<android.view.View>(R.id.I1)
            ?.setBackgroundColor(Color.TRANSPARENT)
        moreBottomSheetDialog.show()
    }

    //通过调用MusicItem.Builder()来创建播放器多媒体并将它播放
    private fun playPlaylist(playerId: String?, position: Int) {
        // Every loaded row becomes a MusicItem in adapter order, so position selects the tapped
        // row. Duration and play count strings that don't parse become 0: "30" gives 30, while
        // "abc" gives 0.
        val playlistBuilder = Playlist.Builder()
        for (i in musicTemplateAdapter.data.indices) {
            val bean = musicTemplateAdapter.data[i]
            val musicItem: MusicItem = MusicItem.Builder()
                .setMusicId(bean.id)
                .setTitle(bean.musicName)
                .setArtist(bean.singer)
                .setAlbum(bean.desc)
                .setDuration(bean.duration.toIntOrNull() ?: 0)
                .setDefaults()
                .setUri(bean.url)
                .setIconUri(bean.iconUrl)
                .setPlayCount(bean.playCount.toIntOrNull() ?: 0)
                .build()
            playlistBuilder.append(musicItem)
        }
        val currentPlaylist = playlistBuilder.build()
        // The newly built list replaces the player's playlist, starting at position.
        playerViewModel.setPlaylist(currentPlaylist, position, true)

        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        // A null id is sent as an empty string, so the extra is always present.
        intent.putExtra("ID", playerId ?: "")
        startActivity(intent)
    }

    /**
     * Records the layout for the observer, then reloads the scene from the first page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.reloadSceneById(sceneId)
    }

    /**
     * The ViewModel chooses which page comes next; only the scene id is passed.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        mViewModel.loadNextSceneById(sceneId)
    }

    companion object {
        /**
         * Writes the three extras that initView reads. A null title leaves the header text empty.
         */
        fun startActivity(context: Context, sceneId: Int, title: String?, sceneCover: String?) {
            val intent = Intent(context, SceneDetailsActivity::class.java)
            intent.putExtra("scene_id", sceneId)
            intent.putExtra("scene_name", title)
            intent.putExtra("scene_cover", sceneCover)
            context.startActivity(intent)
        }
    }
}
