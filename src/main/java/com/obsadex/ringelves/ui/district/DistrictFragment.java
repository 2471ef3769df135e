/*
 * Builds the district screen: a status-bar-aware title bar, two shortcut cards and a search bar
 * that open other activities, and a ViewPager2 with two child pages, a singer list and a scene
 * list, whose tabs are labelled from a parallel title list. initView rebuilds the pager and its
 * TabLayoutMediator each time it runs, detaching any earlier mediator first, and onDestroy
 * detaches the last one. Data loading is left to the child fragments, so this fragment's own
 * lazy-load and observer hooks do nothing.
 */
package com.obsadex.ringelves.ui.district;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.FragmentDistrictBinding;
import com.obsadex.ringelves.ui.search.SearchActivity;
import com.jallenia.base.base.BaseLazyFragment;
import com.jallenia.base.base.BaseViewModel;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DistrictFragment extends BaseLazyFragment<BaseViewModel<?>, FragmentDistrictBinding> {
    /**
     * Kept between initView and onDestroy so the mediator linking tabLayout to viewPager can be
     * detached later; it is null before the first initView and after onDestroy.
     */
    private TabLayoutMediator tabLayoutMediator;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_district;
    }

    @Override
    public void lazyLoadData() {
    }

    @Override
    protected void initView() {
        // Makes the status bar transparent with light icons and pushes titleBar down by the status
        // bar height so the bar is not drawn under it.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).titleBarMarginTop(getMDataBinding().titleBar).init();
        // Titles are read by pager position, so their order must match the fragments list below; a
        // position past the end of this list would throw in the tab configurator.
        List<String> mTabTitle = CollectionsKt.listOf("歌手", "场景");
        // Built once per initView; the adapter hands out these same instances by position rather
        // than creating new ones.
        final List<Fragment> fragments = CollectionsKt.listOf(
                DistrictSingerFragment.Companion.newInstance(),
                DistrictSceneFragment.Companion.newInstance()
        );
        getMDataBinding().singerCard.setOnClickListener(v -> {
            SingerDetailsActivity.Companion.startActivity(requireContext(), 13);
        });
        getMDataBinding().sceneCard.setOnClickListener(v -> {
            SceneDetailsActivity.Companion.startActivity(requireContext(), 4, "散步", "");
        });

        getMDataBinding().searchBar.setOnClickListener(v -> {
            SearchActivity.Companion.startActivity(requireContext());
        });
        // A mediator left from an earlier initView must be detached before a new one attaches, or
        // both would keep listening to the same tabs and pager.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        // Clearing the adapter first drops the pager's old pages before the new adapter is set.
        getMDataBinding().viewPager.setAdapter(null);
        getMDataBinding().viewPager.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 is the singer list and 1 the scene list, matching the order of
                // mTabTitle.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        // attach() creates one tab per adapter item, here two, and gives tab n the text
        // mTabTitle[n]; it needs the adapter already set on the pager.
        tabLayoutMediator = new TabLayoutMediator(getMDataBinding().tabLayout,
                getMDataBinding().viewPager, (tab, position)
                -> tab.setText(mTabTitle.get(position)));
        tabLayoutMediator.attach();
    }

    //页面销毁请解绑TabLayoutMediator：
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because onDestroy can run when no mediator was ever attached; nulling the field
        // afterwards means a later initView starts without one.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        tabLayoutMediator = null;
    }

    public static final Companion Companion = new Companion();

    /** The form the Kotlin callers use: Companion.newInstance(). */
    public static DistrictFragment newInstance() {
        return Companion.newInstance();
    }

    /**
     * Holds the factory so callers can write DistrictFragment.Companion.newInstance(); each call
     * returns a new fragment with no arguments.
     */
    public static final class Companion {
        private Companion() {
        }

        public DistrictFragment newInstance() {
            return new DistrictFragment();
        }
    }

    @Override
    protected void initDataObserver() {
    }
}
