/*
 * Feeds one RecyclerView with a mixed list for either the home screen or the theme screen:
 * banners, a tab panel of shortcut buttons, section titles, ring rows, a theme grid and feed-ad
 * slots. The set and append methods rebuild or extend the flat items list, insert an AdItem after
 * every third ring, record each ad's index in adPositions, then call notifyDataSetChanged.
 * getItemViewType maps each item's class to a view type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it and sends clicks to activities or to the hosting fragment.
 * Ad rows load lazily on bind through the hosting AdBaseActivity; refreshAdItems re-binds empty ad
 * slots within a given range.
 */
package com.obsadex.ringelves.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.repository.bean.FreeBannerBean
import com.obsadex.ringelves.repository.bean.FreeBannerBeanItem
import com.obsadex.ringelves.repository.bean.HomeTabResp
import com.obsadex.ringelves.repository.bean.RingGetRingInfoDataBean
import com.obsadex.ringelves.repository.bean.RingGetRingListBean
import com.obsadex.ringelves.repository.bean.SongListBean
import com.obsadex.ringelves.repository.bean.ThemeFreeBannerBean
import com.obsadex.ringelves.repository.bean.ThemeSelectBean
import com.obsadex.ringelves.repository.bean.ThemeSelectBeanItem
import com.obsadex.ringelves.repository.bean.TitleBean
import com.obsadex.ringelves.ui.classify.ClassifyActivity
import com.obsadex.ringelves.ui.classify.RankDetailActivity
import com.obsadex.ringelves.ui.home.FRTHomeFragment
import com.obsadex.ringelves.ui.home.XreeHomeFragment
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.mine.activity.CurrentRingActivity
import com.obsadex.ringelves.ui.mine.activity.HomeSongListActivity
import com.obsadex.ringelves.ui.mine.activity.SongListActivity
import com.obsadex.ringelves.ui.ranking.FreeRankingFragment
import com.obsadex.ringelves.ui.ranking.ThemeFreeRankingFragment
import com.obsadex.ringelves.ui.ranking.XreeRankActivity
import com.obsadex.ringelves.ui.ranking.adapter.FreeImageThemeAdapter
import com.obsadex.ringelves.view.ListEmptyView
import com.bumptech.glide.Glide
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.config.ProjectConfig
import com.didichuxing.doraemonkit.util.NetworkUtils
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import unnamed.DeviceUtils
import unnamed.parseColorOrDefault
import unnamed.viewClickWithDebounce

/**
 * The activity is used to start screens and for Glide and layout managers, and is cast to
 * AdBaseActivity when an ad row loads, so it must be one. The fragment is checked by type on ring
 * clicks to choose which fragment method receives the ringtone.
 */
class MainAdapter(
    val activity: FragmentActivity,
    private val fragment: Fragment,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Flat list backing the adapter, in display order; element classes decide view types, so any
     * object not matched in getItemViewType shows as the empty row.
     */
    private val items = ArrayList<Any>()
    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; they only
     * need to be distinct from each other.
     */
    private val bannerType = 0
    private val tabType = 1
    private val ringType = 2
    private val themeBannerType = 3
    private val adType = 4
    private val titleType = 5
    private val themeSelectType = 6
    /**
     * Returned for any item not matched by class, including PlaceholderItem; onCreateViewHolder
     * turns it into an EmptyViewHolder.
     */
    private val unknownType = -1
    /**
     * Gate checked in onBindViewHolder before an ad row may start loading; refreshAdItems sets it,
     * and setHomeData resets it to true in the Frt build.
     */
    private var adEnabled = true
    /**
     * Indexes into items of every AdItem added since the last clear; entry 0 is the first ad slot,
     * which onBindViewHolder waits on before loading later slots.
     */
    private val adPositions = ArrayList<Int>()
    /**
     * Adapter-wide loading flag, raised when any ad load starts and lowered by either load
     * callback.
     */
    private var adLoading = false

    /**
     * Ring beans only, with no header or ad rows, in order and without duplicates; indexOf on this
     * list gives the index passed to playRingtone by the home and free-ranking fragments.
     */
    private val songItems = ArrayList<Any>()
    /**
     * Same role as songItems, but for ring lists from setRankList and the theme methods;
     * ThemeFreeRankingFragment is given indexes into this list.
     */
    private val rankItems = ArrayList<Any>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Chooses the row type by the runtime class of items[position]; for example a FreeBannerBean
     * gives bannerType and a PlaceholderItem falls through to unknownType.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is FreeBannerBean -> bannerType
            is HomeTabResp -> tabType
            is RingGetRingInfoDataBean -> ringType
            is AdItem -> adType
            is TitleBean -> titleType
            is ThemeFreeBannerBean -> themeBannerType
            is ThemeSelectBean -> themeSelectType
            else -> unknownType
        }
    }

    /**
     * Rebuilds the home list from scratch in a fixed order: banner, tab panel, a header ad slot,
     * title, then the rings with ads mixed in, or a single placeholder row when no rings arrive.
     * Each null or empty section is skipped.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setHomeData(
        freeBannerBean: FreeBannerBean?,
        homeTabResp: HomeTabResp?,
        titleBean: TitleBean?,
        songListBean: SongListBean?
    ) {
        // In the Frt build, a new home load re-enables ad loading and clears the adapter-wide
        // loading flag before any ad row is bound.
        if (DeviceUtils.isFrtApp()) {
            adEnabled = true
            adLoading = false
        }
        items.clear()
        adPositions.clear()

        // The banner and tab rows are kept only when they have content, so a later section can sit
        // at index 0.
        if (freeBannerBean != null && !freeBannerBean.isEmpty()) {
            items.add(freeBannerBean)
        }

        if (homeTabResp != null && !homeTabResp.list.isEmpty()) {
            items.add(homeTabResp)
        }

        // The header ad slot is added unconditionally outside Frt; in Frt it is skipped when the
        // config says ad-free or when feed ads are removed. When it is added, its index becomes
        // adPositions[0].
        if (DeviceUtils.isFrtApp()) {
            if (!ProjectConfig.config.isADFree) {
                if (!ProjectConfig.removeAdFeed) {
                    items.add(AdItem())
                    adPositions.add(items.size - 1)
                }
            }
        } else {
            items.add(AdItem())
            adPositions.add(items.size - 1)
        }

        if (titleBean != null) {
            items.add(titleBean)
        }

        // songItems is replaced only when the new list has data; with null or empty data it keeps
        // its previous contents and only the placeholder row is added.
        songListBean?.data?.takeIf { it.isNotEmpty() }?.let { dataList ->
            if (songItems.isNotEmpty()) {
                songItems.clear()
            }
            dataList.forEachIndexed { index, bean ->
                items.add(bean)
                songItems.add(bean)
                if (DeviceUtils.isFrtApp()) {
                    if (!ProjectConfig.config.isADFree) {
                        if (!ProjectConfig.removeAdFeed) {
                            // The target index grows with each ad placed. With one header ad,
                            // adPositions.size - 1 is 0, so the first in-list ad follows index 2;
                            // then size 2 gives 5, then 8. Seven rings become r0 r1 r2 ad r3 r4 r5
                            // ad r6. Without a header ad the formula gives -1 and never matches.
                            if (index == (adPositions.size - 1) * 3 + 2) {
                                items.add(AdItem())
                                adPositions.add(items.size - 1)
                            }
                        }
                    }
                } else {
                    if (index == (adPositions.size - 1) * 3 + 2) {
                        items.add(AdItem())
                        adPositions.add(items.size - 1)
                    }
                }
            }
            // Removes repeated beans by equals while keeping first-seen order, so indexOf on
            // songItems returns a single stable index per ring.
            songItems.distinct().toMutableList().apply {
                songItems.clear()
                songItems.addAll(this)
            }
        } ?: run {
            // With no rings, one PlaceholderItem row is shown through the unknown type, which
            // renders the empty layout.
            items.add(PlaceholderItem())
        }
        notifyDataSetChanged()
    }

    /**
     * Adds a further page of rings to the end of the home list without touching the header rows.
     * Nothing happens, not even a notify, when the page is null or empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun appendSongList(songListBean: SongListBean?) {
        songListBean?.data?.takeIf { it.isNotEmpty() }?.let { dataList ->
            dataList.forEachIndexed { index, bean ->
                items.add(bean)
                songItems.add(bean)
                if (DeviceUtils.isFrtApp()) {
                    if (!ProjectConfig.config.isADFree) {
                        if (!ProjectConfig.removeAdFeed) {
                            if (index != 0) {
                                // Ads follow page indexes 2, 5, 8 and so on, counted from the
                                // start of this page rather than from the whole list; a page of 4
                                // adds r0 r1 r2 ad r3.
                                if (index % 3 == 2) {
                                    items.add(AdItem())
                                    adPositions.add(items.size - 1)
                                }
                            }
                        }
                    }
                } else {
                    if (index != 0) {
                        if (index % 3 == 2) {
                            items.add(AdItem())
                            adPositions.add(items.size - 1)
                        }
                    }
                }
            }
            songItems.distinct().toMutableList().apply {
                songItems.clear()
                songItems.addAll(this)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Replaces the ring rows of the current list with a new ranking page while keeping the rows
     * ahead of them. rankItems is emptied even when the new data turns out to be empty, and then
     * nothing else changes.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setRankList(datas: RingGetRingListBean) {
        if (rankItems.isNotEmpty()) {
            rankItems.clear()
        }
        // Drops every ring bean and every AdItem whose indexOf in items is above 3, so ad slots
        // near the top stay and the new rings are appended after what remains.
        datas.data?.takeIf { it.isNotEmpty() }?.let { dataList ->
            items.removeAll { item ->
                item is RingGetRingInfoDataBean ||
                        item is AdItem && items.indexOf(item) > 3
            }
            // Same spacing as appendSongList: an ad after page indexes 2, 5, 8 and so on.
            dataList.forEachIndexed { index, bean ->
                items.add(bean)
                rankItems.add(bean)
                if (index != 0) {
                    if (index % 3 == 2) {
                        items.add(AdItem())
                        adPositions.add(items.size - 1)
                    }
                }
            }
            rankItems.distinct().toMutableList().apply {
                rankItems.clear()
                rankItems.addAll(this)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Rebuilds the theme screen: a fixed black title row, the theme banner when not empty, an
     * always-present header ad slot, the theme grid when not empty, then the rings with ads mixed
     * in, or a placeholder row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setThemeData(
        freeThemeBannerBean: ThemeFreeBannerBean?,
        themeSelectBean: ThemeSelectBean?,
        songListBean: SongListBean?
    ) {
        items.clear()
        adPositions.clear()
        // The color string is later parsed by parseColorOrDefault in the title binding.
        items.add(TitleBean("精选歌单", "#000000"))
        if (freeThemeBannerBean != null && !freeThemeBannerBean.isEmpty()) {
            items.add(freeThemeBannerBean)
        }
        // Unlike the home screen, this header ad ignores the ad-free settings, so adPositions[0]
        // always exists after this call.
        items.add(AdItem())
        adPositions.add(items.size - 1)
        if (themeSelectBean != null && !themeSelectBean.isEmpty()) {
            items.add(themeSelectBean)
        }
        songListBean?.data?.takeIf { it.isNotEmpty() }?.let { dataList ->
            if (rankItems.isNotEmpty()) {
                rankItems.clear()
            }
            dataList.forEachIndexed { index, bean ->
                items.add(bean)
                rankItems.add(bean)
                // With the header ad as the only entry, ads follow ring indexes 2, 5, 8 and so on,
                // as in setHomeData.
                if (index == (adPositions.size - 1) * 3 + 2) {
                    items.add(AdItem())
                    adPositions.add(items.size - 1)
                }
            }
            rankItems.distinct().toMutableList().apply {
                rankItems.clear()
                rankItems.addAll(this)
            }
        } ?: run {
            items.add(PlaceholderItem())
        }
        notifyDataSetChanged()
    }

    /**
     * Theme counterpart of appendSongList: extends rankItems and items with one more page, placing
     * ads after page indexes 2, 5 and 8, and does nothing when the page is null or empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun appendThemeSongList(songListBean: SongListBean?) {
        songListBean?.data?.takeIf { it.isNotEmpty() }?.let { dataList ->
            dataList.forEachIndexed { index, bean ->
                rankItems.add(bean)
                items.add(bean)
                if (index != 0) {
                    if (index % 3 == 2) {
                        items.add(AdItem())
                        adPositions.add(items.size - 1)
                    }
                }
            }
            rankItems.distinct().toMutableList().apply {
                rankItems.clear()
                rankItems.addAll(this)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Stores isRefreshAd as adEnabled, then re-binds only the ad slots in startIndex..endIndex
     * (inclusive, adapter positions) that have no view and are not loading, so onBindViewHolder
     * can start their load. Any -1 bound, or false, just updates the flag.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshAdItems(isRefreshAd: Boolean, startIndex: Int = -1, endIndex: Int = -1) {
        adEnabled = isRefreshAd
        if (!isRefreshAd) {
            return
        }

        if (startIndex == -1) {
            return
        }

        if (endIndex == -1) {
            return
        }
        // Positions are collected first and notified afterwards, so the notify loop runs over a
        // fixed set of positions.
        ArrayList<Int>().let {
            for (i in items.indices) {
                val item = items[i]
                if (i in startIndex..endIndex) {
                    if (item is AdItem) {
                        // Slots that already hold a view or are mid-load are left alone, so a
                        // refresh never starts a second request for the same slot.
                        if (item.adView == null && !item.adLoading) {
                            it.add(i)
                            continue
                        }
                    }
                }
            }
            for (i in it.indices) {
                notifyItemChanged(it[i])
            }
        }
    }

    /**
     * Fills each holder by its class and sets click handlers anew on every bind. EmptyViewHolder
     * has no branch, so placeholder rows stay as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // 轮播图
            holder is BannerViewHolder -> {
                // The banner bean is handed to BannerImageAdapter as its item list, one page per
                // FreeBannerBeanItem.
                val freeBannerBean = items[position] as FreeBannerBean
                val mAdapter =
                    object : BannerImageAdapter<FreeBannerBeanItem>(freeBannerBean) {
                        override fun onBindView(
                            holder: BannerImageHolder,
                            data: FreeBannerBeanItem,
                            position: Int,
                            size: Int,
                        ) {
                            Glide.with(holder.itemView)
                                .load(data.big_images).into(holder.imageView)
                            holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
                        }
                    }
                // A new adapter is attached on every bind; the lifecycle observer ties the banner
                // to the activity's lifecycle, and the indicator is attached without being added
                // to the banner.
                holder.banner.setAdapter(mAdapter).addBannerLifecycleObserver(activity)
                    .setIndicator(holder.indicator, false)
                mAdapter.setOnBannerListener { data, _ ->
                    SongListActivity.startActivity(
                        activity, data.big_images, data.cate_id.toString()
                    )
                }
            }

            // The tab panel shares one holder across builds. Only the two list buttons are
            // required; the other views may be absent from the layout, hence the safe calls.
            holder is RankViewHolder -> {
                holder.homeListOne.setOnClickListener {
                    HomeSongListActivity.startActivity(activity, "1")
                }
                holder.homeListTwo.setOnClickListener {
                    HomeSongListActivity.startActivity(activity, "2")
                }
                // The Xree build wires rank, category and current-ring shortcuts, the Frt build
                // wires ranking-detail pages by id, and any other build wires only the two list
                // buttons.
                if (DeviceUtils.isXreeApp()) {
                    holder.xreeRank?.viewClickWithDebounce {
                        XreeRankActivity.startActivity(activity)
                    }
                    holder.classifyOne?.viewClickWithDebounce {
                        ClassifyActivity.startActivity(activity, 1)
                    }
                    holder.classifyTwo?.viewClickWithDebounce {
                        ClassifyActivity.startActivity(activity, 2)
                    }
                    holder.currentRing?.viewClickWithDebounce {
                        CurrentRingActivity.startActivity(activity)
                    }
                } else if (DeviceUtils.isFrtApp()) {
                    holder.rankTwo?.viewClickWithDebounce {
                        RankDetailActivity.startActivity(activity, 2)
                    }
                    holder.rankThree?.viewClickWithDebounce {
                        RankDetailActivity.startActivity(activity, 3)
                    }
                    holder.rankEight?.viewClickWithDebounce {
                        RankDetailActivity.startActivity(activity, 8)
                    }
                    holder.rankFour?.viewClickWithDebounce {
                        RankDetailActivity.startActivity(activity, 4)
                    }
                    holder.rankSix?.viewClickWithDebounce {
                        RankDetailActivity.startActivity(activity, 6)
                    }
                    holder.rankSeven?.viewClickWithDebounce {
                        RankDetailActivity.startActivity(activity, 7)
                    }
                }
            }

            holder is RingViewHolder -> {
                // Glide loads the cover cropped to fill and falls back to the bundled drawable
                // when loading fails.
                val item = items[position] as RingGetRingInfoDataBean
                Glide.with(holder.itemView)
                    .load(item.imgurl)
                    .centerCrop()
                    .error(R.drawable.I2).into(holder.coverImage)
                holder.title.text = item.title
                // The duration gets an "s" suffix in the Frt build and a Chinese seconds suffix
                // otherwise.
                if (DeviceUtils.isFrtApp()) {
                    holder.duration.text = item.duration + "s"
                } else {
                    holder.duration.text = item.duration + "秒"
                }
                holder.singer.text = item.singer
                holder.listenCount.text = item.listencount
                holder.aword.text = item.aword

                // Builds a RingtoneBean with nulls replaced by empty strings and passes it with
                // the adapter position, which counts header and ad rows, to whichever of the known
                // fragment types hosts this adapter. In Frt the home fragment shows a dialog
                // instead of a sheet.
                holder.playButton.setOnClickListener {
                    val ringtone = RingtoneBean(
                        item.id.orEmpty(),
                        item.audiourl.orEmpty(),
                        item.imgurl.orEmpty(),
                        item.title.orEmpty(),
                        item.singer.orEmpty(),
                        item.duration.orEmpty(),
                        item.listencount.orEmpty(),
                        item.aword.orEmpty(),
                        true,
                        1
                    )
                    if (fragment is FreeRankingFragment) {
                        fragment.showMoreSheet(ringtone, position)
                    }
                    if (fragment is ThemeFreeRankingFragment) {
                        fragment.showMoreSheet(ringtone, position)
                    }
                    if (fragment is XreeHomeFragment) {
                        fragment.showMoreSheet(ringtone, position)
                    }
                    if (DeviceUtils.isFrtApp()) {
                        if (fragment is FRTHomeFragment) {
                            fragment.showRingtoneDialog(ringtone, position)
                        }
                    }
                }
                // Starting playback passes the ring's index within the ring-only list rather than
                // the adapter position, so ad and header rows do not shift it; indexOf yields -1
                // if the bean is not in that list.
                holder.detailView.setOnClickListener {
                    if (fragment is FreeRankingFragment) {
                        // The home and free-ranking fragments index songItems, while the theme
                        // ranking fragment indexes rankItems, matching the list each set method
                        // fills.
                        fragment.playRingtone(songItems.indexOf(item), item)
                    }
                    if (fragment is ThemeFreeRankingFragment) {
                        fragment.playRingtone(rankItems.indexOf(item), item)
                    }
                    if (fragment is XreeHomeFragment) {
                        fragment.playRingtone(songItems.indexOf(item), item)
                    }
                    if (DeviceUtils.isFrtApp()) {
                        if (fragment is FRTHomeFragment) {
                            fragment.playRingtone(songItems.indexOf(item), item)
                        }
                    }
                }
            }

            holder is TitleViewHolder -> {
                val titleBean = items[position] as TitleBean
                holder.titleText.text = titleBean.title
                holder.titleText.setTextColor(parseColorOrDefault(titleBean.color))
            }

            holder is ThemeBannerViewHolder -> {
                val freeThemeBannerBean = items[position] as ThemeFreeBannerBean
                // The horizontal theme list exists only when the layout has it; a new adapter and
                // layout manager are made on every bind, and a tap opens the song list for the
                // tapped theme's image and category id.
                holder.themeList?.let { themeListView ->
                    val mFreeImageThemeAdapter = FreeImageThemeAdapter()
                    themeListView.layoutManager =
                        LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                    themeListView.adapter = mFreeImageThemeAdapter
                    mFreeImageThemeAdapter.setList(freeThemeBannerBean)
                    mFreeImageThemeAdapter.setOnItemClickListener { adapter, _, position ->
                        SongListActivity.startActivity(
                            activity,
                            mFreeImageThemeAdapter.data[position].big_images,
                            mFreeImageThemeAdapter.data[position].cate_id.toString()
                        )
                    }
                }
            }

            holder is ThemeSelectViewHolder -> {
                val themeSelectBean = items[position] as ThemeSelectBean
                // A fresh four-column grid adapter is made per bind, so the selected position
                // lives in the adapter and is not kept here across rebinds.
                val adapter = ThemeItemAdapter().apply {
                    setList(themeSelectBean)
                    holder.themeList.layoutManager = GridLayoutManager(activity, 4)
                    // Only ThemeFreeRankingFragment reacts: the tapped cell is marked selected,
                    // then the fragment loads that category by the item's id.
                    setOnItemClickListener { _, view, cposition ->
                        if (fragment is ThemeFreeRankingFragment) {
                            val themeSelectBeanItem =
                                this.data[cposition] as ThemeSelectBeanItem
                            this.selectPosition(cposition)
                            fragment.loadCategory(themeSelectBeanItem.id)
                        }
                    }
                }
                holder.themeList.adapter = adapter
            }

            holder is AdViewHolder -> {
                val adItem = items[position] as AdItem
                // Any slot other than the first waits while the first is still loading; its bind
                // simply returns, so slots load in sequence starting with the top one.
                if (position != adPositions[0]) {
                    val firstAdItem = items[adPositions[0]] as AdItem
                    if (firstAdItem.adLoading) {
                        return
                    }
                }

                // The container is emptied first because recycled holders may still hold another
                // slot's ad view.
                holder.viewAd.removeAllViews()
                if (adItem.adView != null) {
                    if (NetworkUtils.isConnected()) {
                        // A view can have only one parent, so the cached ad view is detached from
                        // its old container before it is added here; without it addView would
                        // throw.
                        adItem.adView?.apply {
                            // 检查并移除视图的父容器
                            (parent as? ViewGroup)?.removeView(this)
                        }
                        // A cached ad is shown only while the network is connected; otherwise the
                        // container stays empty.
                        holder.viewAd.addView(adItem.adView)
                    }
                } else {
                    // 只有在没有广告、未加载完成、未在加载且允许加载时才开始加载
                    if (!adItem.adLoaded && !adItem.adLoading && adEnabled) {
                        // 标记该AdItem正在加载，避免重复加载
                        adLoading = true
                        // The request is given the slot's container, and the callbacks only update
                        // the AdItem and flags without notifying, so a later bind picks up the
                        // stored view. A failure clears the loading flag, so the slot can be
                        // requested again on a later bind while adEnabled is true.
                        adItem.adLoading = true
                        (activity as AdBaseActivity<*, *>).adStartFeed(
                            holder.viewAd,
                            onSuccessCallback = { ad, _, _ ->
                                adItem.adView = ad.adView
                                adItem.adLoaded = true
                                adItem.adLoading = false
                                adLoading = false
                            },
                            onFailureCallback = {
                                adItem.adView = null
                                adItem.adLoading = false
                                adLoading = false
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * Inflates the layout for each view type without attaching it to the parent; any type not
     * listed, including unknownType, falls through to the empty layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == bannerType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.r4, parent, false)
            BannerViewHolder(view)
        } else if (viewType == tabType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.s4, parent, false)
            RankViewHolder(view)
        } else if (viewType == ringType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.Z3, parent, false)
            RingViewHolder(view)
        } else if (viewType == themeSelectType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.f5, parent, false)
            ThemeSelectViewHolder(view)
        } else if (viewType == titleType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.h5, parent, false)
            TitleViewHolder(view)
        } else if (viewType == themeBannerType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.u4, parent, false)
            ThemeBannerViewHolder(view)
        } else if (viewType == adType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.q4, parent, false)
            AdViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.t4, parent, false)
            EmptyViewHolder(view)
        }
    }

    /**
     * Marker with no state; its only role is to fall through getItemViewType to the empty row.
     */
    private class PlaceholderItem
    /**
     * Per-slot ad state kept in items so it survives holder recycling: the loaded view, whether a
     * load finished, and whether one is running.
     */
    inner class AdItem {
        var adView: View? = null
        var adLoaded = false
        var adLoading = false
    }

    // 信息流广告布局
    private inner class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The container onBindViewHolder clears and then fills with the slot's ad view or hands to
         * the ad request.
         */
        val viewAd = view.findViewById<FrameLayout>(R.id.rl)
    }

    // 轮播图布局
    private inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Generic types match the BannerImageAdapter built in onBindViewHolder, so setAdapter
         * accepts it without a cast.
         */
        val banner =
            view.findViewById<Banner<FreeBannerBeanItem, BannerImageAdapter<FreeBannerBeanItem>>>(R.id.pa)
        val indicator = view.findViewById<CircleIndicator>(R.id.ra)
    }

    // 排行布局
    private inner class RankViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val homeListOne = view.findViewById<View>(R.id.p3)
        val homeListTwo = view.findViewById<View>(R.id.q3)
        /**
         * These shortcut views are looked up in every build and may be null where the layout lacks
         * them; the bind code only touches them with safe calls.
         */
        val xreeRank = view.findViewById<View>(R.id.L5)
        val classifyOne = view.findViewById<View>(R.id.S5)
        val classifyTwo = view.findViewById<View>(R.id.T5)
        val currentRing = view.findViewById<View>(R.id.K5)
        val rankTwo = view.findViewById<View>(R.id.P5)
        val rankThree = view.findViewById<View>(R.id.R5)
        val rankEight = view.findViewById<View>(R.id.O5)
        val rankFour = view.findViewById<View>(R.id.N5)
        val rankSix = view.findViewById<View>(R.id.Q5)
        val rankSeven = view.findViewById<View>(R.id.M5)
    }

    // 铃声布局
    private inner class RingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val coverImage = view.findViewById<ImageView>(R.id.s3)
        val title = view.findViewById<TextView>(R.id.yi)
        val listenCount = view.findViewById<TextView>(R.id.Zi)
        val singer = view.findViewById<TextView>(R.id.Oj)
        val duration = view.findViewById<TextView>(R.id.gh)
        val aword = view.findViewById<TextView>(R.id.Tg)
        val playButton = view.findViewById<ImageView>(R.id.V5)
        val detailView = view.findViewById<View>(R.id.Z0)
    }

    // 标题布局
    private inner class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText = view.findViewById<TextView>(R.id.lk)
    }

    // 主题选择布局
    private inner class ThemeSelectViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val themeList = view.findViewById<RecyclerView>(R.id.Yb)
    }

    // 推荐歌单布局
    private inner class ThemeBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText = view.findViewById<TextView>(R.id.lk)
        /**
         * Declared nullable so the bind code can skip the theme list when the layout has no such
         * view.
         */
        val themeList: RecyclerView? = view.findViewById(R.id.fd)
    }

    private inner class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up but never used by onBindViewHolder; the empty row shows whatever its layout
         * holds.
         */
        val emptyView = view.findViewById<ListEmptyView>(R.id.Dl)
    }

}
