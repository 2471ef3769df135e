/*
 * Runs a four-digit password screen for teen mode in three flows, chosen by the "type" extra. Type
 * 0 sets a new password by asking for it twice, 1 checks the stored password and turns the mode on
 * (开启), and any other value checks it and turns the mode off (关闭). initView picks the status-bar,
 * title, prompt and contact-text setup for the active style, then focuses the input and installs
 * the listeners. Every text change goes through one TextWatcher, which first calls
 * refreshInputStyle to repaint the four digit boxes for the current length, then, only at exactly
 * four characters, runs the flow's check through TeenageModeController. The only state kept
 * between keystrokes is passwordType, set once in initView, and firstPassword, which holds the set
 * flow's first entry until it is confirmed or rejected.
 */
package com.obsadex.ringelves.teenage

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.allen.library.shape.ShapeFrameLayout
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ActivityTeenagePasswordBinding
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.didichuxing.doraemonkit.util.SpanUtils
import com.gyf.immersionbar.ImmersionBar

import unnamed.PrivacyDialogs
import unnamed.QrCodeSaveDialog
import unnamed.TextSpanHelper
import unnamed.appendClickable
import unnamed.appendText
import unnamed.applyBoldStyle
import unnamed.buildSpans
import unnamed.gone
import unnamed.hexColor
import unnamed.isStyleA
import unnamed.isStyleB
import unnamed.isStyleC
import unnamed.isStyleD
import unnamed.isStyleE
import unnamed.isStyleF
import unnamed.isStyleG
import unnamed.isStyleH
import unnamed.isStyleI
import unnamed.isStyleJ
import unnamed.isStyleK
import unnamed.isStyleL
import unnamed.isStyleM
import unnamed.isStyleN
import unnamed.isStyleO
import unnamed.isStyleP
import unnamed.isStyleQ
import unnamed.isStyleR
import unnamed.isStyleS
import unnamed.isStyleT
import unnamed.isStyleU
import unnamed.isStyleV
import unnamed.onClickDelayed
import unnamed.resColor
import unnamed.visible

/**
 * Hosts all three flows on one layout; style differences come only from the isStyle checks, tested
 * in order in if/else-if chains, so the first check that is true decides each step.
 */
class TeenagePasswordActivity : AdBaseActivity<BaseViewModel<*>, ActivityTeenagePasswordBinding>() {

    companion object {
        /**
         * Stores the flow code under the "type" extra, which initView reads back with a default of
         * 0. Pass 0 to set a password, 1 to check it and turn the mode on, and any other value to
         * check it and turn the mode off.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, TeenagePasswordActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    /**
     * Built lazily through a ViewModelProvider scoped to this activity, so the instance is created
     * only on first access.
     */
    private val viewModel: BaseViewModel<*> by lazy {
        ViewModelProvider(this).get(BaseViewModel::class.java)
    }

    /**
     * Flow code copied from the "type" extra in initView; it selects the title texts there and
     * decides which check the TextWatcher runs at four digits.
     */
    private var passwordType = 0
    /**
     * First four-digit entry of the set flow. Empty means the next complete entry counts as a
     * first entry; non-empty means the next one is compared with it. It is reset to empty on a
     * mismatch, and the activity finishes on a match.
     */
    private var firstPassword = ""

    /**
     * One layout serves every style; views that only some styles use are looked up by id from the
     * binding root rather than read as binding fields.
     */
    override fun getLayoutId() = R.layout.activity_teenage_password

    /**
     * Runs in a fixed order: status bar, then the type extra, the contact text, the per-flow
     * texts, and last focusInput and initListeners.
     */
    override fun initView() {
        if (isStyleK() || isStyleI()) ImmersionBar.with(this).statusBarDarkFont(false).init()
        else if (isStyleA() || isStyleS() || isStyleO() || isStyleE() || isStyleV()) ImmersionBar.with(this).statusBarDarkFont(true)
            .titleBar(R.id.title_bar).init()
        else if (isStyleB()) ImmersionBar.with(this).statusBarDarkFont(false).titleBar(R.id.title_bar).init()
        else if (isStyleJ() || isStyleG()) ImmersionBar.with(this).statusBarDarkFont(false).titleBar(R.id.title_bar).init()
        else if (isStyleL()) ImmersionBar.with(this).statusBarDarkFont(false).init()
        else if (isStyleH()) {
            ImmersionBar.with(this).statusBarDarkFont(true).titleBar(R.id.title_bar).init()
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
        }
        // A missing extra reads as 0, so starting the screen without a type runs the set-password
        // flow.
        passwordType = intent.getIntExtra("type", 0)
        if (isStyleF()) {
            val tvStatus = fv(R.id.tv_password_tip) as TextView
            tvStatus.text = buildSpans { }.build()
            val llForget = mDataBinding.tvContactUs
            // Only the span added by appendClickable reacts to taps: LinkMovementMethod delivers
            // touches on a clickable span to its handler, and the transparent highlight color
            // keeps the pressed span from being tinted. The view starts GONE; in style F the type
            // 1 and turn-off flows show it, and the set flow keeps it hidden.
            llForget.apply {
                highlightColor = Color.TRANSPARENT
                movementMethod = LinkMovementMethod.getInstance()
                visibility = View.GONE
                text = buildSpans {
                    // Plain prefix "忘记密码？请" (forgot password? please), followed by the clickable
                    // "联系客服" (contact customer service).
                    appendText("忘记密码？请")
                    appendClickable("联系客服") {
                        // The qualified this is needed because inside apply the bare this is the
                        // TextView, not the activity.
                        QrCodeSaveDialog(this@TeenagePasswordActivity).show()
                    }
                }.build()
            }
        } else if (!isStyleI()) {
            // Contact line for the remaining styles; here the whole view is the click target
            // instead of a single span.
            val llForget = mDataBinding.tvContactUs
            llForget.visibility = View.GONE
            // SpanUtils applies setForegroundColor and setBold to the most recently appended
            // segment, so only "联系客服" is colored and bold, while the style-specific prefix stays
            // plain.
            llForget.text = SpanUtils()
                .append(
                    when {
                        // Style M ends the prefix with two line breaks and J with one, so the link
                        // text starts on a lower line; E drops the trailing "请".
                        isStyleM() -> "忘记密码？请\n\n"

                        isStyleJ() -> "忘记密码？请\n"

                        isStyleE() -> "忘记密码？"

                        else -> "忘记密码？请"
                    }
                )
                .append("联系客服")
                .setForegroundColor(
                    when {
                        // The cases are checked top to bottom, so a style that matches several
                        // takes the first one; unlisted styles take the last color.
                        isStyleM() -> hexColor("#2267F2")

                        isStyleN() -> hexColor("#10C5CB")

                        isStyleK() || isStyleE() || isStyleG() || isStyleD() || isStyleH() ->
                            resColor(R.color.text_highlight)

                        isStyleJ() -> hexColor("#2267F2")

                        isStyleQ() || isStyleR() -> hexColor("#FFFF591F")

                        isStyleT() -> hexColor("#FFF83937")

                        isStyleL() -> hexColor("#FF00D4E3")

                        else -> hexColor("#00CC73")
                    }
                ).setBold().create()

            // Styles J, E and H also pass the finished view to applyBoldStyle, on top of the
            // setBold applied to the link segment.
            if (isStyleJ() || isStyleE() || isStyleH()) {
                applyBoldStyle(llForget)
            }
            // Tapping anywhere on the view opens the QR-code dialog; the view stays GONE unless a
            // flow branch below shows it.
            llForget.onClickDelayed {
                QrCodeSaveDialog(this).show()
            }
        }
        // Sets the title and prompt per flow: 0 is setting a password, 1 is turning teen mode on,
        // and any other value is turning it off.
        when (passwordType) {
            0 -> {
                // Only style B gets the longer "请设置密码" title here; the S/V and H branches below
                // overwrite the title again.
                if (isStyleB()) {
                    mDataBinding.tvAddTeenageTitle.text = "请设置密码"
                } else {
                    mDataBinding.tvAddTeenageTitle.text = "设置密码"
                }
                // Forced visible for every style in the set flow; the per-style branches below
                // mostly just choose its text.
                mDataBinding.mustDescTv.visibility = View.VISIBLE
                // Styles A and B use buildHintText, which highlights "长期密码" (long-term password)
                // inside the prompt.
                if (isStyleA() || isStyleB()) {
                    mDataBinding.mustDescTv.text = buildHintText()
                } else if (isStyleP() || isStyleN() || isStyleQ() || isStyleU() || isStyleR()) {
                    // Same sentence as buildHintText, built with SpanUtils instead: only the
                    // "长期密码" segment gets the color and bold, and the line break after the first
                    // comma splits the sentence over two lines.
                    mDataBinding.mustDescTv.text = SpanUtils()
                        .append("开启青少年模式，需先设置独立密码，\n此密码为")
                        .append("长期密码")
                        .setForegroundColor(hexColor("#1A1A1A")).setBold()
                        .append("，设置后请牢记").create()
                    // These styles hide the contact line while a new password is being set.
                    mDataBinding.tvContactUs.visibility = View.GONE
                } else if (isStyleC()) {
                    // Style C also retitles tv_password_title. That lookup has no safe call, so
                    // the layout used with style C must contain that id.
                    mDataBinding.mustDescTv.text = "请设置4位密码"
                    mDataBinding.root.findViewById<TextView>(R.id.tv_password_title).text = "请设置密码"
                    mDataBinding.tvContactUs.visibility = View.GONE
                } else if (isStyleK()) {
                    // Same two-line sentence as above, with the highlighted segment in a different
                    // color.
                    mDataBinding.mustDescTv.text = SpanUtils()
                        .append("开启青少年模式，需先设置独立密码，\n此密码为")
                        .append("长期密码")
                        .setForegroundColor(hexColor("#ffffff")).setBold()
                        .append("，设置后请牢记").create()
                } else if (isStyleM() || isStyleJ()) {
                    // Plain text with no highlighted segment for M and J.
                    mDataBinding.mustDescTv.text =
                        "开启青少年模式，需先设置独立密码，此密码为长期密码，设置后请牢记"
                } else if (isStyleS() || isStyleV()) {
                    // S and V also replace the title set above with "输入密码" (enter password).
                    mDataBinding.tvAddTeenageTitle.text = "输入密码"
                    mDataBinding.mustDescTv.text =
                        "开启青少年模式，需先设置独立密码，此密码为长期密码，设置后请牢记"
                } else if (isStyleB()) {
                    mDataBinding.mustDescTv.text = SpanUtils()
                        .append("开启青少年模式，需先设置独立密码，\n此密码为")
                        .append("长期密码")
                        .setForegroundColor(hexColor("#FF34FFEF")).setBold()
                        .append("，设置后请牢记").create()
                    mDataBinding.tvContactUs.visibility = View.GONE
                } else if (isStyleE() || isStyleD()) {
                    // E and D color the segment from R.color.text_highlight without bold and keep
                    // the sentence on one line.
                    mDataBinding.mustDescTv.text = SpanUtils()
                        .append("开启青少年模式，需先设置独立密码，此密码为")
                        .append("长期密码")
                        .setForegroundColor(resColor(R.color.text_highlight))
                        .append("，设置后请牢记").create()
                } else if (isStyleF()) {
                    // Style F shows its own tip view instead of filling mustDescTv, and hides the
                    // contact line.
                    fv(R.id.tv_password_tip).visibility = View.VISIBLE
                    mDataBinding.tvContactUs.visibility = View.GONE
                } else if (isStyleG() || isStyleL()) {
                    // G and L color the segment from R.color.text_emphasis and make it bold.
                    mDataBinding.mustDescTv.text = SpanUtils()
                        .append("开启青少年模式，需先设置独立密码，\n此密码为")
                        .append("长期密码")
                        .setForegroundColor(resColor(R.color.text_emphasis)).setBold()
                        .append("，设置后请牢记").create()
                } else if (isStyleI()) {
                    mDataBinding.mustDescTv.text = "请保管好密码，以便用于验证和关闭"
                } else if (isStyleH()) {
                    mDataBinding.tvAddTeenageTitle.text = "设置密码"
                    mDataBinding.mustDescTv.text =
                        "开启青少年模式，需先设置独立密码，此密码为长期密码，设置后请牢记"
                    // The safe call skips this step when the current layout has no
                    // teenage_tip_layout; the same pattern guards most ids read outside the
                    // binding.
                    mDataBinding.root.findViewById<View>(R.id.teenage_tip_layout)?.visible()
                } else {
                    // Any style not matched above gets only the short "请设置4位密码" (set a 4-digit
                    // password) prompt.
                    mDataBinding.mustDescTv.text = "请设置4位密码"
                }
            }

            // Turn-on flow: a password already exists, so the prompts only ask for it to be
            // entered.
            1 -> {
                mDataBinding.tvAddTeenageTitle.text = "开启青少年模式"
                if (isStyleO()) {
                    mDataBinding.mustDescTv.text = "输入密码后即可开启青少年模式"
                } else if (isStyleA() || isStyleS() || isStyleV()) {
                    // The help entry is hidden for A, S and V here, although initListeners still
                    // attaches its click handler for these styles.
                    mDataBinding.root.findViewById<View>(R.id.teenage_help_entry)?.gone()
                    mDataBinding.mustDescTv.text = "输入密码后即可开启青少年模式"
                } else if (isStyleB()) {
                    // Style B hides the help entry and the description and puts its prompt into
                    // tv_input_hint instead.
                    mDataBinding.root.findViewById<View>(R.id.teenage_help_entry)?.gone()
                    mDataBinding.mustDescTv.visibility = View.GONE
                    mDataBinding.root.findViewById<TextView>(R.id.tv_input_hint)?.text = "请输入密码"
                } else if (isStyleP() || isStyleM() || isStyleJ() || isStyleE() || isStyleU()) {
                    // These styles show both the description and the contact line, which starts
                    // out GONE from the contact-text setup.
                    mDataBinding.mustDescTv.visibility = View.VISIBLE
                    mDataBinding.mustDescTv.text = "输入密码后即可开启青少年模式"
                    mDataBinding.tvContactUs.visibility = View.VISIBLE
                } else if (isStyleQ() || isStyleR()) {
                    // The text is still assigned before the view is hidden, so showing mustDescTv
                    // later would display this confirm prompt.
                    mDataBinding.tvAddTeenageTitle.text = "开启青少年模式"
                    mDataBinding.mustDescTv.text = "确认密码后即可开启青少年模式"
                    mDataBinding.mustDescTv.gone()
                    mDataBinding.tvContactUs.visibility = View.VISIBLE
                } else if (isStyleT() || isStyleD()) {
                    // T and D also keep the description hidden and show only the contact line.
                    mDataBinding.mustDescTv.text = "输入密码后即可开启青少年模式"
                    mDataBinding.mustDescTv.gone()
                    mDataBinding.tvContactUs.visibility = View.VISIBLE
                } else if (isStyleC()) {
                    // Style C reuses the set-flow texts here, including the tv_password_title
                    // lookup without a safe call.
                    mDataBinding.mustDescTv.text = "请设置4位密码"
                    mDataBinding.root.findViewById<TextView>(R.id.tv_password_title).text = "请设置密码"
                    mDataBinding.tvContactUs.visibility = View.GONE
                } else if (isStyleK()) {
                    // Style K writes its title through the activity's findViewById with no safe
                    // call, so tv_teenage_title must exist in its layout.
                    findViewById<TextView>(R.id.tv_teenage_title).text = "开启青少年模式"
                    mDataBinding.mustDescTv.text = "确认密码后即可开启青少年模式"
                    mDataBinding.tvContactUs.gone()
                } else if (isStyleF()) {
                    // Style F hides its set-flow tip and shows the clickable contact line built
                    // earlier.
                    fv(R.id.tv_password_tip).visibility = View.GONE
                    mDataBinding.tvContactUs.visibility = View.VISIBLE
                } else if (isStyleG() || isStyleL() || isStyleH()) {
                    // G, L and H hide both the tip layout and the contact line outside the set
                    // flow.
                    mDataBinding.tvAddTeenageTitle.text = "开启青少年模式"
                    mDataBinding.mustDescTv.text = "输入密码后即可开启青少年模式"
                    mDataBinding.root.findViewById<View>(R.id.teenage_tip_layout)?.gone()
                    mDataBinding.tvContactUs.gone()
                } else if (isStyleQ() || isStyleR()) {
                    mDataBinding.tvAddTeenageTitle.text = "输入密码"
                    mDataBinding.mustDescTv.text = "请输入您的密码"
                } else {
                    // Remaining styles only change the title; mustDescTv keeps whatever text it
                    // already had.
                    mDataBinding.tvAddTeenageTitle.text = "输入密码"
                }
            }

            else -> {
                // Turn-off flow. The title is set first for every style, so the branches below
                // only override it where they set it again.
                mDataBinding.tvAddTeenageTitle.text = "关闭青少年模式"
                if (isStyleO()) {
                    mDataBinding.mustDescTv.text = "输入密码后即可关闭青少年模式"
                } else if (isStyleB()) {
                    // Unlike the turn-on flow, style B shows the help entry here.
                    mDataBinding.root.findViewById<TextView>(R.id.tv_input_hint)?.text = "请输入密码"
                    mDataBinding.mustDescTv.visibility = View.GONE
                    mDataBinding.root.findViewById<View>(R.id.teenage_help_entry)?.visibility = View.VISIBLE
                } else if (isStyleA() || isStyleS() || isStyleV()) {
                    // A, S and V hide the help entry and show the turn-off prompt.
                    mDataBinding.root.findViewById<View>(R.id.teenage_help_entry)?.gone()
                    mDataBinding.mustDescTv.text = "输入密码后即可关闭青少年模式"
                } else if (isStyleP() || isStyleN() || isStyleM() || isStyleJ() || isStyleE() || isStyleU()) {
                    // Same as the turn-on branch for these styles, with N included and the
                    // turn-off wording.
                    mDataBinding.tvAddTeenageTitle.text = "关闭青少年模式"
                    mDataBinding.mustDescTv.visibility = View.VISIBLE
                    mDataBinding.mustDescTv.text = "输入密码后即可关闭青少年模式"
                    mDataBinding.tvContactUs.visibility = View.VISIBLE
                } else if (isStyleQ() || isStyleR()) {
                    // Q and R show the description with a confirm (确认) wording here, while their
                    // turn-on branch hides it.
                    mDataBinding.tvAddTeenageTitle.text = "关闭青少年模式"
                    mDataBinding.mustDescTv.visibility = View.VISIBLE
                    mDataBinding.mustDescTv.text = "确认密码后即可关闭青少年模式"
                    mDataBinding.tvContactUs.visibility = View.VISIBLE
                } else if (isStyleT() || isStyleD()) {
                    // T and D show the contact line together with the turn-off prompt.
                    mDataBinding.tvAddTeenageTitle.text = "关闭青少年模式"
                    mDataBinding.tvContactUs.visibility = View.VISIBLE
                    mDataBinding.mustDescTv.text = "输入密码后即可关闭青少年模式"
                    mDataBinding.tvContactUs.visibility = View.VISIBLE
                } else if (isStyleC()) {
                    // Style C uses tv_password_title as its visible title, again without a safe
                    // call.
                    mDataBinding.mustDescTv.text = "输入密码后即可关闭青少年模式"
                    mDataBinding.root.findViewById<TextView>(R.id.tv_password_title).text = "关闭青少年模式"
                    mDataBinding.tvContactUs.visibility = View.VISIBLE
                } else if (isStyleK()) {
                    // Style K writes its title into tv_teenage_title and hides the contact line,
                    // as in the turn-on flow.
                    findViewById<TextView>(R.id.tv_teenage_title).text = "关闭青少年模式"
                    mDataBinding.mustDescTv.text = "确认密码后即可关闭青少年模式"
                    mDataBinding.tvContactUs.gone()
                } else if (isStyleF()) {
                    // Style F: same as the turn-on flow, tip hidden and contact line shown.
                    fv(R.id.tv_password_tip).visibility = View.GONE
                    mDataBinding.tvContactUs.visibility = View.VISIBLE
                } else if (isStyleG() || isStyleL() || isStyleH()) {
                    // G, L and H: same as the turn-on flow with the turn-off wording.
                    mDataBinding.tvAddTeenageTitle.text = "关闭青少年模式"
                    mDataBinding.mustDescTv.text = "输入密码后即可关闭青少年模式"
                    mDataBinding.root.findViewById<View>(R.id.teenage_tip_layout)?.gone()
                    mDataBinding.tvContactUs.gone()
                } else if (isStyleQ() || isStyleR()) {
                    mDataBinding.tvAddTeenageTitle.text = "输入密码"
                    mDataBinding.mustDescTv.text = "请输入您的密码"
                } else {
                    // Remaining styles only get the generic "输入密码" title.
                    mDataBinding.tvAddTeenageTitle.text = "输入密码"
                }
            }
        }

        // Focus and the delayed keyboard request come first, then the click handlers and the
        // TextWatcher that drive the flow.
        focusInput()
        initListeners()
    }

    /**
     * Nothing is observed; the screen reacts only to the TextWatcher and click handlers set in
     * initListeners.
     */
    override fun initDataObserver() {
    }

    /**
     * Returns the set-flow hint used by styles A and B at start, and after a mismatch by A, B and
     * E. Only "长期密码" carries a span; wrapping the builder in SpannedString returns an immutable
     * copy of the text and its spans.
     */
    private fun buildHintText(): CharSequence {
        return SpannableStringBuilder().apply {
            // 第一段文字
            append("开启青少年模式，需先设置独立密码，此密码为")

            // 高亮颜色
            append(
                TextSpanHelper.highlight(
                    "长期密码",
                    ForegroundColorSpan(
                        getColor(R.color.text_highlight)
                    )
                )
            )

            // 后面的文字
            append("，设置后请牢记")
        }.let { SpannedString(it) }
    }

    /**
     * Focuses the input at once but asks for the keyboard later: postDelayed queues showKeyboard
     * on the main thread 500 ms ahead, after initView has returned.
     */
    private fun focusInput() {
        mDataBinding.mustInputEt.requestFocus()
        // The activity is captured in a local so the delayed lambda can pass it explicitly to
        // showKeyboard.
        val activity = this
        mDataBinding.mustInputEt.postDelayed({
            showKeyboard(activity)
        }, 500)
    }

    /**
     * SHOW_IMPLICIT marks the request as not directly made by the user; the target is mustInputEt,
     * which focusInput has already focused.
     */
    private fun showKeyboard(activity: TeenagePasswordActivity) {
        val imm = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(activity.mDataBinding.mustInputEt, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Attaches the help, back and text handlers. The TextWatcher holds the whole password flow, so
     * input does nothing until this has run.
     */
    private fun initListeners() {
        if (isStyleA() || isStyleS() || isStyleB() || isStyleV()) {
            // The safe call sets the handler only when the layout has teenage_help_entry, and only
            // for A, S, B and V.
            mDataBinding.root.findViewById<View>(R.id.teenage_help_entry)?.onClickDelayed {
                PrivacyDialogs.showStoragePermissionDialog(this)
            }
        }
        // Back closes the screen without any password change.
        mDataBinding.mustBackAny.onClickDelayed {
            finish()
        }
        // Each edit, whether typed or made by setText(null) below, lands in afterTextChanged.
        // Clearing the field runs it again with length 0, which only repaints the boxes, because
        // checks happen at length 4 alone.
        mDataBinding.mustInputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }


            // Worked example for the set flow: typing 1, 2, 3, 4 calls this with lengths 1 to 4.
            // At 4, "1234" is stored in firstPassword and the field is cleared, which calls this
            // again with length 0. Typing "1234" again matches and saves; typing "1243" is a
            // mismatch and starts over.
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is ignored.
                s ?: return

                // toString copies the text into a String, so the value kept in firstPassword does
                // not change when the field is cleared.
                val content = s.toString()
                val length = content.length

                // 同步输入框样式
                refreshInputStyle(length)

                // Only a length of exactly 4 runs a check; every other length just repaints the
                // boxes.
                if (length == 4) {
                    when (passwordType) {
                        0 -> {
                            // An empty firstPassword means this is the first entry: keep it,
                            // switch the texts to a confirm prompt (确认密码), and clear the field for
                            // the second entry.
                            if (firstPassword.isEmpty()) {
                                firstPassword = content
                                // The confirm wording varies per style: C retitles
                                // tv_password_title, K writes into tv_teenage_title, and G and H
                                // also hide the tip layout.
                                if (isStyleA() || isStyleB() || isStyleD()) {
                                    mDataBinding.mustDescTv.text = "确认密码后即可开启青少年模式"
                                } else if (isStyleP() || isStyleN() || isStyleM() || isStyleJ() || isStyleQ() || isStyleE() || isStyleU() || isStyleR()) {
                                    mDataBinding.mustDescTv.text = "确认密码后即可开启青少年模式"
                                    mDataBinding.tvAddTeenageTitle.text = "确认密码"
                                } else if (isStyleC()) {
                                    mDataBinding.mustDescTv.text = "请再次输入4位密码"
                                    mDataBinding.root.findViewById<TextView>(R.id.tv_password_title).text = "请确认密码"
                                } else if (isStyleK()) {
                                    findViewById<TextView>(R.id.tv_teenage_title).text = "确认密码"
                                    mDataBinding.mustDescTv.text = "确认密码后即可开启青少年模式"
                                } else if (isStyleG() || isStyleH()) {
                                    // The tip layout is hidden while confirming; for style H it is
                                    // shown again after a mismatch.
                                    mDataBinding.root.findViewById<View>(R.id.teenage_tip_layout)?.apply {
                                        gone()
                                    }
                                    mDataBinding.tvAddTeenageTitle.text = "确认密码"
                                    mDataBinding.mustDescTv.text = "确认密码后即可开启青少年模式"
                                } else if (isStyleL()) {
                                    mDataBinding.tvAddTeenageTitle.text = "确认密码"
                                    mDataBinding.mustDescTv.text = "确认密码后即可开启青少年模式"
                                } else if (isStyleI()) {
                                    mDataBinding.tvAddTeenageTitle.text = "确认密码"
                                    mDataBinding.mustDescTv.text = "请保管好密码，以便用于验证和关闭"
                                } else {
                                    mDataBinding.mustDescTv.text = "请再次输入密码"
                                    mDataBinding.tvAddTeenageTitle.text = "确认密码"
                                }
                                // Clearing re-enters afterTextChanged with length 0, which resets
                                // the boxes for the second entry while firstPassword stays set.
                                mDataBinding.mustInputEt.setText(null)
                            } else if (content == firstPassword) {

                                // Both entries match: the password is passed to
                                // TeenageModeController.setPassword, resetState is called, and the
                                // screen closes with a toast saying teen mode is on.
                                TeenageModeController.setPassword(content)
                                TeenageModeController.resetState()
                                showToast("青少年模式已开启")
                                finish()
                            } else {
                                // Mismatch: firstPassword goes back to empty, so the next four
                                // digits count as a fresh first entry, and the set-flow prompt for
                                // the style is restored.
                                firstPassword = ""
                                // Any style not listed here gets "请设置4位密码", whatever text initView
                                // gave it.
                                mDataBinding.mustDescTv.text = if (isStyleM() || isStyleJ() || isStyleH()) {
                                    "开启青少年模式，需先设置独立密码，此密码为长期密码，设置后请牢记"
                                } else if (isStyleA() || isStyleB() || isStyleE()) {
                                    buildHintText()
                                } else if (isStyleG() || isStyleL()) {
                                    SpanUtils()
                                        .append("开启青少年模式，需先设置独立密码，\n此密码为")
                                        .append("长期密码")
                                        .setForegroundColor(resColor(R.color.text_emphasis)).setBold()
                                        .append("，设置后请牢记").create()
                                } else if (isStyleI()) {
                                    "请保管好密码，以便用于验证和关闭"
                                } else {
                                    "请设置4位密码"
                                }
                                // Style H shows the tip layout again, undoing the hide done for
                                // the confirm step.
                                if (isStyleH()) {
                                    mDataBinding.root.findViewById<View>(R.id.teenage_tip_layout)?.apply {
                                        visible()
                                    }
                                }
                                // The title goes back to "设置密码" for every style.
                                mDataBinding.tvAddTeenageTitle.text = "设置密码"
                                // Clearing re-runs the watcher at length 0 with firstPassword
                                // already empty; the toast then reports that the two entries
                                // differ (两次输入不一致).
                                mDataBinding.mustInputEt.setText(null)
                                showToast("两次输入不一致")
                            }
                        }

                        // Turn-on flow: the four digits go to TeenageModeController.checkPassword;
                        // on success resetState is called and the screen closes.
                        1 -> {
                            if (TeenageModeController.checkPassword(content)) {
                                TeenageModeController.resetState()
                                showToast("青少年模式已开启")
                                finish()
                            } else {
                                // Wrong password: a toast, then the field is cleared for another
                                // try; this code sets no limit on retries.
                                showToast("密码错误，请重新输入")
                                mDataBinding.mustInputEt.setText(null)
                            }
                        }

                        else -> {
                            // Turn-off flow: on a matching password, clearListeners is called
                            // instead of resetState before closing.
                            if (TeenageModeController.checkPassword(content)) {
                                TeenageModeController.clearListeners()
                                showToast("青少年模式已关闭")
                                finish()
                            } else {
                                showToast("密码错误，请重新输入")
                                mDataBinding.mustInputEt.setText(null)
                            }
                        }
                    }
                }
            }
        })
    }

    // 按已输入的位数刷新四个密码格的样式
    private fun refreshInputStyle(type: Int) {
        // Paints the boxes in two passes: first every box is reset to the style's base look, then
        // the when below marks the entered boxes and the next one for the given length. With the
        // default style and type 2, all boxes get selectedColor, the first two digit views show
        // "*", and ivPwd3 gets normalColor as the next box. normalColor is read from
        // password_box_highlight and selectedColor from password_box_background.
        val normalColor = ContextCompat.getColor(this, R.color.password_box_highlight)
        val selectedColor = ContextCompat.getColor(this, R.color.password_box_background)
        // The frame views are looked up on every call and may be null; they are only used after an
        // is ShapeFrameLayout check, which is false for null.
        val frame1 = mDataBinding.root.findViewById<View>(R.id.password_frame1)
        val frame2 = mDataBinding.root.findViewById<View>(R.id.password_frame2)
        val frame3 = mDataBinding.root.findViewById<View>(R.id.password_frame3)
        val frame4 = mDataBinding.root.findViewById<View>(R.id.password_frame4)
        // Style A base pass: all digit views visible and all boxes filled with #E0E0E0; the length
        // pass then fills boxes with #597CFF.
        if (isStyleA()) {
            mDataBinding.mustInput1Tv.visible()
            mDataBinding.mustInput2Tv.visible()
            mDataBinding.mustInput3Tv.visible()
            mDataBinding.mustInput4Tv.visible()
            // If shapeBuilder is null, the whole ?. chain does nothing and the box keeps its
            // previous look.
            mDataBinding.ivPwd1.shapeBuilder?.setSolidColor(
                Color.parseColor("#E0E0E0")
            )?.applyTo(mDataBinding.ivPwd1)
            mDataBinding.ivPwd2.shapeBuilder?.setSolidColor(
                Color.parseColor("#E0E0E0")
            )?.applyTo(mDataBinding.ivPwd2)
            mDataBinding.ivPwd3.shapeBuilder?.setSolidColor(
                Color.parseColor("#E0E0E0")
            )?.applyTo(mDataBinding.ivPwd3)
            mDataBinding.ivPwd4.shapeBuilder?.setSolidColor(
                Color.parseColor("#E0E0E0")
            )?.applyTo(mDataBinding.ivPwd4)
        } else if (isStyleB()) {
            // Style B base pass: box 1 gets the current-box drawable and the rest get the plain
            // one.
            mDataBinding.mustInput1Tv.visible()
            mDataBinding.mustInput2Tv.visible()
            mDataBinding.mustInput3Tv.visible()
            mDataBinding.mustInput4Tv.visible()
            mDataBinding.ivPwd1.setBackgroundResource(R.drawable.bg_password_box_current)
            mDataBinding.ivPwd2.setBackgroundResource(R.drawable.bg_password_box)
            mDataBinding.ivPwd3.setBackgroundResource(R.drawable.bg_password_box)
            mDataBinding.ivPwd4.setBackgroundResource(R.drawable.bg_password_box)
        } else if (isStyleC() || isStyleD()) {
            // C and D base pass: solid and stroke both #FFE8E8E8 on every box.
            mDataBinding.mustInput1Tv.visible()
            mDataBinding.mustInput2Tv.visible()
            mDataBinding.mustInput3Tv.visible()
            mDataBinding.mustInput4Tv.visible()
            mDataBinding.ivPwd1.shapeBuilder?.setSolidColor(
                Color.parseColor("#FFE8E8E8")
            )?.setStrokeColor(
                Color.parseColor("#FFE8E8E8")
            )?.applyTo(mDataBinding.ivPwd1)
            mDataBinding.ivPwd2.shapeBuilder?.setSolidColor(
                Color.parseColor("#FFE8E8E8")
            )?.setStrokeColor(
                Color.parseColor("#FFE8E8E8")
            )?.applyTo(mDataBinding.ivPwd2)
            mDataBinding.ivPwd3.shapeBuilder?.setSolidColor(
                Color.parseColor("#FFE8E8E8")
            )?.setStrokeColor(
                Color.parseColor("#FFE8E8E8")
            )?.applyTo(mDataBinding.ivPwd3)
            mDataBinding.ivPwd4.shapeBuilder?.setSolidColor(
                Color.parseColor("#FFE8E8E8")
            )?.setStrokeColor(
                Color.parseColor("#FFE8E8E8")
            )?.applyTo(mDataBinding.ivPwd4)
        } else if (isStyleE()) {
            // E base pass clears the digit texts and fills all boxes with selectedColor.
            mDataBinding.mustInput1Tv.text = ""
            mDataBinding.mustInput2Tv.text = ""
            mDataBinding.mustInput3Tv.text = ""
            mDataBinding.mustInput4Tv.text = ""
            mDataBinding.ivPwd1.shapeBuilder?.setSolidColor(
                selectedColor
            )?.applyTo(mDataBinding.ivPwd1)
            mDataBinding.ivPwd2.shapeBuilder?.setSolidColor(
                selectedColor
            )?.applyTo(mDataBinding.ivPwd2)
            mDataBinding.ivPwd3.shapeBuilder?.setSolidColor(
                selectedColor
            )?.applyTo(mDataBinding.ivPwd3)
            mDataBinding.ivPwd4.shapeBuilder?.setSolidColor(
                selectedColor
            )?.applyTo(mDataBinding.ivPwd4)
        } else if (isStyleG() || isStyleH()) {
            // G and H base pass: same as E, but only the stroke color is set.
            mDataBinding.mustInput1Tv.text = ""
            mDataBinding.mustInput2Tv.text = ""
            mDataBinding.mustInput3Tv.text = ""
            mDataBinding.mustInput4Tv.text = ""
            mDataBinding.ivPwd1.shapeBuilder?.setStrokeColor(
                selectedColor
            )?.applyTo(mDataBinding.ivPwd1)
            mDataBinding.ivPwd2.shapeBuilder?.setStrokeColor(
                selectedColor
            )?.applyTo(mDataBinding.ivPwd2)
            mDataBinding.ivPwd3.shapeBuilder?.setStrokeColor(
                selectedColor
            )?.applyTo(mDataBinding.ivPwd3)
            mDataBinding.ivPwd4.shapeBuilder?.setStrokeColor(
                selectedColor
            )?.applyTo(mDataBinding.ivPwd4)
        } else if (isStyleF()) {
            // F base pass: box 1 uses #66F5F4F6, and boxes 2 to 4 use #F5F4F6.
            mDataBinding.mustInput1Tv.visible()
            mDataBinding.mustInput2Tv.visible()
            mDataBinding.mustInput3Tv.visible()
            mDataBinding.mustInput4Tv.visible()
            mDataBinding.ivPwd1.shapeBuilder?.setSolidColor(
                Color.parseColor("#66F5F4F6")
            )?.setStrokeColor(
                Color.parseColor("#66F5F4F6")
            )?.applyTo(mDataBinding.ivPwd1)
            mDataBinding.ivPwd2.shapeBuilder?.setSolidColor(
                Color.parseColor("#F5F4F6")
            )?.setStrokeColor(
                Color.parseColor("#F5F4F6")
            )?.applyTo(mDataBinding.ivPwd2)
            mDataBinding.ivPwd3.shapeBuilder?.setSolidColor(
                Color.parseColor("#F5F4F6")
            )?.setStrokeColor(
                Color.parseColor("#F5F4F6")
            )?.applyTo(mDataBinding.ivPwd3)
            mDataBinding.ivPwd4.shapeBuilder?.setSolidColor(
                Color.parseColor("#F5F4F6")
            )?.setStrokeColor(
                Color.parseColor("#F5F4F6")
            )?.applyTo(mDataBinding.ivPwd4)
        } else if (isStyleI()) {
            mDataBinding.mustInput1Tv.visibility = View.GONE
            mDataBinding.mustInput2Tv.visibility = View.GONE
            mDataBinding.mustInput3Tv.visibility = View.GONE
            mDataBinding.mustInput4Tv.visibility = View.GONE
            // frame1 to frame4 are the frame views around the boxes. Their shapeBuilder is used only when
            // all four are ShapeFrameLayout, but the shape is applied to the ivPwd views.
            if (frame1 is ShapeFrameLayout && frame2 is ShapeFrameLayout && frame3 is ShapeFrameLayout && frame4 is ShapeFrameLayout) {
                frame1.shapeBuilder?.setSolidColor(hexColor("#00000000"))
                    ?.setStrokeColor(hexColor("#424242"))
                    ?.applyTo(mDataBinding.ivPwd1)

                frame2.shapeBuilder?.setSolidColor(hexColor("#00000000"))
                    ?.setStrokeColor(hexColor("#424242"))
                    ?.applyTo(mDataBinding.ivPwd2)

                frame3.shapeBuilder?.setSolidColor(hexColor("#00000000"))
                    ?.setStrokeColor(hexColor("#424242"))
                    ?.applyTo(mDataBinding.ivPwd3)

                frame4.shapeBuilder?.setSolidColor(hexColor("#00000000"))
                    ?.setStrokeColor(hexColor("#424242"))
                    ?.applyTo(mDataBinding.ivPwd4)
            }
        } else {
            // Default base pass: empty digit texts and selectedColor backgrounds on all four
            // boxes.
            mDataBinding.mustInput1Tv.text = ""
            mDataBinding.mustInput2Tv.text = ""
            mDataBinding.mustInput3Tv.text = ""
            mDataBinding.mustInput4Tv.text = ""
            mDataBinding.ivPwd1.setBackgroundColor(selectedColor)
            mDataBinding.ivPwd2.setBackgroundColor(selectedColor)
            mDataBinding.ivPwd3.setBackgroundColor(selectedColor)
            mDataBinding.ivPwd4.setBackgroundColor(selectedColor)
        }
        // type is the text length. Cases 1 to 3 mark that many entered boxes and the next box;
        // case 4 handles a full entry. Every other value, including 0 after the field is cleared,
        // goes to the final else, which repaints box 1 only.
        when (type) {
            1 -> {
                // Style A at length 1 hides the first digit view and fills boxes 1 and 2 with
                // #597CFF.
                if (isStyleA()) {
                    mDataBinding.mustInput1Tv.gone()
                    mDataBinding.ivPwd1.shapeBuilder?.setSolidColor(
                        Color.parseColor("#597CFF")
                    )?.applyTo(mDataBinding.ivPwd1)
                    mDataBinding.ivPwd2.shapeBuilder?.setSolidColor(
                        Color.parseColor("#597CFF")
                    )?.applyTo(mDataBinding.ivPwd2)
                } else if (isStyleB()) {
                    // Style B moves the current-box drawable to box 2.
                    mDataBinding.mustInput1Tv.gone()
                    mDataBinding.ivPwd1.setBackgroundResource(R.drawable.bg_password_box)
                    mDataBinding.ivPwd2.setBackgroundResource(R.drawable.bg_password_box_current)
                    mDataBinding.ivPwd3.setBackgroundResource(R.drawable.bg_password_box)
                    mDataBinding.ivPwd4.setBackgroundResource(R.drawable.bg_password_box)
                } else if (isStyleC()) {
                    // Style C keeps box 1 at the base color and marks box 2 with #FF00CC73 and a
                    // #FFFFFFFF stroke.
                    mDataBinding.mustInput1Tv.gone()
                    mDataBinding.ivPwd1.shapeBuilder?.setSolidColor(
                        Color.parseColor("#FFE8E8E8")
                    )?.setStrokeColor(
                        Color.parseColor("#FFE8E8E8")
                    )?.applyTo(mDataBinding.ivPwd1)
                    mDataBinding.ivPwd2.shapeBuilder?.setSolidColor(
                        Color.parseColor("#FF00CC73")
                    )?.setStrokeColor(Color.parseColor("#FFFFFFFF"))?.applyTo(mDataBinding.ivPwd2)
                } else if (isStyleJ()) {
                    // Style J gets the default base pass, then normalColor on boxes 1 and 2.
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.ivPwd1.setBackgroundColor(normalColor)
                    mDataBinding.ivPwd2.setBackgroundColor(normalColor)
                } else if (isStyleE()) {
                    // E marks the first digit with "*" and fills box 2 with normalColor.
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.ivPwd2.shapeBuilder?.setSolidColor(
                        normalColor
                    )?.applyTo(mDataBinding.ivPwd2)
                } else if (isStyleG() || isStyleH()) {
                    // G and H color only box 2's stroke with normalColor.
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.ivPwd2.shapeBuilder?.setStrokeColor(
                        normalColor
                    )?.applyTo(mDataBinding.ivPwd2)
                } else if (isStyleF()) {
                    // Style F copies the entered text into the digit views before hiding them; at
                    // length 1 the whole text is the single digit. The EditText holds the same
                    // text whose length is type, so the substring calls in later cases stay in
                    // range.
                    val input = mDataBinding.mustInputEt.text.toString()
                    mDataBinding.mustInput1Tv.gone()
                    mDataBinding.mustInput1Tv.text = input
                    mDataBinding.ivPwd1.shapeBuilder?.setSolidColor(
                        Color.parseColor("#66F5F4F6")
                    )?.setStrokeColor(
                        Color.parseColor("#66F5F4F6")
                    )?.applyTo(mDataBinding.ivPwd1)
                    mDataBinding.ivPwd2.shapeBuilder?.setSolidColor(
                        Color.parseColor("#6C2EFF")
                    )?.setStrokeColor(
                        Color.parseColor("#F5F4F6")
                    )?.applyTo(mDataBinding.ivPwd2)
                } else if (isStyleD()) {
                    // Style D writes "●" into the hidden first digit view and marks box 2 with
                    // #00BC57.
                    mDataBinding.mustInput1Tv.gone()
                    mDataBinding.mustInput1Tv.text = "●"
                    mDataBinding.ivPwd1.shapeBuilder?.setSolidColor(
                        hexColor("#E8E8E8")
                    )?.setStrokeColor(
                        hexColor("#E8E8E8")
                    )?.applyTo(mDataBinding.ivPwd1)
                    mDataBinding.ivPwd2.shapeBuilder?.setSolidColor(
                        hexColor("#00BC57")
                    )?.setStrokeColor(
                        hexColor("#FFFFFF")
                    )?.applyTo(mDataBinding.ivPwd2)
                } else if (isStyleI()) {
                    mDataBinding.mustInput1Tv.visibility = View.VISIBLE
                    if (frame2 is ShapeFrameLayout) {
                        frame2.shapeBuilder?.setSolidColor(
                            hexColor("#F62C6E")
                        )?.setStrokeColor(hexColor("#1A34FFEF"))?.applyTo(mDataBinding.ivPwd2)
                    }
                } else {
                    // Default style: "*" in the first digit view and normalColor on box 2.
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.ivPwd2.setBackgroundColor(normalColor)
                }
            }

            // Length 2 follows the same pattern one box further: two digit views filled or hidden,
            // and box 3 marked as next.
            2 -> {
                if (isStyleA()) {
                    mDataBinding.mustInput1Tv.gone()
                    mDataBinding.mustInput2Tv.gone()
                    mDataBinding.ivPwd1.shapeBuilder?.setSolidColor(
                        Color.parseColor("#597CFF")
                    )?.applyTo(mDataBinding.ivPwd1)
                    mDataBinding.ivPwd2.shapeBuilder?.setSolidColor(
                        Color.parseColor("#597CFF")
                    )?.applyTo(mDataBinding.ivPwd2)
                    mDataBinding.ivPwd3.shapeBuilder?.setSolidColor(
                        Color.parseColor("#597CFF")
                    )?.applyTo(mDataBinding.ivPwd3)
                } else if (isStyleB()) {
                    mDataBinding.mustInput1Tv.gone()
                    mDataBinding.mustInput2Tv.gone()
                    mDataBinding.ivPwd1.setBackgroundResource(R.drawable.bg_password_box)
                    mDataBinding.ivPwd2.setBackgroundResource(R.drawable.bg_password_box)
                    mDataBinding.ivPwd3.setBackgroundResource(R.drawable.bg_password_box_current)
                } else if (isStyleC()) {
                    mDataBinding.mustInput1Tv.gone()
                    mDataBinding.mustInput2Tv.gone()
                    mDataBinding.ivPwd1.shapeBuilder?.setSolidColor(
                        Color.parseColor("#FFE8E8E8")
                    )?.setStrokeColor(
                        Color.parseColor("#FFE8E8E8")
                    )?.applyTo(mDataBinding.ivPwd1)
                    mDataBinding.ivPwd2.shapeBuilder?.setSolidColor(
                        Color.parseColor("#FFE8E8E8")
                    )?.setStrokeColor(
                        Color.parseColor("#FFE8E8E8")
                    )?.applyTo(mDataBinding.ivPwd2)
                    mDataBinding.ivPwd3.shapeBuilder?.setSolidColor(
                        Color.parseColor("#FF00CC73")
                    )?.setStrokeColor(Color.parseColor("#FFFFFFFF"))?.applyTo(mDataBinding.ivPwd3)
                } else if (isStyleJ()) {
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.mustInput2Tv.text = "*"
                    mDataBinding.ivPwd1.setBackgroundColor(normalColor)
                    mDataBinding.ivPwd2.setBackgroundColor(normalColor)
                    mDataBinding.ivPwd3.setBackgroundColor(normalColor)
                } else if (isStyleE()) {
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.mustInput2Tv.text = "*"
                    mDataBinding.ivPwd3.shapeBuilder?.setSolidColor(
                        normalColor
                    )?.applyTo(mDataBinding.ivPwd3)
                } else if (isStyleG() || isStyleH()) {
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.mustInput2Tv.text = "*"
                    mDataBinding.ivPwd3.shapeBuilder?.setStrokeColor(
                        normalColor
                    )?.applyTo(mDataBinding.ivPwd3)
                } else if (isStyleF()) {
                    // substring(0, 1) and substring(1, 2) need at least two characters, which
                    // length 2 guarantees.
                    val input = mDataBinding.mustInputEt.text.toString()
                    mDataBinding.mustInput1Tv.text = input.substring(0, 1)
                    mDataBinding.mustInput2Tv.text = input.substring(1, 2)
                    mDataBinding.mustInput1Tv.gone()
                    mDataBinding.mustInput2Tv.gone()
                    mDataBinding.ivPwd1.shapeBuilder?.setSolidColor(
                        Color.parseColor("#66F5F4F6")
                    )?.setStrokeColor(
                        Color.parseColor("#66F5F4F6")
                    )?.applyTo(mDataBinding.ivPwd1)
                    mDataBinding.ivPwd2.shapeBuilder?.setSolidColor(
                        Color.parseColor("#F5F4F6")
                    )?.setStrokeColor(
                        Color.parseColor("#F5F4F6")
                    )?.applyTo(mDataBinding.ivPwd2)
                    mDataBinding.ivPwd3.shapeBuilder?.setSolidColor(
                        Color.parseColor("#6C2EFF")
                    )?.setStrokeColor(Color.parseColor("#F5F4F6"))?.applyTo(mDataBinding.ivPwd3)
                } else if (isStyleD()) {
                    // Style D writes "●" into the second digit view only; the first keeps any text
                    // from an earlier call, since the base pass does not clear it.
                    mDataBinding.mustInput1Tv.gone()
                    mDataBinding.mustInput2Tv.gone()
                    mDataBinding.mustInput2Tv.text = "●"
                    mDataBinding.ivPwd1.shapeBuilder?.setSolidColor(
                        hexColor("#FFE8E8E8")
                    )?.setStrokeColor(
                        hexColor("#FFE8E8E8")
                    )?.applyTo(mDataBinding.ivPwd1)
                    mDataBinding.ivPwd2.shapeBuilder?.setSolidColor(
                        hexColor("#FFE8E8E8")
                    )?.setStrokeColor(
                        hexColor("#FFE8E8E8")
                    )?.applyTo(mDataBinding.ivPwd2)
                    mDataBinding.ivPwd3.shapeBuilder?.setSolidColor(
                        hexColor("#00BC57")
                    )?.setStrokeColor(
                        hexColor("#FFFFFFFF")
                    )?.applyTo(mDataBinding.ivPwd3)
                } else if (isStyleI()) {
                    mDataBinding.mustInput1Tv.visibility = View.VISIBLE
                    mDataBinding.mustInput2Tv.visibility = View.VISIBLE
                    if (frame3 is ShapeFrameLayout) {
                        frame3.shapeBuilder?.setSolidColor(
                            hexColor("#F62C6E")
                        )?.setStrokeColor(hexColor("#1A34FFEF"))?.applyTo(mDataBinding.ivPwd3)
                    }
                } else {
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.mustInput2Tv.text = "*"
                    mDataBinding.ivPwd3.setBackgroundColor(normalColor)
                }
            }

            // Length 3: three digits handled and box 4 marked as next; styles A and J already
            // color all four boxes.
            3 -> {
                if (isStyleA()) {
                    mDataBinding.mustInput1Tv.gone()
                    mDataBinding.mustInput2Tv.gone()
                    mDataBinding.mustInput3Tv.gone()
                    mDataBinding.ivPwd1.shapeBuilder?.setSolidColor(
                        Color.parseColor("#597CFF")
                    )?.applyTo(mDataBinding.ivPwd1)
                    mDataBinding.ivPwd2.shapeBuilder?.setSolidColor(
                        Color.parseColor("#597CFF")
                    )?.applyTo(mDataBinding.ivPwd2)
                    mDataBinding.ivPwd3.shapeBuilder?.setSolidColor(
                        Color.parseColor("#597CFF")
                    )?.applyTo(mDataBinding.ivPwd3)
                    mDataBinding.ivPwd4.shapeBuilder?.setSolidColor(
                        Color.parseColor("#597CFF")
                    )?.applyTo(mDataBinding.ivPwd4)
                } else if (isStyleB()) {
                    mDataBinding.mustInput1Tv.gone()
                    mDataBinding.mustInput2Tv.gone()
                    mDataBinding.mustInput3Tv.gone()
                    mDataBinding.ivPwd1.setBackgroundResource(R.drawable.bg_password_box)
                    mDataBinding.ivPwd2.setBackgroundResource(R.drawable.bg_password_box)
                    mDataBinding.ivPwd3.setBackgroundResource(R.drawable.bg_password_box)
                    mDataBinding.ivPwd4.setBackgroundResource(R.drawable.bg_password_box_current)
                } else if (isStyleC()) {
                    mDataBinding.mustInput1Tv.gone()
                    mDataBinding.mustInput2Tv.gone()
                    mDataBinding.mustInput3Tv.gone()
                    mDataBinding.ivPwd1.shapeBuilder?.setSolidColor(
                        Color.parseColor("#FFE8E8E8")
                    )?.setStrokeColor(
                        Color.parseColor("#FFE8E8E8")
                    )?.applyTo(mDataBinding.ivPwd1)
                    mDataBinding.ivPwd2.shapeBuilder?.setSolidColor(
                        Color.parseColor("#FFE8E8E8")
                    )?.setStrokeColor(
                        Color.parseColor("#FFE8E8E8")
                    )?.applyTo(mDataBinding.ivPwd2)
                    mDataBinding.ivPwd3.shapeBuilder?.setSolidColor(
                        Color.parseColor("#FFE8E8E8")
                    )?.setStrokeColor(
                        Color.parseColor("#FFE8E8E8")
                    )?.applyTo(mDataBinding.ivPwd3)
                    mDataBinding.ivPwd4.shapeBuilder?.setSolidColor(
                        Color.parseColor("#FF00CC73")
                    )?.setStrokeColor(Color.parseColor("#FFFFFFFF"))?.applyTo(mDataBinding.ivPwd4)
                } else if (isStyleJ()) {
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.mustInput2Tv.text = "*"
                    mDataBinding.mustInput3Tv.text = "*"
                    mDataBinding.ivPwd1.setBackgroundColor(normalColor)
                    mDataBinding.ivPwd2.setBackgroundColor(normalColor)
                    mDataBinding.ivPwd3.setBackgroundColor(normalColor)
                    mDataBinding.ivPwd4.setBackgroundColor(normalColor)
                } else if (isStyleE()) {
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.mustInput2Tv.text = "*"
                    mDataBinding.mustInput3Tv.text = "*"
                    mDataBinding.ivPwd4.shapeBuilder?.setSolidColor(
                        normalColor
                    )?.applyTo(mDataBinding.ivPwd4)
                } else if (isStyleG() || isStyleH()) {
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.mustInput2Tv.text = "*"
                    mDataBinding.mustInput3Tv.text = "*"
                    mDataBinding.ivPwd4.shapeBuilder?.setStrokeColor(
                        normalColor
                    )?.applyTo(mDataBinding.ivPwd4)
                } else if (isStyleF()) {
                    // Three substrings need three characters, which length 3 guarantees.
                    val input = mDataBinding.mustInputEt.text.toString()
                    mDataBinding.mustInput1Tv.text = input.substring(0, 1)
                    mDataBinding.mustInput2Tv.text = input.substring(1, 2)
                    mDataBinding.mustInput3Tv.text = input.substring(2, 3)
                    mDataBinding.mustInput1Tv.gone()
                    mDataBinding.mustInput2Tv.gone()
                    mDataBinding.mustInput3Tv.gone()
                    mDataBinding.ivPwd1.shapeBuilder?.setSolidColor(
                        Color.parseColor("#66F5F4F6")
                    )?.setStrokeColor(
                        Color.parseColor("#66F5F4F6")
                    )?.applyTo(mDataBinding.ivPwd1)
                    mDataBinding.ivPwd2.shapeBuilder?.setSolidColor(
                        Color.parseColor("#F5F4F6")
                    )?.setStrokeColor(
                        Color.parseColor("#F5F4F6")
                    )?.applyTo(mDataBinding.ivPwd2)
                    mDataBinding.ivPwd3.shapeBuilder?.setSolidColor(
                        Color.parseColor("#F5F4F6")
                    )?.setStrokeColor(
                        Color.parseColor("#F5F4F6")
                    )?.applyTo(mDataBinding.ivPwd3)
                    mDataBinding.ivPwd4.shapeBuilder?.setSolidColor(
                        Color.parseColor("#6C2EFF")
                    )?.setStrokeColor(Color.parseColor("#F5F4F6"))?.applyTo(mDataBinding.ivPwd4)
                } else if (isStyleD()) {
                    // Style D writes "●" into the third digit view and marks box 4 with #00BC57.
                    mDataBinding.mustInput1Tv.gone()
                    mDataBinding.mustInput2Tv.gone()
                    mDataBinding.mustInput3Tv.gone()
                    mDataBinding.mustInput3Tv.text = "●"
                    mDataBinding.ivPwd1.shapeBuilder?.setSolidColor(
                        hexColor("#FFE8E8E8")
                    )?.setStrokeColor(
                        hexColor("#FFE8E8E8")
                    )?.applyTo(mDataBinding.ivPwd1)
                    mDataBinding.ivPwd2.shapeBuilder?.setSolidColor(
                        hexColor("#FFE8E8E8")
                    )?.setStrokeColor(
                        hexColor("#FFE8E8E8")
                    )?.applyTo(mDataBinding.ivPwd2)
                    mDataBinding.ivPwd3.shapeBuilder?.setSolidColor(
                        hexColor("#FFE8E8E8")
                    )?.setStrokeColor(
                        hexColor("#FFE8E8E8")
                    )?.applyTo(mDataBinding.ivPwd3)
                    mDataBinding.ivPwd4.shapeBuilder?.setSolidColor(
                        hexColor("#00BC57")
                    )?.setStrokeColor(
                        hexColor("#FFFFFFFF")
                    )?.applyTo(mDataBinding.ivPwd4)
                } else if (isStyleI()) {
                    mDataBinding.mustInput1Tv.visibility = View.VISIBLE
                    mDataBinding.mustInput2Tv.visibility = View.VISIBLE
                    mDataBinding.mustInput3Tv.visibility = View.VISIBLE
                    if (frame4 is ShapeFrameLayout) {
                        frame4.shapeBuilder?.setSolidColor(
                            hexColor("#F62C6E")
                        )?.setStrokeColor(hexColor("#1A34FFEF"))?.applyTo(mDataBinding.ivPwd4)
                    }
                } else {
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.mustInput2Tv.text = "*"
                    mDataBinding.mustInput3Tv.text = "*"
                    mDataBinding.ivPwd4.setBackgroundColor(normalColor)
                }
            }

            // Length 4 is also the length at which the watcher runs its check. Styles without a
            // branch of their own here, such as E, G and H, take the final else, which only writes
            // "*" into the four digit views and leaves the boxes as the base pass set them.
            4 -> {
                if (isStyleA()) {
                    mDataBinding.mustInput1Tv.gone()
                    mDataBinding.mustInput2Tv.gone()
                    mDataBinding.mustInput3Tv.gone()
                    mDataBinding.mustInput4Tv.gone()
                    mDataBinding.ivPwd1.shapeBuilder?.setSolidColor(
                        Color.parseColor("#597CFF")
                    )?.applyTo(mDataBinding.ivPwd1)
                    mDataBinding.ivPwd2.shapeBuilder?.setSolidColor(
                        Color.parseColor("#597CFF")
                    )?.applyTo(mDataBinding.ivPwd2)
                    mDataBinding.ivPwd3.shapeBuilder?.setSolidColor(
                        Color.parseColor("#597CFF")
                    )?.applyTo(mDataBinding.ivPwd3)
                    mDataBinding.ivPwd4.shapeBuilder?.setSolidColor(
                        Color.parseColor("#597CFF")
                    )?.applyTo(mDataBinding.ivPwd4)
                } else if (isStyleB()) {
                    // Style B at length 4 hides all digit views, and every box gets the plain
                    // drawable, so no box is marked current.
                    mDataBinding.mustInput1Tv.gone()
                    mDataBinding.mustInput2Tv.gone()
                    mDataBinding.mustInput3Tv.gone()
                    mDataBinding.mustInput4Tv.gone()
                    mDataBinding.ivPwd1.setBackgroundResource(R.drawable.bg_password_box)
                    mDataBinding.ivPwd2.setBackgroundResource(R.drawable.bg_password_box)
                    mDataBinding.ivPwd3.setBackgroundResource(R.drawable.bg_password_box)
                    mDataBinding.ivPwd4.setBackgroundResource(R.drawable.bg_password_box)
                } else if (isStyleC()) {
                    mDataBinding.mustInput1Tv.gone()
                    mDataBinding.mustInput2Tv.gone()
                    mDataBinding.mustInput3Tv.gone()
                    mDataBinding.mustInput4Tv.gone()
                    mDataBinding.ivPwd1.shapeBuilder?.setSolidColor(
                        Color.parseColor("#FFE8E8E8")
                    )?.setStrokeColor(
                        Color.parseColor("#FFE8E8E8")
                    )?.applyTo(mDataBinding.ivPwd1)
                    mDataBinding.ivPwd2.shapeBuilder?.setSolidColor(
                        Color.parseColor("#FFE8E8E8")
                    )?.setStrokeColor(
                        Color.parseColor("#FFE8E8E8")
                    )?.applyTo(mDataBinding.ivPwd2)
                    mDataBinding.ivPwd3.shapeBuilder?.setSolidColor(
                        Color.parseColor("#FFE8E8E8")
                    )?.setStrokeColor(
                        Color.parseColor("#FFE8E8E8")
                    )?.applyTo(mDataBinding.ivPwd3)
                    // Style C keeps box 4 marked, with #00BC57 and a #FFFFFFFF stroke.
                    mDataBinding.ivPwd4.shapeBuilder?.setSolidColor(
                        Color.parseColor("#00BC57")
                    )?.setStrokeColor(Color.parseColor("#FFFFFFFF"))?.applyTo(mDataBinding.ivPwd4)
                } else if (isStyleJ()) {
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.mustInput2Tv.text = "*"
                    mDataBinding.mustInput3Tv.text = "*"
                    mDataBinding.mustInput4Tv.text = "*"
                    mDataBinding.ivPwd1.setBackgroundColor(normalColor)
                    mDataBinding.ivPwd2.setBackgroundColor(normalColor)
                    mDataBinding.ivPwd3.setBackgroundColor(normalColor)
                    mDataBinding.ivPwd4.setBackgroundColor(normalColor)
                } else if (isStyleF()) {
                    // All four substrings are in range because type 4 means the text has four
                    // characters.
                    val input = mDataBinding.mustInputEt.text.toString()
                    mDataBinding.mustInput1Tv.text = input.substring(0, 1)
                    mDataBinding.mustInput2Tv.text = input.substring(1, 2)
                    mDataBinding.mustInput3Tv.text = input.substring(2, 3)
                    mDataBinding.mustInput4Tv.text = input.substring(3, 4)
                    mDataBinding.mustInput1Tv.gone()
                    mDataBinding.mustInput2Tv.gone()
                    mDataBinding.mustInput3Tv.gone()
                    mDataBinding.mustInput4Tv.gone()
                    mDataBinding.ivPwd1.shapeBuilder?.setSolidColor(
                        Color.parseColor("#66F5F4F6")
                    )?.setStrokeColor(
                        Color.parseColor("#66F5F4F6")
                    )?.applyTo(mDataBinding.ivPwd1)
                    mDataBinding.ivPwd2.shapeBuilder?.setSolidColor(
                        Color.parseColor("#F5F4F6")
                    )?.setStrokeColor(
                        Color.parseColor("#F5F4F6")
                    )?.applyTo(mDataBinding.ivPwd2)
                    mDataBinding.ivPwd3.shapeBuilder?.setSolidColor(
                        Color.parseColor("#F5F4F6")
                    )?.setStrokeColor(
                        Color.parseColor("#F5F4F6")
                    )?.applyTo(mDataBinding.ivPwd3)
                    mDataBinding.ivPwd4.shapeBuilder?.setSolidColor(
                        Color.parseColor("#F5F4F6")
                    )?.setStrokeColor(
                        Color.parseColor("#F5F4F6")
                    )?.applyTo(mDataBinding.ivPwd4)
                } else if (isStyleD()) {
                    // Style D writes "●" into the fourth digit view and marks box 4 with
                    // #FF00CC73.
                    mDataBinding.mustInput1Tv.gone()
                    mDataBinding.mustInput2Tv.gone()
                    mDataBinding.mustInput3Tv.gone()
                    mDataBinding.mustInput4Tv.gone()
                    mDataBinding.mustInput4Tv.text = "●"
                    mDataBinding.ivPwd1.shapeBuilder?.setSolidColor(
                        hexColor("#FFE8E8E8")
                    )?.setStrokeColor(
                        hexColor("#FFE8E8E8")
                    )?.applyTo(mDataBinding.ivPwd1)
                    mDataBinding.ivPwd2.shapeBuilder?.setSolidColor(
                        hexColor("#FFE8E8E8")
                    )?.setStrokeColor(
                        hexColor("#FFE8E8E8")
                    )?.applyTo(mDataBinding.ivPwd2)
                    mDataBinding.ivPwd3.shapeBuilder?.setSolidColor(
                        hexColor("#FFE8E8E8")
                    )?.setStrokeColor(
                        hexColor("#FFE8E8E8")
                    )?.applyTo(mDataBinding.ivPwd3)
                    mDataBinding.ivPwd4.shapeBuilder?.setSolidColor(
                        hexColor("#FF00CC73")
                    )?.setStrokeColor(
                        hexColor("#FFFFFFFF")
                    )?.applyTo(mDataBinding.ivPwd4)
                } else if (isStyleI()) {
                    mDataBinding.mustInput1Tv.visibility = View.VISIBLE
                    mDataBinding.mustInput2Tv.visibility = View.VISIBLE
                    mDataBinding.mustInput3Tv.visibility = View.VISIBLE
                    mDataBinding.mustInput4Tv.visibility = View.VISIBLE
                } else {
                    // Default style: "*" in all four digit views; the boxes keep the base-pass
                    // color.
                    mDataBinding.mustInput1Tv.text = "*"
                    mDataBinding.mustInput2Tv.text = "*"
                    mDataBinding.mustInput3Tv.text = "*"
                    mDataBinding.mustInput4Tv.text = "*"
                }
            }

            else -> {
                // Reached for length 0 and for any value above 4: after the base pass, only box 1
                // is painted, in the style's next-box look.
                if (isStyleA()) {
                    mDataBinding.ivPwd1.shapeBuilder?.setSolidColor(
                        Color.parseColor("#597CFF")
                    )?.applyTo(mDataBinding.ivPwd1)
                } else if (isStyleB()) {
                    mDataBinding.ivPwd1.setBackgroundResource(R.drawable.bg_password_box)
                } else if (isStyleC()) {
                    mDataBinding.ivPwd1.shapeBuilder?.setSolidColor(
                        Color.parseColor("#FF00CC73")
                    )?.setStrokeColor(Color.parseColor("#FFFFFFFF"))?.applyTo(mDataBinding.ivPwd1)
                } else if (isStyleE()) {
                    mDataBinding.ivPwd1.shapeBuilder?.setSolidColor(
                        normalColor
                    )?.applyTo(mDataBinding.ivPwd1)
                } else if (isStyleG() || isStyleH()) {
                    // G and H color only box 1's stroke with normalColor.
                    mDataBinding.ivPwd1.shapeBuilder?.setStrokeColor(
                        normalColor
                    )?.applyTo(mDataBinding.ivPwd1)
                } else if (isStyleF()) {
                    mDataBinding.ivPwd1.shapeBuilder?.setSolidColor(
                        Color.parseColor("#66F5F4F6")
                    )?.setStrokeColor(
                        Color.parseColor("#66F5F4F6")
                    )?.applyTo(mDataBinding.ivPwd1)
                } else if (isStyleD()) {
                    mDataBinding.ivPwd1.shapeBuilder?.setSolidColor(
                        hexColor("#00BC57")
                    )?.setStrokeColor(
                        hexColor("#FFFFFFFF")
                    )?.applyTo(mDataBinding.ivPwd1)
                } else if (isStyleI()) {
                    // Only frame1 is checked here, because this branch repaints box 1 alone.
                    if (frame1 is ShapeFrameLayout) {
                        frame1.shapeBuilder?.setSolidColor(
                            hexColor("#F62C6E")
                        )?.setStrokeColor(
                            hexColor("#1A34FFEF")
                        )?.applyTo(mDataBinding.ivPwd1)
                    }
                } else {
                    // Default style: box 1 gets normalColor.
                    mDataBinding.ivPwd1.setBackgroundColor(normalColor)
                }
            }
        }
    }
}
