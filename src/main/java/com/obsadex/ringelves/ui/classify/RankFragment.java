/*
 * Shows a ranking screen with three tabs, each backed by a HomeVpFragment page in a ViewPager2.
 * Tab presses and page swipes both go through selectTab, which shows one divider under the chosen
 * tab and moves the pager, so the divider and the visible page stay in step. initView styles the
 * title bar, marks the first tab, builds the pager and then binds the tab clicks. No view model
 * data is observed, and the lazy load does nothing.
 */
package com.obsadex.ringelves.ui.classify;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.FragmentRankBinding;
import com.obsadex.ringelves.ui.home.HomeVpFragment;
import com.jallenia.base.base.BaseLazyFragment;
import com.jallenia.base.base.BaseViewModel;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 排行榜
 *
 */
public final class RankFragment extends BaseLazyFragment<BaseViewModel<?>, FragmentRankBinding> {
    /**
     * Static companion instance; it holds no state and offers no factory.
     */
    public static final Companion companion = new Companion(null);

    @Override
    protected void initDataObserver() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank;
    }

    @Override
    protected void initView() {
        // Both calls target rank_title_bar so it is placed below the status bar; init applies
        // them.
        ImmersionBar.with(this).titleBarMarginTop(R.id.rank_title_bar).titleBar(R.id.rank_title_bar).init();
        // The first tab is marked before the pager has pages; later changes arrive through the
        // page callback registered in initViewPager.
        selectTab(0);
        initViewPager();
        // Clicks are bound last, after the pager they move has its adapter.
        bindClickListeners();
    }

    @Override
    public void lazyLoadData() {
    }

    private final void bindClickListeners() {
        FragmentRankBinding binding = getMDataBinding();
        binding.rankThirdShapeLayout.setOnClickListener(v -> selectTab(2));
        binding.rankFirstShapeLayout.setOnClickListener(v -> selectTab(0));
        binding.rankSecondShapeLayout.setOnClickListener(v -> selectTab(1));
    }

    // 统一处理 Tab 选择
    private void selectTab(int position) {
        FragmentRankBinding binding = getMDataBinding();
        // Positions 0 and 1 pick the first and second tab; any other value, including 2 or a
        // negative one, falls to default and picks the third. Example: selectTab(1) hides the
        // first and third dividers, shows the second and moves the pager to page 1. INVISIBLE
        // keeps the hidden dividers' space, so the tab row does not shift.
        switch (position) {
            case 0:
                binding.rankFirstDivider.setVisibility(View.VISIBLE);
                binding.rankSecondDivider.setVisibility(View.INVISIBLE);
                binding.rankThirdDivider.setVisibility(View.INVISIBLE);
                binding.rankPager.setCurrentItem(0);
                break;
            case 1:
                binding.rankFirstDivider.setVisibility(View.INVISIBLE);
                binding.rankSecondDivider.setVisibility(View.VISIBLE);
                binding.rankThirdDivider.setVisibility(View.INVISIBLE);
                binding.rankPager.setCurrentItem(1);
                break;
            default:
                binding.rankFirstDivider.setVisibility(View.INVISIBLE);
                binding.rankSecondDivider.setVisibility(View.INVISIBLE);
                binding.rankThirdDivider.setVisibility(View.VISIBLE);
                binding.rankPager.setCurrentItem(2);
                break;
        }
    }

    private void initViewPager() {
        // Three pages are built once, differing only in the first argument ("1", "2", "3");
        // createFragment hands back these same instances rather than making new ones.
        List<Fragment> fragments = CollectionsKt.listOf(new Fragment[]{
                HomeVpFragment.Companion.newInstance("1", true, false, true, false, null, null, false, false, false, false),
                HomeVpFragment.Companion.newInstance("2", true, false, true, false, null, null, false, false, false, false),
                HomeVpFragment.Companion.newInstance("3", true, false, true, false, null, null, false, false, false, false)
        });
        ViewPager2 pager = getMDataBinding().rankPager;
        // Swipes reach selectTab through this callback, so the dividers follow the page the user
        // lands on. Tab clicks also pass through it again once setCurrentItem changes the page.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                selectTab(position);
            }
        });

        // The child fragment manager and this fragment's lifecycle tie the pages to this fragment
        // rather than to the activity.
        pager.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                // Three, matching the three tab layouts handled by selectTab.
                return fragments.size();
            }
        });
    }
    /**
     * Holds nothing; the marker constructor only forwards to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
