/*
 * Runs the SMS verification-code login screen, with an optional WeChat login for some themes.
 * initView builds the agreement text, the click handlers and the send-code button.
 * initDataObserver turns view-model results into a countdown or into opening MainActivity. Login
 * and WeChat auth wait until the agreed flag is set, either by tapping the agreement text or by
 * confirming the privacy dialog. A WeChat auth code comes back through onEventMainThread and goes
 * to a second, lazily created view model. The countdown state (countdown, codeSent, lastSendTime)
 * is shared by the send button, tickCountdown and the code-sent observer.
 */
package com.obsadex.ringelves.ui.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.base.BusinessBaseActivity;
import com.obsadex.ringelves.databinding.ActivitySmsLoginBinding;
import com.obsadex.ringelves.databinding.IncludeTitleBarBinding;
import com.obsadex.ringelves.event.WeChatAuthEvent;
import com.obsadex.ringelves.ui.login.viewmodel.LoginActivityViewModel;
import com.obsadex.ringelves.ui.login.viewmodel.SmsLoginActivityViewModel;
import com.obsadex.ringelves.ui.main.MainActivity;
import com.obsadex.ringelves.ui.web.WebViewActivity;
import com.obsadex.ringelves.util.WXWrapper;
import com.jallenia.base.util.ToastUtil;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AgreementUrls;
import unnamed.AppConfig;
import unnamed.ColorExtensionsKt;
import unnamed.DebounceClickExt;
import unnamed.DeviceUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.PrivacyDialogs;
import com.allen.library.helper.ShapeBuilder;
import unnamed.SpanExtensionsKt;
import unnamed.SpanScope;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TextStyleUtils;
import kotlin.Unit;
import unnamed.ViewClickExt;

/**
 * 短信验证码登录页面
 */
public final class SmsLoginActivity extends BusinessBaseActivity<SmsLoginActivityViewModel, ActivitySmsLoginBinding> {
    /**
     * Whether the user has accepted the agreements. Tapping the agreement text toggles it,
     * confirming the privacy dialog sets it to true, and themes O and D start with it true. It
     * gates SMS login and WeChat auth and picks the login button colour.
     */
    private boolean agreed;
    /**
     * Updated on every send tap, even ignored ones. Taps that keep coming less than 500 ms apart
     * are therefore all ignored, because each one pushes the window forward.
     */
    private long lastSendTime;
    /**
     * Becomes true when the code-sent result arrives and false again when the countdown reaches 0.
     * While true, the send button does not call sendVerifyCode.
     */
    private boolean codeSent;
    /**
     * Separate from getMViewModel(). It handles WeChat login and its result and is scoped to this
     * activity through ViewModelProvider.
     */
    private final Lazy loginViewModel;
    /**
     * 60 means idle. Any value from 59 down to 0 means a countdown is running, which the
     * send-button guard checks with countdown < 60.
     */
    private int countdown;

    public SmsLoginActivity() {
        this.loginViewModel = LazyKt.lazy(new Function0<LoginActivityViewModel>() {
            @Override
            public LoginActivityViewModel invoke() {
                return new ViewModelProvider(SmsLoginActivity.this).get(LoginActivityViewModel.class);
            }
        });
        this.countdown = 60;
    }

    /**
     * Recolours the login button from the current agreed flag, for three theme families only:
     * UpperA and N get a solid fill, UpperE gets a gradient. Other themes keep the button
     * unchanged. Each builder step is null-checked, so nothing is applied if the view has no shape
     * builder. The agreement toggle and the privacy dialog callback call it after changing agreed.
     */
    private final void applyLoginButtonBackground(ActivitySmsLoginBinding binding) {
        if (DeviceUtils.isThemeUpperA()) {
            if (agreed) {
                ShapeBuilder shapeBuilder = binding.loginButton.getShapeBuilder();
                if (shapeBuilder != null) {
                    ShapeBuilder fill = shapeBuilder.fill(ColorExtensionsKt.parseColor$default("#FF8062FF", 0, 1, (Object) null));
                    if (fill != null) {
                        fill.applyTo(binding.loginButton);
                    }
                }
            } else {
                ShapeBuilder shapeBuilder2 = binding.loginButton.getShapeBuilder();
                if (shapeBuilder2 != null) {
                    ShapeBuilder fill2 = shapeBuilder2.fill(ColorExtensionsKt.parseColor$default("#FFD1C8FB", 0, 1, (Object) null));
                    if (fill2 != null) {
                        fill2.applyTo(binding.loginButton);
                    }
                }
            }
        } else if (DeviceUtils.isThemeN()) {
            if (agreed) {
                ShapeBuilder shapeBuilder3 = binding.loginButton.getShapeBuilder();
                if (shapeBuilder3 != null) {
                    ShapeBuilder fill3 = shapeBuilder3.fill(ColorExtensionsKt.parseColor$default("#6C2EFF", 0, 1, (Object) null));
                    if (fill3 != null) {
                        fill3.applyTo(binding.loginButton);
                    }
                }
            } else {
                ShapeBuilder shapeBuilder4 = binding.loginButton.getShapeBuilder();
                if (shapeBuilder4 != null) {
                    ShapeBuilder fill4 = shapeBuilder4.fill(ColorExtensionsKt.parseColor$default("#1A6C2EFF", 0, 1, (Object) null));
                    if (fill4 != null) {
                        fill4.applyTo(binding.loginButton);
                    }
                }
            }
        } else if (DeviceUtils.isThemeUpperE()) {
            if (agreed) {
                ShapeBuilder shapeBuilder5 = binding.loginButton.getShapeBuilder();
                if (shapeBuilder5 != null) {
                    ShapeBuilder gradientStart = shapeBuilder5.gradientStart(ColorExtensionsKt.parseColor$default("#FF06ABB6", 0, 1, (Object) null));
                    if (gradientStart != null) {
                        ShapeBuilder gradientEnd = gradientStart.gradientEnd(ColorExtensionsKt.parseColor$default("#FF00D4E3", 0, 1, (Object) null));
                        if (gradientEnd != null) {
                            gradientEnd.applyTo(binding.loginButton);
                        }
                    }
                }
                // The early return stops the faded not-agreed gradient below from overwriting the
                // agreed gradient just applied.
                return;
            }
            ShapeBuilder shapeBuilder6 = binding.loginButton.getShapeBuilder();
            if (shapeBuilder6 != null) {
                ShapeBuilder gradientStart2 = shapeBuilder6.gradientStart(ColorExtensionsKt.parseColor$default("#8006ABB6", 0, 1, (Object) null));
                if (gradientStart2 != null) {
                    ShapeBuilder gradientEnd2 = gradientStart2.gradientEnd(ColorExtensionsKt.parseColor$default("#8000D4E3", 0, 1, (Object) null));
                    if (gradientEnd2 != null) {
                        gradientEnd2.applyTo(binding.loginButton);
                    }
                }
            }
        }
    }

    /**
     * The first call creates the view model through the lazy field. Later calls return that same
     * instance.
     */
    private final LoginActivityViewModel getLoginViewModel() {
        return (LoginActivityViewModel) this.loginViewModel.getValue();
    }

    /**
     * Wires the send-code tap. After the debounce and countdown guards, the phone number must pass
     * isValidPhone, and a request is sent only if no code is pending. The reply comes back through
     * getCodeSentResult in initDataObserver, which starts the countdown.
     */
    private final void bindSendSmsButton() {
        AppCompatTextView appCompatTextView = getMDataBinding().tvSendSms;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvSendSms");
        DebounceClickExt.setDebouncedClick$default(appCompatTextView, null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Ignore taps within 500 ms of the previous one or while the countdown is running
                if (System.currentTimeMillis() - SmsLoginActivity.this.lastSendTime < 500L || SmsLoginActivity.this.countdown < 60) {
                    // The timestamp is refreshed even on an ignored tap, so the 500 ms window
                    // restarts from this tap.
                    SmsLoginActivity.this.lastSendTime = System.currentTimeMillis();
                    return Unit.INSTANCE;
                }
                SmsLoginActivity.this.lastSendTime = System.currentTimeMillis();
                if (!AppConfig.Companion.isValidPhone(String.valueOf(SmsLoginActivity.this.getMDataBinding().etPhone.getText()))) {
                    ToastUtil.INSTANCE.showShort("请输入正确的手机号");
                } else if (!SmsLoginActivity.this.codeSent) {
                    SmsLoginActivity.this.getMViewModel().sendVerifyCode(String.valueOf(SmsLoginActivity.this.getMDataBinding().etPhone.getText()));
                }
                return Unit.INSTANCE;
            }
        }, 1, null);
    }

    /**
     * Delegates to onBackPressed, so the title-bar back arrow behaves like the system back button.
     */
    private static final void onBackClick(SmsLoginActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.onBackPressed();
    }

    /**
     * Flips agreed, swaps the check icon next to the agreement text and recolours the login button
     * to match.
     */
    private static final void onAgreementClick(SmsLoginActivity activity, ActivitySmsLoginBinding binding, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        activity.agreed ^= true;
        AppCompatTextView tvAgreement = binding.tvAgreement;
        Intrinsics.checkNotNullExpressionValue(tvAgreement, "tvAgreement");
        // When agreed, the icon comes from the first matching theme check: W gives c3, then B
        // gives b3, then UpperA gives f3, and otherwise a3. When not agreed it is always X2. For
        // example, on theme B (not W) ticking shows b3 and unticking shows X2.
        TextStyleUtils.setDrawableRes(tvAgreement, activity.agreed ? (DeviceUtils.isThemeW() ? R.drawable.c3 : DeviceUtils.isThemeB() ? R.drawable.b3 : DeviceUtils.isThemeUpperA() ? R.drawable.f3 : R.drawable.a3) : R.drawable.X2);
        activity.applyLoginButtonBackground(binding);
    }

    /**
     * Checks run in order. If agreed, the code must be non-empty, then the phone must be valid,
     * and only then is loginByMobile called; its result reaches the getLoginResult observer. If
     * not agreed, themes UpperC, W, UpperA, N and UpperE get the privacy dialog, and the rest only
     * get a toast asking the user to tick the agreement.
     */
    private static final void onLoginClick(final SmsLoginActivity activity, final ActivitySmsLoginBinding binding, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        if (activity.agreed) {
            // The code is checked before the phone, so with both fields empty the user sees the
            // missing-code toast first.
            if (String.valueOf(activity.getMDataBinding().etCode.getText()).length() == 0) {
                ToastUtil.INSTANCE.showShort("请输入验证码");
                return;
            }
            if (AppConfig.Companion.isValidPhone(String.valueOf(activity.getMDataBinding().etPhone.getText()))) {
                activity.getMViewModel().loginByMobile(String.valueOf(activity.getMDataBinding().etPhone.getText()), String.valueOf(activity.getMDataBinding().etCode.getText()));
            } else {
                ToastUtil.INSTANCE.showShort("请输入正确的手机号");
            }
        } else if (!DeviceUtils.isThemeUpperC() && !DeviceUtils.isThemeW() && !DeviceUtils.isThemeUpperA() && !DeviceUtils.isThemeN() && !DeviceUtils.isThemeUpperE()) {
            ToastUtil.INSTANCE.showShort("请先勾选同意相关协议");
        } else {
            // Confirming sets agreed to true rather than toggling it. The icon follows the same
            // theme order as onAgreementClick. Login is not retried, so the user has to tap the
            // button again.
            PrivacyDialogs.instance.showPermissionSimpleDialog(activity, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    activity.agreed = true;
                    int drawableRes = DeviceUtils.isThemeW() ? R.drawable.c3 : DeviceUtils.isThemeB() ? R.drawable.b3 : DeviceUtils.isThemeUpperA() ? R.drawable.f3 : R.drawable.a3;
                    AppCompatTextView tvAgreement = activity.getMDataBinding().tvAgreement;
                    Intrinsics.checkNotNullExpressionValue(tvAgreement, "tvAgreement");
                    TextStyleUtils.setDrawableRes(tvAgreement, drawableRes);
                    activity.applyLoginButtonBackground(binding);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Each call shows the remaining seconds and schedules the next call one second later, until
     * countdown reaches 0. Trace from 60: the label shows 60S and countdown becomes 59, then 59S
     * and 58, and so on down to 1S and 0. The next call then resets the label, clears codeSent and
     * puts countdown back to 60, so the send button works again.
     */
    private final void tickCountdown() {
        if (this.countdown == 0) {
            String str = "重新发送验证码";
            // Theme O keeps the resend label. Otherwise theme D uses one label and every other
            // theme uses the shorter one.
            if (!DeviceUtils.isThemeO()) {
                str = DeviceUtils.isThemeD() ? "获取验证码" : "获取";
            }
            getMDataBinding().tvSendSms.setText(str);
            this.codeSent = false;
            this.countdown = 60;
            return;
        }
        getMDataBinding().tvSendSms.setText(this.countdown + "S");
        this.countdown--;
        // postDelayed puts the next tick on the view's message queue. The calls therefore do not
        // nest on the stack, and every tick runs on the UI thread.
        getMDataBinding().tvSendSms.postDelayed(new Runnable() {
            @Override
            public void run() {
                tickCountdown();
            }
        }, 1000L);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.m0;
    }

    /**
     * Registers three observers tied to this activity's lifecycle: code sent, SMS login result and
     * WeChat login result.
     */
    @Override
    protected void initDataObserver() {
        // Starting the countdown first drops countdown to 59 straight away, which closes the
        // send-button guard. codeSent is then set, and focus moves to the code field so the user
        // can type the code.
        getMViewModel().getCodeSentResult().observe(this, new ObserverFunctionAdapter(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean sent) {
                SmsLoginActivity.this.tickCountdown();
                SmsLoginActivity.this.codeSent = true;
                ActivitySmsLoginBinding binding = SmsLoginActivity.this.getMDataBinding();
                binding.etCode.setFocusable(true);
                binding.etCode.setFocusableInTouchMode(true);
                binding.etCode.requestFocus();
                return Unit.INSTANCE;
            }
        }));
        // SMS login result from loginByMobile. The passed value is not read; each emission opens
        // MainActivity.
        getMViewModel().getLoginResult().observe(this, new ObserverFunctionAdapter(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean success) {
                Intent intent = new Intent(SmsLoginActivity.this, MainActivity.class);
                // This activity is not finished, so it
                // stays on the back stack behind MainActivity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SmsLoginActivity.this.startActivity(intent);
                return Unit.INSTANCE;
            }
        }));
        // WeChat login result from the lazily created view model, fed by onEventMainThread. It
        // opens MainActivity the same way as the SMS result.
        getLoginViewModel().getLoginResult().observe(this, new ObserverFunctionAdapter(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean success) {
                Intent intent = new Intent(SmsLoginActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SmsLoginActivity.this.startActivity(intent);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Sets up the screen once. It presets agreed for some themes, wires the back, agreement and
     * login taps, builds the agreement span, shows the WeChat entry for some themes and binds the
     * send button last.
     */
    @Override
    protected void initView() {
        final ActivitySmsLoginBinding binding = getMDataBinding();
        // On themes O and D the user counts as agreed from the start, so login needs no tick or
        // dialog.
        if (DeviceUtils.isThemeO() || DeviceUtils.isThemeD()) {
            this.agreed = true;
        }
        IncludeTitleBarBinding titleBar = binding.includeTitleBar;
        titleBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClick(SmsLoginActivity.this, view);
            }
        });
        if (DeviceUtils.isThemeE()) {
            titleBar.ivBack.setImageResource(R.drawable.L2);
        }
        titleBar.tvTitle.setText("");
        // The agreement text is a prefix, a user-agreement link, a joining word, then a privacy
        // link. Each link has its own colour, tap action and, on theme N, an underline. Theme G
        // drops the first character of the prefix.
        binding.tvAgreement.setText(SpanExtensionsKt.buildSpan(new Function1<SpanScope, Unit>() {
            @Override
            public Unit invoke(SpanScope span) {
                Intrinsics.checkNotNullParameter(span, "$this$span");
                if (DeviceUtils.isThemeG()) {
                    SpanExtensionsKt.appendText$default(span, "已阅读并同意", null, 2, null);
                } else {
                    SpanExtensionsKt.appendText$default(span, "我已阅读并同意", null, 2, null);
                }
                SpanExtensionsKt.appendLink(span, DeviceUtils.isThemeN() ? "用户服务协议" : "《用户协议》", new Function1<SpanScope, Unit>() {
                    @Override
                    public Unit invoke(SpanScope link) {
                        Intrinsics.checkNotNullParameter(link, "$this$span");
                        // The chain takes the first theme check that is true, so if several are
                        // true the order decides the colour. If none match, it falls back to the
                        // colour resource R.color.d.
                        link.color(DeviceUtils.isThemeUpperF() ? Integer.valueOf(Color.parseColor("#28C59B"))
                                : DeviceUtils.isThemeW() ? Integer.valueOf(Color.parseColor("#FF0EBD05"))
                                : DeviceUtils.isThemeG() ? Integer.valueOf(Color.parseColor("#00BE6F"))
                                : DeviceUtils.isThemeX() ? Integer.valueOf(Color.parseColor("#70DA97"))
                                : DeviceUtils.isThemeF() ? Integer.valueOf(Color.parseColor("#0061FF"))
                                : DeviceUtils.isThemeE() ? Integer.valueOf(Color.parseColor("#70DA97"))
                                : DeviceUtils.isThemeT() ? Integer.valueOf(Color.parseColor("#70DA97"))
                                : DeviceUtils.isThemeC() ? Integer.valueOf(Color.parseColor("#FA27FD"))
                                : DeviceUtils.isThemeUpperD() ? Integer.valueOf(Color.parseColor("#2979FF"))
                                : DeviceUtils.isThemeV() ? Integer.valueOf(Color.parseColor("#5B6AF9"))
                                : DeviceUtils.isThemeH() ? Integer.valueOf(Color.parseColor("#0EF3E2"))
                                : DeviceUtils.isThemeO() ? Integer.valueOf(Color.parseColor("#FF4C4C"))
                                : DeviceUtils.isThemeUpperA() ? Integer.valueOf(ColorExtensionsKt.parseColor$default("#FF8062FF", 0, 1, (Object) null))
                                : DeviceUtils.isThemeN() ? Integer.valueOf(Color.parseColor("#6C2EFF")) : Integer.valueOf(ColorExtensionsKt.getResColor(R.color.d)));
                        link.onClick(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // Opens the user-agreement URL in the in-app web view.
                                // requireActivity() is this activity itself.
                                WebViewActivity.Companion.start(SmsLoginActivity.this.requireActivity(), AgreementUrls.userAgreement());
                                return Unit.INSTANCE;
                            }
                        });
                        if (DeviceUtils.isThemeN()) {
                            link.style("underline");
                        }
                        return Unit.INSTANCE;
                    }
                });
                SpanExtensionsKt.appendText$default(span, "和", null, 2, null);
                // The label depends on theme: theme N shows its plain label, UpperE shows the
                // bracketed privacy-agreement wording, and all others show the bracketed
                // privacy-policy wording.
                SpanExtensionsKt.appendLink(span, DeviceUtils.isThemeN() ? "隐私政策" : DeviceUtils.isThemeUpperE() ? "《隐私协议》" : "《隐私政策》", new Function1<SpanScope, Unit>() {
                    @Override
                    public Unit invoke(SpanScope link) {
                        Intrinsics.checkNotNullParameter(link, "$this$span");
                        // Same first-match rule as the first link, but H is checked after O and
                        // UpperA here. A theme where both H and one of those is true gets a
                        // different colour on each link.
                        link.color(DeviceUtils.isThemeUpperF() ? Integer.valueOf(Color.parseColor("#28C59B"))
                                : DeviceUtils.isThemeW() ? Integer.valueOf(Color.parseColor("#FF0EBD05"))
                                : DeviceUtils.isThemeG() ? Integer.valueOf(Color.parseColor("#00BE6F"))
                                : DeviceUtils.isThemeX() ? Integer.valueOf(Color.parseColor("#70DA97"))
                                : DeviceUtils.isThemeF() ? Integer.valueOf(Color.parseColor("#0061FF"))
                                : DeviceUtils.isThemeE() ? Integer.valueOf(Color.parseColor("#70DA97"))
                                : DeviceUtils.isThemeT() ? Integer.valueOf(Color.parseColor("#70DA97"))
                                : DeviceUtils.isThemeC() ? Integer.valueOf(Color.parseColor("#FA27FD"))
                                : DeviceUtils.isThemeUpperD() ? Integer.valueOf(Color.parseColor("#2979FF"))
                                : DeviceUtils.isThemeV() ? Integer.valueOf(Color.parseColor("#5B6AF9"))
                                : DeviceUtils.isThemeO() ? Integer.valueOf(Color.parseColor("#FF4C4C"))
                                : DeviceUtils.isThemeUpperA() ? Integer.valueOf(ColorExtensionsKt.parseColor$default("#FF8062FF", 0, 1, (Object) null))
                                : DeviceUtils.isThemeH() ? Integer.valueOf(Color.parseColor("#0EF3E2"))
                                : DeviceUtils.isThemeN() ? Integer.valueOf(Color.parseColor("#6C2EFF")) : Integer.valueOf(ColorExtensionsKt.getResColor(R.color.d)));
                        link.onClick(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                WebViewActivity.Companion.start(SmsLoginActivity.this.requireActivity(), AgreementUrls.privacyPolicy());
                                return Unit.INSTANCE;
                            }
                        });
                        if (DeviceUtils.isThemeN()) {
                            link.style("underline");
                        }
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        }).build());
        // A tap on the text toggles the agreement through onAgreementClick. The link spans open
        // their pages through their own click handlers.
        binding.tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAgreementClick(SmsLoginActivity.this, binding, view);
            }
        });
        // Without LinkMovementMethod the clickable spans get no touch events. A highlight colour
        // of 0 removes the tinted background shown while a link is pressed.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement.setHighlightColor(0);
        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLoginClick(SmsLoginActivity.this, binding, view);
            }
        });
        if (DeviceUtils.isThemeUpperA() || DeviceUtils.isThemeN() || DeviceUtils.isThemeUpperE()) {
            View findViewById = binding.getRoot().findViewById(R.id.ja);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            // The WeChat entry is shown only for these themes.
            findViewById.setVisibility(View.VISIBLE);
            // Tapping the WeChat entry sends the auth request only when agreed is true. Otherwise
            // the privacy dialog is shown first.
            ViewClickExt.setSafeClick$default(findViewById, 0L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    if (SmsLoginActivity.this.agreed) {
                        // The auth code does not come back here. It arrives later as a
                        // WeChatAuthEvent in onEventMainThread.
                        new WXWrapper(SmsLoginActivity.this.requireContext()).sendAuthRequest("login");
                    } else {
                        PrivacyDialogs.instance.showPermissionSimpleDialog(SmsLoginActivity.this, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // Confirming sets agreed and the icon as in onLoginClick, but only
                                // the UpperA fill is set here. The auth request is not sent, so
                                // the user must tap again.
                                SmsLoginActivity.this.agreed = true;
                                int drawableRes = DeviceUtils.isThemeW() ? R.drawable.c3 : DeviceUtils.isThemeB() ? R.drawable.b3 : DeviceUtils.isThemeUpperA() ? R.drawable.f3 : R.drawable.a3;
                                AppCompatTextView tvAgreement = SmsLoginActivity.this.getMDataBinding().tvAgreement;
                                Intrinsics.checkNotNullExpressionValue(tvAgreement, "tvAgreement");
                                TextStyleUtils.setDrawableRes(tvAgreement, drawableRes);
                                if (DeviceUtils.isThemeUpperA()) {
                                    ShapeBuilder shapeBuilder = binding.loginButton.getShapeBuilder();
                                    if (shapeBuilder != null) {
                                        ShapeBuilder fill = shapeBuilder.fill(ColorExtensionsKt.parseColor$default("#FF8062FF", 0, 1, (Object) null));
                                        if (fill != null) {
                                            fill.applyTo(binding.loginButton);
                                        }
                                    }
                                }
                                return Unit.INSTANCE;
                            }
                        });
                    }
                    return Unit.INSTANCE;
                }
            }, 1, null);
        }
        // Bound last, after the rest of the view setup is done.
        bindSendSmsButton();
    }

    /**
     * Runs on the main thread through EventBus. It acts only when the code is non-empty and the
     * event type is 1, passing the code to loginByWechat. That result then reaches the third
     * observer in initDataObserver.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(WeChatAuthEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        CharSequence str = event.getCode();
        // The code must not be null; a null code throws here before the length check.
        Intrinsics.checkNotNullExpressionValue(str, "getCode(...)");
        if (str.length() > 0) {
            if (event.getType() == 1) {
                getLoginViewModel().loginByWechat(event.getCode());
            }
        }
    }

    /**
     * Themes UpperE and D force false. Every other theme uses the base class's choice.
     */
    @Override
    public boolean statusBarIsDark() {
        if (DeviceUtils.isThemeUpperE() || DeviceUtils.isThemeD()) {
            return false;
        }
        return super.statusBarIsDark();
    }

    /**
     * Gives the base class the status-bar placeholder view inside the included title bar.
     */
    @Override
    public View statusBarView() {
        View view = getMDataBinding().includeTitleBar.vStatusBar;
        Intrinsics.checkNotNullExpressionValue(view, "vStatusBar");
        return view;
    }

    /**
     * Returns true, opting this activity in to event registration, which onEventMainThread relies
     * on to receive WeChatAuthEvent.
     */
    @Override
    public boolean regEvent() {
        return true;
    }
}
