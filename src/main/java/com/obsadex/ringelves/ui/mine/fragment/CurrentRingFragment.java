/*
 * Lists saved rings in a vertical RecyclerView: initDataObserver subscribes to the view model's
 * saved-ring LiveData and replaces the adapter's list on each emission, and onResume asks the view
 * model to reload, so every return to the screen refreshes the list. The adapter is created lazily
 * on first use and kept for the fragment's lifetime.
 */
package com.obsadex.ringelves.ui.mine.fragment;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.FragmentRingBillBinding;
import com.obsadex.ringelves.ui.mine.adapter.CurrentRingAdapter;
import com.obsadex.ringelves.ui.mine.viewmodel.CurrentRingFragmentViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallenia.base.base.BaseLazyFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class CurrentRingFragment extends BaseLazyFragment<CurrentRingFragmentViewModel, FragmentRingBillBinding> {
    /**
     * LazyKt.lazy defaults to synchronized initialization, so the adapter is built once even if
     * two threads touch it first.
     */
    private final Lazy adapter$delegate = LazyKt.lazy(CurrentRingAdapterFactory.INSTANCE);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ring_bill;
    }

    @Override
    protected void initDataObserver() {
        LiveData savedRings = getMViewModel().getSavedRings();
        // Pushes each emitted list into the adapter
        final class ListUpdateHandler extends Lambda implements Function1 {
            public final void onListChanged(List list) {
                CurrentRingFragment.getAdapterOf(CurrentRingFragment.this).setList(list);
            }

            @Override
            public Object invoke(Object o) {
                onListChanged((List) o);
                return Unit.INSTANCE;
            }

            ListUpdateHandler() {
                super(1);
            }
        }
        ListUpdateHandler listUpdater = new ListUpdateHandler();
        // Observes with the fragment as lifecycle owner; FunctionObserver adapts the Kotlin
        // handler to LiveData's Observer interface.
        savedRings.observe(this, new FunctionObserver(listUpdater));
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = getMDataBinding().recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(getAdapter());
        getAdapter().setOnItemClickListener((adapter, view, i) -> onItemClick(adapter, view, i));
    }

    @Override
    public void lazyLoadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume on every resume, including the first, so loading happens here
        // rather than in the empty lazyLoadData.
        getMViewModel().loadSavedRings();
    }

    private CurrentRingAdapter getAdapter() {
        return (CurrentRingAdapter)this.adapter$delegate.getValue();
    }

    /**
     * Static accessor that lets the local ListUpdateHandler reach the private getAdapter.
     */
    public static final CurrentRingAdapter getAdapterOf(CurrentRingFragment fragment) {
        return fragment.getAdapter();
    }

    private static final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
    }
}
