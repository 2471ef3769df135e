/*
 * Hosts a two-page ViewPager2 with a singer page and a theme page, each selected by a text tab in
 * the header. initView fills two parallel lists in the same order, tab views and page fragments,
 * so index 0 is the singer tab and page and index 1 is the theme tab. The inner adapter serves
 * pages from the fragment list. A page-change callback restyles every tab and toggles its
 * underline whenever the pager lands on a page. Tab clicks only move the pager and leave the
 * styling to that callback.
 */
package com.obsadex.ringelves.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeLinearLayout;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.FragmentClassFrtBinding;
import com.obsadex.ringelves.ui.classify.SingerFragment3;
import com.obsadex.ringelves.ui.classify.ThemeFragment2;
import com.obsadex.ringelves.ui.mine.viewmodel.MineFragmentViewModel;
import com.jallenia.base.base.BaseLazyFragment;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.ColorUtils2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewVisibility;

public final class FRTClassFragment extends BaseLazyFragment<MineFragmentViewModel, FragmentClassFrtBinding> {
    /**
     * Single shared factory; newInstance below is a static shortcut to it.
     */
    public static final Factory factory = new Factory(null);

    /** The form the Kotlin callers use: factory.newInstance(). */
    public static FRTClassFragment newInstance() {
        return factory.newInstance();
    }
    /**
     * Created in initView; it reads fragments and holds no state of its own.
     */
    private ViewPager2Adapter pagerAdapter;
    /**
     * Page fragments in pager order. ViewPager2Adapter reads both count and content from this
     * list, so it must be filled before the adapter is set.
     */
    private final List fragments = new ArrayList();
    /**
     * Tab text views in the same order as fragments; the index of a view here is the page it
     * selects.
     */
    private final List tabViews = new ArrayList();

    /**
     * Serves pages straight from the fragments list. It is built on this fragment, so the pages
     * are hosted as its children.
     */
    public final class ViewPager2Adapter extends FragmentStateAdapter {
        public ViewPager2Adapter() {
            super(FRTClassFragment.this);
        }

        @Override
        public Fragment createFragment(int i) {
            // Returns the stored instance rather than building a new one each time.
            return (Fragment) FRTClassFragment.this.fragments.get(i);
        }

        @Override
        public int getItemCount() {
            return FRTClassFragment.this.fragments.size();
        }
    }

    /**
     * Target of each tab's click listener; i is the tab's index, captured when the listener was
     * set.
     */
    private static final void onTabClick(FRTClassFragment this$0, int i, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getMDataBinding().viewPager.setCurrentItem(i);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.N1;
    }

    @Override
    public void lazyLoadData() {
    }

    @Override
    protected void initView() {
        List list = this.tabViews;
        AppCompatTextView appCompatTextView = getMDataBinding().tvSinger;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvSinger");
        list.add(appCompatTextView);
        List list2 = this.tabViews;
        AppCompatTextView appCompatTextView2 = getMDataBinding().tvTheme;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "tvTheme");
        list2.add(appCompatTextView2);
        this.fragments.add(new SingerFragment3());
        this.fragments.add(new ThemeFragment2());
        this.pagerAdapter = new ViewPager2Adapter();
        getMDataBinding().viewPager.setAdapter(this.pagerAdapter);
        // This callback is the one place tab styling happens, both for swipes and for tab clicks
        // that call setCurrentItem.
        getMDataBinding().viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                // Both colors are parsed on every page change; the selected tab gets the darker
                // one.
                int selectedColor = ColorUtils2.parseColor("#252525", 0, 1, null);
                int normalColor = ColorUtils2.parseColor("#AFAFAF", 0, 1, null);
                int i2 = 0;
                // Walks every tab while keeping a running index, like an indexed forEach;
                // throwIndexOverflow guards against an index that wraps below zero.
                for (Object obj : FRTClassFragment.this.tabViews) {
                    int i3 = i2 + 1;
                    if (i2 < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    TextView textView = (TextView) obj;
                    // Both branches set size 16, so only color and underline differ between
                    // selected and other tabs, and only indexes 0 and 1 have an underline. For
                    // example, selecting page 1 darkens tvTheme and shows sllThemeLine, while
                    // tvSinger turns grey and sllSingerLine is hidden.
                    if (i == i2) {
                        textView.setTextColor(selectedColor);
                        textView.setTextSize(16.0f);
                        if (i2 == 0) {
                            ShapeLinearLayout sllSingerLine = FRTClassFragment.this.getMDataBinding().sllSingerLine;
                            Intrinsics.checkNotNullExpressionValue(sllSingerLine, "sllSingerLine");
                            ViewVisibility.show(sllSingerLine);
                        } else if (i2 == 1) {
                            ShapeLinearLayout sllThemeLine = FRTClassFragment.this.getMDataBinding().sllThemeLine;
                            Intrinsics.checkNotNullExpressionValue(sllThemeLine, "sllThemeLine");
                            ViewVisibility.show(sllThemeLine);
                        }
                    } else {
                        textView.setTextColor(normalColor);
                        textView.setTextSize(16.0f);
                        if (i2 == 0) {
                            ShapeLinearLayout sllSingerLine2 = FRTClassFragment.this.getMDataBinding().sllSingerLine;
                            Intrinsics.checkNotNullExpressionValue(sllSingerLine2, "sllSingerLine");
                            ViewVisibility.hide(sllSingerLine2);
                        } else if (i2 == 1) {
                            ShapeLinearLayout sllThemeLine2 = FRTClassFragment.this.getMDataBinding().sllThemeLine;
                            Intrinsics.checkNotNullExpressionValue(sllThemeLine2, "sllThemeLine");
                            ViewVisibility.hide(sllThemeLine2);
                        }
                    }
                    i2 = i3;
                }
            }
        });
        // Each tab switches the pager to its own page
        int index = 0;
        for (Object obj : this.tabViews) {
            int next = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Copied to a local so that each lambda captures its own tab's index, not the changing
            // loop counter.
            int position = index;
            ((TextView) obj).setOnClickListener(view -> onTabClick(this, position, view));
            index = next;
        }
    }


    @Override
    protected void initDataObserver() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the dark status bar font is set again whenever this fragment
        // comes back to the foreground.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    /**
     * Holder for newInstance; the marker constructor only forwards to the private one.
     */
    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        private Factory() {
        }

        public final FRTClassFragment newInstance() {
            return new FRTClassFragment();
        }
    }
}
