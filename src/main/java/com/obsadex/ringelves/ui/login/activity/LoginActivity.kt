/*
 * Drives a login screen that offers WeChat login, a button into a separate SMS login screen and,
 * for one fixed set of themes, an inline phone-and-code form, with text, colours and visibility
 * picked at runtime by chains of DeviceUtils theme checks. initView wires the widgets. The inline
 * form's text watchers restyle the send and submit controls, the send control asks
 * SmsLoginActivityViewModel for a code, and that view model's codeSentResult starts a one-second
 * countdown on the same control. Each login button first checks agreementChecked; when it is
 * false, either a toast stops the action or the privacy dialog's callback sets the flag and
 * resumes it. A WeChat code arriving through EventBus goes to this page's own view model, and a
 * login result from either view model posts LoginResultEvent with fromPage and closes the
 * activity.
 */
package com.obsadex.ringelves.ui.login.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.allen.library.shape.ShapeTextView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.BusinessBaseActivity
import com.obsadex.ringelves.databinding.ActivityLoginBinding
import com.obsadex.ringelves.event.LoginResultEvent
import com.obsadex.ringelves.event.WeChatAuthEvent
import com.obsadex.ringelves.ui.login.viewmodel.LoginActivityViewModel
import com.obsadex.ringelves.ui.login.viewmodel.SmsLoginActivityViewModel
import com.obsadex.ringelves.ui.web.WebViewActivity
import com.obsadex.ringelves.util.WXWrapper
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.util.ToastUtil
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AgreementUrls
import unnamed.AppConfig
import unnamed.DeviceUtils
import com.allen.library.helper.GradientOrientation
import unnamed.NumberUtils
import unnamed.PrivacyDialogs
import unnamed.append
import unnamed.appendLink
import unnamed.buildSpan
import unnamed.click
import unnamed.getColorRes
import unnamed.gone
import unnamed.invisible
import unnamed.setStartDrawable
import unnamed.throttleClick
import unnamed.toColor
import unnamed.visible

/**
 * mDataBinding and mViewModel are inherited from BusinessBaseActivity, typed by the two generic
 * arguments; a second view model, smsViewModel, is kept beside them for the verification-code and
 * mobile-login calls.
 */
class LoginActivity :
    BusinessBaseActivity<LoginActivityViewModel, ActivityLoginBinding>() {

    /**
     * Caller-supplied origin read from the "from_page" extra in initVar, default 0, and passed
     * back unchanged in every LoginResultEvent this screen posts.
     */
    private var fromPage = 0
    /**
     * Starts false on every new instance; tapping tvAgreement flips it, and each privacy-dialog
     * callback forces it to true before continuing the interrupted action.
     */
    private var agreementChecked = false
    //短信登录
    private var phoneEditText: EditText? = null
    /**
     * This field, phoneEditText above it, sendCodeView and loginButton are only looked up in
     * initView's inline-form branch, so for all other themes they stay null and every use goes
     * through a safe call.
     */
    private var codeEditText  : EditText? = null
    /**
     * Serves both as the send-code button and, while a countdown runs, as the label showing the
     * remaining seconds.
     */
    private var sendCodeView: TextView? = null
    /**
     * Restyled by updateLoginButton or updateSubmitButton as the fields change; its click handler
     * ends in submitLogin.
     */
    private var loginButton: ShapeTextView? = null
    /**
     * Wall-clock milliseconds of the latest tap on the send control, written on every tap,
     * including ignored ones, for the 500 ms repeat guard.
     */
    private var lastSendTime = 0L
    /**
     * Created on first access through getSmsViewModel, which initDataObserver triggers when it
     * subscribes. ViewModelProvider(this) scopes it to this activity, so its observers and the
     * click handlers share one instance.
     */
    private val smsViewModel: SmsLoginActivityViewModel by lazy {
        ViewModelProvider(this).get(SmsLoginActivityViewModel::class.java)
    }
     /**
      * Set true once codeSentResult fires and back to false when the countdown reaches 0; while
      * true, a tap on the send control does not request another code.
      */
     private var codeSent = false
    /**
     * Seconds left on the resend countdown; 60 means idle. The send click guard treats any value
     * below 60 as a countdown in progress.
     */
    private var countdown = 60

    override fun getLayoutId(): Int {
        return R.layout.L
    }

    /**
     * Enables the send control only when the phone field holds exactly 11 characters: 10 leaves it
     * disabled, 11 enables it. Only UpperH and UpperG change its colour; for other themes only the
     * enabled state follows the length. Called from the phone watcher for UpperH, UpperG, K and
     * UpperI.
     */
    private fun updatePhoneState() {
        if (phoneEditText?.text?.length == 11) {
            if (DeviceUtils.isThemeUpperH()){
                sendCodeView?.setTextColor("#10C5CB".toColor())
            }else if (DeviceUtils.isThemeUpperG()){
                sendCodeView?.setTextColor("#1759EE".toColor())
            }
            sendCodeView?.setEnabled(true)
        } else {
            if (DeviceUtils.isThemeUpperH()){
                sendCodeView?.setTextColor("#ACDCDF".toColor())
            }else if (DeviceUtils.isThemeUpperG()){
                sendCodeView?.setTextColor("#999999".toColor())
            }
            sendCodeView?.setEnabled(false)
        }
    }

    /**
     * Reads only the code field, not the phone field, and switches between an inactive and an
     * active look. Colours are applied only for UpperH and UpperG, the two themes whose code
     * watcher calls this method.
     */
    private fun updateLoginButton() {
        if (NumberUtils.isEmptyStr(codeEditText?.text.toString())) {
            if (DeviceUtils.isThemeUpperH()){
                // into(loginButton) pushes the colour set on shapeBuilder onto the view; without
                // it the new colour has no visible effect.
                loginButton?.shapeBuilder?.solidColor("#ACDCDF".toColor())?.into(loginButton)
            }else if (DeviceUtils.isThemeUpperG()){
                loginButton?.setTextColor("#666666".toColor())
                // Equal start and end colours give a flat grey fill, so the gradient orientation
                // has no visible effect in this inactive state.
                loginButton?.shapeBuilder?.gradientStart("#E6E6E6".toColor())
                    ?.gradientEnd("#E6E6E6".toColor())
                    ?.gradientOrientation(GradientOrientation.TOP_BOTTOM) // 设置渐变方向为从上到下
                    ?.into(loginButton)
            }

        }else{
            if (DeviceUtils.isThemeUpperH()){
                loginButton?.shapeBuilder?.solidColor("#10C5CB".toColor())?.into(loginButton)
            }else if (DeviceUtils.isThemeUpperG()){
                loginButton?.setTextColor("#ffffff".toColor())
                loginButton?.shapeBuilder?.gradientStart("#0C49EB".toColor())
                    ?.gradientEnd("#4396FB".toColor())
                    ?.gradientOrientation(GradientOrientation.TOP_BOTTOM) // 设置渐变方向为从上到下
                    ?.into(loginButton)


            }
        }
    }

    /**
     * Looks at both fields and picks a palette from the first theme check in each when that
     * matches, so branch order decides the result for a device matching more than one check. For
     * Y, L, I, J and UpperB it also toggles isEnabled; for the other themes the button stays
     * clickable and submitLogin's own checks handle empty input.
     */
    private fun updateSubmitButton() {
        // Guards the single into() call at the end, which needs both the view and its
        // shapeBuilder.
        if (loginButton == null || loginButton?.shapeBuilder == null) {
            return
        }

        val isPhoneEmpty = NumberUtils.isEmptyStr(phoneEditText?.text.toString())
        val isCodeEmpty = NumberUtils.isEmptyStr(codeEditText?.text.toString())

        // Example: phone "13800000000" with an empty code gives isCodeEmpty true, so the dimmed
        // palette is used; typing one digit of code switches to the full palette below.
        if (isPhoneEmpty || isCodeEmpty) {
            when {
                DeviceUtils.isThemeS() -> {
                    loginButton?.shapeBuilder?.solidColor("#66597cff".toColor())
                }
                DeviceUtils.isThemeUpperH() -> {
                    loginButton?.shapeBuilder?.solidColor("#ACDCDF".toColor())
                }
                DeviceUtils.isThemeU() -> {
                    // Uses the same id that loginButton was bound to, looked up again from the
                    // binding root, so the U theme also greys out the button's own text.
                    mDataBinding.root.findViewById<TextView?>(R.id.ii)?.setTextColor(Color.parseColor("#FF666666"))
                    loginButton?.shapeBuilder?.solidColor("#FF373636".toColor())
                }
                DeviceUtils.isThemeQ() -> {
                    loginButton?.shapeBuilder?.solidColor("#FFFE794B".toColor())
                }
                DeviceUtils.isThemeZ() -> {
                    loginButton?.shapeBuilder?.solidColor("#FFF83937".toColor())
                }
                DeviceUtils.isThemeM() -> {
                    loginButton?.shapeBuilder?.solidColor("#ffffff".toColor())
                }
                DeviceUtils.isThemeY() -> {
                    loginButton?.shapeBuilder?.solidColor("#4D00CC73".toColor())
                    // Disabling here is undone only by the non-empty branch below, which sets
                    // isEnabled back to true for these same themes.
                    loginButton?.isEnabled = false
                }
                DeviceUtils.isThemeL() -> {
                    loginButton?.shapeBuilder?.solidColor("#1AFE3A3B".toColor())
                    loginButton?.isEnabled = false
                }
                DeviceUtils.isThemeI() -> {
                    loginButton?.shapeBuilder?.solidColor("#4D34DBB9".toColor())
                    loginButton?.isEnabled = false
                }
                DeviceUtils.isThemeJ() -> {
                    loginButton?.shapeBuilder?.solidColor("#6620FE94".toColor())
                    loginButton?.setTextColor("#4d1c1c1c".toColor())
                    loginButton?.isEnabled = false
                }
                DeviceUtils.isThemeUpperB() -> {
                    loginButton?.shapeBuilder?.solidColor("#4D00BF75".toColor())
                    loginButton?.isEnabled = false
                }
                else -> {
                    loginButton?.shapeBuilder?.solidColor("#4D00CC73".toColor())
                }
            }
        } else {
            when {
                DeviceUtils.isThemeS() -> {
                    loginButton?.shapeBuilder?.solidColor("#597cff".toColor())
                }
                DeviceUtils.isThemeUpperH() -> {
                    loginButton?.shapeBuilder?.solidColor("#10C5CB".toColor())
                }
                DeviceUtils.isThemeM() -> {
                    loginButton?.shapeBuilder?.solidColor("#ffffff".toColor())
                }
                DeviceUtils.isThemeY() -> {
                    loginButton?.shapeBuilder?.solidColor("#00CB8B".toColor())
                    loginButton?.isEnabled = true
                }
                DeviceUtils.isThemeU() -> {
                    // Restores the darker text colour that the empty branch replaced for the U
                    // theme.
                    mDataBinding.root.findViewById<TextView?>(R.id.ii)?.setTextColor(Color.parseColor("#FF191D1D"))
                    loginButton?.shapeBuilder?.solidColor("#FF34FFEF".toColor())
                }
                DeviceUtils.isThemeQ() -> {
                    loginButton?.shapeBuilder?.solidColor("#FFFE794B".toColor())
                }
                DeviceUtils.isThemeZ() -> {
                    loginButton?.shapeBuilder?.solidColor("#FFF83937".toColor())
                }
                DeviceUtils.isThemeL() -> {
                    loginButton?.shapeBuilder?.solidColor("#FE3A3B".toColor())
                    loginButton?.isEnabled = true
                }
                DeviceUtils.isThemeI() -> {
                    loginButton?.shapeBuilder?.solidColor("#00E3B5".toColor())
                    loginButton?.isEnabled = true
                }
                DeviceUtils.isThemeJ() -> {
                    loginButton?.shapeBuilder?.solidColor(getColor(R.color.c))
                    loginButton?.setTextColor("#1c1c1c".toColor())
                    loginButton?.isEnabled = true
                }
                DeviceUtils.isThemeUpperB() -> {
                    loginButton?.shapeBuilder?.solidColor("#00BF75".toColor())
                    loginButton?.isEnabled = true
                }
                else -> {
                    loginButton?.shapeBuilder?.solidColor("#00CC73".toColor())
                }
            }
        }

        // 应用配置
        loginButton?.shapeBuilder?.into(loginButton)
    }
    /**
     * JvmName gives this function a different JVM name so it does not collide with the
     * getSmsViewModel accessor generated for the delegated smsViewModel property.
     */
    @JvmName("smsViewModelOf")
    private fun getSmsViewModel(): SmsLoginActivityViewModel {
        return smsViewModel
    }
    /**
     * Each call shows the current value and then decrements it, scheduling the next call one
     * second later on sendCodeView. Trace from 60: shows "60S" and stores 59, … shows "1S" and
     * stores 0, and the next call restores the label and resets to 60, about 60 seconds in total.
     * The chain continues only while sendCodeView is non-null, since the reschedule goes through
     * it.
     */
    private fun startCountdown( ) {
        if (countdown == 0) {
            // Resting label by theme: O, then UpperG, then every other theme.
            sendCodeView?.text = if (DeviceUtils.isThemeO()) "重新发送验证码" else if (DeviceUtils.isThemeUpperG()) "发送验证码" else "获取验证码"
            if (DeviceUtils.isThemeK() ){
                // K restyles the send control with a gradient when idle, which needs the
                // ShapeTextView API, hence the cast.
                val clickView = sendCodeView as ShapeTextView
                clickView.shapeBuilder?.gradientStart(Color.parseColor("#EEC587"))?.gradientEnd(Color.parseColor("#C89D55"))?.into(clickView)
                clickView.setTextColor(Color.parseColor("#1F1F1F"))
                clickView.textSize = 13f
            }
            // Clearing codeSent together with resetting countdown to 60 lets the next tap pass
            // both the countdown guard and the codeSent check.
            codeSent = false
            countdown = 60
        } else {
            // S, U, K, Q and Z use a lower-case suffix, the rest upper-case; e.g. countdown 42 on
            // theme S shows "42s".
            sendCodeView?.text =  if (DeviceUtils.isThemeS() || DeviceUtils.isThemeU() || DeviceUtils.isThemeK() || DeviceUtils.isThemeQ() || DeviceUtils.isThemeZ() )  {
                "${countdown}s"
            } else {
                "${countdown}S"
            }
            countdown--
            if (DeviceUtils.isThemeK() ){
                val clickView = sendCodeView as ShapeTextView
                // A colour int of 0 is fully transparent, so during the countdown the K theme
                // drops its gradient and shows only the coloured seconds text.
                clickView.shapeBuilder?.gradientStart(0)?.gradientEnd(0)?.into(clickView)
                clickView.setTextColor(Color.parseColor("#FDDB99"))
                clickView.textSize = 14f
            }
            // postDelayed runs the lambda on the main thread, so the label update and the counter
            // change stay on the UI thread.
            sendCodeView?.postDelayed({
                 startCountdown()
            }, 1000)
        }
    }
    /**
     * A launch without the extra, e.g. one not made through start(), leaves fromPage at 0.
     */
    override fun initVar() {
        super.initVar()
        fromPage = intent.getIntExtra("from_page", 0)
    }

    override fun initView() {
        with(mDataBinding) {
            titleBar.ivBack.setOnClickListener { onBackPressed() }
            // The chain stops at the first theme that matches, so the nested checks below apply
            // only when UpperG, E and U all fail.
            if (DeviceUtils.isThemeUpperG()){
                titleBar.titleText.text = ""
            }else if (DeviceUtils.isThemeE()){
                titleBar.ivBack.setImageResource(R.drawable.L2)
                titleBar.titleText.text = ""
            }else if (DeviceUtils.isThemeU()){
                titleBar.ivBack.setImageResource(R.drawable.L2)
                titleBar.titleText.text = ""
                ImmersionBar.with(this@LoginActivity).statusBarDarkFont(false).init()
            }else {
                // These themes hide the left arrow and turn the right icon into the close action
                // instead.
                if (DeviceUtils.isThemeP() || DeviceUtils.isThemeUpperH()){
                    titleBar.ivBack.visibility = View.GONE
                    titleBar.titleText.text = "快捷登录注册"
                    titleBar.titleText.textSize = 20f
                    titleBar.ivRight.visibility = View.VISIBLE
                    titleBar.ivRight.setImageResource(R.drawable.Y0)
                    titleBar.ivRight.setOnClickListener { onBackPressed() }
                }else if (DeviceUtils.isThemeM() || DeviceUtils.isThemeK()){
                    titleBar.titleText.text ="登录"
                    ImmersionBar.with(this@LoginActivity).statusBarDarkFont(false).init()
                }else if (DeviceUtils.isThemeY()){
                    titleBar.titleText.text = "快捷登录注册"
                    titleBar.titleText.setTextColor("#1A1A1A".toColor())
                }else if(DeviceUtils.isThemeD())
                {
                    ImmersionBar.with(this@LoginActivity).statusBarDarkFont(false).init()
                }else{
                    titleBar.titleText.text = ""
                }


            }

            // Two tappable links each open WebViewActivity with their URL. Both links share one
            // identical colour table where the first matching theme wins, so a change to one table
            // must be mirrored in the other to keep them matching.
            tvAgreement.text = buildSpan {
                if (DeviceUtils.isThemeG() || DeviceUtils.isThemeP() || DeviceUtils.isThemeUpperH() || DeviceUtils.isThemeY() || DeviceUtils.isThemeK() || DeviceUtils.isThemeQ() || DeviceUtils.isThemeZ() ) {
                    append("已阅读并同意")
                } else {
                    append("我已阅读并同意")
                }

                appendLink("《用户协议》") {
                    color(
                        when {
                            DeviceUtils.isThemeUpperG() -> Color.parseColor("#1454EE")
                            DeviceUtils.isThemeUpperF() -> Color.parseColor("#28C59B")
                            DeviceUtils.isThemeW() -> Color.parseColor("#FF0EBD05")
                            DeviceUtils.isThemeG() -> Color.parseColor("#00BE6F")
                            DeviceUtils.isThemeC() -> Color.parseColor("#FF1FFF")
                            DeviceUtils.isThemeX() -> Color.parseColor("#70DA97")
                            DeviceUtils.isThemeF() -> Color.parseColor("#0061FF")
                            DeviceUtils.isThemeE() -> Color.parseColor("#70DA97")
                            DeviceUtils.isThemeT() -> Color.parseColor("#70DA97")
                            DeviceUtils.isThemeUpperD() -> Color.parseColor("#2979FF")
                            DeviceUtils.isThemeV() -> Color.parseColor("#5B6AF9")
                            DeviceUtils.isThemeH() -> Color.parseColor("#0EF3E2")
                            DeviceUtils.isThemeO() -> Color.parseColor("#FF4C4C")
                            DeviceUtils.isThemeP() -> Color.parseColor("#00CC73")
                            DeviceUtils.isThemeU() -> Color.parseColor("#FF34FFEF")
                            DeviceUtils.isThemeK() -> Color.parseColor("#FDDB99")
                            DeviceUtils.isThemeQ() -> Color.parseColor("#FFFF591F")
                            DeviceUtils.isThemeZ() -> Color.parseColor("#FFF83937")
                            DeviceUtils.isThemeUpperI() -> Color.parseColor("#F3598F")
                            DeviceUtils.isThemeD() -> Color.parseColor("#F62C6E")
                            else -> getColorRes(R.color.d)
                        }
                    )
                    onClick {
                        WebViewActivity.start(requireActivity(), AgreementUrls.userAgreementUrl())
                    }
                }
                // Separator between the two links; UpperG uses a space instead of a conjunction.
                append(
                    if (DeviceUtils.isThemeP() || DeviceUtils.isThemeUpperH() || DeviceUtils.isThemeY() || DeviceUtils.isThemeQ() ) "与" else if (DeviceUtils.isThemeUpperG()) " " else "和"
                )
                appendLink(
                    if (DeviceUtils.isThemeP() || DeviceUtils.isThemeUpperG() || DeviceUtils.isThemeY() || DeviceUtils.isThemeK() || DeviceUtils.isThemeUpperI()) "《隐私协议》" else "《隐私政策》"
                ) {
                    color(
                        when {
                            DeviceUtils.isThemeUpperG() -> Color.parseColor("#1454EE")
                            DeviceUtils.isThemeUpperF() -> Color.parseColor("#28C59B")
                            DeviceUtils.isThemeW() -> Color.parseColor("#FF0EBD05")
                            DeviceUtils.isThemeG() -> Color.parseColor("#00BE6F")
                            DeviceUtils.isThemeC() -> Color.parseColor("#FF1FFF")
                            DeviceUtils.isThemeX() -> Color.parseColor("#70DA97")
                            DeviceUtils.isThemeF() -> Color.parseColor("#0061FF")
                            DeviceUtils.isThemeE() -> Color.parseColor("#70DA97")
                            DeviceUtils.isThemeT() -> Color.parseColor("#70DA97")
                            DeviceUtils.isThemeUpperD() -> Color.parseColor("#2979FF")
                            DeviceUtils.isThemeV() -> Color.parseColor("#5B6AF9")
                            DeviceUtils.isThemeH() -> Color.parseColor("#0EF3E2")
                            DeviceUtils.isThemeO() -> Color.parseColor("#FF4C4C")
                            DeviceUtils.isThemeP() -> Color.parseColor("#00CC73")
                            DeviceUtils.isThemeU() -> Color.parseColor("#FF34FFEF")
                            DeviceUtils.isThemeK() -> Color.parseColor("#FDDB99")
                            DeviceUtils.isThemeQ() -> Color.parseColor("#FFFF591F")
                            DeviceUtils.isThemeZ() -> Color.parseColor("#FFF83937")
                            DeviceUtils.isThemeUpperI() -> Color.parseColor("#F3598F")
                            DeviceUtils.isThemeD() -> Color.parseColor("#F62C6E")
                            else -> getColorRes(R.color.d)
                        }
                    )
                    onClick {
                        WebViewActivity.start(requireActivity(), AgreementUrls.privacyPolicyUrl())
                    }
                }
            }.build()
            // Flips consent and shows the matching start drawable: W and B have their own checked
            // icons and B its own unchecked icon. The dialog callbacks below repeat the checked
            // branch, so a changed icon must change in all four places.
            tvAgreement.setOnClickListener {
                agreementChecked = !agreementChecked
                val drawableRes = if (agreementChecked) {
                    if (DeviceUtils.isThemeW()) {
                        R.drawable.c3
                    } else if (DeviceUtils.isThemeB()) {
                        R.drawable.b3
                    } else {
                        R.drawable.a3
                    }
                } else {
                    if (DeviceUtils.isThemeB()) {
                        R.drawable.Y2
                    } else {
                        R.drawable.X2
                    }
                }

                tvAgreement.setStartDrawable(drawableRes)
            }
            // LinkMovementMethod lets the link spans receive taps, and the transparent highlight
            // removes the coloured background a tapped span would otherwise get.
            tvAgreement.movementMethod = LinkMovementMethod.getInstance()
            tvAgreement.highlightColor = Color.TRANSPARENT

            // When WeChat is off, D uses gone so the button frees its space; every other theme
            // uses invisible, which keeps the layout spacing.
            if (ProjectConfig.config.showWechat()) {
                btWxLogin.visible()
            } else {
                if (DeviceUtils.isThemeD()){
                    btWxLogin.gone()
                }else{
                    btWxLogin.invisible()
                }
            }
            // With consent given, the auth request is sent straight away; the WeChat result comes
            // back later through onEventMainThread.
            btWxLogin.setOnClickListener {
                if (agreementChecked) {
                    WXWrapper(requireContext()).sendAuthRequest("login")
                } else {
                    // Themes in this list get the privacy dialog instead of a blocking toast;
                    // themes not listed must tick the agreement text themselves first.
                    val needAgreement = DeviceUtils.isThemeS() || DeviceUtils.isThemeP() ||
                            DeviceUtils.isThemeUpperH() || DeviceUtils.isThemeV() ||
                            DeviceUtils.isThemeW() || DeviceUtils.isThemeUpperC() ||
                            DeviceUtils.isThemeO() ||
                            DeviceUtils.isThemeM() || DeviceUtils.isThemeUpperG() ||
                            DeviceUtils.isThemeY() || DeviceUtils.isThemeU() ||
                            DeviceUtils.isThemeK() || DeviceUtils.isThemeQ() ||
                            DeviceUtils.isThemeZ() || DeviceUtils.isThemeUpperI() ||
                            DeviceUtils.isThemeL() || DeviceUtils.isThemeI() ||
                            DeviceUtils.isThemeJ() ||
                            DeviceUtils.isThemeD() ||
                            DeviceUtils.isThemeUpperB()
                    if (!needAgreement) {
                        ToastUtil.showShort("请先勾选同意相关协议")
                        return@setOnClickListener
                    }
                    // The callback sets the flag and the checked icon before sending the request,
                    // so a later tap skips the dialog.
                    PrivacyDialogs.instance.showPermissionSimpleDialog(this@LoginActivity) {
                        agreementChecked = true
                        val drawableRes = if (DeviceUtils.isThemeW()) {
                            R.drawable.c3
                        } else if (DeviceUtils.isThemeB()) {
                            R.drawable.b3
                        } else {
                            R.drawable.a3
                        }
                        tvAgreement.setStartDrawable(drawableRes)
                        WXWrapper(requireContext()).sendAuthRequest("login")
                    }
                }
            }

            // Same theme set as the inline-form branch below: those themes log in on this page, so
            // the SMS-entry button is hidden while keeping its space.
            if (DeviceUtils.isThemeS() || DeviceUtils.isThemeP() || DeviceUtils.isThemeUpperH() || DeviceUtils.isThemeM() || DeviceUtils.isThemeUpperG() || DeviceUtils.isThemeY() || DeviceUtils.isThemeU() || DeviceUtils.isThemeK() || DeviceUtils.isThemeQ() || DeviceUtils.isThemeZ() || DeviceUtils.isThemeUpperI()  || DeviceUtils.isThemeL() || DeviceUtils.isThemeI() || DeviceUtils.isThemeJ() ||
                DeviceUtils.isThemeUpperB()
            ) {
                btSmsLogin.invisible()
            } else {
                btSmsLogin.visible()
            }
            btSmsLogin.setOnClickListener {
                if (agreementChecked) {
                    startActivity(
                        Intent(
                            requireContext(),
                            SmsLoginActivity::class.java
                        )
                    )
                } else {
                    // A shorter list than the WeChat button's: only these themes offer the dialog
                    // here; the rest see the toast and stay on this page.
                    val needAgreement = DeviceUtils.isThemeP() || DeviceUtils.isThemeV() ||
                            DeviceUtils.isThemeW() || DeviceUtils.isThemeUpperC() ||
                            DeviceUtils.isThemeO() || DeviceUtils.isThemeD()

                    if (!needAgreement) {
                        ToastUtil.showShort("请先勾选同意相关协议")
                    } else {
                        PrivacyDialogs.instance.showPermissionSimpleDialog(this@LoginActivity) {
                            agreementChecked = true
                            val drawableRes = if (DeviceUtils.isThemeW()) {
                                R.drawable.c3
                            } else if (DeviceUtils.isThemeB()) {
                                R.drawable.b3
                            } else {
                                R.drawable.a3
                            }
                            tvAgreement.setStartDrawable(drawableRes)
                            startActivity(
                                Intent(
                                    requireContext(),
                                    SmsLoginActivity::class.java
                                )
                            )
                        }
                    }
                }
            }


            if (DeviceUtils.isThemeP() || DeviceUtils.isThemeS() || DeviceUtils.isThemeUpperH() || DeviceUtils.isThemeM() || DeviceUtils.isThemeUpperG() || DeviceUtils.isThemeY() || DeviceUtils.isThemeU() || DeviceUtils.isThemeK() || DeviceUtils.isThemeQ() || DeviceUtils.isThemeZ() || DeviceUtils.isThemeUpperI() || DeviceUtils.isThemeL() || DeviceUtils.isThemeI() ||
                DeviceUtils.isThemeJ() ||
                DeviceUtils.isThemeUpperB()
            ) {
                // Looked up through the activity rather than the binding; these assignments are
                // what make the inline form's fields non-null.
                phoneEditText = findViewById<EditText>(R.id.X1)
                codeEditText = findViewById<EditText>(R.id.W1)
                sendCodeView = findViewById<TextView>(R.id.vh)
                loginButton = findViewById<ShapeTextView>(R.id.ii)
                // The inline form is shown only for these themes.
                (phoneEditText?.parent as? View)?.visibility = View.VISIBLE
                // UpperH, UpperG, K and UpperI react to the phone field through updatePhoneState,
                // which enables the send control at 11 characters; the rest recolour the submit
                // button from both fields.
                phoneEditText?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        if (DeviceUtils.isThemeUpperH() || DeviceUtils.isThemeUpperG() || DeviceUtils.isThemeK() || DeviceUtils.isThemeUpperI() ) {
                            updatePhoneState()
                        } else {
                            updateSubmitButton()
                        }
                    }
                })
                // UpperH and UpperG use updateLoginButton, which looks at the code only; the
                // themes outside K and UpperI use updateSubmitButton, which needs both fields
                // filled.
                codeEditText?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        if (DeviceUtils.isThemeUpperH() || DeviceUtils.isThemeUpperG() ) {
                            updateLoginButton()
                        } else if (DeviceUtils.isThemeK() || DeviceUtils.isThemeUpperI() ){

                        }   else {
                            updateSubmitButton()
                        }
                    }
                })
            }
            // Registered after the inline-form branch, so for themes outside it sendCodeView is
            // null and no handler is attached.
            sendCodeView?.click {
                // 500 毫秒内的重复点击或倒计时进行中只刷新点击时间
                if (System.currentTimeMillis() - lastSendTime < 500 || countdown < 60) {
                    lastSendTime = System.currentTimeMillis()
                    return@click
                }
                // Example: a send at t=10000 followed by a tap at t=10300 gives a gap of 300,
                // under 500, so the second tap only updates the timestamp.
                lastSendTime = System.currentTimeMillis()
                // Validation happens before any request, so an invalid number shows a toast and
                // leaves codeSent and the countdown untouched.
                if(!AppConfig.instance.isValidPhone(phoneEditText?.text.toString())){
                    ToastUtil.showShort("请输入正确的手机号")
                    return@click
                }
                // A successful request comes back through codeSentResult in initDataObserver,
                // which starts the countdown and sets codeSent.
                if (!codeSent) {
                    getSmsViewModel().sendVerifyCode(phoneEditText?.text.toString())
                }
            }
            // For UpperH, UpperG, Y, K and UpperI an empty code makes the tap do nothing; for
            // other themes submitLogin runs and shows the missing-code toast itself.
            loginButton?.click {
                if (DeviceUtils.isThemeUpperH() || DeviceUtils.isThemeUpperG() || DeviceUtils.isThemeY() || DeviceUtils.isThemeK() || DeviceUtils.isThemeUpperI()) {
                    if (!NumberUtils.isEmptyStr(codeEditText?.text.toString())) {
                        submitLogin()
                    }
                } else {
                    submitLogin()
                }

            }

            if (DeviceUtils.isThemeI()) {
                ImmersionBar.with(this@LoginActivity).statusBarDarkFont(false).init()
                root.findViewById<View>(R.id.I5)?.click {
                    onBackPressed()
                }
            }
            else if (DeviceUtils.isThemeUpperB()) {
                val clickView = root.findViewById<View>(R.id.I5)
                clickView?.throttleClick {
                    onBackPressed()
                }
            }
        }
    }
    /**
     * Checks run in order: consent, then a non-empty code, then a valid phone number, and only
     * then the mobile login request. Without consent the dialog callback sets the flag and calls
     * this method again, which then passes the first check; the result arrives through
     * smsViewModel's loginResult.
     */
    private fun submitLogin() {
        if (!agreementChecked) {
            PrivacyDialogs.instance.showPermissionSimpleDialog(this) {
                agreementChecked = true
                val drawableRes = if (DeviceUtils.isThemeW()) {
                    R.drawable.c3
                } else if (DeviceUtils.isThemeB()) {
                    R.drawable.b3
                } else {
                    R.drawable.a3
                }
                mDataBinding.tvAgreement.setStartDrawable(drawableRes)
                submitLogin()
            }
            return
        }
        // Because the code is checked before the phone, a form with both fields empty reports the
        // missing code first.
        if (codeEditText?.text.toString().isEmpty()) {
            ToastUtil.showShort("请输入验证码")
            return
        }
        if (AppConfig.instance.isValidPhone(phoneEditText?.text.toString())) {
            getSmsViewModel().loginByMobile(phoneEditText?.text.toString(), codeEditText?.text.toString())
        } else {
            ToastUtil.showShort("请输入正确的手机号")
        }
    }

    /**
     * Observers are bound to this activity's lifecycle, so results are delivered only while it is
     * at least started.
     */
    override fun initDataObserver() {
        // The emitted value is not read: any emission counts as success, posts
        // LoginResultEvent(true, fromPage) and closes the screen; only UpperG and L show a success
        // toast.
        mViewModel.loginResult.observe(this) {
            EventBus.getDefault().post(LoginResultEvent(true, fromPage))
            if (DeviceUtils.isThemeUpperG() || DeviceUtils.isThemeL()){
                showToast("登录成功")
            }
            finish()
        }

        // Starts the countdown before setting codeSent, then moves focus to the code field so the
        // user can type the received code straight away.
        getSmsViewModel().codeSentResult.observe(this) {
            if (DeviceUtils.isThemeL() || DeviceUtils.isThemeI()){
                showToast("验证码发送成功")
            }
            startCountdown()
            codeSent = true
            // Making the field focusable in both modes before requestFocus lets it take focus, so
            // the user can type into it immediately.
            codeEditText?.let {
                it.isFocusable = true
                it.isFocusableInTouchMode = true
                it.requestFocus()
            }
        }

        // Mirrors the WeChat observer above, so the SMS path posts the same event and closes the
        // screen in the same way.
        getSmsViewModel().loginResult.observe(this) {
            EventBus.getDefault().post(LoginResultEvent(true, fromPage))
            if (DeviceUtils.isThemeUpperG() || DeviceUtils.isThemeL()){
                showToast("登录成功")
            }
            finish()
        }
    }

    override fun statusBarView(): View {
        return if (DeviceUtils.isThemeI() || DeviceUtils.isThemeUpperB()) mDataBinding.root.findViewById<View>(R.id.ml) else mDataBinding.titleBar.statusBarView
    }

    override fun regEvent(): Boolean {
        return true
    }

    /**
     * EventBus delivers this on the main thread. Empty codes are dropped, and of the event types
     * only 1 triggers the WeChat login, whose result reaches the loginResult observer above.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: WeChatAuthEvent) {
        if (event.code.isNotEmpty()) {
            when (event.type) {
                1 -> {
                    mViewModel.loginByWechat(event.code)
                }
            }
        }
    }

    companion object {
        /**
         * Stores fromPage under the same "from_page" key that initVar reads back.
         */
        fun start(context: Context, fromPage: Int) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("from_page", fromPage)
            context.startActivity(intent)
        }
    }

}
