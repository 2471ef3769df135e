/*
 * Shows a paged grid of singers fed by SingersFragmentViewModel and driven by pull-to-refresh and
 * load-more. The first lazy load calls autoRefresh, which runs onRefresh: the adapter's list is
 * emptied and the view model is asked to refresh. Each emission of the singers LiveData is
 * appended to the adapter, and both the refresh and load-more indicators are stopped, so one
 * observer serves both gestures. Tapping a singer opens either a details screen or a works screen,
 * depending on an AdStateChecks style flag.
 */
package com.obsadex.ringelves.ui.classify;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.FragmentSingerBinding;
import com.obsadex.ringelves.repository.bean.Singer;
import com.obsadex.ringelves.repository.bean.SingersMultiItem;
import com.obsadex.ringelves.ui.district.SingerDetailsActivity;
import com.obsadex.ringelves.ui.mine.viewmodel.SingersFragmentViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallenia.base.base.BaseLazyFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.AdStateChecks;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import kotlin.Unit;

public final class SingerFragment extends BaseLazyFragment<SingersFragmentViewModel, FragmentSingerBinding> implements OnRefreshListener, OnLoadMoreListener {
    /**
     * The companion factory and the static newInstance both just call the no-argument constructor.
     */
    public static final Companion Companion = new Companion(null);

    public static SingerFragment newInstance() {
        return new SingerFragment();
    }
    /**
     * Null until initView. The observer and onRefresh check for null, so an emission that arrives
     * earlier is skipped, though the indicators are still stopped.
     */
    private SingerAdapter adapter;

    @Override
    protected void initDataObserver() {
        // The lambda returns Unit because SingerFragmentObserver wraps it as a Kotlin Function1.
        getMViewModel().getSingersLiveData().observe(this, new SingerFragmentObserver(list -> {
            SingerAdapter singerAdapter = adapter;
            if (singerAdapter != null) {
                // A null list throws here, before the indicators are stopped.
                Intrinsics.checkNotNull(list);
                singerAdapter.addData((List<SingersMultiItem>) list);
            }
            // Both calls run for every emission because the same observer answers a refresh and a
            // load-more.
            getMDataBinding().smartRefreshLayout.finishRefresh();
            getMDataBinding().smartRefreshLayout.finishLoadMore();

            return Unit.INSTANCE;
        }));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_singer;
    }

    @Override
    protected void initView() {
        final RecyclerView recyclerView = getMDataBinding().recyclerView;
        // The IntRef lets the span lookup below read the column count chosen here.
        final Ref.IntRef spanCount = new Ref.IntRef();
        // One column in linear style, otherwise three.
        spanCount.element = AdStateChecks.isLinearSingerStyle() ? 1 : 3;
        GridLayoutManager manager = new GridLayoutManager(requireContext(), spanCount.element);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                // Items of view type 2 span the full row, for example 3 of 3 columns in grid
                // style; all other items take one column. The adapter is read at call time, so the
                // lookup works even though the adapter is set later.
                if (adapter != null && adapter.getItemViewType(position) == 2) {
                    return spanCount.element;
                }
                return 1;
            }
        });

        recyclerView.setLayoutManager(manager);
        adapter = new SingerAdapter(this);
        // The lambda's adapter parameter shadows the field, so the body reaches the list through
        // SingerFragment.this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (SingerFragment.this.adapter != null) {
                // Details style passes the whole Singer to the next screen; a null singer opens
                // nothing.
                if (AdStateChecks.isSingerDetailsStyle()) {
                    BaseQuickAdapter singerAdapter = SingerFragment.this.adapter;
                    Intrinsics.checkNotNull(singerAdapter);
                    Singer singersBean = ((SingersMultiItem) singerAdapter.getItem(position)).getSingersBean();
                    if (singersBean != null) {
                        SingerDetailsActivity.Companion.startActivity(SingerFragment.this.requireContext(), singersBean);
                    }
                } else {
                    // Otherwise the works screen gets id and title as strings. A missing singer
                    // sends the text "null" for both, because String.valueOf turns a null
                    // reference into that text.
                    Intent intent = new Intent(SingerFragment.this.requireContext(), SingerWorksActivity.class);
                    BaseQuickAdapter singerAdapter2 = SingerFragment.this.adapter;
                    Intrinsics.checkNotNull(singerAdapter2);
                    Singer singersBean = ((SingersMultiItem) singerAdapter2.getData().get(position)).getSingersBean();
                    intent.putExtra("id", String.valueOf(singersBean != null ? Integer.valueOf(singersBean.getId()) : null));
                    BaseQuickAdapter singerAdapter3 = SingerFragment.this.adapter;
                    Intrinsics.checkNotNull(singerAdapter3);
                    Singer titleBean = ((SingersMultiItem) singerAdapter3.getData().get(position)).getSingersBean();
                    intent.putExtra("title", String.valueOf(titleBean != null ? titleBean.getName() : null));
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        SmartRefreshLayout smartRefreshLayout = getMDataBinding().smartRefreshLayout;
        // Load-more is enabled so that reaching the end of the list calls onLoadMore.
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void lazyLoadData() {
        // autoRefresh shows the header and triggers onRefresh, so the first load and
        // pull-to-refresh share one path.
        getMDataBinding().smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // The next page comes back through the singers LiveData and is appended after the current
        // items.
        getMViewModel().loadNextPage();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        SingerAdapter singerAdapter = adapter;
        if (singerAdapter != null) {
            // The list is cleared in place and the view is told at once; the next emission repaints it.
            List data = singerAdapter.getData();
            if (data != null) {
                data.clear();
                singerAdapter.notifyDataSetChanged();
            }
        }
        // Called after clearing, so the refreshed first page lands in an empty list rather than
        // after the old rows.
        getMViewModel().refresh();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final SingerFragment newInstance() {
            return new SingerFragment();
        }

        private Companion() {
        }
    }
}
