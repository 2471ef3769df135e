/*
 * Runs the home tab. It shows a horizontal strip of rings from one category, a strip of singers,
 * and shortcut buttons into the classify, search and ring screens. initVar binds the player,
 * starts the dialog sequence and requests the data. initDataObserver copies each LiveData emission
 * into its adapter, and onResume refreshes data each time the screen returns. Tapping a ring turns
 * the shown ring list into a playlist and opens the player. The class also serves as the
 * DialogCallback that DialogSequencer drives through the agreement and member-benefit dialogs, and
 * it answers an EventBus event that re-adds the feed ad.
 */
package com.obsadex.ringelves.ui.home

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentFtHomeBinding
import com.obsadex.ringelves.event.AddAdStartFeed
import com.obsadex.ringelves.event.ToHomeFragmentEvent2
import com.obsadex.ringelves.repository.bean.RingGetRingInfoDataBean
import com.obsadex.ringelves.teenage.TeenageModeController
import com.obsadex.ringelves.ui.classify.ClassifyActivity
import com.obsadex.ringelves.ui.classify.SingerAdapter
import com.obsadex.ringelves.ui.classify.SingerWorksActivity
import com.obsadex.ringelves.ui.dialog.MemberBenefitsDialog
import com.obsadex.ringelves.ui.home.adapter.XreeRingListAdapter2
import com.obsadex.ringelves.ui.home.viewmodel.XreeRingViewModel
import com.obsadex.ringelves.ui.login.activity.LoginActivity
import com.obsadex.ringelves.ui.mine.activity.VipActivity
import com.obsadex.ringelves.ui.mine.adapter.BellListAdapter
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.ranking.viewmodel.RankingViewModel
import com.obsadex.ringelves.ui.search.SearchActivity
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.util.MMKVUtil
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.ThreadMode

import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist

import com.obsadex.ringelves.ui.home.AgreementCallback
import unnamed.DialogCallback
import unnamed.DialogHelper
import unnamed.DialogSequencer
import org.greenrobot.eventbus.EventBus
import com.obsadex.ringelves.ui.home.MemberBenefitsCallback
import unnamed.PermissionRequest
import unnamed.PlayerBinder
import org.greenrobot.eventbus.Subscribe
import unnamed.UserStore
import unnamed.clickNoRepeat
import unnamed.visible

/**
 * mViewModel is a RankingViewModel and mDataBinding is a FragmentFtHomeBinding; implementing
 * DialogCallback lets DialogSequencer call back into this fragment.
 */
class FTHomeFragment : AdBaseLazyFragment<RankingViewModel, FragmentFtHomeBinding>(),
    DialogCallback {
    /**
     * Created in initView; the singer observer uses a safe call, so singer data that arrives while
     * this is still null is dropped.
     */
    private var singerAdapter: SingerAdapter? = null

    /**
     * A separate ViewModel scoped to this fragment that feeds only the ring strip, apart from
     * mViewModel.
     */
    private val xreeRingViewModel by lazy {
        ViewModelProvider(this).get(XreeRingViewModel::class.java)
    }

    private val ringListAdapter by lazy { XreeRingListAdapter2() }
    private val bellListAdapter by lazy { BellListAdapter() }

    /**
     * Bound to the player in initVar; playRingList later hands it the playlist built from the ring
     * strip.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    companion object {
        fun newInstance() = FTHomeFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ft_home
    }

    /**
     * Runs once the sequencer has finished its dialogs, and records the teenage-mode dialog as
     * shown before stopping the mode.
     */
    override fun onDialogsFinished() {
        super.onDialogsFinished()
        TeenageModeController.markDialogShown()
        TeenageModeController.stopMode()
    }

    override fun initDataObserver() {
        // Only the first eight rings are kept; with 20 loaded, items 0–7 are shown, and
        // playRingList builds its playlist from these same eight so click positions line up.
        xreeRingViewModel.ringList.observe(this) { data ->
            ringListAdapter.setList(data?.take(8)?.toList())
        }

        // addData appends rather than replaces, so each emission adds up to five more singers;
        // null data appends an empty list.
        mViewModel.singers.observe(this) { data ->
            singerAdapter?.addData(data?.take(5) ?: mutableListOf())
        }
    }

    override fun initVar() {
        super.initVar()
        // Bound before any ring tap, because playRingList passes the playlist to this ViewModel.
        PlayerBinder.bind(requireContext(), playerViewModel)

        DialogSequencer.showMemberBenefitDialogs(this, this)

        // The category id is set before loadRingList is called.
        xreeRingViewModel.setCategoryId("315497")
        xreeRingViewModel.loadRingList()

        mViewModel.loadSingers(1)

        mDataBinding.run {
            tvRdpxAll.clickNoRepeat() {
                val intent = Intent(requireContext(), CTRingActivity::class.java)
                intent.putExtra("position", 10)
                startActivity(intent)
            }
            tvGstjAll.clickNoRepeat() {
                ClassifyActivity.startActivity(requireContext(), 1)
            }
            // Only posts the event; this fragment does not navigate here itself.
            tvZhuti.clickNoRepeat {
                EventBus.getDefault().post(ToHomeFragmentEvent2(0))
            }
            tvPaixing.clickNoRepeat {
                // The three FTClassifyActivity shortcuts differ only in the "position" extra they
                // pass: 0, 1 or 2.
                val intent = Intent(requireContext(), FTClassifyActivity::class.java)
                intent.putExtra("position", 0)
                requireContext().startActivity(intent)
            }
            tvChangjing.clickNoRepeat {
                val intent = Intent(requireContext(), FTClassifyActivity::class.java)
                intent.putExtra("position", 1)
                requireContext().startActivity(intent)
            }
            tvYuzhong.clickNoRepeat {
                val intent = Intent(requireContext(), FTClassifyActivity::class.java)
                intent.putExtra("position", 2)
                requireContext().startActivity(intent)
            }
        }
    }

    override fun initView() {

        ImmersionBar.with(this)
            .transparentStatusBar()
            .titleBarMarginTop(mDataBinding.titleBar)
            .statusBarDarkFont(true)
            .init()

        //铃声榜
        mDataBinding.ketangRingList.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        mDataBinding.ketangRingList.adapter = ringListAdapter
        // The click position indexes the adapter's full data list, the eight rings kept by the
        // observer, and that list also becomes the playlist.
        ringListAdapter.setOnItemClickListener { _, _, position ->
            playRingList((ringListAdapter.data[position] as RingGetRingInfoDataBean).id, position)
        }

        mDataBinding.llSearch.clickNoRepeat() {
            SearchActivity.startActivity(requireContext())
        }
        // 歌手列表
        mDataBinding.listHotSinger.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        singerAdapter = SingerAdapter(this)
        mDataBinding.listHotSinger.adapter = singerAdapter
        singerAdapter?.setOnItemClickListener { _, _, position ->
            if (singerAdapter != null) {
                val intent = Intent(requireContext(), SingerWorksActivity::class.java)
                // If singersBean is null, Kotlin's nullable toString gives the text "null", so
                // that string is sent as the id and title.
                intent.putExtra("id", singerAdapter!!.data[position].singersBean?.id.toString())
                intent.putExtra("title", singerAdapter!!.data[position].singersBean?.name.toString())
                startActivity(intent)
            }
        }
        mDataBinding.listHotSinger.adapter = singerAdapter
    }


    override fun lazyLoadData() {
        // 加载广告
        val adRootView: FrameLayout = mDataBinding.adView
        // Puts the feed ad into the binding's adView container.
        adStartFeed(adRootView)
    }

    override fun loadData() {
        super.loadData()
        mViewModel.loadRankings()
        mViewModel.loadRingtones()
    }

    /**
     * Handled on the main thread. The ad is added only when ad_container exists and has no
     * children, so repeated events do not stack a second ad.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.setRemoveAdFeed(false)
        val rootView: View? = view
        if (rootView != null) {
            val adRootView: ViewGroup? = rootView.findViewById(R.id.ad_container)
            if (adRootView != null && adRootView.childCount < 1) {
                (context as AdBaseActivity<*, *>).adStartFeed(adRootView)
                adRootView.visible()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so user, ring and play data are reloaded whenever the screen comes
        // back.
        mViewModel.refreshUserData()
        mViewModel.refreshRingData()
        mViewModel.refreshPlayData()

        val hasWrite = PermissionRequest.isGranted(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val hasRead = PermissionRequest.isGranted(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
        // Local rings are only read once both storage permissions are granted
        if (hasWrite && hasRead) {
            mViewModel.loadLocalRings(requireContext())
        }
    }

    /**
     * After the user accepts, the agreement flag is saved before chain.proceed moves the sequence
     * on.
     */
    override fun showAgreementDialog(chain: AgreementCallback, required: Boolean) {
        DialogHelper.showAgreementDialog(
            requireActivity() as AdBaseActivity<*, *>,
            true
        ) {
            MMKVUtil.save("has_show_agreement", true)
            chain.proceed {}
        }
    }

    override fun showMemberBenefitsDialog(chain: MemberBenefitsCallback) {
        val dialog = MemberBenefitsDialog(requireActivity())
        dialog.setOnGranted { code ->
            when (code) {
                1 -> {
                    if (UserStore.isBound()) {
                        MMKVUtil.save("is_receive_member_benefit", true)
                        startActivity(Intent(requireContext(), VipActivity::class.java))
                        chain.onDenied()
                        dialog.dismiss()
                    } else {
                        startActivity(Intent(requireContext(), LoginActivity::class.java))
                    }
                }

                2 -> {
                    MMKVUtil.save("is_receive_member_benefit", false)
                    chain.onDenied()
                    dialog.dismiss()
                }

                else -> {
                    MMKVUtil.save("is_receive_member_benefit", false)
                    chain.onDenied()
                    dialog.dismiss()
                }
            }
        }
        dialog.show(requireActivity().supportFragmentManager, "memberBenefits")
    }

    /**
     * Every ring in the adapter becomes a MusicItem, not just the tapped one, and position selects
     * where the playlist starts. Null text fields become "" and non-numeric counts become 0; for
     * example, a duration of "30" gives 30, while "abc" or null gives 0.
     */
    private fun playRingList(ringId: String?, position: Int) {
        val playlistBuilder = Playlist.Builder()
        ringListAdapter.data.forEach {
            val ring = it
            val ID = ring.id ?: ""
            val TITLE = ring.title ?: ""
            val SINGER = ring.singer ?: ""
            val ALBUM = ring.aword ?: ""
            val DURATION = ring.duration?.toIntOrNull() ?: 0
            val PATH = ring.audiourl ?: ""
            val IMAGEURL = ring.imgurl ?: ""
            val LISTENCOUNT = ring.listencount?.toIntOrNull() ?: 0
            playlistBuilder.append(
                MusicItem.Builder().setMusicId(ID).setTitle(TITLE).setArtist(SINGER).setAlbum(ALBUM).setDuration(DURATION).setDefaults()
                    .setPlayCount(LISTENCOUNT).setUri(PATH).setIconUri(IMAGEURL).build()
            )
        }
        val playlist = playlistBuilder.build()
        playerViewModel.setPlaylist(
            playlist,
            position, true
        )

        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        // The tapped ring's id goes to the player screen as "ID", or "" when it is null.
        intent.putExtra("ID", ringId ?: "")
        startActivity(intent)
    }
}
