/*
 * Hands out the host activity's ViewModelStore, so a view model obtained through it is kept by the
 * activity, shared with anything else using that store, and outlives the fragment.
 */
package com.obsadex.ringelves.ui.mine.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
	final Fragment fragment;

	@Override
	public final ViewModelStore invoke() {
		// requireActivity throws when the fragment is detached, so this must run only while it is
		// attached.
		ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
		Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
		return viewModelStore;
	}

	public ActivityViewModelStoreProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
