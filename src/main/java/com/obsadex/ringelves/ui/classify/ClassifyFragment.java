/*
 * Hosts three category pages in a ViewPager2 and keeps a custom three-part tab header in step with
 * it. The pages are singer, theme and language at indexes 0, 1 and 2. selectTab sets the text,
 * icon and indicator states for one index and moves the pager to it. Both directions meet in
 * selectTab: tab clicks call it directly, and a page-change callback calls it through
 * dispatchPageSelected after a swipe. initView selects tab 0 before the pager and click listeners
 * are set up, and the data hooks do nothing.
 */
package com.obsadex.ringelves.ui.classify;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.FragmentClassifyBinding;
import com.jallenia.base.base.BaseLazyFragment;
import com.jallenia.base.base.BaseViewModel;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ClassifyFragment extends BaseLazyFragment<BaseViewModel<?>, FragmentClassifyBinding> {

    public static final ClassifyFragment.Companion Companion = new ClassifyFragment.Companion(null);

    /**
     * Static entry used by the page-change callback. selectTab then calls setCurrentItem with the
     * page that is already showing.
     */
    public static final void dispatchPageSelected(ClassifyFragment fragment, int position) {
        fragment.selectTab(position);
    }

    private void bindTabClicks() {
        FragmentClassifyBinding binding = getMDataBinding();
        final ClassifyFragment fragment = this;

        // The header order differs from the page order: language maps to index 2, singer to 0 and
        // theme to 1.
        binding.languageTab.setOnClickListener(v -> onLanguageTabClick(fragment, v));
        binding.singerTab.setOnClickListener(v -> onSingerTabClick(fragment, v));
        binding.themeTab.setOnClickListener(v -> onThemeTabClick(fragment, v));
    }

    private static void onLanguageTabClick(ClassifyFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.selectTab(2);
    }

    private static void onSingerTabClick(ClassifyFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.selectTab(0);
    }

    private static void onThemeTabClick(ClassifyFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.selectTab(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.O1;
    }

    @Override
    protected void initView() {
        // ImmersionBar offsets the lk view by the status bar height so the title bar sits below
        // it.
        ImmersionBar.with(this)
            .titleBarMarginTop(R.id.lk)
            .titleBar(R.id.lk)
            .init();
        // Sets the header to the singer tab before the pager has an adapter, and the pager also
        // starts on page 0.
        selectTab(0);
        initViewPager();
        bindTabClicks();
    }

    @Override
    protected void initDataObserver() {
    }

    @Override
    public void lazyLoadData() {
    }

    private void initViewPager() {
        // Pages are created once here and handed out by index. Their order must match the indexes
        // that selectTab uses.
        List list = CollectionsKt.listOf(new Fragment[]{SingerFragment.Companion.newInstance(), ThemeFragment.Companion.newInstance(), LanguageFragment.Companion.newInstance()});
        ViewPager2 viewPager = getMDataBinding().viewPager;
            // Registered before the adapter is set, so swipes and the initial page both update the
            // header.
            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    ClassifyFragment.dispatchPageSelected(ClassifyFragment.this, position);
                }
            });
            FragmentManager fm = getChildFragmentManager();
            Lifecycle lc = getLifecycle();
            // Uses the child fragment manager and this fragment's lifecycle, which ties the pages
            // to this fragment.
            viewPager.setAdapter(new FragmentStateAdapter(fm, lc) {

                    @Override
                    public Fragment createFragment(final int position) {
                        // Returns the prebuilt instance at that index (0 to 2).
                        return (Fragment)list.get(position);
                    }

                    @Override
                    public int getItemCount() {
                        return list.size();
                    }
        });
    }

    /**
     * Any position other than 0 or 1 falls to the language case, so an out-of-range value selects
     * page 2.
     */
    private void selectTab(int position) {
        FragmentClassifyBinding binding = getMDataBinding();
        switch(position) {
            // Each case sets the selected state on all six text and icon views and on all three
            // indicators, so no earlier state survives.
            case 0:
                binding.singerTabText.setSelected(true);
                binding.singerTabIcon.setSelected(true);
                binding.languageTabText.setSelected(false);
                binding.languageTabIcon.setSelected(false);
                binding.themeTabText.setSelected(false);
                binding.themeTabIcon.setSelected(false);
                binding.singerIndicator.setVisibility(View.VISIBLE);
                binding.themeIndicator.setVisibility(View.INVISIBLE);
                binding.languageIndicator.setVisibility(View.INVISIBLE);
                binding.viewPager.setCurrentItem(0);
                return;
            case 1:
                binding.singerTabText.setSelected(false);
                binding.singerTabIcon.setSelected(false);
                binding.languageTabText.setSelected(false);
                binding.languageTabIcon.setSelected(false);
                binding.themeTabText.setSelected(true);
                binding.themeTabIcon.setSelected(true);
                binding.singerIndicator.setVisibility(View.INVISIBLE);
                binding.themeIndicator.setVisibility(View.VISIBLE);
                binding.languageIndicator.setVisibility(View.INVISIBLE);
                binding.viewPager.setCurrentItem(1);
                return;
            default:
                binding.singerTabText.setSelected(false);
                binding.singerTabIcon.setSelected(false);
                binding.languageTabText.setSelected(true);
                binding.languageTabIcon.setSelected(true);
                binding.themeTabText.setSelected(false);
                binding.themeTabIcon.setSelected(false);
                binding.singerIndicator.setVisibility(View.INVISIBLE);
                binding.themeIndicator.setVisibility(View.INVISIBLE);
                binding.languageIndicator.setVisibility(View.VISIBLE);
                binding.viewPager.setCurrentItem(2);
                return;
        }
    }


    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

    }
}
