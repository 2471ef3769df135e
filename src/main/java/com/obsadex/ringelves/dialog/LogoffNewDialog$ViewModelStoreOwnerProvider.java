/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner; in the dialog that
 * producer returns the dialog itself, and a lazy caches the result.
 */
package com.obsadex.ringelves.dialog;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogoffNewDialog$ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    final Function0 $producer;

    public LogoffNewDialog$ViewModelStoreOwnerProvider(Function0 $producer) {
        super(0);
        this.$producer = $producer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner)this.$producer.invoke();
    }
}
