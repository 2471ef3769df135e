/*
 * Prepares the app at startup: init starts ad setup through an AdsInitializer, installs this
 * object as the default uncaught-exception handler, and registers a tourist through the
 * SplashViewModel when UserStore reports no login. Both dependencies come from the Koin root scope
 * through provider lambdas and are resolved only on first access. Uncaught exceptions go to the
 * handler that was installed before, or to the failing thread's group when there was none.
 */
package unnamed;

import org.koin.mp.KoinPlatformTools;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import com.obsadex.ringelves.ui.splash.SplashViewModel;

public final class SplashInitializer implements KoinComponent, Thread.UncaughtExceptionHandler {
    /**
     * Resolved once, on the first getValue, using Koin's default lazy mode.
     */
    private final Lazy appInitializer$delegate = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new AppInitializerProvider(this, null, null));
    private final Lazy splashViewModel$delegate = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new SplashViewModelProvider(this, null, null));
    private Thread.UncaughtExceptionHandler previousHandler;

    private final AdsInitializer getAppInitializer() {
        return (AdsInitializer) this.appInitializer$delegate.getValue();
    }

    private final SplashViewModel getSplashViewModel() {
        return (SplashViewModel) this.splashViewModel$delegate.getValue();
    }

    private final void loadSplashIfNeeded() {
        if (UserStore.INSTANCE.isLoggedIn()) {
            return;
        }
        getSplashViewModel().registerTourist();
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public void uncaughtException(Thread t, Throwable e) {
        Intrinsics.checkNotNullParameter(t, "t");
        Intrinsics.checkNotNullParameter(e, "e");
        Thread.UncaughtExceptionHandler previous = this.previousHandler;
        if (previous != null) {
            previous.uncaughtException(t, e);
        } else if (t.getThreadGroup() != null) {
            t.getThreadGroup().uncaughtException(t, e);
        }
    }

    public final void init(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        getAppInitializer().initAds(app);
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Skipping itself when already installed stops a second init from pointing previousHandler
        // at this object, which would make uncaughtException call itself endlessly.
        if (current != this) {
            this.previousHandler = current;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
        loadSplashIfNeeded();
    }

    @Override // KoinComponent
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
