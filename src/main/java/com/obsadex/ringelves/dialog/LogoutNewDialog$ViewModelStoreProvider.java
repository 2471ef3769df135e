/*
 * Gives the ViewModelStore of the owner in the shared lazy, which decides where the view model is
 * kept; it triggers owner resolution if the lazy is still unread.
 */
package com.obsadex.ringelves.dialog;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class LogoutNewDialog$ViewModelStoreProvider extends Lambda implements Function0 {
    final Lazy $ownerLazy;

    public LogoutNewDialog$ViewModelStoreProvider(Lazy $ownerLazy) {
        super(0);
        this.$ownerLazy = $ownerLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.$ownerLazy.getValue()).getViewModelStore();
    }
}
