/*
 * Lists singers page by page with pull-to-refresh and load-more. loadData and onRefresh call
 * resetPage, and onLoadMore calls nextPage. The view model answers on two LiveData streams:
 * singers carries a first page and moreSingers carries later pages. The callbacks write each page
 * into the adapter and then end the matching refresh or load-more state. Tapping a singer opens
 * HotSingerListActivity for that singer, and a BottomBarFragment sits at the bottom.
 */
package com.obsadex.ringelves.ui.ranking;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.adapter.BaseListAdAdapter;
import com.obsadex.ringelves.base.BusinessBaseActivity;
import com.obsadex.ringelves.databinding.ActivityHotSingerBinding;
import com.obsadex.ringelves.databinding.CommonEmptyLayoutBinding;
import com.obsadex.ringelves.repository.bean.Singer;
import com.obsadex.ringelves.ui.play.fragment.BottomBarFragment;
import com.obsadex.ringelves.ui.ranking.adapter.HotSingerAdapter;
import com.obsadex.ringelves.ui.ranking.viewmodel.HotSingerViewModel;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import kotlin.Unit;

public final class HotSingerActivity extends BusinessBaseActivity<HotSingerViewModel, ActivityHotSingerBinding> implements OnRefreshListener, OnLoadMoreListener {
    public static final Companion Companion = new Companion(null);
    /**
     * Set in initView. Both data callbacks dereference it, so no page may be delivered before
     * initView has run.
     */
    private HotSingerAdapter adapter;
    /**
     * Holds the layout passed to the last onRefresh or onLoadMore. It is still null during the
     * initial load from loadData, which is why the callbacks check it before finishing.
     */
    private RefreshLayout refreshLayout;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Starts the screen with an explicit intent and no extras; the context must not be null.
         */
        public static void startActivity(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, HotSingerActivity.class));
        }
    }

    /**
     * Back arrow handler; it delegates to onBackPressed so the activity's normal back handling
     * applies.
     */
    private static void onBackClick(HotSingerActivity hotSingerActivity, View view) {
        Intrinsics.checkNotNullParameter(hotSingerActivity, "this$0");
        hotSingerActivity.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_singer;
    }

    @Override
    public boolean statusBarIsDark() {
        return false;
    }

    @Override
    public View statusBarView() {
        View view = getMDataBinding().includeTitleBarWhite.vStatusBar;
        Intrinsics.checkNotNullExpressionValue(view, "vStatusBar");
        return view;
    }

    @Override
    protected void initDataObserver() {
        // First page: show the empty view or replace the list
        final class RefreshListCallback extends Lambda implements Function1 {
            RefreshListCallback() {
                super(1);
            }

            public final void invoke(List list) {
                // An empty first page puts a freshly inflated empty layout on the adapter and does
                // not call setData.
                if (list.isEmpty()) {
                    ViewDataBinding binding = CommonEmptyLayoutBinding.inflate(LayoutInflater.from(HotSingerActivity.this.requireContext()));
                    View root = binding.getRoot();
                    HotSingerActivity.this.adapter.setEmptyView(root);
                } else {
                    HotSingerActivity.this.adapter.removeEmptyView();
                    // false: the list replaces the current rows rather than appending.
                    HotSingerActivity.this.adapter.setData(list, false);
                }
                // Reached for empty and non-empty pages alike, so the refresh state ends either
                // way.
                RefreshLayout layout = HotSingerActivity.this.refreshLayout;
                if (layout != null) {
                    layout.finishRefresh();
                }
            }

            @Override
            public Object invoke(Object o) {
                invoke((List) o);
                return Unit.INSTANCE;
            }
        }

        // Next page: append to the list
        final class LoadMoreListCallback extends Lambda implements Function1 {
            LoadMoreListCallback() {
                super(1);
            }

            public final void invoke(List list) {
                // true appends the page below the rows already shown.
                HotSingerActivity.this.adapter.setData(list, true);
                RefreshLayout layout = HotSingerActivity.this.refreshLayout;
                if (layout != null) {
                    layout.finishLoadMore();
                }
            }

            @Override
            public Object invoke(Object o) {
                invoke((List) o);
                return Unit.INSTANCE;
            }
        }

        // Each stream gets its own wrapper. An observer added here also receives the latest value
        // the LiveData already holds, if any.
        getMViewModel().getSingers().observe(this, new FunctionObserver(new RefreshListCallback()));
        getMViewModel().getMoreSingers().observe(this, new FunctionObserver(new LoadMoreListCallback()));
    }

    @Override
    protected void initView() {
        ActivityHotSingerBinding hotSingerBinding = getMDataBinding();
        hotSingerBinding.includeTitleBarWhite.back.setOnClickListener(view -> onBackClick(this, view));
        hotSingerBinding.includeTitleBarWhite.title.setText("");
        // Load-more is switched on explicitly, and this activity is registered for both gestures
        // just below.
        hotSingerBinding.refreshLayout.setEnableLoadMore(true);
        hotSingerBinding.refreshLayout.setOnRefreshListener(this);
        hotSingerBinding.refreshLayout.setOnLoadMoreListener(this);

        final class SingerClickCallback extends Lambda implements Function2 {
            SingerClickCallback() {
                super(2);
            }

            /**
             * The tap position is ignored; only the singer's id, name and image are passed on.
             */
            public final void invoke(Singer data, int i) {
                HotSingerListActivity.Companion.startActivity(HotSingerActivity.this, data.getId(), data.getName(), data.getImg());
            }

            @Override
            public Object invoke(Object o, Object o1) {
                // Bridges the generic two-argument call: the second argument arrives boxed and is
                // unboxed through Number.
                invoke((Singer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }
        }

        HotSingerAdapter hotSingerAdapter = new HotSingerAdapter(requireActivity());
        hotSingerAdapter.bindRecyclerView(hotSingerBinding.recyclerView);
        hotSingerAdapter.setOnItemClickListener(new SingerClickCallback());
        this.adapter = hotSingerAdapter;
        // Using replace on bottom_bar_container keeps a single bottom bar even if initView runs
        // again.
        getSupportFragmentManager().beginTransaction().replace(R.id.bottom_bar_container, new BottomBarFragment()).commit();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The first page comes from resetPage and is answered on the singers stream; refreshLayout
        // is still null at this point.
        getMViewModel().resetPage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout2) {
        Intrinsics.checkNotNullParameter(refreshLayout2, "refreshLayout");
        // Remembered so the singers callback can end this layout's refresh once the page arrives.
        this.refreshLayout = refreshLayout2;
        getMViewModel().resetPage();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout2) {
        Intrinsics.checkNotNullParameter(refreshLayout2, "refreshLayout");
        this.refreshLayout = refreshLayout2;
        // The next page arrives on moreSingers and is appended.
        getMViewModel().nextPage();
    }
}
