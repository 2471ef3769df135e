/*
 * Drives the home screen: a six-image banner whose slides open a detail page, and a recommendation
 * list filled from the view model's recommendFlow. Tapping a row turns the whole list into a
 * player playlist and opens the play screen. initView binds the player service, starts the startup
 * dialog sequence, and sets up the banner, the list, the search click and the title. The ad feed
 * in view a follows lazyLoadData and two EventBus events, which also flip
 * ProjectConfig.removeAdFeed. As the DialogCallback, the fragment shows the member-benefit and
 * privacy dialogs and runs the teenage-mode check when the startup sequence is done.
 */
package com.obsadex.ringelves.ui.home

import android.content.Intent
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentRingSearchHomeBinding
import com.obsadex.ringelves.event.AddAdStartFeed
import com.obsadex.ringelves.event.RemoveAdStartFeed
import com.obsadex.ringelves.teenage.TeenageModeController
import com.obsadex.ringelves.ui.StubActivity
import com.obsadex.ringelves.ui.dialog.MemberBenefitsDialog
import com.obsadex.ringelves.ui.home.viewmodel.RingSearchHomeViewModel
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.login.activity.SmsLoginActivity
import com.obsadex.ringelves.ui.mine.activity.VipActivity
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.search.SearchActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.AdStateChecks
import unnamed.DensityUtils
import unnamed.DialogCallback
import unnamed.DialogSequencer
import unnamed.MemberBenefitChain
import unnamed.PlayerBinder
import unnamed.PrivacyChain
import unnamed.PrivacyDialogs
import unnamed.RecyclerExt
import unnamed.UrlConfig
import unnamed.UserStore
import unnamed.clickDelay
import unnamed.hide

/** 首页 包含推荐列表和轮播图 **/
class RingSearchHomeFragment :
    AdBaseLazyFragment<RingSearchHomeViewModel, FragmentRingSearchHomeBinding>() , DialogCallback {

    /**
     * Scoped to this fragment. initView binds it to the playback service, and playPlaylist later
     * gives it the queue.
     */
    private val playerViewModel by viewModels<PlayerViewModel>()

    /**
     * Built on first use. Each row shows the cover from iconUrl plus the name and the singer.
     */
    private val mAdapter by lazy {
        object :
            BaseQuickAdapter<RingtoneBean, BaseViewHolder>(R.layout.M4) {
            override fun convert(holder: BaseViewHolder, item: RingtoneBean) {
                // I2 is both the placeholder and the error image, so a row whose iconUrl is
                // missing or fails to load still shows a picture.
                Glide.with(context)
                    .load(item.iconUrl)
                    .centerCrop()
                    .error(R.drawable.I2)
                    .placeholder(R.drawable.I2)
                    .into(holder.getView<ImageView>(R.id.B3))
                holder.setText(R.id.sf, item.musicName)
                holder.setText(R.id.df, item.singer)
            }
        }.apply {
            // The tapped position also becomes the start index of the playlist built from every
            // row, so playback begins at the tapped song with the other rows queued around it.
            setOnItemClickListener { _, _, position ->
                playPlaylist(data[position].id, position)
            }
        }
    }

    /**
     * The order of these six drawables must match the position cases in onBannerClick, because
     * clicks are routed by index and not by image.
     */
    private fun initBanner() {
        val bannerList = listOf(
            R.drawable.Q0,
            R.drawable.R0,
            R.drawable.O0,
            R.drawable.N0,
            R.drawable.P0,
            R.drawable.M0
        )

        mDataBinding.c.run {
            setBannerGalleryEffect(6, 10, 1.0f)
            //创建适配器（必须）
            val adapter = object : BannerImageAdapter<Int>(bannerList) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: Int,
                    position: Int,
                    size: Int
                ) {
                    // The corner radius is 12 dp converted to pixels by DensityUtils, so the
                    // rounding keeps the same physical size on screens of any density.
                    Glide.with(holder.itemView)
                        .load(data)
                        .apply(
                            RequestOptions.bitmapTransform(
                                RoundedCorners(
                                    DensityUtils.dpToPx(
                                        12
                                    )
                                )
                            )
                        )
                        .into(holder.imageView)
                    // FIT_XY stretches each image to fill the slide and ignores its aspect ratio.
                    holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
                }
            }
            // Registering the fragment as the lifecycle observer ties the banner to this
            // fragment's lifecycle; the RectangleIndicator marks the current slide.
            setAdapter(adapter).addBannerLifecycleObserver(this@RingSearchHomeFragment)
                .setIndicator(RectangleIndicator(requireContext()))
            // Only position matters for routing; the drawable id passed as data is not used.
            adapter.setOnBannerListener { data, position ->
                onBannerClick(data, position)
            }
        }
    }

    /**
     * Each position from 0 to 5 opens HomeBannerDetailFragment inside StubActivity with a fixed
     * "id" argument, and any other position does nothing. For example, tapping the third slide
     * (position 2) passes id 317149.
     */
    private fun onBannerClick(data: Int?, position: Int) {
        when (position) {
            0 -> {
                StubActivity.start(
                    requireContext(),
                    HomeBannerDetailFragment::class.java.name
                ) {
                    it.putInt("id", 317137)
                }
                return
            }

            1 -> {
                StubActivity.start(
                    requireContext(),
                    HomeBannerDetailFragment::class.java.name
                ) {
                    it.putInt("id", 317141)
                }
                return
            }

            2 -> {
                StubActivity.start(
                    requireContext(),
                    HomeBannerDetailFragment::class.java.name
                ) {
                    it.putInt("id", 317149)
                }
                return
            }

            3 -> {
                StubActivity.start(
                    requireContext(),
                    HomeBannerDetailFragment::class.java.name
                ) {
                    it.putInt("id", 317153)
                }
                return
            }

            4 -> {
                StubActivity.start(
                    requireContext(),
                    HomeBannerDetailFragment::class.java.name
                ) {
                    it.putInt("id", 317145)
                }
                return
            }

            5 -> {
                StubActivity.start(
                    requireContext(),
                    HomeBannerDetailFragment::class.java.name
                ) {
                    it.putInt("id", 317157)
                }
                return
            }
        }
    }

    private fun initRecycler() {
        mDataBinding.e.run {
            RecyclerExt.initDefaults(this)
            // A vertical LinearLayoutManager puts one ringtone on each row.
            layoutManager = LinearLayoutManager(requireContext())
            // Divider of size 1 in colour #EAEAEA, applied after RecyclerExt's defaults and before
            // the adapter is attached.
            RecyclerExt.divider(this) {
                setDivider(1, true)
                setColor("#EAEAEA")
            }
            adapter = mAdapter
        }
    }

    /**
     * Builds a playlist from every row currently in the adapter, not only the tapped one, gives it
     * to the player starting at index, then opens PlayMusicActivity with the tapped song's id
     * under the key "ID".
     */
    private fun playPlaylist(id: String, index: Int) {
        val builder = Playlist.Builder()
        mAdapter.data.let { list ->
            for (i in list) {
                // Inside the loop, id is each row's own id; the parameter id comes back into scope
                // after the loop for the intent extra.
                val id = i.id
                val musicName = i.musicName
                val singer = i.singer
                val desc = i.desc
                // Duration and play count arrive as strings, and any value that does not parse as
                // an Int becomes 0 instead of throwing. For example, "3:20" gives a duration of 0.
                val duration = i.duration.toIntOrNull() ?: 0
                val musicUrl = i.url
                val iconUrl = i.iconUrl
                builder.append(
                    MusicItem.Builder()
                        .setMusicId(id)
                        .setTitle(musicName)
                        .setArtist(singer)
                        .setAlbum(desc)
                        .setDuration(duration.toInt())
                        .setDefaults()
                        .setPlayCount(i.playCount.toIntOrNull() ?: 0)
                        .setUri(musicUrl)
                        .setIconUri(iconUrl)
                        .build()
                )
            }
        }
        // The complete queue is built before this single call, so the player receives the whole
        // list together with the start index.
        playerViewModel.setPlaylist(builder.build(), index, true)
        //跳转到音乐播放界面
        val intent = Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID", id)
        startActivity(intent)

    }

    override fun getLayoutId(): Int = R.layout.d3

    override fun initDataObserver() {
        lifecycleScope.launch {
            // collectLatest cancels a block still running when a newer list arrives, and setList
            // replaces the adapter's data rather than appending to it.
            mViewModel.recommendFlow.collectLatest {
                mAdapter.setList(it)
            }
        }
        // The load is requested only after the collector has been launched.
        mViewModel.loadRecommend()
    }

    override fun initView() {
        //绑定播放服务
        PlayerBinder.bind(requireContext(), playerViewModel)

        // The fragment is passed both as host and as DialogCallback, so the callbacks for this
        // sequence are the overrides at the end of this class.
        DialogSequencer.showStartupDialogs(this,this)

        initBanner()
        initRecycler()
        mDataBinding.d.clickDelay {
            //跳转到搜索界面
            SearchActivity.startActivity(requireContext())
        }
        //设置标题
        if (UrlConfig.channel() == "004" || UrlConfig.channel() == "005") {
            mDataBinding.g.text = "潮流铃声"
        } else {
            mDataBinding.g.text = "每日推荐"
        }
    }

    override fun regEvent(): Boolean = true


    override fun lazyLoadData() {
        // The ad feed is loaded into view a on lazy load rather than in initView.
        adStartFeed(mDataBinding.a)
    }

    /**
     * Runs on the main thread because it touches views. It sets the shared removeAdFeed flag, then
     * empties and hides a.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        //移除feed
        ProjectConfig.removeAdFeed = true
        mDataBinding.a.removeAllViews()
        mDataBinding.a.hide()
    }

    /**
     * Same name as the remove handler but a different event type, so EventBus tells them apart by
     * parameter type. This one clears the flag and loads the feed again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        //添加feed
        ProjectConfig.removeAdFeed = false
        adStartFeed(mDataBinding.a)
    }
    /**
     * The dialog reports a choice code: 1 goes to the VIP or claim path, 2 goes to support, and
     * anything else declines. The MMKV flag is_receive_member_benefit is saved as true or false
     * depending on the path taken.
     */
    override fun onMemberBenefit(chain: MemberBenefitChain) {

        val dialog =MemberBenefitsDialog(requireActivity())
        dialog.setOnGranted {
            when (it) {
                1-> {
                    // With the VIP flow on, a bound user is sent to VipActivity, and the chain
                    // gets onDenied before the dialog closes. An unbound user is sent to
                    // SmsLoginActivity and the dialog stays open.
                    if (AdStateChecks.isVipFlowEnabled()) {
                        if (UserStore.isBound()) {
                            //跳转到vip开通页面
                            MMKVUtil.save("is_receive_member_benefit", true)
                            startActivity(Intent(requireContext(), VipActivity::class.java))
                            chain.onDenied()
                            dialog.dismiss()
                        } else {
                            //先绑定手机号
                            startActivity(Intent(requireContext(), SmsLoginActivity::class.java))
                        }
                    }  else {
                        // Otherwise the claim result decides: only code 200 saves true, closes the
                        // dialog and shows the toast, and any other code leaves the dialog open.
                        chain.claim ({ code ->
                            if (code == 200) {
                                //领取成功
                                MMKVUtil.save("is_receive_member_benefit", true)
                                dialog.dismiss()
                                ToastUtil.showShort("会员权益领取成功")
                            }
                        }, false)
                    }
                }

                2->{
                    // Only code 200 from support stores false, closes the dialog and thanks the
                    // user.
                    chain.support({
                        if (it == 200) {
                            MMKVUtil.save("is_receive_member_benefit", false)
                            dialog.dismiss()
                            ToastUtil.showShort("谢谢支持！")
                        }
                    }, false)
                }
                else-> {
                    // Any other choice stores false, reports denial to the chain and closes the
                    // dialog.
                    MMKVUtil.save("is_receive_member_benefit", false)
                    chain.onDenied()
                    dialog.dismiss()
                }
            }
        }
        dialog.show(requireActivity().supportFragmentManager, "memberBenefits")
    }

    override fun onPrivacy(chain: PrivacyChain, cancelable: Boolean) {
        // The cancelable argument is not passed on, and the dialog is always opened with true. The
        // cast throws a ClassCastException if the host activity is not an AdBaseActivity.
        PrivacyDialogs.showPrivacyDialog(requireActivity() as AdBaseActivity<*, *>, true) {
            //点击同意
            MMKVUtil.save("has_show_agreement", true)
            chain.confirm(){}
        }
    }

    override fun onStartupDone() {
        super.onStartupDone()
        // The base handling runs first; the teenage-mode dialog is then marked as shown before the
        // check runs.
        TeenageModeController.markDialogShown()
        TeenageModeController.checkTeenageMode()
    }
}
