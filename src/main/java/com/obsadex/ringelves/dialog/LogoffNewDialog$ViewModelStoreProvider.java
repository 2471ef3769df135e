/*
 * Returns the ViewModelStore of the owner held in the shared lazy, so the view model is kept in
 * that owner's store. Reading the lazy here resolves the owner if it has not been resolved yet.
 */
package com.obsadex.ringelves.dialog;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class LogoffNewDialog$ViewModelStoreProvider extends Lambda implements Function0 {
    final Lazy $ownerLazy;

    public LogoffNewDialog$ViewModelStoreProvider(Lazy $ownerLazy) {
        super(0);
        this.$ownerLazy = $ownerLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.$ownerLazy.getValue()).getViewModelStore();
    }
}
