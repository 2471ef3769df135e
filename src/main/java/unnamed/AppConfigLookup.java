/*
 * Resolves an AppConfig when invoked. It goes through the host's Koin root scope with the
 * qualifier and parameters captured at construction, so AdsInitializer can wrap it in a Lazy and
 * fetch the config only when first needed.
 */
package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.component.KoinComponent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class AppConfigLookup extends Lambda implements Function0 {
    final KoinComponent koinHost;
    final Qualifier qualifier;
    final Function0 parameters;

    public AppConfigLookup(KoinComponent koinHost, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.koinHost = koinHost;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        KoinComponent koinHost = this.koinHost;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // The class is found through its Kotlin KClass. With a null qualifier and parameters, this
        // returns the plain AppConfig definition, or Koin throws if none is registered.
        return koinHost.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppConfig.class), qualifier, parameters);
    }
}
