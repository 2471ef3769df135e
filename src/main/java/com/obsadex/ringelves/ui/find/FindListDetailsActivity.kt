/*
 * Shows one scene's ringtone list in the discovery section. The launcher passes a scene index, and
 * initView uses it to pick the backdrop, the title and which FindViewModel load to start.
 * initDataObserver puts whichever list LiveData emits into the one shared adapter. Tapping a row,
 * or choosing the detail action in the "more" sheet, builds a playlist from the adapter's current
 * data, hands it to the activity-scoped PlayerViewModel at the tapped index, and then opens
 * PlayMusicActivity.
 */
package com.obsadex.ringelves.ui.find

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.BusinessBaseActivity
import com.obsadex.ringelves.databinding.ActivitySceneDetailsBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.ui.district.adapter.MusicTemplateAdapter
import com.obsadex.ringelves.ui.find.viewmodel.FindViewModel
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.view.decoration.GridDividerItemDecoration
import com.jallenia.base.base.AdBaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.DensityUtils
import unnamed.PlayerBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.ShareSheetController

//发现-场景
class FindListDetailsActivity :
    BusinessBaseActivity<FindViewModel, ActivitySceneDetailsBinding>(),
    OnRefreshLoadMoreListener {
    companion object Launcher {
        /**
         * The index travels under "scene_index". Values 1 to 4 select a known scene; any other
         * value leaves the title empty and starts no load.
         */
        fun startActivity(context: Context, sceneIndex: Int) {
            val intent = Intent(context, FindListDetailsActivity::class.java)
            intent.putExtra("scene_index", sceneIndex)
            context.startActivity(intent)
        }
    }

    /**
     * This must be assigned in initView before any observer delivers a list or any click arrives,
     * because every one of those paths reads it.
     */
    private lateinit var musicTemplateAdapter: MusicTemplateAdapter
    /**
     * The lookup is scoped to this activity, so initVar's binding and playRingtoneList's
     * setPlaylist work on the same instance. It is created the first time either of them touches
     * it.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scene_details
    }

    override fun initView() {
        ImmersionBar
            .with(this@FindListDetailsActivity)
            .titleBar(R.id.title_bar)
            .init()
        // If the extra is missing, the index falls back to 1, the daily recommendation scene.
        sceneIndex = intent.getIntExtra("scene_index", 1)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }


        // 根据场景序号更新UI
        val sceneTitle =
            when (sceneIndex) {
                // Each branch sets the backdrop, starts exactly one load, and returns its title
                // string as the value of the when. For example, index 3 calls loadSpecialList("1",
                // 1, 50) and yields "热门铃声".
                1 -> {
                    mDataBinding.backImage.setImageResource(R.drawable.bg_scene_daily)
                   mViewModel.loadRecommend()
                    "每日推荐"
                }

                2 -> {
                    mDataBinding.backImage.setImageResource(R.drawable.bg_scene_selected)
                  mViewModel.loadColorRings(1, 30)
                    "精选30首"
                }

                3 -> {
                    mDataBinding.backImage.setImageResource(R.drawable.bg_scene_hot)
                   mViewModel.loadSpecialList("1", 1, 50)
                    "热门铃声"
                }

                4 -> {
                    mDataBinding.backImage.setImageResource(R.drawable.bg_scene_fun)
                   mViewModel.loadSpecialList("2", 1, 50)
                    "趣味铃声"
                }

                else -> ""
            }
        findViewById<TextView>(R.id.tv_title).text = sceneTitle
        val recyclerView = mDataBinding.recyclerView

        // The callback gets the row's bean and index. The sheet keeps that index so its detail
        // action starts playback at the same row as a direct tap.
        musicTemplateAdapter = MusicTemplateAdapter { bean, i ->
            // 处理更多点击事件
            showMoreSheetDialog(bean, i)
        }

        recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Color 0 makes the 12 dp divider fully transparent, so it only adds spacing between rows.
        recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext())
                .size(DensityUtils.dp2px(12))
                .color(0)
                .build(),
        )

        recyclerView.adapter = musicTemplateAdapter
        // The position indexes adapter data in the same order playRingtoneList appends items. So
        // position 4 makes the fifth playlist item the starting track.
        musicTemplateAdapter.setOnItemClickListener { _, _, position ->
            val ringtoneBean = musicTemplateAdapter.data[position]
            // 点击铃声直接跳转到播放界面
            playRingtoneList(ringtoneBean.id,position)
        }

    }

    private var sceneIndex = 1
    override fun initDataObserver() {
        // Each observer replaces the whole list, so if more than one source emits, the last one
        // wins. initView starts only one load per scene.
        mViewModel.getRecommendList().observe(this) {
            musicTemplateAdapter.setList(it)
        }
        mViewModel.getFirstPageList().observe(this) {
            musicTemplateAdapter.setList(it)
        }
        mViewModel.getSpecialFirstPageList().observe(this) {
            musicTemplateAdapter.setList(it)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
    }

    private fun showMoreSheetDialog(ringtoneBean: RingtoneBean, position: Int) {
        // 使用自定义BottomSheetDialog
        val bottomSheetDialog = MyBottomSheetDialog(requireContext())
        // A new dialog and binding are created on every call, so no state from a previous sheet
        // carries over.
        val binding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))

        // 初始化更多选项列表
        val recyclerView = binding.list
        val adapter = MoreSheetAdapter()

        // 使用GridLayoutManager实现网格布局
        val layoutManager = GridLayoutManager(requireContext(), 6)

        // 添加网格分割线
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(
                GridDividerItemDecoration(6, DensityUtils.dp2px(10), DensityUtils.dp2px(0)),
            )
        }

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // The grid shows the items supplied by ShareSheetController in six columns, with 10 dp
        // horizontal and 0 dp vertical gaps.
        adapter.setList(ShareSheetController.instance.buildOwnedSheetItems())

        // 设置点击事件
        adapter.setOnItemClickListener { adapter, _, sheetPosition ->
            val sheetBean = adapter.data[sheetPosition] as MoreSheetBean
            // The controller receives the chosen item plus the ringtone. toDetail lets it open
            // playback for this same row without knowing about the adapter.
            ShareSheetController.instance.handleMoreSheetClick(
                activity = requireActivity() as AdBaseActivity<*, *>,
                moreSheetBean = sheetBean,
                ringtoneBean = ringtoneBean,
                toDetail = { playRingtoneList(ringtoneBean.id, position) },
            )
            // The sheet closes after the handler returns, whichever item was chosen.
            bottomSheetDialog.dismiss()
        }

        binding.textTop.setOnClickListener {
            // 点击后关闭弹窗
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.setContentView(binding.root)

        // 设置背景透明
        bottomSheetDialog.window?.findViewById<View>(R.id.bottom_sheet_container)?.setBackgroundColor(0x00000000)

        bottomSheetDialog.show()
    }

    override fun initVar() {
        super.initVar()
        // This hands playerViewModel to PlayerBinder. It is also the first access to the lazy
        // property unless playback already touched it.
        PlayerBinder.bind(requireContext(),playerViewModel)

    }
    /**
     * The playlist is built from the entire visible list, not just the chosen ringtone, and index
     * selects where playback starts. ringtoneId only feeds the "ID" extra, where null becomes an
     * empty string.
     */
    private fun playRingtoneList(ringtoneId:String?,index: Int) {
        // 构建播放列表
        val builder = Playlist.Builder()
        musicTemplateAdapter.data.forEach {
            val playItem = MusicItem.Builder()
                .setMusicId(it.id)
                .setTitle(it.musicName)
                .setArtist(it.singer)
                .setAlbum(it.desc)
                .setDuration(it.duration.toIntOrNull()?.toInt() ?: 0)
                .setDefaults()
                .setPlayCount(it.playCount.toIntOrNull() ?: 0)
                .setUri(it.url)
                .setIconUri(it.iconUrl)
                .build()
            builder.append(playItem)
        }
        val playlist: Playlist = builder.build()
        // This replaces any existing playlist and sets the start position before the player screen
        // opens.
        playerViewModel.setPlaylist(playlist, index, true)

        // 跳转到播放界面
                        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
                        intent.putExtra("ID", ringtoneId ?:"")
                        startActivity(intent)
    }
}
