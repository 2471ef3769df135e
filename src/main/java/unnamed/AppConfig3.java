/*
 * Holds application settings that are read once from the Koin container when the class is first
 * initialized and then served by getters. The single INSTANCE exists only so the static block can
 * reach the container through getKoin(). The container must already be started before any member
 * of this class is first touched. Later changes to container properties are not seen, because
 * every value is captured a single time into static final fields.
 */
package unnamed;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import kotlin.jvm.internal.Reflection;

/**
 * Application configuration values read from the dependency container's properties.
 */
public final class AppConfig3 implements KoinComponent {
    /**
     * This must come before the static block, which runs in textual order and needs INSTANCE to
     * call getKoin().
     */
    public static final AppConfig3 INSTANCE = new AppConfig3();
    /**
     * Each of these is fixed at class initialization and becomes an empty string when its property
     * key is absent.
     */
    private static final String host;
    private static final String projectId;
    private static final String appClient;
    private static final String reportUrl;
    private static final String policyUrl;
    private static final String serviceUrl;
    private static final String memberUrl;
    private static final String downloadUrl;
    private static final String autoRenewal;
    private static final String requestKey;
    private static final String serviceQQ;
    private static final String wechatAppId;
    private static final String channel;

    static {
        // The second argument is the fallback, so a missing "host" property yields "" rather than
        // null.
        host = AppConfig3.INSTANCE.getKoin().getProperty("host", "");
        projectId = AppConfig3.INSTANCE.getKoin().getProperty("projectId", "");
        appClient = AppConfig3.INSTANCE.getKoin().getProperty("appClient", "");
        reportUrl = AppConfig3.INSTANCE.getKoin().getProperty("reportUrl", "");
        policyUrl = AppConfig3.INSTANCE.getKoin().getProperty("policyUrl", "");
        serviceUrl = AppConfig3.INSTANCE.getKoin().getProperty("serviceUrl", "");
        memberUrl = AppConfig3.INSTANCE.getKoin().getProperty("memberUrl", "");
        downloadUrl = AppConfig3.INSTANCE.getKoin().getProperty("downloadUrl", "");
        autoRenewal = AppConfig3.INSTANCE.getKoin().getProperty("autoRenewal", "");
        requestKey = AppConfig3.INSTANCE.getKoin().getProperty("requestKey", "");
        serviceQQ = AppConfig3.INSTANCE.getKoin().getProperty("serviceQQ", "");
        wechatAppId = AppConfig3.INSTANCE.getKoin().getProperty("wechatAppId", "");
        // Unlike the others, this resolves a ChannelInfo definition from the root scope with no
        // qualifier and no parameters, so such a definition must be registered before this class
        // loads.
        channel = ((ChannelInfo) INSTANCE.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ChannelInfo.class), null, null)).getChannel();
    }

    @Override
    public Koin getKoin() {
        // Delegates to the default KoinComponent lookup, which is the global container.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public final String getHost() {
        return host;
    }

    public final String getProjectId() {
        return projectId;
    }

    public final String getAppClient() {
        return appClient;
    }

    public final String getReportUrl() {
        return reportUrl;
    }

    public final String getPolicyUrl() {
        return policyUrl;
    }

    public final String getServiceUrl() {
        return serviceUrl;
    }

    public final String getMemberUrl() {
        return memberUrl;
    }

    public final String getAutoRenewal() {
        return autoRenewal;
    }

    public final String getRequestKey() {
        return requestKey;
    }

    public final String getWechatAppId() {
        return wechatAppId;
    }

    /**
     * Returns the channel captured from ChannelInfo at class initialization, not a property value.
     */
    public final String getChannel2() {
        return channel;
    }

    /**
     * Private so INSTANCE stays the only object.
     */
    private AppConfig3() {
    }
}
