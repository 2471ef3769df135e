/*
 * Screen for picking two zodiac animals, one in a female grid and one in a male grid, then opening
 * the match result screen with both picks. Both grids are 6-column RecyclerViews over the same
 * twelve-name list, each with its own lazily built ZodiacMatchAdapter that tracks its own
 * selection. initView binds the views and wires the back button to finish, item taps to the
 * matching adapter's selection, and the query button to ZodiacMatchResultActivity with the male
 * pick first. The Companion builds the launching Intent from optional layout IDs, a goto type and
 * a dark flag.
 */
package com.ralterix.android.tools.widget.zodiac;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.tools.base.BaseLibActivity;
import com.ralterix.android.tools.base.BaseViewModel;
import com.ralterix.android.tools.widget.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import unnamed.ViewClickExt;

public final class ZodiacMatchActivity extends BaseLibActivity<BaseViewModel<?>> {

    public static final ZodiacMatchActivity.Companion Companion = new ZodiacMatchActivity.Companion((DefaultConstructorMarker) null);

    /**
     * A single list shared by both adapters, so both grids always show the same names in the same
     * order.
     */
    private final ArrayList<String> zodiacNames;

    /**
     * Created on first use by getFemaleAdapter(); the adapter's true flag selects the female icon
     * set.
     */
    private final Lazy femaleAdapter$delegate;

    private final Lazy maleAdapter$delegate;

    /**
     * Assigned in initView; each later read there is guarded by a check that throws
     * UninitializedPropertyAccessException if the field is still null.
     */
    private View titleBack;

    private RecyclerView femaleRecycler;

    private RecyclerView maleRecycler;

    private View queryView;

    public ZodiacMatchActivity() {
        zodiacNames = CollectionsKt.arrayListOf(
                new String[]{"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"}
        );
        femaleAdapter$delegate = LazyKt.lazy((Function0) (new Function0() {

            public final ZodiacMatchAdapter invoke() {
                return new ZodiacMatchAdapter(
                        ZodiacMatchActivity.zodiacNamesOf(
                                ZodiacMatchActivity.this
                        ), true);
            }
        }));
        maleAdapter$delegate = LazyKt.lazy((Function0) (new Function0() {

            public final ZodiacMatchAdapter invoke() {
                return new ZodiacMatchAdapter(ZodiacMatchActivity.zodiacNamesOf(ZodiacMatchActivity.this), false);
            }
        }));
    }

    /**
     * Static accessor the adapter-building lambdas use to reach the shared name list.
     */
    public static final ArrayList<String> zodiacNamesOf(ZodiacMatchActivity activity) {
        return activity.zodiacNames;
    }

    /**
     * The first call builds the adapter and later calls return the same one, so the grid, the
     * click handlers and the query button all share its selection.
     */
    private final ZodiacMatchAdapter getFemaleAdapter() {
        return (ZodiacMatchAdapter)this.femaleAdapter$delegate.getValue();
    }

    private final ZodiacMatchAdapter getMaleAdapter() {
        return (ZodiacMatchAdapter)this.maleAdapter$delegate.getValue();
    }

    /**
     * Only records the tapped position; the pick is read from the adapter when the query button is
     * pressed.
     */
    private static final void onFemaleItemClick(ZodiacMatchActivity this$0, BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        this$0.getFemaleAdapter().setSelectedPosition(position);
    }

    private static final void onMaleItemClick(ZodiacMatchActivity this$0, BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        this$0.getMaleAdapter().setSelectedPosition(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.m;
    }

    @Override
    protected Class getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    protected void initView() {
        // Status bar text is set dark or light from getImmersionBarColor(), the same value that is
        // later passed to the result screen.
        ImmersionBar.with(this).statusBarDarkFont(this.getImmersionBarColor()).init();

        // Each lookup is checked non-null before it is stored, so a missing view ID fails here
        // instead of at first use.
        View view = this.findViewById(R.id.Q1);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.titleBack = view;

        view = this.findViewById(R.id.l0);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.femaleRecycler = (RecyclerView)view;

        view = this.findViewById(R.id.N0);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.maleRecycler = (RecyclerView)view;

        view = this.findViewById(R.id.d1);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.queryView = view;

        // The fields were assigned just above, so these checks pass; the assignment after each
        // throw call is never reached because that call always throws.
        RecyclerView rv = this.femaleRecycler;
        if (rv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rv_female_zodiac");
            rv = null;
        }
        // Six columns lay the twelve names out in two rows.
        rv.setLayoutManager(new GridLayoutManager(this, 6));
        rv = this.femaleRecycler;
        if (rv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rv_female_zodiac");
            rv = null;
        }
        rv.setAdapter(this.getFemaleAdapter());
        rv = this.maleRecycler;
        if (rv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rv_male_zodiac");
            rv = null;
        }
        rv.setLayoutManager(new GridLayoutManager(this, 6));
        rv = this.maleRecycler;
        if (rv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rv_male_zodiac");
            rv = null;
        }
        rv.setAdapter(this.getMaleAdapter());
        View clickView = this.titleBack;
        if (clickView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iv_title_back");
            clickView = null;
        }

        ViewClickExt.clickWithDebounce(clickView, 0L, new Function1() {

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ZodiacMatchActivity.this.finish();
            }

            @Override
            public Object invoke(Object o) {
                onClick((View)o);
                return Unit.INSTANCE;
            }
        }, 1, null);
        this.getFemaleAdapter().setOnItemClickListener((adapter, tempView, position) -> onFemaleItemClick(this, adapter, tempView, position));
        this.getMaleAdapter().setOnItemClickListener((adapter, tempView, position) -> onMaleItemClick(this, adapter, tempView, position));
        clickView = this.queryView;
        if (clickView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stv_query");
            clickView = null;
        }
        ViewClickExt.clickWithDebounce(clickView, 0L, new Function1() {
            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // A stored 0, which is also what a missing extra reads as, becomes null;
                // startActivity adds this extra only for a non-null ID.
                int resultLayoutResId = getIntent().getIntExtra("resultLayoutResID", 0);
                Integer resultLayoutId = resultLayoutResId == 0 ? null : resultLayoutResId;
                // Passes the male pick before the female one; an adapter that was never tapped
                // gives its first name, since its selected position starts at 0.
                ZodiacMatchResultActivity.Companion.startActivity(
                        ZodiacMatchActivity.this, resultLayoutId,
                        getImmersionBarColor(),
                        getMaleAdapter().getSelectedItem(),
                        getFemaleAdapter().getSelectedItem());
            }

            @Override
            public Object invoke(Object o) {
                onClick((View)o);
                return Unit.INSTANCE;
            }
        }, 1, null);
    }

    @Override
    protected void initDataObserver() {
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        // Each set bit in the mask replaces the matching argument with its default value
        public static void startActivityWithDefaults(ZodiacMatchActivity.Companion companion, Context context,
                Integer layoutResId, Integer resultLayoutResId, int gotoType, boolean dark, int mask, Object marker) {
            // Bit 1 would stand for context and is not checked, so context always passes through.
            // For example, mask 6 sets both layout IDs to null while gotoType and dark are kept,
            // and mask 0x18 forces gotoType 0 and dark false.
            companion.startActivity(context, (mask & 2) != 0 ? null : layoutResId,
                    (mask & 4) != 0 ? null : resultLayoutResId,
                    (mask & 8) != 0 ? 0 : gotoType, (mask & 0x10) != 0 ? false : dark);
        }

        /**
         * Layout IDs are added only when non-null, leaving those extras absent otherwise;
         * GOTO_TYPE and darkID are always written.
         */
        public final void startActivity(Context context, @LayoutRes Integer layoutResId,
                @LayoutRes Integer resultLayoutResId, int gotoType, boolean dark) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, ZodiacMatchActivity.class);
            if (layoutResId != null) {
                intent.putExtra("layoutResID", layoutResId.intValue());
            }
            if (resultLayoutResId != null) {
                intent.putExtra("resultLayoutResID", resultLayoutResId.intValue());
            }
            intent.putExtra("GOTO_TYPE", gotoType);
            intent.putExtra("darkID", dark);
            context.startActivity(intent);
        }

    }
}
