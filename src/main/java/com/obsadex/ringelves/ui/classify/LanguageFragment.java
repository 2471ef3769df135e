/*
 * Lists languages in a three-column grid with pull-to-refresh and opens SingerWorksActivity for a
 * tapped entry. lazyLoadData starts loading with autoRefresh, which calls onRefresh and then the
 * view model's reload. The view model's language LiveData replaces the adapter's data and ends the
 * refresh; if the adapter is still null, the list update is skipped but the refresh still ends.
 * Load more is disabled, and onLoadMore does nothing.
 */
package com.obsadex.ringelves.ui.classify;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.FragmentLanguageBinding;
import com.obsadex.ringelves.repository.bean.LanguageMultiItem;
import com.obsadex.ringelves.repository.bean.LanguagesBeanItem;
import com.obsadex.ringelves.ui.mine.viewmodel.LanguageFragmentViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallenia.base.base.BaseLazyFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import kotlin.Unit;

/**
 * 语言
 */
public final class LanguageFragment extends BaseLazyFragment<LanguageFragmentViewModel, FragmentLanguageBinding> implements OnRefreshListener, OnLoadMoreListener {

    private LanguageAdapter adapter;
    public static final LanguageFragment.Companion Companion = new LanguageFragment.Companion(null);

    /**
     * Static accessors that let the local observer class reach the binding and adapter.
     */
    public static final FragmentLanguageBinding getBinding(LanguageFragment fragment) {
        return fragment.getMDataBinding();
    }

    public static final LanguageAdapter getAdapter(LanguageFragment fragment) {
        return fragment.adapter;
    }

    /**
     * Taps are ignored while adapter is null. position indexes the adapter data directly.
     */
    private static void onItemClick(LanguageFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        if (fragment.adapter != null) {
            Intent intent = new Intent(fragment.requireContext(), SingerWorksActivity.class);
            LanguageAdapter languageAdapter = fragment.adapter;
            Intrinsics.checkNotNull(languageAdapter);
            LanguagesBeanItem singersBean = ((LanguageMultiItem) languageAdapter.getData().get(position)).getSingersBean();
            // Both extras go through String.valueOf, so a null bean sends the text "null" for id
            // and for title.
            intent.putExtra("id", String.valueOf(singersBean != null ? Integer.valueOf(singersBean.getCate_id()) : null));
            languageAdapter = fragment.adapter;
            Intrinsics.checkNotNull(languageAdapter);
            singersBean = ((LanguageMultiItem) languageAdapter.getData().get(position)).getSingersBean();
            intent.putExtra("title", String.valueOf(singersBean != null ? singersBean.getName() : null));
            // is_works false goes with the category id, as opposed to a works listing.
            intent.putExtra("is_works", false);
            fragment.startActivity(intent);
        }

    }

    public void onRefresh(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // Called by the pull gesture or by autoRefresh; the new list comes back through the
        // LiveData observed in initDataObserver.
        this.getMViewModel().reload();
    }

    protected int getLayoutId() {
        return R.layout.I2;
    }

    protected void initDataObserver() {
        LiveData data = getMViewModel().getLanguageLiveData();
        // Function object that FunctionObserver calls with each emitted value; invoke casts the
        // value to a List.
        final class UpdateListFunction extends Lambda implements Function1 {
            UpdateListFunction() {
                super(1);
            }

            public final void updateList(List it) {
                LanguageAdapter languageAdapter = LanguageFragment.getAdapter(LanguageFragment.this);
                if (languageAdapter != null) {
                    // Clearing and then adding replaces the whole list, so each emission shows
                    // only the newest results. A null list throws at the check below.
                    languageAdapter.getData().clear();
                    Intrinsics.checkNotNull(it);
                    languageAdapter.addData(it);
                }

                // Both refresh and load-more are finished on every emission, even when adapter is
                // null, so the loading indicator stops.
                LanguageFragment.getBinding(LanguageFragment.this).refreshLayout.finishRefresh();
                LanguageFragment.getBinding(LanguageFragment.this).refreshLayout.finishLoadMore();
            }

            public Object invoke(Object value) {
                this.updateList((List) value);
                return Unit.INSTANCE;
            }
        }
        // The fragment is the lifecycle owner, so updates arrive only while it is active.
        data.observe(this, new FunctionObserver(new UpdateListFunction()));
    }

    protected void initView() {
        RecyclerView languageList = getMDataBinding().languageList;
        // Three columns, with item widths set by the SpanSizeLookup below.
        GridLayoutManager manager = new GridLayoutManager(this.requireContext(), 3);
        // 类型为 2 的条目占满一行
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            public int getSpanSize(int position) {
                RecyclerView.Adapter listAdapter = languageList.getAdapter();
                // Example: a type 2 item at position 4 returns 3 and fills its own row, while any
                // other type takes 1 of the 3 columns. Before the adapter is attached, every item
                // gets 1.
                return listAdapter != null && listAdapter.getItemViewType(position) == 2 ? 3 : 1;
            }
        });
        languageList.setLayoutManager(manager);
        this.adapter = new LanguageAdapter(this);
        // The lambda passes this fragment so the static handler can reach the adapter and start
        // the activity.
        this.adapter.setOnItemClickListener((clickedAdapter, view, position) -> LanguageFragment.onItemClick(this, clickedAdapter, view, position));
        languageList.setAdapter(this.adapter);
        SmartRefreshLayout refreshLayout = this.getMDataBinding().refreshLayout;
        // Load more is off, so the layout does not fire onLoadMore; only the refresh path loads
        // data.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    public void lazyLoadData() {
        // Runs the first load when the fragment becomes visible; autoRefresh calls onRefresh,
        // which reloads through the view model.
        this.getMDataBinding().refreshLayout.autoRefresh();
    }

    public void onLoadMore(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
    }

    /**
     * Does the same as Companion.newInstance, which ClassifyFragment uses.
     */
    public static LanguageFragment newInstance() {
        return new LanguageFragment();
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final LanguageFragment newInstance() {
            return new LanguageFragment();
        }
    }
}
