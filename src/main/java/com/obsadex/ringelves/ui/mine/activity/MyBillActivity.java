/*
 * Screen that hosts one MyRingBillFragment under a title bar whose text, status-bar font and extra
 * action depend on which AdStateChecks type holds. The fragment is created lazily through
 * FragmentFactory and cached, so the instance placed in fragment_container is the same one the
 * title action later asks to create a ring bill. Companion.start launches the screen from another
 * activity. The view model is the plain base type, and no LiveData is observed.
 */
package com.obsadex.ringelves.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ActivityMyBillBinding;
import com.obsadex.ringelves.ui.mine.fragment.MyRingBillFragment;
import com.jallenia.base.base.AdBaseActivity;
import com.jallenia.base.base.BaseViewModel;
import com.gyf.immersionbar.ImmersionBar;

import unnamed.AdStateChecks;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import unnamed.ViewClickExt;

public final class MyBillActivity extends AdBaseActivity<BaseViewModel<?>, ActivityMyBillBinding> {
    public static final Companion companion = new Companion(null);
    /**
     * The lazy delegate keeps the fragment created on the first getValue and returns that same
     * object afterwards.
     */
    private final Lazy ringBillFragmentLazy = LazyKt.lazy(FragmentFactory.INSTANCE);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final void start(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            activity.startActivity(new Intent(activity, MyBillActivity.class));
        }
    }

    /**
     * Casts the lazy value; the first call runs FragmentFactory.
     */
    private final MyRingBillFragment getRingBillFragment() {
        return (MyRingBillFragment) this.ringBillFragmentLazy.getValue();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bill;
    }

    @Override
    protected void initDataObserver() {
    }

    @Override
    protected void initView() {
        // The checks run in order and only the first one that holds applies. isTypeH is the only
        // branch that shows the title action, and the final else uses a different title text.
        if (AdStateChecks.isTypeE()) {
            getMDataBinding().titleBar.tvTitle.setText("我的铃单");
        } else if (AdStateChecks.isTypeF()) {
            getMDataBinding().titleBar.tvTitle.setText("我的铃单");
        } else if (AdStateChecks.isTypeG()) {
            getMDataBinding().titleBar.tvTitle.setText("我的铃单");
            ImmersionBar.with(this).statusBarDarkFont(false).init();
        } else if (AdStateChecks.isTypeH()) {
            getMDataBinding().titleBar.tvTitle.setText("我的铃单");
            final class RingBillClick extends Lambda<Unit> implements Function1<View, Unit> {
                RingBillClick() {
                    super(1);
                }

                @Override
                public Unit invoke(View view) {
                    onClick(view);
                    return Unit.INSTANCE;
                }

                /**
                 * Calls into the same cached fragment that sits in the container, so the action
                 * reaches the fragment on screen.
                 */
                public final void onClick(View it) {
                    getRingBillFragment().createRingBill();
                }
            }
            final RingBillClick ringBillClick = new RingBillClick();
            fv(R.id.title_action).setVisibility(View.VISIBLE);
            ViewClickExt.setSingleClickListener$default(fv(R.id.title_action), 0L, ringBillClick, 1, null);
        } else if (AdStateChecks.isTypeI()) {
            getMDataBinding().titleBar.tvTitle.setText("我的铃单");
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        } else {
            getMDataBinding().titleBar.tvTitle.setText("我的铃声");
        }
        getMDataBinding().titleBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyBillActivity.this.onBackPressed();
            }
        });
        // replace removes whatever is already in fragment_container before adding the fragment.
        // commit is asynchronous, so the fragment is attached after initView returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, getRingBillFragment()).commit();
    }

    @Override
    public View statusBarView() {
        View vStatusBar = getMDataBinding().titleBar.vStatusBar;
        Intrinsics.checkNotNullExpressionValue(vStatusBar, "vStatusBar");
        return vStatusBar;
    }
}
