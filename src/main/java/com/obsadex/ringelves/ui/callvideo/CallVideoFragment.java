/*
 * Builds a category-paged screen: the view model's category list is observed, and each list it
 * emits rebuilds a ViewPager2 of CallVideoVpFragment pages along with the TabLayout labels that
 * follow it. initView wires the search bar and then, depending on which DeviceUtils style flag is
 * set, does one of three things: it wires extra entry views that open tool activities, fills a
 * side list whose clicks drive the pager, or embeds a FestivalFragment after a short delay.
 * lazyLoadData only requests the categories, and TabsObserver applies the result. onResume
 * restyles the status bar every time the screen comes back.
 */
package com.obsadex.ringelves.ui.callvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.FragmentCallVideoBinding;
import com.obsadex.ringelves.repository.bean.ColsBean;
import com.obsadex.ringelves.ui.callvideo.adapter.CallVideoTypeAdapter;
import com.obsadex.ringelves.ui.callvideo.viewmodel.CallVideoFragmentViewModel;
import com.obsadex.ringelves.ui.search.SearchActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallenia.base.base.AdBaseLazyFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.tools.birth.BirthdayPersonActivity;
import com.ralterix.android.tools.calendar.FestivalFragment;
import com.ralterix.android.tools.charactertest.CharacterTestActivity;
import com.ralterix.android.tools.device.DeviceDetailsActivity;
import com.ralterix.android.tools.formula.math.MathsFormulaQueryActivity;
import com.ralterix.android.tools.formula.physics.PhysicsFormulaQueryActivity;
import com.ralterix.android.tools.webutil.WebUtilLibActivity;
import com.ralterix.android.tools.widget.zodiac.ZodiacQueryActivity;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DeviceUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import unnamed.ViewClickExt;

/**
 * 来电秀
 */
public final class CallVideoFragment extends AdBaseLazyFragment<CallVideoFragmentViewModel, FragmentCallVideoBinding> {

    /**
     * Shared factory behind newInstance. Passing null for the marker works because the constructor
     * never reads it and only delegates to the private one.
     */
    public static final Factory FACTORY = new Factory(null);

    /** The form the Kotlin callers use: FACTORY.newInstance(). */
    public static CallVideoFragment newInstance() {
        return FACTORY.newInstance();
    }

    public static final class Factory {
        private Factory() {}

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a new fragment with no arguments on every call; nothing is cached.
         */
        public final CallVideoFragment newInstance() {
            return new CallVideoFragment();
        }
    }

    /**
     * Current link between tabLayout and viewPager. It is null until the first category list
     * arrives, and each later list replaces it after the old one is detached.
     */
    private TabLayoutMediator mediator;
    /**
     * Side-list adapter. It is created only in the type-list branch of bindEntryClicks, and only
     * when the bb view exists; otherwise it stays null, and every use checks for null.
     */
    private CallVideoTypeAdapter typeAdapter;

    public final TabLayoutMediator getMediator() {
        return this.mediator;
    }

    public final void setMediator(TabLayoutMediator tabLayoutMediator) {
        this.mediator = tabLayoutMediator;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.L1;
    }

    @Override
    protected void initDataObserver() {
        // Each categories value goes through FunctionObserver to TabsObserver.invoke. Passing the
        // fragment as owner ties delivery to its lifecycle, so values arrive only while it is at
        // least started.
        getMViewModel().getCategories().observe(this, new FunctionObserver(new TabsObserver()));
    }

    @Override
    protected void initView() {
        // Search opens from the search bar in every style, whichever branch bindEntryClicks takes.
        getMDataBinding().searchBar.setOnClickListener(view ->
                onSearchClick(CallVideoFragment.this, view));
        bindEntryClicks();
    }

    @Override
    public void lazyLoadData() {
        // Only requests the load; the list comes back through the observer registered in
        // initDataObserver.
        getMViewModel().loadCategories();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Type-list style keeps the default status bar. Other styles draw under a transparent bar,
        // and titleBarMarginTop pushes topBar below it so the bar does not cover it. Both keep
        // light status bar icons, and the style is reapplied on every resume.
        if (DeviceUtils.isTypeListStyle()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(false)
                    .titleBarMarginTop(getMDataBinding().topBar)
                    .init();
        }
    }

    /**
     * The branches form an else-if chain, so only the first true style flag counts. For example,
     * if isFormulaStyle and isTypeListStyle were both true, no side list would be built and
     * typeAdapter would stay null.
     */
    public final void bindEntryClicks() {
        if (DeviceUtils.isDeviceToolStyle()) {
            // Unlike the later branches, these lookups go through Intrinsics checks, so a missing
            // r7, s7 or t7 view throws NullPointerException instead of being skipped. Each view
            // becomes visible only after its click handler is set.
            View view = getMDataBinding().getRoot().findViewById(R.id.r7);
            Intrinsics.checkNotNullExpressionValue((Object) view, "");
            ViewClickExt.throttleClick$default(view, 0L, new DeviceDetailsClick(), 1, null);
            view.setVisibility(View.VISIBLE);

            View view2 = getMDataBinding().getRoot().findViewById(R.id.s7);
            Intrinsics.checkNotNullExpressionValue((Object) view2, "");
            ViewClickExt.throttleClick$default(view2, 0L, new WebUtilTypeFourClick(), 1, null);
            view2.setVisibility(View.VISIBLE);

            View view3 = getMDataBinding().getRoot().findViewById(R.id.t7);
            Intrinsics.checkNotNullExpressionValue((Object) view3, "");
            ViewClickExt.throttleClick$default(view3, 0L, new WebUtilTypeOneClick(), 1, null);
            view3.setVisibility(View.VISIBLE);
        } else if (DeviceUtils.isFormulaStyle()) {
            // The r7 and s7 ids from the branch above lead to the formula screens here. Both views
            // are cast to TextView to set their labels, so anything other than a TextView at
            // either id throws ClassCastException.
            View view4 = getMDataBinding().getRoot().findViewById(R.id.r7);
            if (view4 != null) {
                ViewClickExt.throttleClick$default(view4, 0L, new PhysicsFormulaClick(), 1, null);
                view4.setVisibility(View.VISIBLE);
                ((TextView) view4).setText("物理公式");
            }
            View view5 = getMDataBinding().getRoot().findViewById(R.id.s7);
            if (view5 != null) {
                ViewClickExt.throttleClick$default(view5, 0L, new MathsFormulaClick(), 1, null);
                view5.setVisibility(View.VISIBLE);
                ((TextView) view5).setText("数学公式");
            }
        } else if (DeviceUtils.isFestivalStyle()) {
            // Runs 300 ms later on the main looper instead of now. The runnable holds the fragment
            // until it fires, and showFestivalFragment returns early if the fragment is gone by
            // then.
            Handler handler = new Handler(Looper.getMainLooper());
            final CallVideoFragment callVideoFragment = CallVideoFragment.this;
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    CallVideoFragment.showFestivalFragment(callVideoFragment);
                }
            }, 300L);
        } else if (DeviceUtils.isBirthdayStyle()) {
            // Each of the three birthday-style entries is optional: if an id is missing, that
            // entry is left unwired and its visibility is not touched.
            View view6 = getMDataBinding().getRoot().findViewById(R.id.g8);
            if (view6 != null) {
                ViewClickExt.throttleClick$default(view6, 0L, new BirthdayPersonClick(), 1, null);
                view6.setVisibility(View.VISIBLE);
            }
            View view7 = getMDataBinding().getRoot().findViewById(R.id.l8);
            if (view7 != null) {
                ViewClickExt.throttleClick$default(view7, 0L, new CharacterTestClick(), 1, null);
                view7.setVisibility(View.VISIBLE);
            }
            View view8 = getMDataBinding().getRoot().findViewById(R.id.da);
            if (view8 != null) {
                ViewClickExt.throttleClick$default(view8, 0L, new ZodiacQueryClick(), 1, null);
                view8.setVisibility(View.VISIBLE);
            }
        } else if (DeviceUtils.isTypeListStyle()) {
            RecyclerView recyclerView = (RecyclerView) getMDataBinding().getRoot().findViewById(R.id.bb);
            if (recyclerView != null) {
                // The adapter is stored in the field in the same expression, so bindCategories can
                // later give it the same list the pager uses, keeping positions in the two views
                // aligned.
                recyclerView.setAdapter(this.typeAdapter = new CallVideoTypeAdapter());
                recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
                CallVideoTypeAdapter typeAdapter = this.typeAdapter;
                if (typeAdapter != null) {
                    // A tap selects that row and moves the pager to the same index through
                    // onTypeItemClick.
                    typeAdapter.setOnItemClickListener((baseQuickAdapter, view9, i) ->
                            onTypeItemClick(CallVideoFragment.this, baseQuickAdapter, view9, i));
                }
            }
        }
    }

    /**
     * Function1 that receives each category list; FunctionObserver calls invoke, which casts the
     * value and rebuilds the pager and tabs from it.
     */
    private final class TabsObserver extends Lambda implements Function1 {
        public TabsObserver() {
            super(1);
        }

        /**
         * The mediator calls this once per page while populating tabs; tab n gets the name of
         * category n.
         */
        private static final void bindTabText(List list, TabLayout.Tab tab, int position) {
            Intrinsics.checkNotNullParameter(tab, "");
            tab.setText(((ColsBean) list.get(position)).getName());
        }

        /**
         * The order is fixed: detach the old mediator so it stops following the pager, hand the
         * list to the side list, install a fresh pager adapter, then build and attach a new
         * mediator. TabLayoutMediator.attach throws when the pager has no adapter, and a mediator
         * cannot be attached twice. Example: a three-item list gives three pages and three tabs,
         * where tab 1 shows item 1's name and page 1 is created from item 1's id. An empty list
         * gives no pages and no tabs.
         */
        public final void bindCategories(final List list) {
            TabLayoutMediator mediator = CallVideoFragment.this.getMediator();
            if (mediator != null) {
                mediator.detach();
            }
            CallVideoTypeAdapter typeAdapter = CallVideoFragment.getTypeAdapter(CallVideoFragment.this);
            if (typeAdapter != null) {
                typeAdapter.setList(list);
            }
            // Clearing the adapter first drops the pages built for the previous list before the
            // new adapter goes in.
            CallVideoFragment.this.getMDataBinding().viewPager.setAdapter(null);
            ViewPager2 viewPager2 = CallVideoFragment.this.getMDataBinding().viewPager;
            FragmentManager childFragmentManager = CallVideoFragment.this.getChildFragmentManager();
            Lifecycle lifecycle = CallVideoFragment.this.getLifecycle();
            // Pages are created on demand and owned by the child fragment manager and this
            // fragment's lifecycle. Each page reads the captured list, so this adapter keeps
            // serving that list until a later emission replaces the adapter.
            viewPager2.setAdapter(new FragmentStateAdapter(childFragmentManager, lifecycle) {
                @Override
                public Fragment createFragment(int position) {
                    // Page n shows category n by its id; the second argument is always false here.
                    return CallVideoVpFragment.Companion.newInstance(((ColsBean) list.get(position)).getId(), false);
                }

                @Override
                public int getItemCount() {
                    return list.size();
                }
            });
            if (DeviceUtils.isTypeListStyle()) {
                // With swiping turned off, the page changes only through onTypeItemClick or a tab
                // tap handled by the mediator.
                CallVideoFragment.this.getMDataBinding().viewPager.setUserInputEnabled(false);
            }
            CallVideoFragment callVideoFragment = CallVideoFragment.this;
            callVideoFragment.setMediator(new TabLayoutMediator(callVideoFragment.getMDataBinding().tabLayout, CallVideoFragment.this.getMDataBinding().viewPager, (tab, position) -> {
                bindTabText(list, tab, position);
            }));
            TabLayoutMediator mediator2 = CallVideoFragment.this.getMediator();
            if (mediator2 != null) {
                mediator2.attach();
            }
        }

        @Override
        public Object invoke(Object o) {
            bindCategories((List) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Each *Click class below is a Function1 handed to ViewClickExt.throttleClick. Its invoke
     * casts the argument to View and forwards it to onClick, which starts a single activity.
     */
    final class DeviceDetailsClick extends Lambda implements Function1 {
        public DeviceDetailsClick() {
            super(1);
        }

        public final void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "");
            DeviceDetailsActivity.Companion companion = DeviceDetailsActivity.Companion;
            Context requireContext = CallVideoFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "");
            // Opens DeviceDetailsActivity with an empty string and false; the remaining arguments
            // are left to the launcher.
            DeviceDetailsActivity.Companion.startActivity$default(companion, requireContext, "", null, false, 8, null);
        }

        @Override
        public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
        }
    }

    final class WebUtilTypeFourClick extends Lambda implements Function1 {
        public WebUtilTypeFourClick() {
            super(1);
        }

        public final void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "");
            WebUtilLibActivity.Companion companion = WebUtilLibActivity.Companion;
            FragmentActivity requireActivity = CallVideoFragment.this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "");
            // Uses the activity instead of the context and passes type 4. WebUtilTypeOneClick is
            // identical apart from passing type 1.
            WebUtilLibActivity.Companion.startActivity$default(companion, requireActivity, 4, null, 0, false, 28, null);
        }

        @Override
        public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
        }
    }

    final class WebUtilTypeOneClick extends Lambda implements Function1 {
        public WebUtilTypeOneClick() {
            super(1);
        }

        public final void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "");
            WebUtilLibActivity.Companion companion = WebUtilLibActivity.Companion;
            FragmentActivity requireActivity = CallVideoFragment.this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "");
            WebUtilLibActivity.Companion.startActivity$default(companion, requireActivity, 1, null, 0, false, 28, null);
        }

        @Override
        public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
        }
    }

    final class PhysicsFormulaClick extends Lambda implements Function1 {
        public PhysicsFormulaClick() {
            super(1);
        }

        public final void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "");
            PhysicsFormulaQueryActivity.Companion companion = PhysicsFormulaQueryActivity.Companion;
            Context requireContext = CallVideoFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "");
            // PhysicsFormulaClick and MathsFormulaClick pass the same arguments (null, 0, true),
            // each to its own launcher.
            companion.startActivity(requireContext, null, 0, true);
        }

        @Override
        public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
        }
    }

    final class MathsFormulaClick extends Lambda implements Function1 {
        public MathsFormulaClick() {
            super(1);
        }

        public final void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "");
            MathsFormulaQueryActivity.Companion companion = MathsFormulaQueryActivity.Companion;
            Context requireContext = CallVideoFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "");
            companion.startActivity(requireContext, null, 0, true);
        }

        @Override
        public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
        }
    }

    final class BirthdayPersonClick extends Lambda implements Function1 {
        public BirthdayPersonClick() {
            super(1);
        }

        public final void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "");
            BirthdayPersonActivity.Launcher companion = BirthdayPersonActivity.Companion;
            Context requireContext = CallVideoFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "");
            // Passes the context together with a null second argument and Boolean.TRUE.
            BirthdayPersonActivity.Companion.startActivity$default(companion, requireContext, null, Boolean.TRUE, 0, 8, null);
        }

        @Override
        public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
        }
    }

    final class CharacterTestClick extends Lambda implements Function1 {
        public CharacterTestClick() {
            super(1);
        }

        public final void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "");
            CharacterTestActivity.Launcher companion = CharacterTestActivity.Launcher;
            Context requireContext = CallVideoFragment.this.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "");
            companion.startActivity(requireContext, null, true);
        }

        @Override
        public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
        }
    }

    final class ZodiacQueryClick extends Lambda implements Function1 {
        public ZodiacQueryClick() {
            super(1);
        }

        public final void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "");
            ZodiacQueryActivity.Companion companion = ZodiacQueryActivity.Companion;
            Context requireContext = CallVideoFragment.this.requireContext();
            // Unlike the other handlers, this uses checkNotNull. Either way requireContext has
            // already thrown IllegalStateException if the fragment is detached, so the check does
            // not trip for that case.
            Intrinsics.checkNotNull(requireContext);
            ZodiacQueryActivity.Companion.startActivity$default(companion, requireContext, null, 0, false, true, 4, null);
        }

        @Override
        public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
        }
    }

    /**
     * Static access to typeAdapter for TabsObserver; the result is null outside type-list style.
     */
    public static final CallVideoTypeAdapter getTypeAdapter(CallVideoFragment fragment) {
        return fragment.typeAdapter;
    }

    /**
     * Static access to the binding for callers that hold only the fragment.
     */
    public static final FragmentCallVideoBinding getBinding(CallVideoFragment fragment) {
        return fragment.getMDataBinding();
    }

    private static final void showFestivalFragment(CallVideoFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "");
        // The delayed call finds the fragment gone when the user left the tab within the delay.
        if (!fragment.isAdded()) {
            return;
        }
        // commitNowAllowingStateLoss applies the replace at once and does not throw if state has
        // already been saved, which can happen because this runs from a delayed post. Whatever
        // occupies container i2 is replaced.
        FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.i2, FestivalFragment.Companion.newInstance$default(FestivalFragment.Companion, null, null, null, 7, null));
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Selection is updated before the pager moves so the highlighted row matches the page shown.
     * Index i is valid in the pager because bindCategories feeds both views the same list.
     */
    private static final void onTypeItemClick(CallVideoFragment callVideoFragment, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(callVideoFragment, "");
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "");
        Intrinsics.checkNotNullParameter(view, "");
        CallVideoTypeAdapter typeAdapter = callVideoFragment.typeAdapter;
        if (typeAdapter != null) {
            typeAdapter.setSelectedPosition(i);
        }
        callVideoFragment.getMDataBinding().viewPager.setCurrentItem(i);
    }

    /**
     * Starts SearchActivity with true as its flag; the clicked view is not used.
     */
    private static final void onSearchClick(CallVideoFragment callVideoFragment, View view) {
        Intrinsics.checkNotNullParameter(callVideoFragment, "");
        SearchActivity.Companion companion = SearchActivity.Companion;
        Context requireContext = callVideoFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "");
        companion.startActivity(requireContext, true);
    }
}
