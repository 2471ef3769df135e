/*
 * Function that returns the fragment it was built with on every call; the dialog uses it as the
 * producer of its view model store owner.
 */
package com.obsadex.ringelves.dialog;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogoffNewDialog$FragmentProvider extends Lambda implements Function0 {
    final Fragment $fragment;

    public LogoffNewDialog$FragmentProvider(Fragment $fragment) {
        super(0);
        this.$fragment = $fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$fragment;
    }
}
