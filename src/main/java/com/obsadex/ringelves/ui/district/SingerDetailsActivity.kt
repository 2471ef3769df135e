/*
 * Shows one singer's page: a header with avatar, blurred cover and counts, a paged list of that
 * singer's ringtones, and a grid of categories. The singer arrives either as a full Singer parcel
 * or only as an id, and every request uses the parcel's id when it is present. Pull-to-refresh and
 * load-more go to SingerViewModel; its rings LiveData replaces the list and its moreRings LiveData
 * appends to it. Tapping a row builds a playlist from every loaded row, gives it to
 * PlayerViewModel, and then opens PlayMusicActivity. The observers and playMusic rely on the
 * adapters that initView creates.
 */
package com.obsadex.ringelves.ui.district

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.BusinessBaseActivity
import com.obsadex.ringelves.databinding.ActivitySingerDetailsBinding
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.repository.bean.RingGetRingListBean
import com.obsadex.ringelves.repository.bean.Singer
import com.obsadex.ringelves.ui.district.adapter.MusicTemplateAdapter
import com.obsadex.ringelves.ui.district.adapter.SingerLabelAdapter
import com.obsadex.ringelves.ui.district.viewmodel.SingerViewModel
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.util.BlurTransformation
import com.obsadex.ringelves.view.decoration.GridDividerItemDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.AdBaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AdStateChecks
import unnamed.PlayerBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.ShareSheetController
import unnamed.dp
import unnamed.hide
import unnamed.throttleClick

/**
 * The refresh and load-more callbacks keep the layout they receive, so the observers can stop the
 * matching animation once data arrives.
 */
class SingerDetailsActivity : BusinessBaseActivity<SingerViewModel, ActivitySingerDetailsBinding>(),
        OnRefreshLoadMoreListener {

    /**
     * Set only in onRefresh and onLoadMore, so it stays null until one of them runs; this is why
     * the observers finish it with a safe call.
     */
    var refreshLayout: RefreshLayout? = null
        private set
    /**
     * Read from the "singer_data" extra; when it is non-null its id takes priority over singerId,
     * and its counts fill the header straight away.
     */
    var singer: Singer? = null
        private set
    /**
     * Read from the "singer_id" extra, or 0 when that extra is absent; used only when singer is
     * null.
     */
    private var singerId: Int = 0
    private lateinit var musicTemplateAdapter: MusicTemplateAdapter
    private lateinit var singerLabelAdapter: SingerLabelAdapter
    /**
     * Lazy, so the provider is first asked for the model in initVar or playMusic, whichever runs
     * first.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    /**
     * Two entry points: one puts a whole Singer in the intent, the other only its id; each one
     * sets just one of the two extras.
     */
    companion object {
        fun startActivity(context: Context, singer: Singer) {
            val intent = Intent(context, SingerDetailsActivity::class.java)
            intent.putExtra("singer_data", singer)
            context.startActivity(intent)
        }
        fun startActivity(context: Context, id: Int) {
            val intent = Intent(context, SingerDetailsActivity::class.java)
            intent.putExtra("singer_id", id)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_singer_details
    }

    override fun initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.title_bar)
                .init()
        // Both extras are read, so whichever one the launcher did not put is null or 0.
        singer = intent.getParcelableExtra("singer_data")
        singerId = intent.getIntExtra("singer_id", 0)
        if (AdStateChecks.isLargeScreen()) {
            val backLayout = findViewById<View>(R.id.title_text)
            backLayout.hide()
        }
        // A local copy lets the null checks below smart-cast the mutable property.
        val singer = singer
        // With no Singer, a bundled default drawable is loaded in place of an image URL.
        Glide.with(mDataBinding.avatarImage)
                .load(if (singer == null) R.drawable.default_singer else singer.img)
                .placeholder(R.drawable.singer_placeholder)
                .into(mDataBinding.avatarImage)
        if (!AdStateChecks.isLargeScreen()) {
            // Blurred copy of the cover used as the header background
            Glide.with(requireContext())
                    .load(if (singer == null) R.drawable.default_singer else singer.img)
                    .error(R.drawable.blur_error)
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(requireContext(), 30, 1)))
                    .into(BackgroundBlurTarget(mDataBinding))
        }
        // With no Singer, only the name gets a fixed fallback here; the three counts are filled
        // from the first response in initDataObserver.
        if (singer == null) {
            mDataBinding.descText.text = "刀郎"
        } else {
            mDataBinding.descText.text = singer.name
            mDataBinding.countText.text = singer.all_count.toString()
            // Listen count shown in units of ten thousand
            mDataBinding.followText.text = "${singer.listen_count!! / 10000}万"
            mDataBinding.nameText.text = singer.collect_count.toString()
        }
        val titleView = findViewById<TextView>(R.id.title_text)
        titleView.text = "歌手"
        val backView = findViewById<ImageView>(R.id.back_image)
        backView.setOnClickListener {
            onBackClick(it)
        }
        mDataBinding.run {
            // Inside run this is the binding's refresh layout, not the activity property, which is
            // still null at this point.
            refreshLayout.setOnRefreshLoadMoreListener(this@SingerDetailsActivity)

            val musicRecyclerView = songsRecycler
            // The lambda gets the row's bean and its index and opens the more sheet for that row.
            musicTemplateAdapter = MusicTemplateAdapter { template,index ->
                showMoreDialog(template,index)
            }
            val manager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // A transparent 12dp gap between song rows.
            val decoration = HorizontalDividerItemDecoration.Builder(requireContext())
                .size(12.dp)
                .color(0)
                .build()
            musicRecyclerView.layoutManager = manager
            musicRecyclerView.addItemDecoration(decoration)
            musicRecyclerView.adapter = musicTemplateAdapter
            musicTemplateAdapter.setOnItemClickListener { adapter, view, position ->
                onRingtoneItemClick(adapter, view, position)
            }

            val labelRecycler = worksRecycler
            singerLabelAdapter = SingerLabelAdapter()
            val labelManager = GridLayoutManager(requireContext(), 4)
            // A four-column category grid with 7dp gaps in both directions.
            labelRecycler.addItemDecoration(GridDividerItemDecoration(4, 7.dp, 7.dp))
            labelRecycler.layoutManager = labelManager
            labelRecycler.adapter = singerLabelAdapter

            // The play-all button is wired only on large screens; it starts at the first row and
            // does nothing while the list is empty.
            if (AdStateChecks.isLargeScreen()) {
                val playImage = root.findViewById<View>(R.id.play_all)
                playImage.throttleClick {
                    val adapter = musicTemplateAdapter
                    if (adapter.data.size > 0) {
                        val ringtoneBean = adapter.data[0]
                        playMusic(ringtoneBean.id, 0)
                    }
                }
            }
        }
    }

    private fun onBackClick(it: View) {
        finish()
    }

    override fun loadData() {
        super.loadData()
        // autoRefresh fires onRefresh, so the first page goes through the same path as a manual
        // pull.
        mDataBinding.refreshLayout.autoRefresh()
    }

    override fun initVar() {
        super.initVar()

        // Hands the player view model to PlayerBinder before any tap can reach playMusic, which
        // sets playlists on it.
        PlayerBinder.bind(requireContext(), playerViewModel)
    }

    override fun initDataObserver() {
        // Each first-page response replaces the song list and the category grid wholesale.
        mViewModel.rings.observe(this) {
            val data = it.data
            // A null data list or a list of size zero swaps in the empty view, and any
            // later non-empty page removes it again.
            if (data.isNullOrEmpty()) {
                musicTemplateAdapter.setEmptyView(R.layout.empty_view)
            } else {
                musicTemplateAdapter.removeEmptyView()
            }
            val list = it.category_list
            singerLabelAdapter.setList(list)
            val singer = singer
            // When the page was opened by id only, the header counts come from this response,
            // because no Singer parcel supplied them.
            if (singer == null) {
                mDataBinding.countText.text = it.all_count.toString()
                mDataBinding.followText.text = "${it.listen_count!! / 10000}万"
                mDataBinding.nameText.text = it.collect_count.toString()
            }

            val rings = parseRingtones(it)
            musicTemplateAdapter.setList(rings)
            refreshLayout?.finishRefresh()
        }

        // Later pages are appended instead of replacing the list; the empty view is handled only
        // for first pages.
        mViewModel.moreRings.observe(this) {
            val rings = parseRingtones(it)
            musicTemplateAdapter.addData(rings)
            refreshLayout?.finishLoadMore()
        }
    }

    private fun onRingtoneItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter's data and becomes the playlist start index, which
        // lines up because playMusic builds the playlist in the same order.
        val id = musicTemplateAdapter.data[position].id
        playMusic(id, position)
    }

    /**
     * Turns every raw ring into a RingtoneBean, replacing each null field with an empty string and
     * passing the raw object as the last argument; null data gives an empty list.
     */
    private fun parseRingtones(it: RingGetRingListBean): MutableList<RingtoneBean> {
        val rings = mutableListOf<RingtoneBean>()
        it.data?.forEach { ring ->
            val bean = RingtoneBean(
                ring.id ?: "",
                ring.audiourl ?: "",
                ring.imgurl ?: "",
                ring.title ?: "",
                ring.singer ?: "",
                ring.duration ?: "",
                ring.listencount ?: "",
                ring.aword ?: "",
                false,
                ring
            )
            rings.add(bean)
        }
        return rings
    }

    private fun showMoreDialog(
        template: RingtoneBean,
        position: Int
    ) {
        // A new dialog and a new binding are created on every call, so no state carries over
        // between sheets.
        val moreSheetDialog = MyBottomSheetDialog(requireContext())
        val mind = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
        val list = mind.list
        val moreSheetAdapter = MoreSheetAdapter()
        val decoration = GridDividerItemDecoration(
            6,
            10.dp,
            0.dp
        )
        // Four columns on large screens, six otherwise.
        val manager = if (AdStateChecks.isLargeScreen()) {
            GridLayoutManager(requireContext(), 4)
        } else {
            GridLayoutManager(requireContext(), 6)
        }
        if (list.itemDecorationCount == 0) {
            list.addItemDecoration(decoration)
        }
        list.layoutManager = manager
        list.adapter = moreSheetAdapter
        moreSheetAdapter.setList(ShareSheetController.instance.buildOwnedSheetItems())
        // itemPosition picks the sheet action, while position is the song row index carried
        // through to playback.
        moreSheetAdapter.setOnItemClickListener { adapter, view, itemPosition ->
            onMoreSheetItemClick(template, moreSheetDialog, position, adapter, view, itemPosition)
        }
        mind.textTop.setOnClickListener {
            dismissDialog(moreSheetDialog, it)
        }
        moreSheetDialog.setContentView(mind.root)
        val window = moreSheetDialog.window
        // Clears the background of the sheet container so that the inflated layout's own top shape
        // shows through.
        val topCorner = window?.findViewById<View>(R.id.design_bottom_sheet)
        topCorner?.setBackgroundColor(Color.TRANSPARENT)
        moreSheetDialog.show()
    }

    private fun dismissDialog(moreSheetDialog: MyBottomSheetDialog, it: View?) {
        moreSheetDialog.dismiss()
    }

    private fun onMoreSheetItemClick(ringtoneBean: RingtoneBean, moreSheetDialog: MyBottomSheetDialog, i: Int, adapter: BaseQuickAdapter<*, *>, view: View, itemPosition: Int) {
        // The cast relies on the sheet adapter holding the MoreSheetBean items set just above.
        val item = adapter.data[itemPosition] as MoreSheetBean
        // The toDetail callback lets the controller open playback for this same row at its
        // original index.
        ShareSheetController.instance.handleMoreSheetClick(
            requireActivity() as AdBaseActivity<*, *>,
            item,
            ringtoneBean,
            toDetail = { playMusic(ringtoneBean.id, i) }
        )
        moreSheetDialog.dismiss()
    }

    /**
     * Builds a playlist from every loaded row in adapter order, so position must index
     * musicTemplateAdapter.data; tapping row 3 of 20 starts a 20-item playlist at index 3.
     */
    private fun playMusic(id: String?, position: Int) {
        val playlist = Playlist.Builder()
        musicTemplateAdapter.data.forEach {
            val id = it.id
            val title = it.musicName
            val artist = it.singer
            val album = it.desc
            // A non-numeric duration or play count falls back to 0; for example, "3:20" gives 0.
            val duration = it.duration.toIntOrNull() ?: 0
            val uri = it.url
            val iconUri = it.iconUrl
            val playCount = it.playCount.toIntOrNull() ?: 0
            val item = MusicItem.Builder()
                .setMusicId(id)
                .setTitle(title)
                .setArtist(artist)
                .setAlbum(album)
                .setDuration(duration)
                .setDefaults()
                .setPlayCount(playCount)
                .setUri(uri)
                .setIconUri(iconUri)
                .build()
            playlist.append(item)
        }
        val play = playlist.build()
        playerViewModel.setPlaylist(play, position, true)

        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        // A null id is sent as an empty string.
        intent.putExtra("ID", id ?: "")
        startActivity(intent)
    }

    /**
     * A Glide target that sets the blurred drawable as the cover view's background rather than as
     * its image content.
     */
    private class BackgroundBlurTarget(private val binding: ActivitySingerDetailsBinding) : SimpleTarget<Drawable>(){
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            setBlurredBackground(resource, transition)
        }

        private fun setBlurredBackground(resource: Drawable, transition: Transition<in Drawable>?) {
            binding.coverImage.background = resource
        }
    }

    /**
     * Uses the parcel's id when a Singer was passed, otherwise the id from the extra, which may be
     * 0.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        val singer = singer
        if (singer == null) {
            mViewModel.refresh(singerId)
        } else {
            mViewModel.refresh(singer.id)
        }
    }

    /**
     * Chooses the id the same way as onRefresh; the result arrives through moreRings, which
     * appends and ends the load-more animation.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        this.refreshLayout = refreshLayout
        val singer = singer
        if (singer == null) {
            mViewModel.loadMore(singerId)
        } else {
            mViewModel.loadMore(singer.id)
        }
    }
}
