/*
 * Shows a song list whose source depends on the "type" extra. When the extra is "1" the special
 * list is loaded; any other value, or no extra at all, loads the ring list. Both LiveData results
 * feed the same adapter. A row's play button builds a Playlist from every adapter row, gives it to
 * the PlayerViewModel starting at the tapped position, and opens PlayMusicActivity. The more
 * button wraps the row in a RingtoneBean and opens a bottom sheet whose actions go to
 * ShareSheetController; one of those actions can replay the song through the same playSong path.
 * The song id is media_id for type "1" and id otherwise, everywhere.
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
import com.obsadex.ringelves.ui.district.adapter.HomeSongListAdapter
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.mine.viewmodel.SongListViewModel
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.view.decoration.GridDividerItemDecoration
import com.jallenia.base.base.AdBaseActivity
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AdStateChecks
import unnamed.DensityUtils
import unnamed.PlayerBinder
import unnamed.ShareSheetController

/**
 * 歌曲列表
 */
class HomeSongListActivity : AdBaseActivity<SongListViewModel, ActivitySongListBinding>() {

    companion object {
        /**
         * The type string is stored under the "type" key, and the lazy type property below reads
         * it back from that key.
         */
        fun startActivity(context: Context, type: String) {
            val intent = Intent(context, HomeSongListActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    /**
     * Set in initView; until then it is null, which is why the observers use a safe call.
     */
    private var adapter: HomeSongListAdapter? = null

    /**
     * Null when the activity was started without the extra, and null falls into the else branch of
     * initView.
     */
    private val type: String? by lazy {
        intent.getStringExtra("type")
    }

    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_song_list
    }

    override fun initDataObserver() {
        mViewModel.run {
            getSpecialListLiveData().observe(this@HomeSongListActivity) {
                // A response with null data hands the adapter an empty list instead of skipping
                // the update.
                adapter?.setData((it.data ?: arrayListOf()).toMutableList())
            }
            getRingListLiveData().observe(this@HomeSongListActivity) {
                adapter?.setData((it.data ?: arrayListOf()).toMutableList())
            }
        }
    }

    override fun initView() {
        adapter = HomeSongListAdapter(this)
        adStartInterstitial()
        // Only one of the two loads runs, so only one of the two observers receives data.
        when (type) {
            "1" -> {
                mDataBinding.titleBar.titleText.text = "网友精选"
                mViewModel.loadSpecialList()
                mDataBinding.coverView.setImageResource(R.drawable.cover_featured)
            }
            else -> {
                mDataBinding.titleBar.titleText.text = "抖音神曲"
                mViewModel.loadRingList()
                mDataBinding.coverView.setImageResource(R.drawable.cover_hot)
            }
        }
        PlayerBinder.bind(
            requireContext(),
            playerViewModel
        )
        mDataBinding.titleBar.backButton.setOnClickListener {
            onBackPressed()
        }
        adapter?.apply {
            setChildClickIds(R.id.song_play, R.id.song_more)
            setOnItemChildClickListener { viewId, _, position ->
                val item = this@HomeSongListActivity.adapter!!.data[position]
                when (viewId) {
                    R.id.song_play -> {
                        // For example, with type "1" and a null media_id the id becomes "", and
                        // that empty id is still passed on to play.
                        val songId: String = if (type == "1") item.media_id ?: "" else item.id?:""
                        playSong(songId, position)
                    }

                    R.id.song_more -> {
                        val songId: String = if (type == "1") item.media_id ?: "" else item.id?:""
                        // isCrbt and data are fixed at true and 1 for every row of this list.
                        val ringtoneBean = RingtoneBean(
                            id = songId,
                            url = item.audiourl ?: "",
                            iconUrl = item.imgurl ?: "",
                            musicName = item.title ?: "",
                            singer = item.singer ?: "",
                            duration = item.duration ?: "",
                            playCount = item.listencount ?: "",
                            desc = item.aword ?: "",
                            isCrbt = true,
                            data = 1
                        )
                        // The row position is passed along so that the sheet's play action can
                        // start playback at this same row.
                        showMoreSheet(ringtoneBean, position)

                    }
                }
            }
        }
        mDataBinding.songsRecycler.adapter = adapter
    }

    private fun playSong(songId: String, position: Int,) {
        // Every row is added in adapter order, so an index into the playlist equals the adapter
        // position.
        val builder = Playlist.Builder()
        adapter?.data?.forEach {
            //type=1表示的songId是media_id,其它是id，所以需要分类
            val songId: String = if (type == "1") it.media_id ?: "" else it.id ?: ""
            // Duration or listencount strings that are not integers, such as "3:20", become 0
            // through toIntOrNull.
            builder.append(
                MusicItem.Builder()
                    .setMusicId(songId)
                    .setTitle(it.title ?: "")
                    .setArtist(it.singer ?: "")
                    .setAlbum(it.aword ?: "")
                    .setDuration(it.duration?.toIntOrNull() ?: 0)
                    .setDefaults()
                    .setPlayCount(it.listencount?.toIntOrNull() ?: 0)
                    .setUri(it.audiourl ?: "")
                    .setIconUri(it.imgurl ?: "")
                    .build()
            )
        }
        val playlist = builder.build()
        // The position is the start index, and it is valid only because the playlist mirrors the
        // adapter data.
        playerViewModel.setPlaylist(
            playlist,
            position,
            true
        )
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        // The "ID" extra carries the id chosen by the caller, not one recomputed from the
        // playlist.
        intent.putExtra("ID", songId)
        startActivity(intent)
    }

    /**
     * 更多操作底部弹窗
     */
    private fun showMoreSheet(bean: RingtoneBean, position: Int) {
        val bottomSheetDialog = MyBottomSheetDialog(requireContext())
        val binding: MoreBottomSheetDialogBinding =
            MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val list = binding.list
        val sheetAdapter = MoreSheetAdapter()
        // The span count of 4 or 6 and the decoration below use the same condition, so the divider
        // spacing matches the columns.
        val layoutManager = GridLayoutManager(requireContext(), if (AdStateChecks.useFourColumnSheet()) 4 else 6)
        // The decoration is added only when the list has none, so repeated setup cannot stack
        // dividers.
        if (list.itemDecorationCount == 0) {
            list.addItemDecoration(
                GridDividerItemDecoration(
                    if (AdStateChecks.useFourColumnSheet()) 4 else 6,
                    DensityUtils.dpToPx(10),
                    DensityUtils.dpToPx(0)
                )
            )
        }
        list.layoutManager = layoutManager
        list.adapter = sheetAdapter
        sheetAdapter.setList(ShareSheetController.instance.buildOwnedSheetItems())
        sheetAdapter.setOnItemClickListener { adapter, _, sheetPosition ->
            val item = adapter.data[sheetPosition] as MoreSheetBean
            // The last argument lets the handler replay this song at its original list position.
            ShareSheetController.instance.handleMoreSheetClick(
                requireActivity() as AdBaseActivity<*, *>,
                item,
                bean,
                { playSong(bean.id,position) })
            // The sheet closes after any item is handled.
            bottomSheetDialog.dismiss()
        }
        binding.textTop.setOnClickListener { bottomSheetDialog.dismiss() }
        bottomSheetDialog.setContentView(binding.root)
        bottomSheetDialog.show()
    }

    override fun statusBarView(): View? {
        return mDataBinding.titleBar.vStatusBar
    }
}
