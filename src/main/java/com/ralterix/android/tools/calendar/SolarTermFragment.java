/*
 * Fragment that shows the solar terms from FestivalAndSolarTermViewModel in a vertical staggered
 * grid. The adapter, spacing and padding are created lazily on first access, so their resources
 * are read only when initView or the list observer first asks for them. initView sets up the
 * RecyclerView with the span count from the arguments and a divider decoration. initDataObserver
 * pushes every list emitted by the view model's solar-term LiveData into the adapter, and loadData
 * asks the view model to load. Companion.newInstance packs the span count and an optional layout
 * id into the fragment arguments.
 */
package com.ralterix.android.tools.calendar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralterix.android.tools.base.BaseFragment;
import com.ralterix.android.tools.common.GridDividerItemDecoration;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class SolarTermFragment extends BaseFragment<FestivalAndSolarTermViewModel> {


    /**
     * Holds the factory methods; the constructor taking a DefaultConstructorMarker only delegates
     * to the private one.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Built once by AdapterFactory on the first getAdapter() call; that same adapter is attached
     * to the RecyclerView and receives every list update.
     */
    private final Lazy adapter;
    private final Lazy spacing;
    private final Lazy padding;
    private RecyclerView recycleView;

    public SolarTermFragment() {

        this.adapter = LazyKt.lazy(AdapterFactory.instance);

        final class SpacingProvider extends Lambda implements Function0 {
            SpacingProvider() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                // getDimension returns pixels as a float, and the cast truncates toward zero, so a
                // value of 7.8px becomes 7.
                return ((int) getResources().getDimension(R.dimen.solar_term_spacing));
            }
        }
        this.spacing = LazyKt.lazy(new SpacingProvider());

        final class PaddingProvider extends Lambda implements Function0 {
            PaddingProvider() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                return ((int) getResources().getDimension(R.dimen.solar_term_padding));
            }
        }
        this.padding = LazyKt.lazy(new PaddingProvider());

    }

    /**
     * Static accessor that lets the ListUpdater local class reach the private lazy adapter.
     */
    public static final SolarTermAdapter adapterOf(SolarTermFragment solarTermFragment) {
        return solarTermFragment.getAdapter();
    }

    private final int getPadding() {
        return ((Number) this.padding.getValue()).intValue();
    }

    private final SolarTermAdapter getAdapter() {
        return (SolarTermAdapter) this.adapter.getValue();
    }

    private final int getSpacing() {
        return ((Number) this.spacing.getValue()).intValue();
    }


    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Fills in the defaults for the arguments whose bits are set in mask.
        public static SolarTermFragment newInstance$default(Companion companion, Integer layoutResId, int spanCount, int mask, Object marker) {
            // Bit 1 drops the layout id and bit 2 falls back to three columns, so mask 3 yields
            // newInstance(null, 3).
            if ((mask & 1) != 0) {
                layoutResId = null;
            }
            if ((mask & 2) != 0) {
                spanCount = 3;
            }
            return companion.newInstance(layoutResId, spanCount);
        }

        public final SolarTermFragment newInstance(Integer layoutResId, int spanCount) {
            SolarTermFragment solarTermFragment = new SolarTermFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("SPAN_COUNT", spanCount);
            // The layout key is written only when an id is given, so code reading these arguments
            // must treat it as optional.
            if (layoutResId != null) {
                bundle.putInt("layoutResID", layoutResId);
            }
            solarTermFragment.setArguments(bundle);
            return solarTermFragment;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_solar_term;
    }

    @Override
    protected void initDataObserver() {
        final class ListUpdater extends Lambda implements Function1 {
            ListUpdater() {
                super(1);
            }

            /**
             * Replaces the adapter's contents with each list the LiveData emits.
             */
            public final void update(List list) {
                adapterOf(SolarTermFragment.this).setList(list);
            }

            @Override
            public Object invoke(Object o) {
                update((List) o);
                return Unit.INSTANCE;
            }
        }
        // Uses this fragment as the lifecycle owner, so the observer is removed automatically once
        // the fragment is destroyed.
        getViewModel().getSolarTermList().observe(this, new FunctionObserver(new ListUpdater()));
    }

    @Override
    protected void initView() {

        View findViewById = requireView().findViewById(R.id.recycle_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        RecyclerView recyclerView = (RecyclerView) findViewById;
        this.recycleView = recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recycleView");
            recyclerView = null;
        }
        Bundle arguments = getArguments();
        // Orientation 1 is StaggeredGridLayoutManager.VERTICAL. With no arguments bundle the grid
        // falls back to 3 columns.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(arguments != null ? arguments.getInt("SPAN_COUNT") : 3, 1));
        int spacing = getSpacing();
        int padding = getPadding();
        Context requireContext = requireContext();
        // Reading spacing and padding here triggers their lazy resource lookups. The divider
        // colour is resolved against the attached context.
        recyclerView.addItemDecoration(new GridDividerItemDecoration(spacing, padding, ContextCompat.getColor(requireContext, R.color.solar_term_divider)));
        recyclerView.setAdapter(getAdapter());
    }

    @Override
    protected void loadData() {
        // The loaded terms reach the adapter through the observer registered in initDataObserver,
        // not through a return value.
        getViewModel().loadSolarTerms();
    }
}
