/*
 * Shows a paged list of singers in a pull-to-refresh list that mixes in ad items through
 * SingerAdapter2, and opens SingerWorksActivity for a tapped singer. initView builds the adapter,
 * binds it to the RecyclerView and registers this fragment as the refresh and load-more listener.
 * lazyLoadData starts an auto refresh, and onRefresh then empties the adapter and asks the view
 * model to reload. The view model's two LiveData streams are observed in initDataObserver: the
 * primary one replaces the list and the secondary one adds to it. Each update ends both spinner
 * states, so whichever gesture started the load stops.
 */
package com.obsadex.ringelves.ui.classify;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.adapter.BaseListAdAdapter;
import com.obsadex.ringelves.base.NewBaseFragment;
import com.obsadex.ringelves.databinding.FragmentSingerBinding;
import com.obsadex.ringelves.repository.bean.Singer;
import com.obsadex.ringelves.repository.bean.SingersMultiItem;
import com.obsadex.ringelves.ui.mine.viewmodel.SingersFragmentViewModel2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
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

public final class SingerFragment3 extends NewBaseFragment<SingersFragmentViewModel2, FragmentSingerBinding> implements OnRefreshListener, OnLoadMoreListener {
    public static final Companion companion = new Companion(null);
    /**
     * Created in initView and null before that, which is why every use checks it. The click
     * callback reads this field again on every tap, so it always indexes the list that is shown at
     * that moment.
     */
    private SingerAdapter2 adapter;

    /**
     * Static accessors let the local callback classes in initDataObserver and initView read the
     * binding and the adapter field at call time.
     */
    public static final FragmentSingerBinding access$getBinding(SingerFragment3 singerFragment3) {
        return singerFragment3.getMDataBinding();
    }

    public static final SingerAdapter2 access$getAdapter(SingerFragment3 singerFragment3) {
        return singerFragment3.adapter;
    }

    /**
     * Both ad-feed hooks run the base behaviour first and then reload the whole list through
     * autoRefresh. Every change to the ad feed is therefore followed by a full refresh.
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
        // The current rows are emptied before the reload, so a refresh never shows old singers
        // next to new ones. If the adapter is not created yet, only the view model call runs.
        SingerAdapter2 singerAdapter2 = this.adapter;
        if (singerAdapter2 != null) {
            ArrayList<SingersMultiItem> data = singerAdapter2.getData();
            if (data != null) {
                data.clear();
                // setData gets an empty list with false, the same flag the primary callback uses
                // for a fresh list, so the adapter stays empty until new data arrives.
                singerAdapter2.setData(new ArrayList<SingersMultiItem>(), false);
            }
        }
        getMViewModel().refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.n3;
    }

    @Override
    protected void initDataObserver() {
        // Both streams are observed with this fragment as lifecycle owner. Updates are delivered
        // only while it is active, and they stop when it is destroyed.
        LiveData<List<SingersMultiItem>> primaryLiveData = getMViewModel().getPrimaryLiveData();
        // Shows a freshly loaded list and ends the refresh and load-more states.
        final class PrimaryListCallback extends Lambda implements Function1 {
            public final void invoke(List list) {
                SingerAdapter2 singerAdapter2 = SingerFragment3.access$getAdapter(SingerFragment3.this);
                if (singerAdapter2 != null) {
                    // A null list throws here instead of reaching the adapter.
                    Intrinsics.checkNotNull(list);
                    singerAdapter2.setData(list, false);
                }
                // Both finish calls run on every update, whichever of refresh or load-more was
                // active. The spinners also stop when there is no adapter.
                SingerFragment3.access$getBinding(SingerFragment3.this).smartRefreshLayout.finishRefresh();
                SingerFragment3.access$getBinding(SingerFragment3.this).smartRefreshLayout.finishLoadMore();
            }

            @Override
            public Object invoke(Object o) {
                invoke((List) o);
                return Unit.INSTANCE;
            }

            PrimaryListCallback() {
                super(1);
            }
        }
        PrimaryListCallback primaryCallback = new PrimaryListCallback();
        primaryLiveData.observe(this, new SingerFragmentObserver(primaryCallback));
        LiveData<List<SingersMultiItem>> secondaryLiveData = getMViewModel().getSecondaryLiveData();
        // Appends a further page and ends the refresh and load-more states.
        final class SecondaryListCallback extends Lambda implements Function1 {
            public final void invoke(List list) {
                SingerAdapter2 singerAdapter2 = SingerFragment3.access$getAdapter(SingerFragment3.this);
                if (singerAdapter2 != null) {
                    Intrinsics.checkNotNull(list);
                    // Passing true here, where the primary callback passes false, is the only
                    // difference between the two callbacks.
                    singerAdapter2.setData(list, true);
                }
                SingerFragment3.access$getBinding(SingerFragment3.this).smartRefreshLayout.finishRefresh();
                SingerFragment3.access$getBinding(SingerFragment3.this).smartRefreshLayout.finishLoadMore();
            }

            @Override
            public Object invoke(Object o) {
                invoke((List) o);
                return Unit.INSTANCE;
            }

            SecondaryListCallback() {
                super(1);
            }
        }
        SecondaryListCallback secondaryCallback = new SecondaryListCallback();
        secondaryLiveData.observe(this, new SingerFragmentObserver(secondaryCallback));
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = getMDataBinding().recyclerView;
        // requireActivity throws when the fragment is not attached, so initView must run while it
        // is.
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        this.adapter = new SingerAdapter2(requireActivity);
        SingerAdapter2 singerAdapter2 = this.adapter;
        if (singerAdapter2 != null) {
            singerAdapter2.bindRecyclerView(getMDataBinding().recyclerView);
        }
        SingerAdapter2 singerAdapter22 = this.adapter;
        if (singerAdapter22 != null) {
            // Opens the works of the clicked singer.
            final class ItemClickCallback extends Lambda implements Function2 {
                public final void invoke(SingersMultiItem singersMultiItem, int i) {
                    // The item passed in is ignored. Each field is read again from the adapter's
                    // list at position i.
                    Intrinsics.checkNotNullParameter(singersMultiItem, "<anonymous parameter 0>");
                    Intent intent = new Intent(SingerFragment3.this.requireContext(), SingerWorksActivity.class);
                    SingerAdapter2 currentAdapter = SingerFragment3.access$getAdapter(SingerFragment3.this);
                    Intrinsics.checkNotNull(currentAdapter);
                    Singer singersBean = ((SingersMultiItem) currentAdapter.getData().get(i)).getSingersBean();
                    // Missing singer data becomes the text "null", because String.valueOf of a
                    // null Integer gives "null". A singer with id 57 gives "57".
                    intent.putExtra("id", String.valueOf(singersBean != null ? Integer.valueOf(singersBean.getId()) : null));
                    SingerAdapter2 currentAdapter2 = SingerFragment3.access$getAdapter(SingerFragment3.this);
                    Intrinsics.checkNotNull(currentAdapter2);
                    Singer singersBean2 = ((SingersMultiItem) currentAdapter2.getData().get(i)).getSingersBean();
                    intent.putExtra("title", String.valueOf(singersBean2 != null ? singersBean2.getName() : null));
                    SingerAdapter2 currentAdapter3 = SingerFragment3.access$getAdapter(SingerFragment3.this);
                    Intrinsics.checkNotNull(currentAdapter3);
                    Singer singersBean3 = ((SingersMultiItem) currentAdapter3.getData().get(i)).getSingersBean();
                    // The image address is passed as it is and may be null, unlike id and title,
                    // which are always strings.
                    intent.putExtra("imgUrl", singersBean3 != null ? singersBean3.getImg() : null);
                    SingerFragment3.this.startActivity(intent);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    // The position arrives boxed and is unboxed through Number.
                    invoke((SingersMultiItem) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                ItemClickCallback() {
                    super(2);
                }
            }
            singerAdapter22.setOnItemClickListener(new ItemClickCallback());
        }
        SmartRefreshLayout smartRefreshLayout = getMDataBinding().smartRefreshLayout;
        // Load-more is on for singers, unlike the theme screens, so scrolling to the end reaches
        // onLoadMore.
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void lazyLoadData() {
        // autoRefresh shows the header and fires onRefresh, so the first load and every reload
        // take the same path.
        getMDataBinding().smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // Nothing is cleared here, in contrast to onRefresh, so the existing rows stay while the
        // next page is requested.
        getMViewModel().loadNextPage();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
