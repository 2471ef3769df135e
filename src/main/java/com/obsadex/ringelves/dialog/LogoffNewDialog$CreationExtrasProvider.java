/*
 * Supplies the CreationExtras used when the dialog's view model is first created. A non-null
 * result from an explicit producer wins. Otherwise the extras come from the defaults of the lazily
 * resolved store owner, and CreationExtras.Empty is the last fallback.
 */
package com.obsadex.ringelves.dialog;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class LogoffNewDialog$CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 $extrasProducer;
    final Lazy $ownerLazy;

    public LogoffNewDialog$CreationExtrasProvider(Function0 $extrasProducer, Lazy $ownerLazy) {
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
        // Only owners that also implement HasDefaultViewModelProviderFactory carry default extras;
        // any other owner falls through to the empty set.
        HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory)(owner instanceof HasDefaultViewModelProviderFactory ? owner : null);
        extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        return extras != null ? extras : CreationExtras.Empty.INSTANCE;
    }
}
