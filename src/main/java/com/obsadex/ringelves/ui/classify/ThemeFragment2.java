/*
 * Shows the themes in an ad-mixing list through ThemeAdapter2, with pull-to-refresh only, and
 * opens SingerWorksActivity for a tapped theme. initView creates the adapter, hands it the
 * RecyclerView and registers the refresh listeners. lazyLoadData starts an auto refresh, and
 * onRefresh asks ThemesFragmentViewModel to reload. The LiveData observed in initDataObserver
 * replaces the list and ends the spinner. Any change to the ad feed reruns the same load.
 */
package com.obsadex.ringelves.ui.classify;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.adapter.BaseListAdAdapter;
import com.obsadex.ringelves.base.NewBaseFragment;
import com.obsadex.ringelves.databinding.FragmentThemeBinding;
import com.obsadex.ringelves.repository.bean.ThemeMultiItem;
import com.obsadex.ringelves.repository.bean.ThemesBeanItem;
import com.obsadex.ringelves.ui.mine.viewmodel.ThemesFragmentViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import kotlin.jvm.internal.Lambda;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ThemeFragment2 extends NewBaseFragment<ThemesFragmentViewModel, FragmentThemeBinding> implements OnRefreshListener, OnLoadMoreListener {
    public static final Companion companion = new Companion(null);
    /**
     * Set in initView and null before that, so each use checks it.
     */
    private ThemeAdapter2 adapter;

    /**
     * Static accessors let the local callback classes read the binding and the adapter field when
     * they run.
     */
    public static final FragmentThemeBinding access$getBinding(ThemeFragment2 themeFragment2) {
        return themeFragment2.getMDataBinding();
    }

    public static final ThemeAdapter2 access$getAdapter(ThemeFragment2 themeFragment2) {
        return themeFragment2.adapter;
    }

    /**
     * Both ad-feed hooks call the base first and then reload the whole list through autoRefresh.
     */
    @Override
    public void restoreAdFeed() {
        super.restoreAdFeed();
        lazyLoadData();
    }

    @Override
    public void removeAdFeed() {
        super.removeAdFeed();
        lazyLoadData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // Unlike SingerFragment3, nothing is cleared here; the observer callback clears the list
        // before setting the new one.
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
                ThemeAdapter2 themeAdapter2 = ThemeFragment2.access$getAdapter(ThemeFragment2.this);
                if (themeAdapter2 != null) {
                    // The backing list is cleared before setData is called with false, so a reload
                    // shows only the new themes.
                    themeAdapter2.getData().clear();
                    Intrinsics.checkNotNull(list);
                    themeAdapter2.setData(list, false);
                }
                // Both finish calls run on every update. Only the refresh state can be active,
                // because load-more is off.
                ThemeFragment2.access$getBinding(ThemeFragment2.this).refreshLayout.finishRefresh();
                ThemeFragment2.access$getBinding(ThemeFragment2.this).refreshLayout.finishLoadMore();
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
        // Observed with the fragment as lifecycle owner. ThemeFragment2Observer passes each value
        // to the callback.
        themesLiveData.observe(this, new ThemeFragment2Observer(themesCallback));
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = getMDataBinding().recyclerView;
        FragmentActivity requireActivity = requireActivity();
        // requireActivity throws when the fragment is not attached, so initView must run while it
        // is.
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        this.adapter = new ThemeAdapter2(requireActivity);
        ThemeAdapter2 themeAdapter2 = this.adapter;
        if (themeAdapter2 != null) {
            // No layout manager or setAdapter call is made in this class; the RecyclerView goes to
            // bindRecyclerView instead.
            themeAdapter2.bindRecyclerView(getMDataBinding().recyclerView);
        }
        ThemeAdapter2 themeAdapter22 = this.adapter;
        if (themeAdapter22 != null) {
            // Opens the works of the clicked theme.
            final class ItemClickCallback extends Lambda implements Function2 {
                public final void invoke(ThemeMultiItem themeMultiItem, int i) {
                    // The item passed in is ignored, and the theme is read again from the
                    // adapter's list at position i.
                    Intrinsics.checkNotNullParameter(themeMultiItem, "<anonymous parameter 0>");
                    Intent intent = new Intent(ThemeFragment2.this.requireContext(), SingerWorksActivity.class);
                    ThemeAdapter2 currentAdapter = ThemeFragment2.access$getAdapter(ThemeFragment2.this);
                    Intrinsics.checkNotNull(currentAdapter);
                    ThemesBeanItem singersBean = ((ThemeMultiItem) currentAdapter.getData().get(i)).getSingersBean();
                    // cate_id is sent as text: cate_id 3 gives "3", and a missing bean gives
                    // "null".
                    intent.putExtra("id", String.valueOf(singersBean != null ? Integer.valueOf(singersBean.getCate_id()) : null));
                    ThemeAdapter2 currentAdapter2 = ThemeFragment2.access$getAdapter(ThemeFragment2.this);
                    Intrinsics.checkNotNull(currentAdapter2);
                    ThemesBeanItem singersBean2 = ((ThemeMultiItem) currentAdapter2.getData().get(i)).getSingersBean();
                    intent.putExtra("title", String.valueOf(singersBean2 != null ? singersBean2.getName() : null));
                    // These are the same extras that ThemeFragment sends, so both theme screens
                    // open the activity the same way.
                    intent.putExtra("is_works", false);
                    ThemeFragment2.this.startActivity(intent);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((ThemeMultiItem) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                ItemClickCallback() {
                    super(2);
                }
            }
            themeAdapter22.setOnItemClickListener(new ItemClickCallback());
        }
        SmartRefreshLayout smartRefreshLayout = getMDataBinding().refreshLayout;
        // Load-more stays off, which is why onLoadMore is left empty.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void lazyLoadData() {
        // autoRefresh shows the header and calls onRefresh.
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
    }
}
