/*
 * Shows a singer list with both pull-to-refresh and load-more, backed by two LiveData streams on
 * SingerViewModel. The first load and each pull call refresh(-1), whose result replaces the list
 * and switches an empty view on or off; load-more calls loadMore(-1), whose result is appended.
 * The RefreshLayout passed into each gesture callback is remembered so the observers can end the
 * matching animation when data arrives. Tapping a row opens singer details with that row's item.
 */
package com.obsadex.ringelves.ui.district;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.FragmentDistrictSingerBinding;
import com.obsadex.ringelves.ui.district.viewmodel.SingerViewModel;
import com.obsadex.ringelves.ui.find.adapter.SingerAdapter;
import com.jallenia.base.base.BaseLazyFragment;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import unnamed.DensityUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import kotlin.Unit;

public final class DistrictSingerFragment extends BaseLazyFragment<SingerViewModel, FragmentDistrictSingerBinding>
        implements OnRefreshLoadMoreListener {
    private SingerAdapter singerAdapter;
    /**
     * Set from the gesture callbacks, not from the binding; it stays null until the first refresh
     * or load-more, which is why the observers check it before finishing an animation.
     */
    private RefreshLayout refreshLayout;

    /**
     * Returns the last RefreshLayout that started a load, or null if none has yet.
     */
    public final RefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_district_singer;
    }

    @Override
    protected void initDataObserver() {
        getMViewModel().getSingers().observe(this, new SingerObserver(singerList -> {
            // An empty result shows layout_empty_view in place of rows and any rows remove it, so
            // the empty state follows only the latest full list.
            if (((List) singerList).size() > 0) {
                singerAdapter.removeEmptyView();
            } else {
                singerAdapter.setEmptyView(R.layout.layout_empty_view);
            }
            // Replaces the list, so a refresh discards pages added earlier by load-more.
            singerAdapter.setList((List) singerList);
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            return Unit.INSTANCE;
        }));
        getMViewModel().getMoreSingers().observe(this, new SingerObserver(singerList -> {
            // Appends the next page after the rows already shown; an empty page adds nothing and
            // only ends the footer animation.
            singerAdapter.addData((List) singerList);
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
            return Unit.INSTANCE;
        }));
    }

    @Override
    protected void initView() {
        FragmentDistrictSingerBinding binding = getMDataBinding();
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        RecyclerView recyclerView = binding.recyclerView;
        singerAdapter = new SingerAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        // Adds 12 dp gaps between rows; colour 0 has zero alpha, so only the spacing shows.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireContext())
                .size(DensityUtils.dpToPx(12))
                .color(0)
                .build());
        recyclerView.setAdapter(singerAdapter);
        singerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Passes the clicked item itself rather than an id, unlike the scene list.
            SingerDetailsActivity.Companion.startActivity(requireContext(), singerAdapter.getItem(position));
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // autoRefresh plays the header animation and then calls onRefresh, so the first load takes
        // the same path as a pull and refreshLayout is set before data arrives.
        getMDataBinding().refreshLayout.autoRefresh();
    }

    @Override
    public void lazyLoadData() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Kept so the singers observer can call finishRefresh on it when the new list comes back.
        this.refreshLayout =refreshLayout;
        getMViewModel().refresh(-1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Kept so the moreSingers observer can call finishLoadMore on it when the next page comes
        // back.
        this.refreshLayout =refreshLayout;
        getMViewModel().loadMore(-1);
    }

    public static final Companion Companion = new Companion();

    /**
     * Factory used by DistrictFragment to build the first pager page.
     */
    public static final class Companion {
        private Companion() {
        }

        public DistrictSingerFragment newInstance() {
            return new DistrictSingerFragment();
        }
    }
}
