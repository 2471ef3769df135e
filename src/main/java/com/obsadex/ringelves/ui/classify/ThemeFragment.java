/*
 * Shows the list of themes in a grid that refreshes only by pulling, and opens SingerWorksActivity
 * for a tapped theme. initView sets up the grid, the ThemeAdapter and the refresh listeners.
 * lazyLoadData starts an auto refresh whose onRefresh asks ThemesFragmentViewModel to reload. The
 * LiveData observed in initDataObserver then replaces the adapter contents and ends the spinner.
 * Clicks reach the static onThemeItemClick, which looks the theme up again by position.
 */
package com.obsadex.ringelves.ui.classify;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.FragmentThemeBinding;
import com.obsadex.ringelves.repository.bean.ThemeMultiItem;
import com.obsadex.ringelves.repository.bean.ThemesBeanItem;
import com.obsadex.ringelves.ui.mine.viewmodel.ThemesFragmentViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallenia.base.base.BaseLazyFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import kotlin.jvm.internal.Lambda;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ThemeFragment extends BaseLazyFragment<ThemesFragmentViewModel, FragmentThemeBinding> implements OnRefreshListener, OnLoadMoreListener {
    public static final Companion Companion = new Companion(null);

    /**
     * Does the same as Companion.newInstance and returns a fragment with no arguments.
     */
    public static ThemeFragment newInstance() {
        return new ThemeFragment();
    }
    /**
     * Set once in initView. The click handler and the observer callback both test it for null.
     */
    private ThemeAdapter adapter;

    public static final FragmentThemeBinding access$getBinding(ThemeFragment themeFragment) {
        return themeFragment.getMDataBinding();
    }

    public static final ThemeAdapter access$getAdapter(ThemeFragment themeFragment) {
        return themeFragment.adapter;
    }

    /**
     * Static, so the listener in initView passes the fragment in explicitly. It does nothing if
     * the adapter is not yet created.
     */
    private static final void onThemeItemClick(ThemeFragment themeFragment, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(themeFragment, "this$0");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        if (themeFragment.adapter != null) {
            Intent intent = new Intent(themeFragment.requireContext(), SingerWorksActivity.class);
            ThemeAdapter themeAdapter = themeFragment.adapter;
            Intrinsics.checkNotNull(themeAdapter);
            ThemesBeanItem singersBean = ((ThemeMultiItem) themeAdapter.getData().get(i)).getSingersBean();
            String str = null;
            // The theme's cate_id is sent as "id": cate_id 8 becomes "8", and a missing bean
            // becomes "null".
            intent.putExtra("id", String.valueOf(singersBean != null ? Integer.valueOf(singersBean.getCate_id()) : null));
            ThemeAdapter themeAdapter2 = themeFragment.adapter;
            Intrinsics.checkNotNull(themeAdapter2);
            ThemesBeanItem singersBean2 = ((ThemeMultiItem) themeAdapter2.getData().get(i)).getSingersBean();
            if (singersBean2 != null) {
                str = singersBean2.getName();
            }
            // String.valueOf of a null name gives the text "null", so this extra is never null.
            intent.putExtra("title", String.valueOf(str));
            // Unlike a singer tap, a theme tap also sends is_works as false and sends no image
            // address.
            intent.putExtra("is_works", false);
            themeFragment.startActivity(intent);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // Nothing is cleared here; the observer callback clears the list before adding the new
        // one.
        getMViewModel().refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.q3;
    }

    @Override
    protected void initDataObserver() {
        LiveData<List<ThemeMultiItem>> themesLiveData = getMViewModel().getThemesLiveData();
        // Replaces the shown themes and ends the refresh and load-more states.
        final class ThemesCallback extends Lambda implements Function1 {
            public final void invoke(List list) {
                ThemeAdapter themeAdapter = ThemeFragment.access$getAdapter(ThemeFragment.this);
                if (themeAdapter != null) {
                    // Clearing first makes each update replace the shown themes rather than add to
                    // them.
                    themeAdapter.getData().clear();
                    Intrinsics.checkNotNull(list);
                    themeAdapter.addData(list);
                }
                // Both spinners are ended on every update; with load-more disabled, only the
                // refresh one is ever active.
                ThemeFragment.access$getBinding(ThemeFragment.this).refreshLayout.finishRefresh();
                ThemeFragment.access$getBinding(ThemeFragment.this).refreshLayout.finishLoadMore();
            }

            @Override
            public Object invoke(Object o) {
                invoke((List) o);
                return Unit.INSTANCE;
            }

            ThemesCallback() {
                super(1);
            }
        }
        ThemesCallback themesCallback = new ThemesCallback();
        // Observed with this fragment as lifecycle owner, so updates stop once the fragment is
        // destroyed.
        themesLiveData.observe(this, new ThemeFragmentObserver(themesCallback));
    }

    @Override
    protected void initView() {
        if (DeviceUtils.needsImmersiveBar()) {
            // ImmersionBar gives the view with id Qe a top margin the height of the status bar and
            // makes the status bar use dark icons.
            ImmersionBar.with(this).titleBarMarginTop(R.id.Qe).statusBarDarkFont(true).init();
        }
        RecyclerView recyclerView = getMDataBinding().recyclerView;
        // The grid has two columns on large screens and three elsewhere. The span lookup below
        // reads this same value.
        final int spanCount = DeviceUtils.isLargeScreen() ? 2 : 3;
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), spanCount);
        // Items of view type 2 take the whole row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // Example with three columns: an item of view type 2 returns 3 and fills its row,
                // and any other item returns 1, so three themes share a row. Before an adapter is
                // set, every item takes one column.
                return (adapter == null || adapter.getItemViewType(i) != 2) ? 1 : spanCount;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        // Kept final so the anonymous listener can pass it to the static handler.
        final ThemeFragment themeFragment = this;
        // ThemeAdapter receives the fragment itself, while ThemeAdapter2 takes the activity.
        this.adapter = new ThemeAdapter(this);
        ThemeAdapter themeAdapter = this.adapter;
        if (themeAdapter != null) {
            themeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    ThemeFragment.onThemeItemClick(themeFragment, baseQuickAdapter, view, i);
                }
            });
        }
        // The layout manager and its span lookup are set before the adapter, so they are in place
        // for the first layout.
        recyclerView.setAdapter(this.adapter);
        SmartRefreshLayout smartRefreshLayout = getMDataBinding().refreshLayout;
        // Load-more is off, so scrolling never reaches onLoadMore, which stays empty.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void lazyLoadData() {
        // autoRefresh shows the header and triggers onRefresh, so the first load goes through the
        // same path as a pull.
        getMDataBinding().refreshLayout.autoRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ThemeFragment newInstance() {
            return new ThemeFragment();
        }
    }
}
