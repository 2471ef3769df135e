package com.obsadex.ringelves.ui.ranking;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.FragmentRecyclerBinding;
import com.obsadex.ringelves.ui.ranking.adapter.RankingTypeAdapter;
import com.obsadex.ringelves.ui.ranking.viewmodel.TopRingRankViewModel;
import com.obsadex.ringelves.view.AdItemVisibleScrollLoadListener;
import com.jallenia.base.base.BaseLazyFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Shows the home ring list and loads ad items as they scroll into view.
 */
public final class TopRingRankFragment extends BaseLazyFragment<TopRingRankViewModel, FragmentRecyclerBinding> {
    private AdItemVisibleScrollLoadListener adItemListener;
    private RankingTypeAdapter typeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler;
    }

    @Override
    protected void initDataObserver() {
        final class HomeRingsCallback extends Lambda implements Function1 {
            HomeRingsCallback() {
                super(1);
            }

            public final void invoke(List list) {
                // Rows go in first so the visibility check sees the new items.
                TopRingRankFragment.this.typeAdapter.setList(list);
                // Scrolling alone would not fire for rows already on screen after a data change,
                // so the check runs here.
                TopRingRankFragment.this.adItemListener.postVisibleCheck();
            }

            @Override
            public Object invoke(Object o) {
                invoke((List) o);
                return Unit.INSTANCE;
            }
        }

        getMViewModel().getHomeRings().observe(this, new RankingObserver(new HomeRingsCallback()));
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = ((FragmentRecyclerBinding) getMDataBinding()).recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Both handlers ignore their input, so taps on rings and the list action do nothing on
        // this screen.
        this.typeAdapter = new RankingTypeAdapter(RingtoneClickHandler.instance, NoOpListHandler.instance);
        recyclerView.setAdapter(this.typeAdapter);
        // The listener takes the same adapter so it can find which visible rows are ads.
        AdItemVisibleScrollLoadListener adItemVisibleScrollLoadListener = new AdItemVisibleScrollLoadListener(requireContext(), this.typeAdapter);
        this.adItemListener = adItemVisibleScrollLoadListener;
        recyclerView.addOnScrollListener(adItemVisibleScrollLoadListener);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Data loads once in loadData; lazyLoadData is left empty so it is not requested twice.
        getMViewModel().loadHomeRings();
    }

    @Override
    public void lazyLoadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
