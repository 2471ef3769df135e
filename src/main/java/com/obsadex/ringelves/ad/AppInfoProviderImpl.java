/*
 * Exposes app identity values through AdManager. The name comes from a string resource, the
 * version is a fixed string, and the client and project ids are read once from Koin properties
 * when the object is built. Koin is reached through the KoinComponent default, so Koin must be
 * started first.
 */
package com.obsadex.ringelves.ad;

import android.content.Context;

import com.obsadex.ringelves.R;

import unnamed.AdManager;
import org.koin.core.Koin;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.component.KoinComponent;

/**
 * 应用信息提供者实现
 */
public final class AppInfoProviderImpl implements AdManager, KoinComponent {
    private final String appClient;
    private final String projectId;
    private final Context context;

    public AppInfoProviderImpl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // A missing property falls back to an empty string, not null.
        this.appClient = getKoin().getProperty("appClient", "");
        this.projectId = getKoin().getProperty("projectId", "");
    }

    @Override
    public String getAppName() {
        String string2 = context.getString(R.string.b);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        return string2;
    }

    @Override
    public String getVersion() {
        // Hard-coded here rather than read from the installed package info.
        return "1.0.3";
    }

    @Override
    public String getAppClient() {
        return this.appClient;
    }

    @Override
    public String getProjectId() {
        return this.projectId;
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
