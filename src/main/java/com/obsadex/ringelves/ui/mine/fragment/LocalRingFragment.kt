/*
 * Shows the device's local ringtones in a list and plays them. initView sets up style-specific
 * header views, the storage-permission flow, the player view model and the RecyclerView.
 * lazyLoadData and onResume ask LocalRingFragmentViewModel to load, and initDataObserver turns
 * each emitted list into adapter contents and empty or footer views. A tap builds a Playlist from
 * adapter.data, hands it to playerViewModel and opens PlayLocalMusicActivity. adapter,
 * playerViewModel, loadingDialog and tipView are shared across these paths, so playerViewModel
 * must be assigned in initView before any playback call.
 */
package com.obsadex.ringelves.ui.mine.fragment

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.LocalRingtoneEmptyLayoutBinding
import com.obsadex.ringelves.ui.mine.activity.LocalityBillActivity
import com.obsadex.ringelves.ui.mine.adapter.LocalRingAdapter
import com.obsadex.ringelves.ui.play.activity.PlayLocalMusicActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.BaseLazyFragment
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.DensityUtils
import unnamed.DeviceUtils
import unnamed.PermissionHelper
import unnamed.PermissionRequest
import unnamed.PlayerBinder
import unnamed.PrivacyDialogs
import unnamed.click
import unnamed.divider
import unnamed.hide
import unnamed.show
import com.obsadex.ringelves.ui.mine.viewmodel.LocalRingFragmentViewModel
import com.obsadex.ringelves.databinding.FragmentRingBillBinding

/**
 * The generic arguments fix the types of mViewModel and mDataBinding, which the base class
 * supplies and every method below uses.
 */
class LocalRingFragment: BaseLazyFragment<LocalRingFragmentViewModel,FragmentRingBillBinding>() {

    /**
     * The RecyclerView, the empty and footer views and playSongAt all use this one instance, so
     * playback always reads the list the observer last set.
     */
    private val adapter:LocalRingAdapter by lazy {
        LocalRingAdapter()
    }

    /**
     * Assigned only in initView; calling playSongAt before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var playerViewModel: PlayerViewModel

    /**
     * Created in initView after the permission branch. It is shown before permission requests and
     * dismissed in their callbacks, and clicks only run once initView has finished, so it is set
     * by then.
     */
    private var loadingDialog: Dialog?=null

    /**
     * Holds R.id.vf or R.id.Yi for the styles checked in initView and stays null for all other
     * styles, so the observer's tipView?. calls do nothing there; if several style checks match,
     * the last lookup wins.
     */
    private var tipView:TextView?=null

    override fun getLayoutId(): Int {
        return R.layout.c3
    }

    /**
     * Read by checkStoragePermission: loadingDialog is shown only while this is true. Styles
     * three, four and five never clear it, so they show the dialog on every request.
     */
    private var firstLoad = true


    /**
     * Chosen in initView before being used as the body of loadingDialog.
     */
    private var tipText = ""

    override fun initView() {
        // Each style block finds its header view, makes it visible and makes a click play the list
        // from index 0.
        if (DeviceUtils.isStyleSeven()){
            tipView = view?.findViewById(R.id.vf)
            tipView?.let { tipView ->
                tipView.visibility = View.VISIBLE
                tipView.click { playSongAt(0) }
            }
        }
        if (DeviceUtils.isStyleEight()){
            tipView = view?.findViewById(R.id.Yi)
            tipView?.let { tipView ->
                tipView.visibility = View.VISIBLE
                tipView.click { playSongAt(0) }
            }
        }
        if (DeviceUtils.isStyleSix() || DeviceUtils.isStyleFive() ){
            tipView = view?.findViewById(R.id.Yi)
            tipView?.let { tipView ->
                tipView.visibility = View.VISIBLE
                tipView.click { playSongAt(0) }
            }
        }
        if (DeviceUtils.isStyleFour()){
            tipView = view?.findViewById(R.id.Yi)
            tipView?.let { tipView ->
                tipView.visibility = View.VISIBLE
                tipView.click { playSongAt(0) }
            }
            // Style four hides ge and lk and sets the list height to -1 (MATCH_PARENT).
            requireView().findViewById<View>(R.id.ge).hide()
            requireView().findViewById<View>(R.id.lk).hide()
            mDataBinding.recyclerViewBellList.layoutParams = mDataBinding.recyclerViewBellList.layoutParams.apply {
                height = -1
            }
        }
        // 从第一首开始播放 (e8, wired below) shows; styles one and two hide it here until storage is granted.
        mDataBinding.root.findViewById<View?>(R.id.e8)?.visibility = View.VISIBLE
        // Styles one and two without the permission show p2 and f9 and hide the list and e8 until
        // Id is clicked. With the permission they still call requestPermissions, and
        // onStoragePermissionResult then reveals the list and loads it.
        if (DeviceUtils.isStyleOne() || DeviceUtils.isStyleTwo()){
            if(!hasStoragePermission()) {
                mDataBinding.root.findViewById<View?>(R.id.p2)?.visibility = View.VISIBLE
                mDataBinding.root.findViewById<View?>(R.id.f9)?.visibility = View.VISIBLE
                mDataBinding.root.findViewById<View?>(R.id.e8)?.visibility = View.GONE
                mDataBinding.recyclerViewBellList.visibility = View.GONE
                // 未授权时显示权限按钮
                mDataBinding.root.findViewById<View?>(R.id.Id)?.apply {
                    click {
                        if (DeviceUtils.isStyleOne()) {
                            // Style one requests the permission only inside the callback passed as
                            // the third argument to startRewardVideoAD; style two requests it
                            // directly in the else branch.
                            startRewardVideoAD(false, null, {
                                loadingDialog?.show()
                                PermissionHelper.requestPermissions(this@LocalRingFragment) { granted, grantedList, deniedList ->
                                    loadingDialog?.dismiss()
                                    if (granted) {
                                        // 授权成功，隐藏按钮并加载数据
                                        mDataBinding.root.findViewById<View?>(R.id.f9)?.visibility = View.GONE
                                        mDataBinding.root.findViewById<View?>(R.id.p2)?.visibility = View.GONE

                                        // Already inside the style one or two path, so this check
                                        // leaves e8 hidden for style two after the grant.
                                        if (DeviceUtils.isStyleOne()) {
                                            mDataBinding.root.findViewById<View?>(R.id.e8)?.visibility = View.VISIBLE

                                        }
                                        mDataBinding.recyclerViewBellList.visibility = View.VISIBLE
                                        // countRings feeds the ringCount observer (the bj text),
                                        // and loadRings feeds ringFlow (the list).
                                        mViewModel.countRings(requireContext())
                                        mViewModel.loadRings(requireContext())
                                    }
                                }
                            })
                        } else {
                            loadingDialog?.show()
                            PermissionHelper.requestPermissions(this@LocalRingFragment) { granted, grantedList, deniedList ->
                                loadingDialog?.dismiss()
                                if (granted) {
                                    // 授权成功，隐藏按钮并加载数据
                                    mDataBinding.root.findViewById<View?>(R.id.f9)?.visibility = View.GONE
                                    mDataBinding.root.findViewById<View?>(R.id.p2)?.visibility = View.GONE

                                    if (DeviceUtils.isStyleOne()) {
                                        mDataBinding.root.findViewById<View?>(R.id.e8)?.visibility = View.VISIBLE

                                    }
                                    mDataBinding.recyclerViewBellList.visibility = View.VISIBLE
                                    mViewModel.countRings(requireContext())
                                    mViewModel.loadRings(requireContext())
                                }
                            }
                        }

                    }
                }
            } else {
                // 已授权，直接进行权限检查
                PermissionHelper.requestPermissions(this) { granted, grantedList, deniedList ->
                    onStoragePermissionResult(granted, grantedList, deniedList)
                }
            }
        }

        // Styles two and three get one wording and every other style gets the other; either way it
        // becomes the dialog body below.
        tipText =if (DeviceUtils.isStyleTwo() || DeviceUtils.isStyleThree()){
            "为您提供本地铃声服务"
        }else{
            "为您展示本地铃声"
        }

        loadingDialog = PrivacyDialogs.showSimpleFragmentDialog(
            "存储权限使用说明：",
            tipText,
            activity as AppCompatActivity
        )

        //跳转到播放页面所需ViewModel
        playerViewModel = ViewModelProvider(this).get(
            PlayerViewModel::class.java)
        // The fragment-scoped PlayerViewModel is bound here, before the list and its click
        // handlers that call playSongAt are set up.
        PlayerBinder.bind(requireContext(), playerViewModel)

        // Inside apply, "adapter" means the RecyclerView's own property, so the fragment's adapter
        // is referred to explicitly.
        mDataBinding.recyclerViewBellList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@LocalRingFragment.adapter
            //分割线
            if (DeviceUtils.isStyleTen()) {
                // Inflated with no parent and added as a header view. Style ten also installs J0
                // as the empty view up front and spaces items with a 10dp divider whose color is
                // 0.
                val footLayout = LayoutInflater.from(requireContext())
                    .inflate(R.layout.A3, null)
                addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext()).size(DensityUtils.dp(10)).color(
                        0
                    ).build()
                )
                this@LocalRingFragment.adapter.addHeaderView(footLayout)
                this@LocalRingFragment.adapter.setEmptyView(R.layout.J0)

            }else if (DeviceUtils.isStyleSix()){
                layoutParams = layoutParams.apply {
                    height = 0
                }
                // Style six gets a 1-unit #EAEAEA divider with 16/16 margins, and style four gets
                // a 12-unit divider.
                divider {
                    setDivider(1,true)
                    setColor("#EAEAEA")
                    setMargin(16,16)
                }
            }else if (DeviceUtils.isStyleFour()){
                divider {
                    setDivider(12,true)
                }
            }}
        //播放
        adapter.setOnItemClickListener { adapter, view, position ->
            onSongItemClick(adapter,view,position)

        }
        //从第一首开始播放
        mDataBinding.root.findViewById<View?>(R.id.e8)?.apply {
            click { playSongAt(0) }
        }
    }

    /**
     * Wires the two view-model streams to the UI: ringCount to a count label and ringFlow to the
     * list.
     */
    override fun initDataObserver() {
        mViewModel.ringCount.observe(this){
            if (DeviceUtils.isStyleOne() || DeviceUtils.isStyleTwo()){
                val msgTv: TextView? = mDataBinding.root.findViewById(R.id.bj)
                // Only styles one and two show the count; a count of 5 shows "(共5首)".
                msgTv?.text = "(共" + it + "首)"
            }
        }
        lifecycleScope.launch {
            // collectLatest cancels handling of a list that is still being processed when a newer
            // one arrives. Every emission, empty or not, ends in adapter.setList.
            mViewModel.ringFlow.collectLatest {
                if (it.isEmpty()) {
                    // The empty-state handling depends on style: style nine hides the host
                    // activity's right control, styles three, four and six get the inflated empty
                    // layout, and the rest use J0.
                    if (DeviceUtils.isStyleNine() && context is LocalityBillActivity) {
                        (context as LocalityBillActivity).setRightVisible(false)
                    }
                    if (DeviceUtils.isStyleThree() || DeviceUtils.isStyleFour()) {
                        showEmptyView()
                    } else if (DeviceUtils.isStyleSix()) {
                        showEmptyView()
                        // 空状态隐藏Yi、Bi、上部分广告
                        requireView().findViewById<View>(R.id.Yi).hide()
                        requireView().findViewById<View>(R.id.Bi).hide()
                        requireView().findViewById<View>(R.id.b).hide()
                    } else {
                        adapter.setEmptyView(R.layout.J0)
                        tipView?.visibility= View.GONE
                    }
                } else {
                    // 有数据：显示标题条，第六风格更新数量并加载广告
                    if (DeviceUtils.isStyleNine() && context is LocalityBillActivity) {
                        (context as LocalityBillActivity).setRightVisible(true)
                    }
                    // A non-empty list clears any empty view set earlier and re-shows tipView,
                    // except for style ten.
                    adapter.removeEmptyView()
                    if (!DeviceUtils.isStyleTen()){
                    tipView?.visibility= View.VISIBLE
                    }
                    if (DeviceUtils.isStyleThree() || DeviceUtils.isStyleFive()) {
                        mDataBinding.root.findViewById<View?>(R.id.Yi)?.show()
                        mDataBinding.root.findViewById<View?>(R.id.Yi)?.click {
                            playSongAt(0)
                        }
                    } else if (DeviceUtils.isStyleSix()) {
                        // 显示Yi、Bi标题条
                        requireView().findViewById<View>(R.id.Yi).show()
                        requireView().findViewById<View>(R.id.Bi).show()
                        
                        // 右侧显示总数量文案，例如：（共3首）
                        requireView().findViewById<TextView>(R.id.Bi).text = "（共${it.size}首）"
                        
                        // 加载底部广告
                        updateFooterAd()
                    }
                }          
                // Replaces the adapter's data, and with it the source that playSongAt builds
                // playlists from.
                adapter.setList(it)
            }
        }
    }

    /**
     * Called by BaseLazyFragment for the deferred first load. Style one without the permission
     * starts the feed in p2. Styles three and four load nothing here and depend on onResume. Style
     * six only shows the empty view when PermissionHelper is not ready. All other styles go
     * through checkStoragePermission.
     */
    override fun lazyLoadData() {
        if (DeviceUtils.isStyleOne()){
            if (!hasStoragePermission()) {
                val container = mDataBinding.root.findViewById<ViewGroup>(R.id.p2)
                container.adStartFeed()
            }
        }
        if (DeviceUtils.isStyleThree() || DeviceUtils.isStyleFour()){
        }else {
            if (DeviceUtils.isStyleSix()) {
                if (!PermissionHelper.isPermissionReady()) {
                    showEmptyView()
                }
            } else {
                checkStoragePermission {
                    mViewModel.loadRings(requireContext())
                }
            }
        }
    }

    /**
     * 权限回调
     */
    private fun onStoragePermissionResult(
        granted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // Only a grant changes anything; a denial leaves the permission views as initView set
        // them.
        if (granted) {
            // 权限已获取，隐藏按钮并加载数据
            mDataBinding.root.findViewById<View?>(R.id.f9)?.visibility = View.GONE
            mDataBinding.root.findViewById<View?>(R.id.p2)?.visibility = View.GONE

            if (DeviceUtils.isStyleOne()) {
                mDataBinding.root.findViewById<View?>(R.id.e8)?.visibility = View.VISIBLE

            }
            mDataBinding.recyclerViewBellList.visibility = View.VISIBLE

            mViewModel.countRings(requireContext())
            mViewModel.loadRings(requireContext())
        }
    }


    /**
     * 播放音乐
     */
    fun playSongAt(index: Int) {
        // Every adapter item is appended in order, so index selects the starting track within the
        // whole list: index 2 of five items starts at the third and keeps the other four queued.
        val playlist = Playlist.Builder()
        val songs = adapter.data
        // With an empty list, no playlist is set and the player screen is not opened.
        if (songs.isEmpty()) {
            return
        }
        for (item in songs) {
            playlist.append(
                MusicItem.Builder()
                    .setMusicId("")
                    .setTitle(item.song)
                    .setArtist(item.singer)
                    .setAlbum("")
                    .setDuration(item.duration / 1000).setDefaults()
                    .setPlayCount(0)
                    .setUri(item.path)
                    .setIconUri("")
                    .build()
            )
        }
        // The playlist is handed over before the activity starts, so the player screen opens with
        // the queue already set.
        playerViewModel.setPlaylist(playlist.build(), index, true)
        val intent=Intent(requireContext(),PlayLocalMusicActivity::class.java)
        startActivity(intent)
    }

    private fun onSongItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The click position is passed on unchanged as the playlist start index.
        playSongAt(position)
    }

    //检查存储权限
    private fun checkStoragePermission(onGranted: () -> Unit) {
        if (DeviceUtils.isStyleOne() || DeviceUtils.isStyleTwo()) {
            return
        }
        if(PermissionHelper.isPermissionReady()) {
            onGranted()
            return
        }
        PrivacyDialogs.showStorageDialog(requireActivity(), null, "存储权限使用说明：为您展示本地铃声", {
            if(firstLoad) {
                loadingDialog?.show()
            }
            if (DeviceUtils.isStyleThree() || DeviceUtils.isStyleFour() || DeviceUtils.isStyleFive()) {
            } else {
                firstLoad = false
            }
            PermissionHelper.requestPermissions(this) { isGranted, grantedList, deniedList ->
                loadingDialog?.dismiss()
                if (isGranted) {
                    onGranted()
                }
            }
        })
    }
    private fun showEmptyView(){
        // Each call inflates a new layout and installs it as the empty view, replacing any earlier
        // one.
        val binding = LocalRingtoneEmptyLayoutBinding.inflate(LayoutInflater.from(requireContext()))
        adapter.setEmptyView(binding.root)
        // A click on t9 goes through startRewardVideoAD's callback, then the permission check, and
        // then loads the rings.
        binding.root.findViewById<View?>(R.id.t9)?.click {
            startRewardVideoAD(false, null, {
                checkStoragePermission {
                    mViewModel.loadRings(requireContext())
                }
            })
        }
        mDataBinding.root.findViewById<View?>(R.id.Yi)?.hide()
        if (DeviceUtils.isStyleSix()){
            // Style six starts the feed in R.id.b only when that container has no children yet.
            val adContainer = binding.root.findViewById<ViewGroup>(R.id.b)!!
            adContainer.show()
            if (adContainer.childCount<1){
                adContainer.adStartFeed()
            }
        }
    }



    /**
     * 更新footer中的广告：列表存在后加载一次，避免重复
     */
    private fun updateFooterAd() {
        // 已添加footer时只在广告未加载时加载
        if (adapter.hasFooterLayout()) {
            adapter.footerLayout?.let { footer ->
                val adContainer = footer.findViewById<ViewGroup?>(R.id.p2)
                if (adContainer != null) {
                    adContainer.show()
                    if (adContainer.childCount < 1){
                        adContainer.adStartFeed()
                    }
                }
            }
            return
        }
        
        // 首次添加footer
        val footerView = LayoutInflater.from(requireContext()).inflate(R.layout.P3, mDataBinding.recyclerViewBellList, false)
        adapter.run {
            addFooterView(footerView)
        }
        // 加载广告
        val adContainer = footerView.findViewById<ViewGroup>(R.id.p2)
        adContainer.show()
        if (adContainer.childCount < 1){
            adContainer.adStartFeed()
        }
    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE through PermissionRequest.isGranted. This is a different
     * check from PermissionHelper.isPermissionReady, which the other load paths use.
     */
    fun hasStoragePermission(): Boolean  {
        val context = requireContext()
        return PermissionRequest.isGranted(
            context, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
    }

    /**
     * When PermissionHelper is ready, every resume reloads, and each result reaches the ringFlow
     * observer again. Otherwise, styles three and four fall back to the empty view, whose t9
     * button leads to the permission request.
     */
    override fun onResume() {
        super.onResume()
        if (PermissionHelper.isPermissionReady()){
            mViewModel.loadRings(requireContext())
        }else{
            if (DeviceUtils.isStyleThree() || DeviceUtils.isStyleFour()){
                showEmptyView()
            }
        }
    }
}
