/*
 * Returns the host activity's default ViewModelProvider.Factory, so a fragment's view model is
 * built with the same factory the activity uses.
 */
package com.obsadex.ringelves.ui.mine.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda implements Function0 {
	final Fragment fragment;

	@Override
	public final ViewModelProvider.Factory invoke() {
		// Runs when the lazy view model is first requested; requireActivity throws if the fragment
		// is not attached to an activity at that moment.
		ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
		Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
		return defaultViewModelProviderFactory;
	}

	public ActivityViewModelFactoryProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
