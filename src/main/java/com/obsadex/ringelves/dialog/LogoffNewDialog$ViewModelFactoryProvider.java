/*
 * Chooses the ViewModelProvider.Factory for the dialog's view model. It asks the lazily resolved
 * store owner for its default factory. When the owner offers none, it falls back to the fragment's
 * own default factory, which the check then requires to be non-null.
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

public final class LogoffNewDialog$ViewModelFactoryProvider extends Lambda implements Function0 {
    final Fragment $fragment;
    final Lazy $ownerLazy;

    public LogoffNewDialog$ViewModelFactoryProvider(Fragment $fragment, Lazy $ownerLazy) {
        super(0);
        this.$fragment = $fragment;
        this.$ownerLazy = $ownerLazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$ownerLazy.getValue();
        // The owner comes from the shared lazy, so this provider, the store provider and the
        // extras provider all see the same owner instance.
        HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory)(owner instanceof HasDefaultViewModelProviderFactory ? owner : null);
        ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
        if (factory == null) {
            factory = this.$fragment.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        }
        return factory;
    }
}
