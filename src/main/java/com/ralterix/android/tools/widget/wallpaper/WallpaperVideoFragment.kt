/*
 * Shows one class of wallpapers or videos as a paged grid, filled from the wallpaper API, and
 * opens a full-screen preview when an item is tapped. newInstance puts classId into the arguments,
 * which onCreate reads back, and sets listType and showAdItems straight on the instance. initView
 * builds the grid through setupList, then lazyLoadData starts an auto refresh. That refresh calls
 * onRefresh and then loadData, while load-more calls loadData for the next page. loadData runs
 * each request on Dispatchers.IO and moves to Dispatchers.Main to update the adapters. The
 * wallpapers list, the adapters and pageNo are shared by setup, loading and the click handlers.
 */
package com.ralterix.android.tools.widget.wallpaper

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.didichuxing.doraemonkit.util.NetworkUtils
import com.didichuxing.doraemonkit.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLazyFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.downloader.AriaDownloadManagement
import com.ralterix.android.tools.widget.R
import com.ralterix.android.tools.widget.net.VideoBean
import com.ralterix.android.tools.widget.net.VideoItemBean
import com.ralterix.android.tools.widget.net.WallpaperListModel
import com.ralterix.android.tools.widget.net.getApiWallpaper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppLogger
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.DisplayUtils
import unnamed.GroupListUtils
import unnamed.OnVideoItemClickListener
import unnamed.StatusBarStyle
import unnamed.WallpaperItem
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/**
 * Implements both refresh-layout listener interfaces, so the refresh layout's pull-to-refresh and
 * load-more gestures land in onRefresh and onLoadMore below.
 */
class WallpaperVideoFragment : BaseLazyFragment<BaseViewModel<*>>(),
    OnRefreshListener, OnLoadMoreListener {
    /**
     * Created only when showAdItems is false, and fed placeholders first and then API results;
     * both span-size lookups also read it.
     */
    private var videoAdapter: VideoAdAdapter? = null
    /**
     * Created only by the listType 3 branch of the ad setup, so it stays null in every other mode.
     */
    private var wallpaperAdapter: BaseWallpaperFragment.BaseWallpaperAdapter? = null
    /**
     * Used only when showAdItems is true and listType is 2.
     */
    private var wallpaperAdAdapter: WallpaperAdAdapter? = null
    /**
     * Chooses the column count (3 gives three columns, anything else two) and, in loadData, which
     * endpoint is called and how records are mapped.
     */
    private var listType: Int = 2
    /**
     * -1 makes loadData refuse to request. Bundle.getInt returns 0 for a missing key, so this -1
     * survives only when no arguments are set.
     */
    private var classId: Int? = -1
    /**
     * Switches loadData and setupList between the wallpapers-list path and the videoAdapter path.
     */
    private var showAdItems = false
    /**
     * Sent as pageSize with every request and used as the number of placeholder cells.
     */
    private val pageSize = 20
    /**
     * Tracks the last page loaded. onRefresh resets it to 1, and it rises only after a load-more
     * request comes back with code 200.
     */
    private var pageNo = 1
    /**
     * Holds every wallpaper loaded in ad mode. A non-empty first page replaces it and later pages
     * append to it. It is the source of the preview lists built on click.
     */
    private var wallpapers: MutableList<WallpaperItem> = mutableListOf()

    /**
     * Reads views through view?, so it must run once the fragment view exists, as it does from
     * initView.
     */
    private fun setupList() {
        view?.findViewById<SmartRefreshLayout>(R.id.h)
            ?.setEnableLoadMore(true)
        view?.findViewById<SmartRefreshLayout>(R.id.h)
            ?.setOnRefreshListener(this@WallpaperVideoFragment)
        view?.findViewById<SmartRefreshLayout>(R.id.h)
            ?.setOnLoadMoreListener(this@WallpaperVideoFragment)
        // For example, listType 3 gives a 3-column grid, while listType 1 or 2 gives 2 columns.
        val spanCount = if (listType == 3) 3 else 2
        val gridLayoutManager = GridLayoutManager(requireContext(), spanCount)
        view?.findViewById<RecyclerView>(R.id.g)?.layoutManager = gridLayoutManager
        if (showAdItems) {
            if (listType == 2) {
                val items = ArrayList<VideoItemBean>()
                for (item in wallpapers) {
                    val id = item.id
                    val coverUrl = item.url
                    // indexOf scans from the start on each pass, so the stored index is the first
                    // position of an equal element.
                    val index = wallpapers.indexOf(item)
                    items.add(VideoItemBean("",id.toInt(),"",coverUrl,"","",index))
                }
                wallpaperAdAdapter = WallpaperAdAdapter(this)
                wallpaperAdAdapter?.setListener(object : OnVideoItemClickListener {
                    override fun onItemClick(view: View, data: VideoItemBean, position: Int) {
                        val items = ArrayList<PreviewImageModel>()
                        for (item in wallpapers) {
                            items.add(PreviewImageModel(item.id.toInt(),2,item.url))
                        }
                        // Finds the clicked wallpaper by matching both id and url. If no match is
                        // found, indexOfFirst returns -1 and coerceAtLeast(0) turns it into 0, so
                        // the preview opens at the first image.
                        val startIndex = wallpapers.indexOfFirst { it.id.toInt() == data.id && it.url == data.coverUrl }.coerceAtLeast(0)
                        ImageViewPreviewActivity.start(requireActivity(), items,true, startIndex, 2, true)
                    }
                })
                wallpaperAdAdapter?.updateData(items, true)
                view?.findViewById<RecyclerView>(R.id.g)?.adapter = wallpaperAdAdapter
                gridLayoutManager.setSpanSizeLookup(object :
                    GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // items of view type 1 take two spans
                        return if (videoAdapter != null && videoAdapter!!.getItemViewType(position) == 1) {
                            2
                        } else {
                            1
                        }
                    }
                })
                // A max of 0 for view type 1 keeps no spare holders of that type in the pool, so
                // each one is inflated fresh instead of reused.
                view?.findViewById<RecyclerView>(R.id.g)?.recycledViewPool?.setMaxRecycledViews(1, 0)
            }else if (listType == 3){
                // Gets the same wallpapers list instance, so a later notifyDataSetChanged in
                // loadData shows items appended to that list.
                wallpaperAdapter = BaseWallpaperFragment.BaseWallpaperAdapter(wallpapers, 3, true, true, activity = requireActivity())
                view?.findViewById<RecyclerView>(R.id.g)?.adapter = wallpaperAdapter
            }
            // The safe call sets a listener only when the listType 3 branch has created
            // wallpaperAdapter.
            wallpaperAdapter?.setOnItemClickListener { adapter, view, position ->
                onWallpaperItemClick(adapter, view, position)
            }
        }else{
            // Fills the grid with 20 placeholder cells (id -1, empty urls) so it is not blank
            // before the first response.
            val items2 = ArrayList<VideoItemBean>()
            for (i in 0..<pageSize) {
                items2.add(VideoItemBean("",-1,"","","",""))
            }
            view?.findViewById<RecyclerView>(R.id.g)?.recycledViewPool?.setMaxRecycledViews(1, 0)
            videoAdapter = VideoAdAdapter(this)
            view?.findViewById<RecyclerView>(R.id.g)?.adapter = videoAdapter
            // setupList runs only from initView, so this decoration is added once per view.
            view?.findViewById<RecyclerView>(R.id.g)?.addItemDecoration(GridSpaceItemDecoration(DisplayUtils.dp2px(5)))
            videoAdapter?.setListener(object : OnVideoItemClickListener {
                override fun onItemClick(view: View, data: VideoItemBean, position: Int) {
                    // Rebuilds the preview list from the adapter's current data and keeps only
                    // VideoItemBean entries. For example, data [V0, X, V1] with V1 clicked at
                    // position 2 filters to [V0, V1], giving a start index of 1.
                    val entity = videoAdapter!!.getData()
                    val item = entity[position]
                    val data = mutableListOf<Any>()
                    entity.forEach { item ->
                        if (item is VideoItemBean) {
                            data.add(item)
                        }
                    }
                    val imatesIndex = data.indexOf(item)
                    val items = ArrayList<PreviewImageModel>()
                    for (item in data) {
                        // The cast holds because the loop above added only VideoItemBean entries.
                        items.add(PreviewImageModel((item as VideoItemBean).id,2,item.coverUrl))
                    }
                    ImageViewPreviewActivity.start(requireActivity(), items,true, imatesIndex, 2, false)
                }
            })
            // Cells whose adapter view type is 1 span two columns, and all others take one.
            gridLayoutManager.setSpanSizeLookup(object :
                GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // items of view type 1 take two spans
                    return if (videoAdapter != null && videoAdapter!!.getItemViewType(position) == 1) {
                        2
                    } else {
                        1
                    }
                }
            })
            videoAdapter?.updateData(items2, true)
        }
    }

    /**
     * Builds a preview list from every loaded wallpaper and opens it at the tapped position i. The
     * preview only lines up if wallpapers and the adapter hold items in the same order.
     */
    private fun onWallpaperItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        val items = ArrayList<PreviewImageModel>()
        for (item in wallpapers) {
            var wallpaperId = 0
            // An empty id, or one that toInt cannot parse such as "abc", leaves wallpaperId at 0
            // instead of stopping the loop.
            if (!TextUtils.isEmpty(item.id)) {
                try {
                    wallpaperId = item.id.toInt()
                }catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            items.add(PreviewImageModel(wallpaperId,listType,item.url))
        }
        // listType 1 passes true as the third argument, and every type except 3 passes false.
        if (listType == 1) {
            ImageViewPreviewActivity.start(requireActivity(), items,true, i, listType, false)
        } else if (listType == 3) {
            // list type 3 opens no preview
        } else {
            ImageViewPreviewActivity.start(requireActivity(), items,false, i, listType, false)
        }
    }

    /**
     * The empty view's picture and text depend on connectivity at the moment it is shown.
     * Visibility is written only when it differs, so repeat calls do not set it again.
     */
    private fun updateEmptyView(visible: Boolean) {
        if (visible){
            if (view?.findViewById<View>(R.id.f)?.visibility != View.VISIBLE){
                view?.findViewById<View>(R.id.f)?.visibility = View.VISIBLE
            }
            // NetworkUtils.isConnected picks one image and text pair for a connected device and
            // the other pair for an offline one.
            if (NetworkUtils.isConnected()){
                view?.findViewById<View>(R.id.f)?.findViewById<ImageView>(R.id.t2)?.setImageResource(R.mipmap.f)
                view?.findViewById<View>(R.id.f)?.findViewById<TextView>(R.id.N2)?.text = view?.findViewById<View>(R.id.f)?.context?.getText(R.string.c)
            }else{
                view?.findViewById<View>(R.id.f)?.findViewById<TextView>(R.id.N2)?.text = view?.findViewById<View>(R.id.f)?.context?.getText(R.string.b)
                view?.findViewById<View>(R.id.f)?.findViewById<ImageView>(R.id.t2)?.setImageResource(R.mipmap.U)
            }
        }else{
            if (view?.findViewById<View>(R.id.f)?.visibility != View.GONE) {
                view?.findViewById<View>(R.id.f)?.visibility = View.GONE
            }
        }
    }

    /**
     * The pageNo parameter is the page to request, while the field of the same name changes only
     * after a successful load-more. Inside the lambdas below, a bare pageNo means this parameter.
     */
    private fun loadData(pageNo: Int, isLoadMore: Boolean) {
        if (classId != -1) {
            if (showAdItems) {
                // runCatching covers only the request on IO. A thrown request lands in onFailure,
                // which shows the network-failure toast on Main.
                launch(Dispatchers.IO) {
                    runCatching {
                        val map = HashMap<String,String>()
                        map["classId"] = classId.toString()
                        map["pageNo"] = pageNo.toString()
                        map["pageSize"] = pageSize.toString()
                        if (listType == 2) {
                            getApiWallpaper().getWallpaperList(map)
                        } else {
                            getApiWallpaper().getWallpaperList(map)
                        }
                    }.onSuccess {
                        launch(Dispatchers.Main) {
                            // Only code 200 updates the list. Any other code shows the server's
                            // msg, or a generic message with the code appended when msg is empty.
                            if (it.code == 200) {
                                // For example, after a refresh the field is 1. A load-more then
                                // requests page 2 and moves the field to 2 on success. If that
                                // request fails, the field stays at 1 and the next load-more asks
                                // for page 2 again.
                                if (isLoadMore) {
                                    this@WallpaperVideoFragment.pageNo++
                                }
                                if (listType == 2) {
                                    val records = (it.data as WallpaperListModel).records
                                    // Compares the requested page, not the field, so a refresh
                                    // result always takes this branch.
                                    if (pageNo == 1) {
                                        // An empty first page leaves the earlier wallpapers in
                                        // place and only shows the empty view.
                                        if (records.isNotEmpty()) {
                                            wallpapers.clear()
                                            for (item in records) {
                                                wallpapers.add(WallpaperItem(item.url, isFirstPage = true, id = item.id.toString()))
                                            }
                                            updateEmptyView(false)
                                        }else{
                                            updateEmptyView(true)
                                        }
                                    }else{
                                        // Later pages only append, so an empty later page changes
                                        // nothing and leaves the empty view as it was.
                                        for (item in records) {
                                            wallpapers.add(WallpaperItem(item.url, id = item.id.toString()))
                                        }
                                    }
                                    // Only for list type 2. The ad adapter gets the whole list again.
                                    // wallpaperAdapter is never set up by the type 2 ad branch, so it
                                    // may be null here.
                                    val adItems = ArrayList<VideoItemBean>()
                                    wallpapers.forEachIndexed { index, item ->
                                        adItems.add(VideoItemBean("",item.id.toInt(),"",item.url,"","",index))
                                    }
                                    wallpaperAdAdapter?.updateData(adItems, true)
                                    AppLogger.log( "111111111$wallpaperAdapter" )
                                    wallpaperAdapter?.notifyDataSetChanged()
                                } else if (listType == 3) {
                                    val groupList = it.data as GroupListModel
                                    GroupListUtils.check(groupList)
                                    AppLogger.log("tag", "null")
                                    if (pageNo == 1) {
                                        throw NullPointerException()
                                    }else{
                                        throw NullPointerException()
                                    }
                                }
                            }else{
                                if (!TextUtils.isEmpty(it.msg)) {
                                    ToastUtils.showLong(it.msg)
                                }else{
                                    ToastUtils.showLong( "请求服务失败！" + it.code )
                                }
                            }
                        }
                    }.onFailure {
                        launch(Dispatchers.Main) {
                            ToastUtils.showLong( "网络请求失败！" )
                        }
                    }
                }
            }else{
                // Without ad items, listType 2 maps wallpaper records to VideoItemBean, and every
                // other type takes video records as they are.
                if (listType == 2) {
                    launch(Dispatchers.IO) {
                        runCatching {
                            val map = HashMap<String,String>()
                            map["classId"] = classId.toString()
                            map["pageNo"] = pageNo.toString()
                            map["pageSize"] = pageSize.toString()
                            getApiWallpaper().getWallpaperList(map)
                        }.onSuccess {
                            launch(Dispatchers.Main) {
                                if (it.code == 200) {
                                    if (isLoadMore) {
                                        this@WallpaperVideoFragment.pageNo++
                                    }
                                    val videoList = ArrayList<VideoItemBean>()
                                    // The empty view is decided only by refresh results, and
                                    // load-more results never toggle it.
                                    if (!isLoadMore) {
                                        val records = (it.data as WallpaperListModel).records
                                        if (records.isNotEmpty()) {
                                            updateEmptyView(false)
                                        }else{
                                            updateEmptyView(true)
                                        }
                                    }
                                    for (item in (it.data as WallpaperListModel).records) {
                                        // Puts wallpaperClassId in the first field, the record id
                                        // as id and the record url as coverUrl.
                                        val vItem = VideoItemBean(item.wallpaperClassId.toString(),item.id,"",item.url,"","")
                                        videoList.add(vItem)
                                    }
                                    // isLoadMore tells updateData whether this page comes from a
                                    // load-more or a refresh.
                                    videoAdapter?.updateData(videoList, isLoadMore)
                                }else{
                                    if (!TextUtils.isEmpty(it.msg)) {
                                        ToastUtils.showLong(it.msg)
                                    }else{
                                        ToastUtils.showLong( "请求服务失败！" + it.code )
                                    }
                                }
                            }
                        }.onFailure {
                            launch(Dispatchers.Main) {
                                ToastUtils.showLong( "网络请求失败！" )
                            }
                        }
                    }
                }else{
                    launch(Dispatchers.IO) {
                        runCatching {
                            val map = HashMap<String,String>()
                            map["classId"] = classId.toString()
                            map["pageNo"] = pageNo.toString()
                            map["pageSize"] = pageSize.toString()
                            getApiWallpaper().getVideoList(map)
                        }.onSuccess {
                            launch(Dispatchers.Main) {
                                if (it.code == 200) {
                                    if (isLoadMore) {
                                        this@WallpaperVideoFragment.pageNo++
                                    }
                                    if (!isLoadMore) {
                                        val records = (it.data as VideoBean).records
                                        if (records.isNotEmpty()) {
                                            updateEmptyView(false)
                                        }else{
                                            updateEmptyView(true)
                                        }
                                    }
                                    // Video records already are the item type the adapter expects,
                                    // so no mapping is needed.
                                    videoAdapter?.updateData((it.data as VideoBean).records, isLoadMore)
                                }else{
                                    if (!TextUtils.isEmpty(it.msg)) {
                                        ToastUtils.showLong(it.msg)
                                    }else{
                                        ToastUtils.showLong( "请求服务失败！" + it.code )
                                    }
                                }
                            }
                        }.onFailure {
                            launch(Dispatchers.Main) {
                                ToastUtils.showLong( "网络请求失败！" )
                            }
                        }
                    }
                }
            }
        }else{
            // Reached only when classId still holds its initial -1.
            ToastUtils.showLong("classId 传递失败！")
        }
    }

    companion object {
        /**
         * Only classId is put into the Bundle, and onCreate reads it back. listType and
         * showAdItems are written straight to the new instance's fields.
         */
        fun newInstance(classId: Int, showAdItems: Boolean, listType: Int): WallpaperVideoFragment {
            val args = Bundle()
            val fragment = WallpaperVideoFragment()
            fragment.listType = listType
            fragment.showAdItems = showAdItems
            args.putInt("classId", classId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.G
    }

    /**
     * setupList runs first so the refresh layout has its listeners before lazyLoadData triggers a
     * refresh.
     */
    override fun initView() {
        setupList()
        if (StatusBarStyle.useDarkFont(requireContext())) {
            ImmersionBar.with(this)
                .statusBarDarkFont(true, 1f)
                .init()
        }
        AriaDownloadManagement.getInstance().initDownload(requireContext())
    }

    override fun initDataObserver() {

    }

    /**
     * autoRefresh fires onRefresh through the listener attached in setupList, which then loads
     * page 1.
     */
    override fun lazyLoadData() {
        AppLogger.log("加载当前壁纸-----》" + listType)
        view?.findViewById<SmartRefreshLayout>(R.id.h)?.autoRefresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments are missing, classId keeps -1, and loadData then only shows its error
        // toast.
        arguments?.let {
            classId = it.getInt("classId")
        }
    }

    /**
     * loadData returns as soon as the request is launched, so finishRefresh(2000) closes the
     * indicator after 2000 ms whether or not the response has arrived.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNo = 1
        loadData(pageNo, false)
        refreshLayout.finishRefresh(2000)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Asks for the page after the field's value. The field itself advances only once a code
        // 200 response arrives.
        loadData(pageNo + 1, true)
        refreshLayout.finishLoadMore(2000)
    }

}
