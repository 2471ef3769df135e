/*
 * Supplies CreationExtras for a view model: the producer's result when a producer exists and
 * returns non-null, otherwise the host activity's default extras.
 */
package com.obsadex.ringelves.ui.mine.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasProvider extends Lambda implements Function0 {
	final Function0 extrasProducer;
	final Fragment fragment;

	public ActivityCreationExtrasProvider(Function0 extrasProducer,
										  Fragment fragment) {
		super(0);
		this.extrasProducer = extrasProducer;
		this.fragment = fragment;
	}

	@Override
	public final CreationExtras invoke() {
		CreationExtras creationExtrasInvoke;
		Function0 producer = this.extrasProducer;
		// requireActivity throws if the fragment is not attached, so this must run only while it
		// is; ContactUsFragment passes a null producer, so there it always yields the activity's
		// defaults.
		return (producer == null || (creationExtrasInvoke = (CreationExtras) producer.invoke()) == null) ? this.fragment.requireActivity().getDefaultViewModelCreationExtras() : creationExtrasInvoke;
	}
}
