/*
 * Builds the about dialog: it inflates its binding, wires the close icon to dismiss the dialog,
 * fills the version line, and hands the extra-info area to an ExtraInfoLoader whose item handler
 * opens links in WebViewActivity. All of this runs in initView, which relies on the binding from
 * createBinding already existing; initData does nothing.
 */
package com.obsadex.ringelves.ui.mine.dialog;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.obsadex.ringelves.base.BaseDialogFragment;
import com.obsadex.ringelves.databinding.DialogAboutUsBinding;
import com.obsadex.ringelves.ui.web.WebViewActivity;
import com.jallenia.base.config.AppInfo;
import com.ralterix.android.ad.core.AdCore;
import com.ralterix.android.extrainfo.ExtraInfoLayout;
import com.ralterix.android.extrainfo.ExtraInfoLoader;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.UrlConfig;
import kotlin.Unit;
import unnamed.ViewClickExt;

public final class AboutUsDialog extends BaseDialogFragment<DialogAboutUsBinding> {
    @Override
    public DialogAboutUsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        DialogAboutUsBinding inflate = DialogAboutUsBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public void initView() {
        ImageView ivClose = getBinding().ivClose;
        Intrinsics.checkNotNullExpressionValue(ivClose, "ivClose");
        // Wraps the close action as a one-argument Kotlin function because
        // setThrottledClickListener takes a Function1; invoke casts its argument to View and
        // returns Unit.
        final class CloseClickHandler extends Lambda implements Function1 {
            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                AboutUsDialog.this.dismiss();
            }

            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            CloseClickHandler() {
                super(1);
            }
        }
        ViewClickExt.setThrottledClickListener(ivClose, 0L, new CloseClickHandler(), 1, null);
        // Joins the app name, the version name after "V" and the AdCore version suffix, separated
        // by spaces; for example name "Ring", version "2.1" and suffix "a" give "Ring V2.1 a".
        getBinding().tvVersion.setText(UrlConfig.getAppName() + " V" + AppInfo.INSTANCE.getVersionName() + " " + AdCore.Companion.getVersionSuffix());

        ExtraInfoLayout layout = getBinding().extraInfoLayout;
        Intrinsics.checkNotNull(layout);
        ExtraInfoLoader loader = new ExtraInfoLoader(layout);
        // The loader receives the dialog's lifecycle scope, so any coroutine it launches there is
        // cancelled when the dialog is destroyed.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        final class ExtraInfoClickHandler extends Lambda implements Function1 {
            public final void onExtraInfoClick(ExtraInfoLayout.ExtraInfo extraInfo) {
                Intrinsics.checkNotNullParameter(extraInfo, "extraInfo");
                // Items without a link are ignored; only a non-null link starts WebViewActivity,
                // passed under the "url" extra.
                String link = extraInfo.getLink();
                if (link != null) {
                    AboutUsDialog aboutUsDialog = AboutUsDialog.this;
                    Intent intent = new Intent(aboutUsDialog.requireContext(), WebViewActivity.class);
                    intent.putExtra("url", link);
                    aboutUsDialog.startActivity(intent);
                }
            }

            @Override
            public Object invoke(Object o) {
                onExtraInfoClick((ExtraInfoLayout.ExtraInfo) o);
                return Unit.INSTANCE;
            }

            ExtraInfoClickHandler() {
                super(1);
            }
        }
        // Loads from the extra-info map and the other-API URL in UrlConfig; the handler above
        // receives the ExtraInfo values the loader passes back.
        loader.load(lifecycleScope, UrlConfig.getExtraInfoMap(), UrlConfig.getApiOtherUrl(), new ExtraInfoClickHandler());
    }

    @Override
    public void initData() {
    }
}
