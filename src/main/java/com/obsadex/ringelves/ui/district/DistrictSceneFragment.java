/*
 * Shows a pull-to-refresh list of scenes as the second page of the district pager. The view
 * model's scenes LiveData feeds the adapter through a SceneObserver, which replaces the whole list
 * and ends the refresh animation. Both the first load and every pull request page 1, so rows are
 * never appended and load-more is switched off. Tapping a row opens the scene details screen with
 * that scene's id, name and picture.
 */
package com.obsadex.ringelves.ui.district;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.FragmentDistrictSceneBinding;
import com.obsadex.ringelves.repository.bean.SceneBean;
import com.obsadex.ringelves.ui.district.viewmodel.SceneViewModel;
import com.obsadex.ringelves.ui.find.adapter.SceneAdapter;
import com.jallenia.base.base.BaseLazyFragment;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import unnamed.DensityUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import kotlin.Unit;

public final class DistrictSceneFragment extends BaseLazyFragment<SceneViewModel, FragmentDistrictSceneBinding>
        implements OnRefreshListener {
    /**
     * Created in initView; both the LiveData observer and the row click listener read it.
     */
    private SceneAdapter sceneAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_district_scene;
    }

    @Override
    protected void initDataObserver() {
        getMViewModel().getScenes().observe(this, new SceneObserver(sceneList -> {
            // setList replaces everything shown, so refreshing page 1 again never duplicates rows.
            sceneAdapter.setList((List) sceneList);
            // Stops the header refresh indicator once the new list is in place.
            getMDataBinding().refreshLayout.finishRefresh();
            return Unit.INSTANCE;
        }));
    }

    @Override
    protected void initView() {
        FragmentDistrictSceneBinding binding = getMDataBinding();
        binding.refreshLayout.setOnRefreshListener(this);
        // Only page 1 is ever requested, so the footer load-more gesture is disabled.
        binding.refreshLayout.setEnableLoadMore(false);
        RecyclerView recyclerView = binding.recyclerView;
        sceneAdapter = new SceneAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(sceneAdapter);
        // Adds 12 dp gaps between rows; colour 0 has zero alpha, so the divider shows only as
        // empty space.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(requireContext())
                .size(DensityUtils.dpToPx(12))
                .color(0)
                .build());
        sceneAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The click gives only a position, so the item is read from the adapter's current
            // list; the cast assumes every item is a SceneBean.
            SceneBean sceneBean = (SceneBean) sceneAdapter.getItem(position);
            SceneDetailsActivity.Companion.startActivity(
                    requireContext(),
                    sceneBean.getId(),
                    sceneBean.getScene_name(),
                    sceneBean.getScene_pic()
            );
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Requests page 1 directly instead of through autoRefresh, so no header animation plays on
        // the first load.
        getMViewModel().loadScenes(1);
    }

    @Override
    public void lazyLoadData() {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Same request as the first load; the observer's finishRefresh ends this pull once the
        // list arrives.
        getMViewModel().loadScenes(1);
    }

    public static final Companion Companion = new Companion();

    /**
     * Factory used by DistrictFragment to build the second pager page.
     */
    public static final class Companion {
        private Companion() {
        }

        public DistrictSceneFragment newInstance() {
            return new DistrictSceneFragment();
        }
    }
}
