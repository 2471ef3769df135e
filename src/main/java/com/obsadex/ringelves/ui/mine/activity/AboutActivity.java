package com.obsadex.ringelves.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ActivityAboutBinding;
import com.obsadex.ringelves.ui.main.MainActivity;
import com.obsadex.ringelves.ui.mine.viewmodel.PersonActivityViewModel;
import com.obsadex.ringelves.ui.web.WebViewActivity;
import com.jallenia.base.base.AdBaseActivity;
import com.jallenia.base.config.AppInfo;
import com.ralterix.android.ad.core.AdUtils;
import com.ralterix.android.extrainfo.ExtraInfoLayout;
import com.ralterix.android.extrainfo.ExtraInfoLoader;

import unnamed.AdStateChecks;
import unnamed.ColorUtils2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.PrivacyDialogs;
import kotlin.Unit;
import unnamed.UrlConfig;
import unnamed.ViewClickExt;

public final class AboutActivity extends AdBaseActivity<PersonActivityViewModel, ActivityAboutBinding> {
    /**
     * Must run after the binding exists; initView calls it once the title bar is set up.
     */
    private final void bindListeners() {
        ActivityAboutBinding currentBinding = getMDataBinding();
        // The three click listeners capture this final reference and forward to static helpers
        // that take the activity as their first argument.
        final AboutActivity activity = this;
        currentBinding.userAgreementView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                AboutActivity.onUserAgreementClick(activity, view);
            }
        });
        currentBinding.privacyView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                AboutActivity.onPrivacyClick(activity, view);
            }
        });
        currentBinding.permissionView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                AboutActivity.onLaunchClick(activity, view);
            }
        });

        // 部分渠道展示额外信息
        if (AdStateChecks.isFlavorP() || AdStateChecks.isFlavorG() || AdStateChecks.isFlavorU() || AdStateChecks.isFlavorK()
                || AdStateChecks.isFlavorQ() || AdStateChecks.isFlavorZ() || AdStateChecks.isFlavorI()
                || AdStateChecks.isFlavorE() || AdStateChecks.isFlavorV() || AdStateChecks.isFlavorG2()
                || AdStateChecks.isFlavorW()) {
            // The view is looked up by id and may be missing from the layout, so a null result
            // skips the panel and its loading.
            ExtraInfoLayout topExtraView = (ExtraInfoLayout) findViewById(R.id.extra_info_top);
            if (topExtraView != null) {
                // Adapts the loader's one-argument callback. invoke casts the value to ExtraInfo
                // and returns Unit. A selected item opens WebViewActivity with its link under the
                // "url" extra, and an item whose link is null does nothing.
                final class TopLinkCallback extends Lambda implements Function1 {
                    TopLinkCallback() {
                        super(1);
                    }

                    public final void onTopLinkSelected(ExtraInfoLayout.ExtraInfo extraInfo) {
                        Intrinsics.checkNotNullParameter(extraInfo, "extraInfo");
                        String link = extraInfo.getLink();
                        if (link != null) {
                            AboutActivity about = AboutActivity.this;
                            Intent intent = new Intent(about.requireContext(), WebViewActivity.class);
                            intent.putExtra("url", link);
                            about.startActivity(intent);
                        }
                    }

                    @Override
                    public Object invoke(Object o) {
                        onTopLinkSelected((ExtraInfoLayout.ExtraInfo) o);
                        return Unit.INSTANCE;
                    }
                }
                // The loader runs in this activity's lifecycleScope, so its work ends with the
                // activity. The top loader and the bottom loader below both get the same two keys,
                // top key first.
                new ExtraInfoLoader(topExtraView).load(LifecycleOwnerKt.getLifecycleScope(this), UrlConfig.getTopExtraInfoKey(), UrlConfig.getBottomExtraInfoKey(), new TopLinkCallback());
            }
        }

        // The latest-version and feedback rows are also optional; if an id is absent, that row
        // simply gets no click handler.
        View latestVersionView = findViewById(R.id.ll_latest_version);
        if (latestVersionView != null) {
            final class LatestVersionClick extends Lambda implements Function1 {
                LatestVersionClick() {
                    super(1);
                }

                public final void onLatestVersionClick(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Always shows the same fixed toast; nothing here checks for a newer version.
                    AboutActivity.this.showToast("已是最新版");
                }

                @Override
                public Object invoke(Object o) {
                    onLatestVersionClick((View) o);
                    return Unit.INSTANCE;
                }
            }
            // Routed through ViewClickExt's delayed-click helper rather than a plain
            // setOnClickListener.
            ViewClickExt.clickWithDelay$default(latestVersionView, 0L, new LatestVersionClick(), 1, null);
        }

        View feedbackView = findViewById(R.id.ll_feedback);
        if (feedbackView != null) {
            final class FeedbackClick extends Lambda implements Function1 {
                FeedbackClick() {
                    super(1);
                }

                public final void onFeedbackClick(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    AboutActivity.this.startActivity(new Intent(AboutActivity.this, FeedbackActivity.class));
                }

                @Override
                public Object invoke(Object o) {
                    onFeedbackClick((View) o);
                    return Unit.INSTANCE;
                }
            }
            ViewClickExt.clickWithDelay$default(feedbackView, 0L, new FeedbackClick(), 1, null);
        }

        // 部分渠道展示额外信息
        if (AdStateChecks.isFlavorS() || AdStateChecks.isFlavorH() || AdStateChecks.isFlavorM() || AdStateChecks.isFlavorY()
                || AdStateChecks.isFlavorU() || AdStateChecks.isFlavorQ() || AdStateChecks.isFlavorZ()
                || AdStateChecks.isFlavorL() || AdStateChecks.isFlavorE2() || AdStateChecks.isFlavorI2()
                || AdStateChecks.isFlavorJ() || AdStateChecks.isFlavorD() || AdStateChecks.isFlavorB()) {
            // Unlike the top panel, this view is found through the binding's root view; a null
            // result again skips loading.
            ExtraInfoLayout bottomExtraView = getMDataBinding().getRoot().findViewById(R.id.extra_info_bottom);
            if (bottomExtraView != null) {
                // Same behaviour as TopLinkCallback, but it starts WebViewActivity from the
                // activity used as a Context instead of through requireContext().
                final class BottomLinkCallback extends Lambda implements Function1 {
                    BottomLinkCallback() {
                        super(1);
                    }

                    public final void onBottomLinkSelected(ExtraInfoLayout.ExtraInfo it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        String link = it.getLink();
                        if (link != null) {
                            Context context = AboutActivity.this;
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra("url", link);
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public Object invoke(Object o) {
                        onBottomLinkSelected((ExtraInfoLayout.ExtraInfo) o);
                        return Unit.INSTANCE;
                    }
                }
                new ExtraInfoLoader(bottomExtraView).load(LifecycleOwnerKt.getLifecycleScope(this), UrlConfig.getTopExtraInfoKey(), UrlConfig.getBottomExtraInfoKey(), new BottomLinkCallback());
            }
        }
    }

    /**
     * The "this$0" check throws if a null activity reaches the helper; the link comes from
     * UrlConfig and is sent under the "url" extra that WebViewActivity is started with.
     */
    private static final void onUserAgreementClick(AboutActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent(activity.requireContext(), WebViewActivity.class);
        intent.putExtra("url", UrlConfig.getUserAgreementUrl());
        activity.startActivity(intent);
    }

    private static final void onPrivacyClick(AboutActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = new Intent(activity.requireContext(), WebViewActivity.class);
        intent.putExtra("url", UrlConfig.getPrivacyUrl());
        activity.startActivity(intent);
    }

    private static final void onLaunchClick(AboutActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Does not launch anything directly; it only asks PrivacyDialogs to show its
        // storage-permission dialog on this activity.
        PrivacyDialogs.instance.showStoragePermissionDialog(activity);
    }

    private static final void onBackClick(AboutActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initDataObserver() {
        // checkNotNull throws if the logout LiveData delivers null. Only true starts MainActivity,
        // with FLAG_ACTIVITY_NEW_TASK; false is ignored and this screen stays open.
        final class MainRedirectCallback extends Lambda implements Function1 {
            MainRedirectCallback() {
                super(1);
            }

            public final void onMainRedirect(Boolean redirect) {
                Intrinsics.checkNotNull(redirect);
                if (redirect.booleanValue()) {
                    Intent intent = new Intent(AboutActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AboutActivity.this.startActivity(intent);
                }
            }

            @Override
            public Object invoke(Object o) {
                onMainRedirect((Boolean) o);
                return Unit.INSTANCE;
            }
        }
        // Both observers are tied to this activity's lifecycle, so they stop getting values after
        // it is destroyed.
        getMViewModel().getLogoutResult().observe(this, new AboutActivityObserver(new MainRedirectCallback()));
        final class FinishCallback extends Lambda implements Function1 {
            FinishCallback() {
                super(1);
            }

            /**
             * Closes the screen on any login result, whether it is true, false or null.
             */
            public final void onFinish(Boolean value) {
                AboutActivity.this.finish();
            }

            @Override
            public Object invoke(Object o) {
                onFinish((Boolean) o);
                return Unit.INSTANCE;
            }
        }
        getMViewModel().getLoginResult().observe(this, new AboutActivityObserver(new FinishCallback()));
    }

    @Override
    protected void initView() {
        // Flavor Y keeps whatever title the layout defines.
        if (!AdStateChecks.isFlavorY()) {
            getMDataBinding().titleBar.titleText.setText("关于我们");
        }
        final AboutActivity activity = this;
        getMDataBinding().titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                AboutActivity.onBackClick(activity, view);
            }
        });
        // All three branches set the same white back icon and the title colour parsed from
        // "#FFFFFF"; every other flavor keeps the layout's styling.
        if (AdStateChecks.isFlavorE2()) {
            getMDataBinding().titleBar.backButton.setImageResource(R.drawable.ic_back_white);
            getMDataBinding().titleBar.titleText.setTextColor(ColorUtils2.parseColor$default("#FFFFFF", 0, 1, null));
        } else if (AdStateChecks.isFlavorH2() || AdStateChecks.isFlavorM()) {
            getMDataBinding().titleBar.backButton.setImageResource(R.drawable.ic_back_white);
            getMDataBinding().titleBar.titleText.setTextColor(ColorUtils2.parseColor$default("#FFFFFF", 0, 1, null));
        } else if (AdStateChecks.isFlavorU()) {
            getMDataBinding().titleBar.backButton.setImageResource(R.drawable.ic_back_white);
            getMDataBinding().titleBar.titleText.setTextColor(ColorUtils2.parseColor$default("#FFFFFF", 0, 1, null));
        }

        bindListeners();

        // The conditions below are tested top to bottom and the first true one picks the format.
        // For example, with version "1.2.0", app name "Ring" and build string B, flavor K gives
        // "V1.2.0 Ring B", while flavor L or D gives "Ring V1.2.0 B". A flavor that appears in
        // several groups takes the earliest one, and when none matches, the text starts with the
        // "当前版本： " prefix.
        String buildDateTimeString = AdUtils.INSTANCE.getBuildDateTimeString();
        getMDataBinding().versionText.setText(
                (AdStateChecks.isFlavorV() || AdStateChecks.isFlavorS() || AdStateChecks.isFlavorG()) ? "v " + AppInfo.INSTANCE.getVersionName() + " " + UrlConfig.getAppName() + " " + buildDateTimeString :
                        (AdStateChecks.isFlavorP() || AdStateChecks.isFlavorH() || AdStateChecks.isFlavorM() || AdStateChecks.isFlavorQ() || AdStateChecks.isFlavorZ()) ? UrlConfig.getAppName() + "  v " + AppInfo.INSTANCE.getVersionName() + " " + buildDateTimeString :
                                AdStateChecks.isFlavorY() ? UrlConfig.getAppName() + "\n版本号" + AppInfo.INSTANCE.getVersionName() + " " + buildDateTimeString :
                                        AdStateChecks.isFlavorK() ? "V" + AppInfo.INSTANCE.getVersionName() + " " + UrlConfig.getAppName() + " " + buildDateTimeString :
                                                AdStateChecks.isFlavorI() ? AppInfo.INSTANCE.getVersionName() + "  " + UrlConfig.getAppName() + " " + buildDateTimeString :
                                                        AdStateChecks.isFlavorL() || AdStateChecks.isFlavorD() ? UrlConfig.getAppName() + " V" + AppInfo.INSTANCE.getVersionName() + " " + buildDateTimeString :
                                                                AdStateChecks.isFlavorI2() || AdStateChecks.isFlavorE() ? UrlConfig.getAppName() + " v" + AppInfo.INSTANCE.getVersionName() + " " + buildDateTimeString :
                                                                        AdStateChecks.isFlavorB() ? "版本号：" + AppInfo.INSTANCE.getVersionName() + " " + UrlConfig.getAppName() + " " + buildDateTimeString :
                                                                                "当前版本： " + AppInfo.INSTANCE.getVersionName() + " " + UrlConfig.getAppName() + " " + buildDateTimeString
        );
        getMDataBinding().copyrightText.setText(getString(R.string.about_copyright));
    }

    @Override
    protected void onResume() {
        // Adds nothing beyond the base onResume.
        super.onResume();

    }

    @Override
    public boolean statusBarIsDark() {
        // The listed flavors always get false; all others defer to AdBaseActivity's choice.
        return (AdStateChecks.isFlavorH2() || AdStateChecks.isFlavorM() || AdStateChecks.isFlavorK()
                || AdStateChecks.isFlavorI2() || AdStateChecks.isFlavorU() || AdStateChecks.isFlavorE()
                || AdStateChecks.isFlavorD()) ? false : ((super.statusBarIsDark()));
    }

    @Override
    public View statusBarView() {
        // The base class applies status bar handling to this title-bar view; the check throws if
        // the binding field is null.
        View view = getMDataBinding().titleBar.vStatusBar;
        Intrinsics.checkNotNullExpressionValue(view, "vStatusBar");
        return view;
    }
}
