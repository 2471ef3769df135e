/*
 * Lazy-loading fragment that only supplies layout U1 to its base class. The data observer, view
 * setup and lazy-load hooks are all empty, so it shows the static layout and nothing else.
 */
package com.obsadex.ringelves.ui;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.FragmentDemoBinding;
import com.jallenia.base.base.AdBaseLazyFragment;
import com.jallenia.base.base.BaseViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DemoFragment extends AdBaseLazyFragment<BaseViewModel<?>, FragmentDemoBinding> {

    /**
     * Holds no members; the synthetic constructor taking a DefaultConstructorMarker just forwards
     * to the private one.
     */
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {}
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.U1;
    }

    @Override
    protected void initDataObserver() {
    }

    @Override
    protected void initView() {
    }

    @Override
    public void lazyLoadData() {
    }
}
