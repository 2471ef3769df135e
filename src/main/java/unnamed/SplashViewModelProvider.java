/*
 * Supplies a SplashViewModel on demand: each invoke resolves it from the holder's Koin root scope
 * with the stored qualifier and parameter function, both passed as null by SplashInitializer.
 */
package unnamed;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.component.KoinComponent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import com.obsadex.ringelves.ui.splash.SplashViewModel;

public final class SplashViewModelProvider extends Lambda implements Function0 {
    final KoinComponent holder;
    final Qualifier qualifier;
    final Function0 parameters;

    @Override // Function0
    public final Object invoke() {
        return this.holder.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SplashViewModel.class), this.qualifier, this.parameters);
    }

    public SplashViewModelProvider(KoinComponent holder, Qualifier qualifier, Function0 function0) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.holder = holder;
        this.qualifier = qualifier;
        this.parameters = function0;
    }
}
