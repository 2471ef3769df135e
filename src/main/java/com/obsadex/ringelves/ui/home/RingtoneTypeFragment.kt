/*
 * Shows a paged list of ringtones for one category, whose id is passed in through newInstance and
 * read back in initView. Pull-to-refresh and load-more gestures call the view model's refresh and
 * loadMore. The listData observer replaces the adapter's contents and moreListData passes them
 * with a true flag, and each observer then ends its matching spinner. The first load comes from
 * lazyLoadData, whose autoRefresh starts that refresh path. Tapping a row or its play action turns
 * the current adapter list into a playlist starting at that item; only the row tap also opens the
 * player screen.
 */
package com.obsadex.ringelves.ui.home

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.NewBaseFragment
import com.obsadex.ringelves.databinding.FragmentRingtoneTypeBinding
import com.obsadex.ringelves.ui.home.adapter.HomeRingtoneTypeAdapter
import com.obsadex.ringelves.ui.home.viewmodel.HomeVpFragmentViewModel
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.jallenia.base.base.AdBaseActivity
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.drake.brv.annotaion.DividerOrientation
import unnamed.MoreSheetDialog
import unnamed.PlayerBinder
import unnamed.ShareSheetController
import unnamed.divider
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class RingtoneTypeFragment : NewBaseFragment<HomeVpFragmentViewModel, FragmentRingtoneTypeBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    private var adapter: HomeRingtoneTypeAdapter? = null
    private lateinit var playerViewModel: PlayerViewModel

    override fun getLayoutId(): Int = R.layout.fragment_ringtone_type

    override fun initVar() {
        super.initVar()
    }

    override fun initView() {
        // A missing arguments bundle or id becomes an empty string and is passed on to setTypeId
        // unchanged.
        val id = arguments?.getString("id") ?: ""
        mViewModel.setTypeId(id)

        // The player view model is scoped to this fragment and bound here. playRingtone uses this
        // lateinit field, so it must run after initView.
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        PlayerBinder.bind(requireContext(), playerViewModel)

        val recyclerView = mDataBinding.recyclerView

        recyclerView.divider {
            setSpacing(12, true)
            setType(DividerOrientation.GRID)
            setStartVisible(true)
            setEndVisible(true)
        }

        // The second lambda only starts playback. The third lambda casts the host to
        // AdBaseActivity, which throws if this fragment sits in any other activity.
        adapter = HomeRingtoneTypeAdapter(
            requireActivity(),
            { bean, position ->
                playRingtone(bean, position, openPlayer = false)
            },
            { bean, _ ->
                val adBaseActivity = requireActivity() as AdBaseActivity<*, *>
                val shareSheetList = ShareSheetController.buildOwnedSheetItems()
                MoreSheetDialog(adBaseActivity, bean, shareSheetList).show()
            })

        adapter?.bindRecyclerView(recyclerView)
        // A row tap uses the default openPlayer = true, so it plays and also opens
        // PlayMusicActivity.
        adapter?.setOnItemClickListener { bean, position ->
            playRingtone(bean, position)
        }
        mDataBinding.refreshLayout.run {
            setEnableLoadMore(true)
            setOnRefreshListener(this@RingtoneTypeFragment)
            setOnLoadMoreListener(this@RingtoneTypeFragment)
        }
    }

    override fun initDataObserver() {
        mViewModel.listData.observe(this) {
            adapter?.setData(it.toMutableList())
            mDataBinding.refreshLayout.finishRefresh()
        }
        mViewModel.moreListData.observe(this) {
            // This observer passes the true flag that the refresh observer leaves out, and it
            // closes the load-more spinner instead of the refresh one.
            adapter?.setData(it.toMutableList(), true)
            mDataBinding.refreshLayout.finishLoadMore()
        }
    }

    override fun lazyLoadData() {
        // autoRefresh fires onRefresh, which starts the first load.
        mDataBinding.refreshLayout.autoRefresh()
    }

    override fun restoreAdFeed() {
        super.restoreAdFeed()
    }

    override fun removeAdFeed() {
        super.removeAdFeed()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.refresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadMore()
    }

    // Builds a playlist from all listed ringtones and starts playback at the selected one
    private fun playRingtone(bean: RingtoneBean, position: Int, openPlayer: Boolean = true) {
        val builder = Playlist.Builder()
        val list = adapter?.data ?: emptyList()
        // With an empty list nothing is played and the player screen is not opened.
        if (list.isNotEmpty()) {
            // If no item's id matches, playback starts at 0. With duplicate ids the last match
            // wins: for ids [a, b, a], tapping a gives index 2.
            var index = 0
            list.forEachIndexed { i, homeRadioBean ->
                if (homeRadioBean.id == bean.id) {
                    index = i
                }
                builder.append(MusicItem.Builder()
                    .setMusicId(homeRadioBean.id)
                    .setTitle(homeRadioBean.musicName)
                    .setArtist(homeRadioBean.singer)
                    .setAlbum(homeRadioBean.desc)
                    .setDuration(homeRadioBean.duration.toIntOrNull() ?: 0)
                    .setDefaults()
                    .setPlayCount(homeRadioBean.playCount.toIntOrNull() ?: 0)
                    .setUri(homeRadioBean.url)
                    .setIconUri(homeRadioBean.iconUrl)
                    .build())
            }
            val playlist = builder.build()
            playerViewModel.setPlaylist(playlist, index, true)
            if (openPlayer) {
                val intent = Intent(requireContext(), PlayMusicActivity::class.java)
                // This extra uses the key "ID", which differs from the lowercase "id" argument key
                // used by this fragment.
                intent.putExtra("ID", bean.id)
                startActivity(intent)
            }
        }
    }

    companion object {
        /**
         * Stores the category id under "id", the key that initView reads.
         */
        fun newInstance(id: String): RingtoneTypeFragment {
            val fragment = RingtoneTypeFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }
}
