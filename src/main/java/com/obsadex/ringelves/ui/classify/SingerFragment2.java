/*
 * Shows singers through SingerAdapter2, fed by two LiveData streams of SingersFragmentViewModel2
 * and driven by pull-to-refresh and load-more. Primary emissions are passed to setData with false
 * and secondary ones with true; either kind stops both the refresh and load-more indicators. The
 * first lazy load calls autoRefresh, whose onRefresh empties the adapter before asking the view
 * model to refresh. Tapping a singer opens SingerWorksActivity with its id, name and image URL.
 */
package com.obsadex.ringelves.ui.classify;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.adapter.BaseListAdAdapter;
import com.obsadex.ringelves.databinding.FragmentSingerBinding;
import com.obsadex.ringelves.repository.bean.Singer;
import com.obsadex.ringelves.repository.bean.SingersMultiItem;
import com.obsadex.ringelves.ui.mine.viewmodel.SingersFragmentViewModel2;
import com.jallenia.base.base.BaseLazyFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import kotlin.Unit;

public final class SingerFragment2 extends BaseLazyFragment<SingersFragmentViewModel2, FragmentSingerBinding> implements OnRefreshListener, OnLoadMoreListener {
    /**
     * The companion factory and the static newInstance both just call the no-argument constructor.
     */
    public static final Companion Companion = new Companion(null);

    public static SingerFragment2 newInstance() {
        return new SingerFragment2();
    }
    /**
     * Null until initView; both observers check it, so early emissions only stop the indicators.
     */
    private SingerAdapter2 adapter;

    @Override
    protected void initDataObserver() {
        // The primary and secondary streams are handled alike and differ only in the flag given to
        // setData.
        getMViewModel().getPrimaryLiveData().observe(
                this,
                new SingerFragment2Observer(list -> {
                    SingerAdapter2 singerAdapter = SingerFragment2.this.adapter;
                    if(singerAdapter != null) {
                        Intrinsics.checkNotNull(list);
                        singerAdapter.setData((List) list, false);
                    }
                    SingerFragment2.this.getMDataBinding().smartRefreshLayout.finishRefresh();
                    SingerFragment2.this.getMDataBinding().smartRefreshLayout.finishLoadMore();
                    return Unit.INSTANCE;
                })
        );
        getMViewModel().getSecondaryLiveData().observe(
                this,
                new SingerFragment2Observer(list -> {
                    BaseListAdAdapter<SingersMultiItem> singerAdapter = SingerFragment2.this.adapter;
                    if(singerAdapter != null) {
                        Intrinsics.checkNotNull(list);
                        singerAdapter.setData((List) list,true);
                    }
                    SingerFragment2.this.getMDataBinding().smartRefreshLayout.finishRefresh();
                    SingerFragment2.this.getMDataBinding().smartRefreshLayout.finishLoadMore();
                    return Unit.INSTANCE;
                })
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_singer;
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView1 = getMDataBinding().recyclerView;
        // Built with the host activity, not with this fragment.
        adapter = new SingerAdapter2(requireActivity());
        // The adapter is handed the RecyclerView itself; this fragment sets no layout manager or
        // adapter on the list directly.
        adapter.bindRecyclerView(getMDataBinding().recyclerView);
        if(adapter!=null){
            // The listener is a Kotlin Function2. invoke unboxes the position and forwards it to
            // onItemClick, then returns Unit.
            adapter.setOnItemClickListener(new Function2() {
                public final void onItemClick(SingersMultiItem item, int position) {
                    Intrinsics.checkNotNullParameter(item, "<anonymous parameter 0>");
                    Intent intent = new Intent(SingerFragment2.this.requireContext(), SingerWorksActivity.class);
                    // The singer is read again from the adapter's list by position, not taken from
                    // the item argument. A missing singer sends "null" as text for id and title,
                    // while imgUrl is sent as a real null.
                    Singer singersBean = ((SingersMultiItem) adapter.getData().get(position)).getSingersBean();
                    intent.putExtra("id", String.valueOf(singersBean != null ? Integer.valueOf(singersBean.getId()) : null));
                    Singer titleBean = ((SingersMultiItem) adapter.getData().get(position)).getSingersBean();
                    intent.putExtra("title", String.valueOf(titleBean != null ? titleBean.getName() : null));
                    Singer imageBean = ((SingersMultiItem) adapter.getData().get(position)).getSingersBean();
                    intent.putExtra("imgUrl", imageBean != null ? imageBean.getImg() : null);
                    startActivity(intent);
                }

                @Override
                public Object invoke(Object item, Object position) {
                    onItemClick((SingersMultiItem) item, ((Number) position).intValue());
                    return Unit.INSTANCE;
                }
            });
        }

        SmartRefreshLayout smartRefreshLayout = getMDataBinding().smartRefreshLayout;
        // Load-more is enabled so that reaching the end of the list calls onLoadMore.
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void lazyLoadData() {
        // autoRefresh triggers onRefresh, so the first load and pull-to-refresh share one path.
        getMDataBinding().smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // Paging results arrive through the same observers, which also stop the load-more
        // indicator.
        getMViewModel().loadNextPage();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        SingerAdapter2 singerAdapter = adapter;
        if (singerAdapter != null) {
            // The list is emptied before refresh and the view is told, so the primary emission
            // starts from an empty list.
            ArrayList data = singerAdapter.getData();
            if (data != null) {
                data.clear();
                singerAdapter.setData(new ArrayList<SingersMultiItem>(), false);
            }
        }
        // Results arrive through the primary and secondary LiveData observed in initDataObserver.
        getMViewModel().refresh();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final SingerFragment2 newInstance() {
            return new SingerFragment2();
        }
    }
}
