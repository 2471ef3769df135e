/*
 * Shows one song list: it reads a list id and a cover url from the launching intent, asks
 * SongListViewModel to load that list, and fills SongListAdapter when the LiveData result arrives.
 * Tapping a row's play control turns every row currently in the adapter into a Playlist and gives
 * it to the shared PlayerViewModel, starting at the tapped position. It then opens
 * PlayMusicActivity. The other row control opens a bottom sheet of actions from
 * ShareSheetController, whose handler can replay the same row through that path.
 */
package com.obsadex.ringelves.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ActivitySongListBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.ui.district.adapter.SongListAdapter
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.mine.viewmodel.SongListViewModel
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import unnamed.DensityUtils
import unnamed.DeviceUtils
import unnamed.PlayerBinder
import unnamed.ShareSheetController
import com.obsadex.ringelves.view.decoration.GridDividerItemDecoration
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.AdBaseActivity
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist

class SongListActivity : AdBaseActivity<SongListViewModel, ActivitySongListBinding>() {

    /**
     * Scoped to this activity, and created only on first access, which is in initView.
     */
    private val playerLazy = lazy { ViewModelProvider(this).get(PlayerViewModel::class.java) }
    private val playerViewModel: PlayerViewModel by playerLazy
    /**
     * The extras are read lazily on first access; either one is null if the launcher did not
     * supply it.
     */
    private val urlLazy = lazy { intent.getStringExtra("url") }
    private val idLazy = lazy { intent.getStringExtra("id") }
    private val listId by idLazy
    private val url by urlLazy
    private var adapter: SongListAdapter? = null

    override fun initDataObserver() {
        // A null data field becomes an empty list, and the safe call drops results that arrive
        // while adapter is still null.
        mViewModel.getColorRingListLiveData().observe(this) { bean ->
            adapter?.setData((bean.data ?: arrayListOf()).toMutableList())
        }
    }

    override fun statusBarView(): View {
        return mDataBinding.titleBar.vStatusBar
    }
    companion object SongListLauncher {
        fun startActivity(context: Context, url: String, id: String) {
            val intent = Intent(context, SongListActivity::class.java).apply {
                putExtra("url", url)
                putExtra("id", id)
            }
            context.startActivity(intent)
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.n0
    }

    override fun initView() {
        adStartInterstitial()
        adapter = SongListAdapter(this)
        PlayerBinder.bind(requireContext(), playerViewModel)
        // A missing id is sent as an empty string rather than null.
        mViewModel.loadColorRingSheet(listId ?: "")
        mDataBinding.titleBar.backButton.setOnClickListener { onBackClicked(it) }
        mDataBinding.titleBar.titleText.text = "歌单"
        Glide.with(this).load(url).error(R.drawable.I2).into(mDataBinding.coverView)

        adapter?.setChildClickIds(R.id.Z0, R.id.V5)
        // The listener reads the field again and asserts it is non-null; this holds because
        // adapter is set before this line runs and is never cleared.
        adapter?.setOnItemChildClickListener { viewId, _, position ->


            val adapter = adapter!!
            val bean = adapter.data[position]

            when (viewId) {
                R.id.Z0 -> {
                    playFromList(bean.id, position)
                }
                R.id.V5 -> {
                    // Each nullable field of the row becomes an empty string so the RingtoneBean
                    // constructor gets non-null values.
                    val ringTone = RingtoneBean(bean.id?:"",bean.audiourl?:"",bean.imgurl?:"",bean.title?:"",bean.singer?:"",bean.duration?:"",
                        bean.listencount?:"",bean.aword?:"",true,1
                    )
                    showMoreSheet(ringTone, position)
                }
            }
        }

        mDataBinding.songsRecycler.adapter = adapter
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun showMoreSheet(bean: RingtoneBean, position: Int) {
        val sheet = MyBottomSheetDialog(requireContext())
        val binding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val list = binding.list
        val sheetAdapter = MoreSheetAdapter()
        list.layoutManager = GridLayoutManager(requireContext(), if(DeviceUtils.isVariantI()) 4 else 6)
        // The binding is inflated fresh on each call, so the count is 0 here and the divider is
        // added once per sheet.
        if (list.itemDecorationCount == 0) {
            list.addItemDecoration(GridDividerItemDecoration(if(DeviceUtils.isVariantI()) 4 else 6, DensityUtils.dp(10), DensityUtils.dp(0)))
        }
        list.adapter = sheetAdapter
        sheetAdapter.setList(ShareSheetController.instance.buildOwnedSheetItems())
        sheetAdapter.setOnItemClickListener { adapter, view, pos -> onMoreItemClicked(bean, sheet, position, adapter, view, pos) }
        binding.textTop.setOnClickListener { dismissSheet(sheet, it) }
        sheet.setContentView(binding.root)
        sheet.show()
    }

    private fun onMoreItemClicked(
        bean: RingtoneBean,
        sheet: MyBottomSheetDialog,
        position: Int,
        adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
        view: View,
        pos: Int
    ) {
        // The cast relies on the list having been filled from buildOwnedSheetItems.
        val item = adapter.data[pos] as MoreSheetBean
        // The lambda lets a sheet action start playback of the same row at its original position.
        // The sheet is dismissed after the handler returns, whatever it did.
        ShareSheetController.instance.handleMoreSheetClick(
            requireActivity() as AdBaseActivity<*, *>,
            item,
            bean,
            { playFromList(bean.id, position) }
        )
        sheet.dismiss()
    }


    private fun dismissSheet(sheet: MyBottomSheetDialog, view: View) {
        sheet.dismiss()
    }

    /**
     * Rows are appended in adapter order, so position indexes the same row in the playlist. The
     * inner id shadows the parameter, so the intent below still gets the id that was passed in.
     */
    private fun playFromList(id: String?, position: Int) {
        // 基于当前 adapter 构建播放列表并从选中位置播放
        val builder = Playlist.Builder()
        adapter?.data?.forEach { item ->

            val id = item.id ?: ""
            val title = item.title ?: ""
            val singer = item.singer ?: ""
            val aword = item.aword ?: ""
            // A non-numeric text falls back to 0, for example "45" gives 45 but "0:45" gives 0;
            // the play count works the same way.
            val duration = item.duration?.toIntOrNull() ?: 0
            val audioUrl = item.audiourl ?: ""
            val imageUrl = item.imgurl ?: ""
            val musicItem = MusicItem.Builder()
                .setMusicId(id)
                .setTitle(title)
                .setArtist(singer)
                .setAlbum(aword)
                .setDuration(duration)
                .setDefaults()
                .setPlayCount(item.listencount?.toIntOrNull() ?: 0)
                .setUri(audioUrl)
                .setIconUri(imageUrl)
            builder.append(musicItem.build())
        }
        val list = builder.build()
        playerViewModel.setPlaylist(list, position, true)


        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        // The extra is always present, as an empty string when no id was given.
        intent.putExtra("ID", id ?: "")
        startActivity(intent)
    }
}
