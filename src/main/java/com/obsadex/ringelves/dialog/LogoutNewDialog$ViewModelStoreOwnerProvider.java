/*
 * Invokes the wrapped producer and casts the result to ViewModelStoreOwner; the dialog wraps it in
 * a lazy so the producer runs at most once.
 */
package com.obsadex.ringelves.dialog;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogoutNewDialog$ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    final Function0 $producer;

    public LogoutNewDialog$ViewModelStoreOwnerProvider(Function0 $producer) {
        super(0);
        this.$producer = $producer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner)this.$producer.invoke();
    }
}
