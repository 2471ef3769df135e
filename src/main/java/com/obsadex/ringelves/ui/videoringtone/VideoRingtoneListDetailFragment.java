/*
 * Shows one category's video ringtones in a paged grid and opens a full-screen player for a tapped
 * item. The category id and name arrive as fragment arguments and are read in initVar. initView
 * builds the adapter, grid, scroll listener and load-more hook, and initDataObserver handles each
 * page the view model publishes. The currentPage field is shared by lazy loading, pull-to-refresh,
 * load-more and the observer: it is reset to 1 for a fresh load and raised by one per load-more,
 * and it decides whether a published page replaces or extends the list. Two main-thread event
 * handlers react to ad-feed removal and addition.
 */
package com.obsadex.ringelves.ui.videoringtone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.FragmentVideoRingtoneListDetailBinding;
import com.obsadex.ringelves.event.AddAdStartFeed;
import com.obsadex.ringelves.event.RemoveAdStartFeed;
import com.obsadex.ringelves.repository.bean.VideoRingMultiItem;
import com.obsadex.ringelves.ui.videoringtone.tiktok.ui.TikTokActivity;
import com.obsadex.ringelves.view.AdItemVisibleScrollLoadListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallenia.base.base.BaseLazyFragment;
import com.jallenia.base.config.ProjectConfig;
import com.jallenia.base.util.MMKVUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DeviceUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.chad.library.adapter.base.module.LoadMoreModule;
import unnamed.RecyclerViewExtKt;
import org.greenrobot.eventbus.Subscribe;
import kotlin.Unit;

public final class VideoRingtoneListDetailFragment extends BaseLazyFragment<VideoRingtoneListViewModel, FragmentVideoRingtoneListDetailBinding> implements LoadMoreModule {
    public static final Companion Companion = new Companion(null);

    /**
     * Created in initView around the same adapter; the observer asks it for a visibility check
     * after each first page.
     */
    private AdItemVisibleScrollLoadListener adItemListener;

    private String categoryId;

    private String categoryName;
    /**
     * Page number of the most recent request, starting at 1. lazyLoadData resets it to 1, and
     * loadMoreData raises it by one.
     */
    private int currentPage = 1;

    private VideoFlowAdapter videoFlowAdapter;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only forwards to the private constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores both values under the keys that initVar reads back.
         */
        public final VideoRingtoneListDetailFragment newInstance(String categoryId, String categoryName) {
            Intrinsics.checkNotNullParameter(categoryId, "categoryId");
            Intrinsics.checkNotNullParameter(categoryName, "categoryName");
            VideoRingtoneListDetailFragment fragment = new VideoRingtoneListDetailFragment();
            Bundle args = new Bundle();
            args.putString("category_id", categoryId);
            args.putString("category_name", categoryName);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.y3;
    }

    @Override
    protected void initVar() {
        String title = "";
        String categoryId2;
        Bundle args = getArguments();
        // Without arguments neither field is set, so the first read of categoryId, in
        // lazyLoadData, throws UninitializedPropertyAccessException. A missing key inside the
        // bundle gives an empty string instead.
        if (args != null) {
            String string = args.getString("category_id");
            if (string == null) {
                categoryId2 = "";
            } else {
                categoryId2 = string;
                Intrinsics.checkNotNull(categoryId2);
            }
            this.categoryId = categoryId2;

            String string2 = args.getString("category_name");
            if (string2 != null) {
                title = string2;
                Intrinsics.checkNotNull(title);
            }
            this.categoryName = title;
        }
        // Writes false under this key each time the fragment sets up its variables.
        MMKVUtil.INSTANCE.save("WallpaperSettingsEvent", Boolean.FALSE);
    }

    @Override
    protected void initView() {
        getMDataBinding().swipeRefreshLayout.setColorSchemeResources(R.color.c);
        VideoFlowAdapter videoFlowAdapter2 = new VideoFlowAdapter(new ArrayList());
        // Span sizes come from getSpanSize, which must use the same column count as the layout
        // manager set just below.
        videoFlowAdapter2.setGridSpanSizeLookup((gridLayoutManager, viewType, position) -> getSpanSize(gridLayoutManager, viewType, position));
        this.videoFlowAdapter = videoFlowAdapter2;
        RecyclerView recyclerView = getMDataBinding().recyclerView;
        Context requireContext = requireContext();
        // The grid has three columns on a tablet and two otherwise. getSpanSize and the divider
        // check repeat this same test.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext, DeviceUtils.isTablet() ? 3 : 2));
        // Keeps up to 200 off-screen item views cached instead of rebinding them.
        recyclerView.setItemViewCacheSize(200);
        BaseQuickAdapter<?, ?> mAdapter = this.videoFlowAdapter;
        // Intrinsics.throwUninitializedPropertyAccessException always throws, so the null
        // assignments after such calls in this class are never reached.
        if (mAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoFlowAdapter");
            mAdapter = null;
        }
        recyclerView.setAdapter(mAdapter);
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
        VideoFlowAdapter videoFlowAdapter3 = this.videoFlowAdapter;
        if (videoFlowAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoFlowAdapter");
            videoFlowAdapter3 = null;
        }
        // The listener watches the same adapter the RecyclerView shows. It is kept in
        // adItemListener for the observer.
        AdItemVisibleScrollLoadListener scrollListener = new AdItemVisibleScrollLoadListener(requireContext2, videoFlowAdapter3);
        recyclerView.addOnScrollListener(scrollListener);
        this.adItemListener = scrollListener;
        // The divider from GridDividerConfigurator is added only on phones.
        if (!DeviceUtils.isTablet()) {
            Intrinsics.checkNotNull(recyclerView);
            RecyclerViewExtKt.addDecoration(recyclerView, GridDividerConfigurator.INSTANCE);
        }
        VideoFlowAdapter videoFlowAdapter4 = this.videoFlowAdapter;
        if (videoFlowAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoFlowAdapter");
            videoFlowAdapter4 = null;
        }
        // The adapter shows this layout while its list is empty, for example after a first page
        // with no items.
        videoFlowAdapter4.setEmptyView(R.layout.L0);
        VideoFlowAdapter videoFlowAdapter5 = this.videoFlowAdapter;
        if (videoFlowAdapter5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoFlowAdapter");
            videoFlowAdapter5 = null;
        }
        videoFlowAdapter5.getLoadMoreModule().setLoadMoreView(new SimpleLoadMoreView());
        VideoFlowAdapter videoFlowAdapter6 = this.videoFlowAdapter;
        if (videoFlowAdapter6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoFlowAdapter");
            videoFlowAdapter6 = null;
        }
        // Each time the end of the list is reached, loadMoreData requests the next page.
        videoFlowAdapter6.getLoadMoreModule().setOnLoadMoreListener(() -> loadMoreData(this));
        VideoFlowAdapter videoFlowAdapter7 = this.videoFlowAdapter;
        if (videoFlowAdapter7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoFlowAdapter");
            videoFlowAdapter7 = null;
        }
        videoFlowAdapter7.getLoadMoreModule().setEnableLoadMore(true);
        initListeners();
    }

    @Override
    protected void initDataObserver() {
        // Each page the view model publishes arrives here and goes through VideosObserver.
        LiveData<List<VideoRingMultiItem>> videosLiveData = getMViewModel().getVideosLiveData();
        VideoRingtoneListDetailFragment videoRingtoneListDetailFragment = this;

        final class VideosObserver extends Lambda implements Function1 {
            VideosObserver() {
                super(1);
            }

            public final void onVideosLoaded(List list) {
                // A first page, after lazy loading or refresh, replaces the whole list and stops
                // the refresh spinner. Any later page is appended to the items already shown.
                if (currentPage == 1) {
                    getMDataBinding().swipeRefreshLayout.setRefreshing(false);
                    VideoFlowAdapter adapter = videoFlowAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoFlowAdapter");
                        adapter = null;
                    }
                    adapter.setList(list);
                    AdItemVisibleScrollLoadListener listener = adItemListener;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adItemListener");
                        listener = null;
                    }
                    // The visible-item check runs here because replacing the list changes what is
                    // on screen without any scroll.
                    listener.postVisibleCheck();
                } else {
                    VideoFlowAdapter adapter = videoFlowAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoFlowAdapter");
                        adapter = null;
                    }
                    Intrinsics.checkNotNull(list);
                    adapter.addData(list);
                }
                // A page shorter than 20 items is the last one
                if (list.size() < 20) {
                    VideoFlowAdapter adapter = videoFlowAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoFlowAdapter");
                        adapter = null;
                    }
                    // For example, a page of 13 items ends paging here, while a page of 20 reaches
                    // loadMoreComplete below and keeps load-more active.
                    adapter.getLoadMoreModule().loadMoreEnd(false);
                } else {
                    VideoFlowAdapter adapter = videoFlowAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoFlowAdapter");
                        adapter = null;
                    }
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }

            @Override
            public Object invoke(Object o) {
                onVideosLoaded((List) o);
                return Unit.INSTANCE;
            }
        }
        VideosObserver videosObserver = new VideosObserver();
        // The wrapped observer is bound to this fragment's lifecycle, so updates stop when the
        // fragment is destroyed.
        videosLiveData.observe(videoRingtoneListDetailFragment, new FunctionObserver(videosObserver));
    }

    @Override
    public void lazyLoadData() {
        // Resetting the page first makes the observer treat the result as a fresh list rather than
        // an append.
        this.currentPage = 1;
        VideoRingtoneListViewModel mViewModel = getMViewModel();
        String str = this.categoryId;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoryId");
            str = null;
        }
        mViewModel.loadVideos(str, this.currentPage);
    }

    @Override
    public boolean regEvent() {
        return true;
    }

    private final void initListeners() {
        BaseQuickAdapter<?, ?> adapter = this.videoFlowAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoFlowAdapter");
            adapter = null;
        }
        // A tap opens the player at that position; pull-to-refresh reloads from page 1.
        adapter.setOnItemClickListener((clickedAdapter, view, position) -> openTikTokActivity(this, clickedAdapter, view, position));
        getMDataBinding().swipeRefreshLayout.setOnRefreshListener(() -> refreshData(this));
    }

    private static final void openTikTokActivity(VideoRingtoneListDetailFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        Intent intent = new Intent(fragment.requireContext(), TikTokActivity.class);
        // The player receives the tapped position, the category, the page reached so far and a
        // ringtone for every loaded item.
        intent.putExtra("businessType", 4);
        intent.putExtra("videoIndex", position);
        String categoryName = fragment.categoryName;
        if (categoryName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoryName");
            categoryName = null;
        }
        intent.putExtra("title", categoryName);
        String categoryId = fragment.categoryId;
        if (categoryId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoryId");
            categoryId = null;
        }
        intent.putExtra("categoryId", categoryId);
        // Passing the page reached lets the player carry on paging from where this list stopped.
        intent.putExtra("currentPage", fragment.currentPage);
        VideoFlowAdapter videoFlowAdapter = fragment.videoFlowAdapter;
        if (videoFlowAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoFlowAdapter");
            videoFlowAdapter = null;
        }
        Iterable data = videoFlowAdapter.getData();
        // The initial capacity is the data size when the data is a Collection, else 10.
        Collection ringtones = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
        // The mapping keeps one bean per adapter item, in order, so videoIndex still points at the
        // tapped item.
        for (VideoRingMultiItem item : (Iterable<VideoRingMultiItem>) data) {
            ringtones.add(item.getRingtoneBean());
        }
        intent.putParcelableArrayListExtra("videoList", new ArrayList<>(ringtones));
        fragment.startActivity(intent);
    }

    private static final void refreshData(VideoRingtoneListDetailFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // lazyLoadData restarts at page 1. The spinner is also turned off after 2000 ms even if no
        // page arrives, while the observer's page-1 branch stops it sooner when data comes.
        fragment.lazyLoadData();
        fragment.getMDataBinding().swipeRefreshLayout.postDelayed(() -> stopRefreshing(fragment), 2000L);
    }

    private static final void stopRefreshing(VideoRingtoneListDetailFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.getMDataBinding().swipeRefreshLayout.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRemoveAdStartFeedEvent(RemoveAdStartFeed event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The flag is recorded in ProjectConfig before the list is changed.
        ProjectConfig.INSTANCE.setRemoveAdFeed(true);
        // On a tablet the list is reloaded from page 1 instead of being edited in place.
        if (DeviceUtils.isTablet()) {
            lazyLoadData();
            return;
        }
        VideoFlowAdapter videoFlowAdapter2 = this.videoFlowAdapter;
        if (videoFlowAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoFlowAdapter");
            videoFlowAdapter2 = null;
        }
        // Drop the ad items (item type 2) from the list
        Iterator<VideoRingMultiItem> iterator2 = videoFlowAdapter2.getData().iterator();
        while (iterator2.hasNext()) {
            VideoRingMultiItem it = iterator2.next();
            // The item is removed from the data through the iterator, and the adapter is then
            // told that its data changed.
            if (it.getItemType() == 2) {
                iterator2.remove();
                VideoFlowAdapter videoFlowAdapter4 = this.videoFlowAdapter;
                if (videoFlowAdapter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoFlowAdapter");
                    videoFlowAdapter4 = null;
                }
                videoFlowAdapter4.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onRemoveAdStartFeedEvent(AddAdStartFeed event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Clears the ad-removal flag, then rebuilds the list from the items now shown.
        ProjectConfig.INSTANCE.setRemoveAdFeed(false);
        VideoRingtoneListViewModel mViewModel = getMViewModel();
        VideoFlowAdapter videoFlowAdapter2 = this.videoFlowAdapter;
        VideoFlowAdapter videoFlowAdapter3 = null;
        if (videoFlowAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoFlowAdapter");
            videoFlowAdapter2 = null;
        }
        List<VideoRingMultiItem> mutableData = videoFlowAdapter2.getData();
        VideoFlowAdapter videoFlowAdapter4 = this.videoFlowAdapter;
        if (videoFlowAdapter4 != null) {
            videoFlowAdapter3 = videoFlowAdapter4;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("videoFlowAdapter");
        }
        // The view model's insertAdsIntoList receives the adapter's current data, and its result
        // replaces the list through setList.
        videoFlowAdapter3.setList(mViewModel.insertAdsIntoList(mutableData));
    }

    // View type 1 takes a single column; every other view type spans the whole row
    private static final int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
        Intrinsics.checkNotNullParameter(gridLayoutManager, "<anonymous parameter 0>");
        // On a phone with 2 columns, two type-1 items share a row, while an item of any other type
        // gets width 2 and sits alone. The 3 and 2 here must match the layout manager's span
        // count.
        if (viewType != 1) {
            return DeviceUtils.isTablet() ? 3 : 2;
        }
        return 1;
    }

    private static final void loadMoreData(VideoRingtoneListDetailFragment fragment) {
        BaseQuickAdapter<?, ?> moreEnd;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        VideoFlowAdapter videoFlowAdapter2 = fragment.videoFlowAdapter;
        if (videoFlowAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoFlowAdapter");
            moreEnd = null;
        } else {
            moreEnd = videoFlowAdapter2;
        }
        // Load-more is turned back on before each request, including after an earlier loadMoreEnd.
        moreEnd.getLoadMoreModule().setEnableLoadMore(true);
        VideoRingtoneListViewModel mViewModel = fragment.getMViewModel();
        String str = fragment.categoryId;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("categoryId");
            str = null;
        }
        // The request uses the next page number, and currentPage is raised afterwards. For
        // example, after page 1 this asks for page 2 and leaves currentPage at 2 until a refresh
        // resets it.
        mViewModel.loadVideos(str, fragment.currentPage + 1);
        fragment.currentPage++;
    }
}
