/*
 * Function that hands back the fragment given at construction each time it is invoked; it seeds
 * the dialog's lazy store owner.
 */
package com.obsadex.ringelves.dialog;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogoutNewDialog$FragmentProvider extends Lambda implements Function0 {
    final Fragment $fragment;

    @Override
    public final Fragment invoke() {
        return this.$fragment;
    }

    public LogoutNewDialog$FragmentProvider(Fragment $fragment) {
        super(0);
        this.$fragment = $fragment;
    }
}
