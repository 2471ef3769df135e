/*
 * Produces the CreationExtras for the dialog's view model. A non-null value from an explicit
 * producer is used first. Failing that, it uses the default extras of the shared lazily resolved
 * owner, and CreationExtras.Empty when the owner has none.
 */
package com.obsadex.ringelves.dialog;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class LogoutNewDialog$CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 $extrasProducer;
    final Lazy $ownerLazy;

    public LogoutNewDialog$CreationExtrasProvider(Function0 $extrasProducer, Lazy $ownerLazy) {
        super(0);
        this.$extrasProducer = $extrasProducer;
        this.$ownerLazy = $ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.$extrasProducer;
        CreationExtras extras;
        if (producer != null) {
            extras = (CreationExtras)producer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$ownerLazy.getValue();
        // An owner that does not implement HasDefaultViewModelProviderFactory yields null here,
        // which leads to the empty extras below.
        HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory)(owner instanceof HasDefaultViewModelProviderFactory ? owner : null);
        extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        return extras != null ? extras : CreationExtras.Empty.INSTANCE;
    }
}
