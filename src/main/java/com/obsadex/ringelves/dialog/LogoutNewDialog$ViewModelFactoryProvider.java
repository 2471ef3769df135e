/*
 * Picks the ViewModelProvider.Factory for the dialog's view model. The shared lazy owner's default
 * factory is tried first. If the owner supplies none, the fragment's own default factory is used
 * and checked to be non-null.
 */
package com.obsadex.ringelves.dialog;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class LogoutNewDialog$ViewModelFactoryProvider extends Lambda implements Function0 {
    final Fragment $fragment;
    final Lazy $ownerLazy;

    public LogoutNewDialog$ViewModelFactoryProvider(Fragment $fragment, Lazy $ownerLazy) {
        super(0);
        this.$fragment = $fragment;
        this.$ownerLazy = $ownerLazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$ownerLazy.getValue();
        // Reading the shared lazy means the factory, the store and the extras all come from one
        // owner instance.
        HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory)(owner instanceof HasDefaultViewModelProviderFactory ? owner : null);
        ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
        if (factory == null) {
            factory = this.$fragment.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        }
        return factory;
    }
}
