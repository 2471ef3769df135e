package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

/**
 * Deferred resolver for Storage; it holds the host and only queries the graph when invoked.
 */
public final class StorageLookup extends Lambda implements Function0 {
    final KoinHost koinHost;
    final Qualifier qualifier;
    final Function0 parameters;

    public StorageLookup(KoinHost koinHost, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.koinHost = koinHost;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        // Null qualifier and parameters select the unqualified binding with no injection
        // arguments.
        KoinHost koinHost = this.koinHost;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // Resolves from the root scope, so a missing binding fails here at first use.
        return koinHost.getDependencyGraph().getRootScope().getInstanceRegistry().resolve(Reflection.getOrCreateKotlinClass(Storage.class), qualifier, parameters);
    }
}
