/*
 * Collects the ad SDK's collaborators from Koin and passes them to AdCore in a single init call.
 * The umengKey property is read as soon as the object is built. The five collaborators are
 * resolved lazily through the Lookup functions, each one the first time its getter is used.
 * initAds builds the init parameters and then pushes the current VIP state.
 */
package unnamed;

import org.koin.mp.KoinPlatformTools;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import com.ralterix.android.ad.core.AdCore;

public final class AdsInitializer implements KoinComponent {

    /**
     * Runs during construction, so the global Koin instance must already be started. A missing
     * property gives the empty string.
     */
    private final String umengKey = getKoin().getProperty("umengKey", "");
    /**
     * Uses Koin's default lazy mode. The first getValue runs the lookup, and later calls return
     * that same instance.
     */
    private final Lazy adManager = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new AdManagerLookup(this, null, null));
    private final Lazy appConfig = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new AppConfigLookup(this, null, null));
    private final Lazy storage = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new StorageLookup(this, null, null));
    private final Lazy remoteConfig = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new RemoteConfigLookup(this, null, null));
    private final Lazy channelInfo = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new ChannelInfoLookup(this, null, null));

    private final AppConfig getAppConfig() {
        return (AppConfig) appConfig.getValue();
    }

    private final AdManager getAdManager() {
        return (AdManager) adManager.getValue();
    }

    private final ChannelInfo getChannelInfo() {
        return (ChannelInfo) channelInfo.getValue();
    }

    private final RemoteConfig getRemoteConfig() {
        return (RemoteConfig) remoteConfig.getValue();
    }

    private final Storage getStorage() {
        return (Storage) storage.getValue();
    }

    public final void initAds(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        AdCore adCore = AdCore.INSTANCE;
        // mask 4 lets the third parameter take its default value
        adCore.init(app, new AdInitParams(
                getAdManager(),
                getAppConfig(),
                null,
                getChannelInfo(),
                getStorage(),
                getRemoteConfig(),
                "com.whcy.freeringtone.cert.pem",
                umengKey,
                Intrinsics.areEqual(getChannelInfo().getChannel(), "005"),
                4,
                null
        ));
        // The VIP flag is read once, after init. This method does not forward later VIP changes.
        adCore.setVip(UserStore.INSTANCE.isVip());
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
