// Stand-in for the ad SDK: the parameters of AdCore.init, in the constructor form the app calls.
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdInitParams {

    private final AdManager appInfoProvider;
    private final ChannelInfo channelInfo;
    private final Storage storage;
    private final RemoteConfig remoteConfig;

    /**
     * Bit 4 of mask marks adConfig as left to its default (none); the app's config, certificate name, umeng key
     * and channel-005 flag are for the real ad networks, which the stand-in does not start.
     */
    public AdInitParams(AdManager appInfoProvider, Object appConfig, Object adConfig, ChannelInfo channelInfo,
                        Storage storage, RemoteConfig remoteConfig, String certName, String umengKey,
                        boolean isChannel005, int mask, DefaultConstructorMarker marker) {
        this.appInfoProvider = appInfoProvider;
        this.channelInfo = channelInfo;
        this.storage = storage;
        this.remoteConfig = remoteConfig;
    }

    public AdManager getAppInfoProvider() {
        return appInfoProvider;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    public Storage getStorage() {
        return storage;
    }

    public RemoteConfig getRemoteConfig() {
        return remoteConfig;
    }
}
