/*
 * Shows a full-screen lock that asks for a four-character guardian password while teenage mode
 * blocks use of the app. start() launches it with a "type" extra. initView then styles the status
 * bar, picks the prompt text from AdStateChecks flags and that extra, adds a forgot-password link
 * that opens QrCodeSaveDialog and focuses the input with a delayed keyboard. Last,
 * setupPasswordInput adds this activity as a TeenageModeController listener and attaches a text
 * watcher. Each edit redraws the four boxes through updatePasswordBoxes, and at four characters
 * the password is checked. The activity finishes after a correct password or on onTeenageModeOff,
 * and onDestroy removes the listener.
 */
package com.obsadex.ringelves.teenage

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt

import com.allen.library.shape.ShapeFrameLayout
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ActivityTeenageLockScreenBinding
import com.blankj.utilcode.util.SpanUtils
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.gyf.immersionbar.ImmersionBar

import unnamed.AdStateChecks
import unnamed.QrCodeSaveDialog
import unnamed.bold
import unnamed.clickWithDebounce
import unnamed.colorRes
import unnamed.hide
import unnamed.parseColorStr
import unnamed.show

/** 未成年人防沉迷锁屏界面 */
class TeenageLockScreenActivity : AdBaseActivity<BaseViewModel<*>, ActivityTeenageLockScreenBinding>(), TeenageModeListener {

    /**
     * start() only needs a Context, not an Activity. Type 0 selects the usage-time prompt in
     * initView and any other value the blocked-period prompt, but only when none of the flag
     * checks before them in that when expression is true.
     */
    companion object {
        /**
         * 启动锁屏界面
         * @param context 上下文
         */
        fun start(context: Context, type:Int) {
            // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context
            // that is not an Activity, such as the application context. The plain assignment
            // replaces any other flags instead of adding to them.
            val intent = Intent(context, TeenageLockScreenActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The key must match the getIntExtra call in initView, where a missing extra reads
                // as 0.
                putExtra("type", type)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Because super.onBackPressed() is not called, the default back handling, which would finish
     * the activity, never runs, so the back key cannot dismiss the lock.
     */
    override fun onBackPressed() {
        // 禁止返回键关闭页面
    }

    /**
     * Reached through TeenageModeController after setupPasswordInput has added this activity as a
     * listener. It shows a toast and closes the lock without asking for a password.
     */
    override fun onTeenageModeOff() {
        showToast("已离开禁止使用时间段")
        finish()
    }

    override fun getLayoutId(): Int = R.layout.t0

    /**
     * The steps run in order: status bar, prompt text, link, keyboard scheduling, and the text
     * watcher last. The prompt and link are therefore set before any input can reach
     * updatePasswordBoxes.
     */
    override fun initView() {
        // The checks run top to bottom and the first true one wins, so a flag named in an earlier
        // branch overrides the later ones. The branches differ only in dark or light status-bar
        // font and in whether R.id.C0 is passed to titleBar, to titleBarMarginTop, or not at all.
        if (AdStateChecks.isStateU()) {
            ImmersionBar.with(this)
                //标题栏效果设置
                .titleBar(R.id.C0)
                .statusBarDarkFont(false)
                .init()
        } else if (AdStateChecks.isStateM() || AdStateChecks.isStateD()) {
            // This branch and the isStateE branch below apply the same settings.
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
        } else if (AdStateChecks.isStateK() || AdStateChecks.isStateI()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .titleBarMarginTop(R.id.C0)
                .init()
        } else if (AdStateChecks.isStateY() || AdStateChecks.isStateV()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBarMarginTop(R.id.C0)
                .init()
        } else if (AdStateChecks.isStateE()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
        } else {
            // Fallback when no flag matches. Apart from the isStateY/isStateV branch, it is the
            // only branch that asks for dark status-bar text.
            ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .init()
        }
        // 获取传递的类型参数
        val type = intent.getIntExtra("type", 0)
        // The flag branches come before the type checks, so type only matters when none of the
        // listed flags is true. Example: with isStateY true and type 1, the text is the 40-minute
        // message, not the blocked-period one. With no flag true, type 0 gives the 40-minute
        // message and type 1 the blocked-period message.
        mDataBinding.labelOne.setText(
            when {
                AdStateChecks.isStateP() || AdStateChecks.isStateH() ||
                AdStateChecks.isStateCapG() || AdStateChecks.isStateK() || AdStateChecks.isStateCapI() || AdStateChecks.isStateG() -> "每日晚上10点至早上6点期间，或者今日使用时长已达40分钟后，无法继续使用App，由监护人输入密码后继续使用!"
                AdStateChecks.isStateY() || AdStateChecks.isStateV() ||
                AdStateChecks.isStateN() -> "您已累计观看40分钟，今日无法继续使用。如需继续使用，可由监护人输入密码。请合理安排时间。"
                // This sentence matches the first branch except for the trailing exclamation mark.
                AdStateChecks.isStateI() || AdStateChecks.isStateE() || AdStateChecks.isStateB() -> "每日晚上10点至早上6点期间，或者今日使用时长已达40分钟后，无法继续使用App，由监护人输入密码后继续使用"
                type == 0 -> "您已累计观看40分钟，今日无法继续使用。如需继续使用，可由监护人输入密码。请合理安排时间。"
                else -> "您现在正在禁止使用时间段内，无法继续使用。如需继续使用，可由监护人输入密码。请合理安排时间。"
            }
        )

        // 忘记密码提示及联系客服入口
        if (AdStateChecks.isStateP() ||
            AdStateChecks.isStateCapG() ||
            AdStateChecks.isStateK() ||
            AdStateChecks.isStateQ() ||
            AdStateChecks.isStateZ() ||
            AdStateChecks.isStateCapI() ||
            AdStateChecks.isStateL() ||
            AdStateChecks.isStateI() ||
            AdStateChecks.isStateG() ||
            AdStateChecks.isStateW() ||
            AdStateChecks.isStateE() ||
            AdStateChecks.isStateB()) {
            // The link is built only for the flags listed above. If findViewById returns null
            // because no view has that id, the let block skips the link. SpanUtils applies
            // setForegroundColor and setBold to the most recently appended segment, so only the
            // contact text is colored and bold. The prefixes differ only in trailing line breaks,
            // except that the isStateL prefix drops the final 请.
            findViewById<TextView>(R.id.Dg)?.let { descView ->
                descView.text = SpanUtils()
                    .append(
                        if (AdStateChecks.isStateCapG()) {
                            "忘记密码？请\n\n"
                        } else if (AdStateChecks.isStateK() || AdStateChecks.isStateCapI()) {
                            "忘记密码？请\n"
                        } else if (AdStateChecks.isStateL()) {
                            "忘记密码？"
                        } else {
                            "忘记密码？请"
                        }
                    )
                    .append("联系客服")
                    .setForegroundColor(
                        if (AdStateChecks.isStateCapG()) {
                            "#2267F2".parseColorStr()
                        } else if (AdStateChecks.isStateK()) {
                            "#2267F2".parseColorStr()
                        } else if (AdStateChecks.isStateQ() || AdStateChecks.isStateW()) {
                            "#FFFF591F".parseColorStr()
                        } else if (AdStateChecks.isStateZ()) {
                            "#FFF83937".parseColorStr()
                        } else if (AdStateChecks.isStateCapI()) {
                            "#F3598F".parseColorStr()
                        } else if (AdStateChecks.isStateL() || AdStateChecks.isStateI() || AdStateChecks.isStateB()) {
                            // This is the only branch that takes its color from a resource through
                            // colorRes. The others parse literal hex strings with parseColorStr.
                            R.color.c.colorRes()
                        } else if (AdStateChecks.isStateE()) {
                            "#FF00D4E3".parseColorStr()
                        } else {
                            "#00CC73".parseColorStr()
                        }
                    )
                    .setBold().create()

                // 设置加粗效果
                if (AdStateChecks.isStateK() || AdStateChecks.isStateCapI() || AdStateChecks.isStateL()) {
                    descView.bold()
                }

                // 添加点击事件
                descView.clickWithDebounce {
                    // The click target is the whole text view, not just the colored span, and the
                    // dialog gets this activity as its context.
                    QrCodeSaveDialog(this).show()
                }
            }
        }

        // 自动弹出键盘
        showKeyboardDelayed()

        // 初始化密码输入处理
        setupPasswordInput()
    }

    // 延迟弹出软键盘
    private fun showKeyboardDelayed() {
        // 请求焦点
        mDataBinding.inputField.requestFocus()

        // 延迟显示键盘
        mDataBinding.inputField.postDelayed({
            // requestFocus alone does not open the keyboard. The 500 ms delay gives the window
            // time to gain input focus, since showSoftInput is commonly ignored before then. The
            // runnable is posted on inputField, so it runs on the main thread.
            showSoftKeyboard()
        }, 500)
    }

    /**
     * SHOW_IMPLICIT marks the request as not explicitly made by the user, so the system may hide
     * the keyboard again on its own. The boolean result of showSoftInput is ignored.
     */
    private fun showSoftKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mDataBinding.inputField, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * This screen observes no view-model data. Every update comes from the text watcher or the
     * TeenageModeController callback.
     */
    override fun initDataObserver() {
    }

    /**
     * initView calls this once. A second call would attach a second watcher, so each edit would be
     * handled twice. The addListener call here pairs with removeListener in onDestroy.
     */
    private fun setupPasswordInput() {
        TeenageModeController.addListener(this)
        mDataBinding.inputField
            .apply {
                // 实时更新密码框显示
                addTextChangedListener(object : TextWatcher {
                    // Only afterTextChanged does any work. It sees the whole text after each edit,
                    // so the box display never has to track the start and count offsets.
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    // The null check skips the update when no Editable is passed. Lengths 0 to 3
                    // only redraw the boxes. Any length other than 1 to 4 reaches the final else
                    // branch in updatePasswordBoxes, the same as 0.
                    override fun afterTextChanged(s: Editable?) {
                        s?.let {
                            val password = it.toString()
                            val length = password.length
                            // 更新密码框显示
                            updatePasswordBoxes(length)

                            // 当输入完成时尝试解锁
                            if (length == 4) {
                                // The check runs only when the length is exactly 4, right after
                                // the boxes have been drawn for four characters.
                                if (TeenageModeController.checkPassword(password)) {
                                    // On success the controller's enableMode is called before
                                    // finish, so it runs while the activity is still open.
                                    TeenageModeController.enableMode()
                                    finish()
                                } else {
                                    showToast("密码错误，请重新输入")
                                    // Clearing the field fires afterTextChanged again with an
                                    // empty string. That redraws through updatePasswordBoxes(0),
                                    // and since the length is then 0 no second check runs.
                                    // Example: a wrong "1234" shows the toast, and the boxes then
                                    // return to their length-0 look.
                                    mDataBinding.inputField.setText(null)
                                }
                            }
                        }
                    }
                })
            }
    }

    /**
     * The redraw has two passes. The first if-chain puts all four boxes and their labels into the
     * empty look for the active flag. The when below then marks the entered positions and styles
     * the next box to fill. The reset is what makes deletion work: going from 3 to 2 characters,
     * it clears or hides labelFour and restyles containerFour, and branch 2 restores only the
     * first two labels and containerThree. labelTwo to labelFive belong to positions one to four.
     */
    private fun updatePasswordBoxes(length: Int) {
        // Both colors are read from resources on every call. In the chains below, strokeColor is
        // the empty-box color and backgroundSoldiColor the color for entered or next boxes.
        val backgroundSoldiColor =
            ContextCompat.getColor(this, R.color.k)
        val strokeColor = ContextCompat.getColor(this, R.color.j)
        // These lookups return plain View, so the isStateD code checks "is ShapeFrameLayout" to
        // smart-cast before reading shapeBuilder. A null or non-matching view fails that check and
        // its styling is skipped. The builder read from the found view is applied to the matching
        // binding container.
        val container1 = mDataBinding.root.findViewById<View>(R.id.Ja)
        val container2 = mDataBinding.root.findViewById<View>(R.id.La)
        val container3 = mDataBinding.root.findViewById<View>(R.id.Na)
        val container4 = mDataBinding.root.findViewById<View>(R.id.Pa)

        // Each flag branch resets on its own. isStateK is not listed here, so it takes the final
        // else reset.
        if (AdStateChecks.isStateA() || AdStateChecks.isStateJ()) {
            mDataBinding.labelTwo.hide()
            mDataBinding.labelThree.hide()
            mDataBinding.labelFour.hide()
            mDataBinding.labelFive.hide()
            // For these flags the empty look gives solid and stroke the same color, and the labels
            // are hidden rather than cleared.
            mDataBinding.containerOne.shapeBuilder?.solidColor("#FFE8E8E8".toColorInt())
                ?.strokeColor("#FFE8E8E8".toColorInt())
                ?.applyTo(mDataBinding.containerOne)

            mDataBinding.containerTwo.shapeBuilder?.solidColor("#FFE8E8E8".toColorInt())
                ?.strokeColor("#FFE8E8E8".toColorInt())
                ?.applyTo(mDataBinding.containerTwo)

            mDataBinding.containerThree.shapeBuilder?.solidColor("#FFE8E8E8".toColorInt())
                ?.strokeColor("#FFE8E8E8".toColorInt())
                ?.applyTo(mDataBinding.containerThree)

            mDataBinding.containerFour.shapeBuilder?.solidColor("#FFE8E8E8".toColorInt())
                ?.strokeColor("#FFE8E8E8".toColorInt())
                ?.applyTo(mDataBinding.containerFour)
        } else if (AdStateChecks.isStateU()) {
            // Here containerOne gets b0 and the other three c0. At length 0 the else branch below
            // sets containerOne back to c0, so all four end as c0. At lengths 1 to 3 the box after
            // the last entered one gets b0.
            mDataBinding.labelTwo.hide()
            mDataBinding.labelThree.hide()
            mDataBinding.labelFour.hide()
            mDataBinding.labelFive.hide()
            mDataBinding.containerOne.setBackgroundResource(R.drawable.b0)
            mDataBinding.containerTwo.setBackgroundResource(R.drawable.c0)
            mDataBinding.containerThree.setBackgroundResource(R.drawable.c0)
            mDataBinding.containerFour.setBackgroundResource(R.drawable.c0)
        } else if (AdStateChecks.isStateL()) {
            // The text-style branches keep label visibility as it is and only blank the text. Here
            // each box's shape solid color is set to strokeColor.
            mDataBinding.labelTwo.text = ""
            mDataBinding.labelThree.text = ""
            mDataBinding.labelFour.text = ""
            mDataBinding.labelFive.text = ""
            mDataBinding.containerOne.shapeBuilder?.solidColor(strokeColor)?.applyTo(mDataBinding.containerOne)
            mDataBinding.containerTwo.shapeBuilder?.solidColor(strokeColor)?.applyTo(mDataBinding.containerTwo)
            mDataBinding.containerThree.shapeBuilder?.solidColor(strokeColor)?.applyTo(mDataBinding.containerThree)
            mDataBinding.containerFour.shapeBuilder?.solidColor(strokeColor)?.applyTo(mDataBinding.containerFour)
        }
        else if (AdStateChecks.isStateI() || AdStateChecks.isStateB()) {
            // Only the stroke color is reset here, and the solid color is left as it was.
            mDataBinding.labelTwo.text = ""
            mDataBinding.labelThree.text = ""
            mDataBinding.labelFour.text = ""
            mDataBinding.labelFive.text = ""
            mDataBinding.containerOne.shapeBuilder?.strokeColor(strokeColor)
                ?.applyTo(mDataBinding.containerOne)

            mDataBinding.containerTwo.shapeBuilder?.strokeColor(strokeColor)
                ?.applyTo(mDataBinding.containerTwo)

            mDataBinding.containerThree.shapeBuilder?.strokeColor(strokeColor)
                ?.applyTo(mDataBinding.containerThree)

            mDataBinding.containerFour.shapeBuilder?.strokeColor(strokeColor)
                ?.applyTo(mDataBinding.containerFour)
        }
        else if (AdStateChecks.isStateN()) {
            // containerOne uses a different color string from the other three. The same value is
            // reapplied at every length, including 0, so for isStateN the first box never changes
            // from this look.
            mDataBinding.labelTwo.hide()
            mDataBinding.labelThree.hide()
            mDataBinding.labelFour.hide()
            mDataBinding.labelFive.hide()
            mDataBinding.containerOne.shapeBuilder?.solidColor("#66F5F4F6".toColorInt())
                ?.strokeColor("#66F5F4F6".toColorInt())
                ?.applyTo(mDataBinding.containerOne)

            mDataBinding.containerTwo.shapeBuilder?.solidColor("#F5F4F6".toColorInt())
                ?.strokeColor("#F5F4F6".toColorInt())
                ?.applyTo(mDataBinding.containerTwo)

            mDataBinding.containerThree.shapeBuilder?.solidColor("#F5F4F6".toColorInt())
                ?.strokeColor("#F5F4F6".toColorInt())
                ?.applyTo(mDataBinding.containerThree)

            mDataBinding.containerFour.shapeBuilder?.solidColor("#F5F4F6".toColorInt())
                ?.strokeColor("#F5F4F6".toColorInt())
                ?.applyTo(mDataBinding.containerFour)
        } else if (AdStateChecks.isStateD()) {
            // Visibility is set directly instead of through hide(). The four containers are
            // restyled only when all four lookups are ShapeFrameLayout.
            mDataBinding.labelTwo.visibility = View.GONE
            mDataBinding.labelThree.visibility = View.GONE
            mDataBinding.labelFour.visibility = View.GONE
            mDataBinding.labelFive.visibility = View.GONE
            if (container1 is ShapeFrameLayout &&
                container2 is ShapeFrameLayout &&
                container3 is ShapeFrameLayout &&
                container4 is ShapeFrameLayout) {
                container1.shapeBuilder?.solidColor("#00000000".parseColorStr())
                    ?.strokeColor("#424242".parseColorStr())
                    ?.applyTo(mDataBinding.containerOne)

                container2.shapeBuilder?.solidColor("#00000000".parseColorStr())
                    ?.strokeColor("#424242".parseColorStr())
                    ?.applyTo(mDataBinding.containerTwo)

                container3.shapeBuilder?.solidColor("#00000000".parseColorStr())
                    ?.strokeColor("#424242".parseColorStr())
                    ?.applyTo(mDataBinding.containerThree)

                container4.shapeBuilder?.solidColor("#00000000".parseColorStr())
                    ?.strokeColor("#424242".parseColorStr())
                    ?.applyTo(mDataBinding.containerFour)
            }
        }
        else {
            // Final reset, used for isStateK and for any case no earlier check matches. The labels
            // are blanked and a plain background color is set on all four boxes.
            mDataBinding.labelTwo.text = ""
            mDataBinding.labelThree.text = ""
            mDataBinding.labelFour.text = ""
            mDataBinding.labelFive.text = ""
            mDataBinding.containerOne.setBackgroundColor(strokeColor)
            mDataBinding.containerTwo.setBackgroundColor(strokeColor)
            mDataBinding.containerThree.setBackgroundColor(strokeColor)
            mDataBinding.containerFour.setBackgroundColor(strokeColor)
        }

        // 根据已输入位数更新各密码框
        when (length) {
            //第一个显示 其他不显示
            1 -> {
                // For lengths 1 to 3, most branches mark positions 1..n and style container n+1 as
                // the next box. Example: length 1 under the final else sets labelTwo to "*" and
                // paints containerTwo with backgroundSoldiColor. The isStateK branch instead
                // paints containers one through n+1.
                if (AdStateChecks.isStateA()) {
                    mDataBinding.labelTwo.show()
                    mDataBinding.containerOne.shapeBuilder?.solidColor("#FFE8E8E8".toColorInt())
                        ?.strokeColor("#FFE8E8E8".toColorInt())
                        ?.applyTo(mDataBinding.containerOne)
                    mDataBinding.containerTwo.shapeBuilder?.solidColor("#FF00CC73".toColorInt())
                        ?.strokeColor("#FFFFFFFF".toColorInt())
                        ?.applyTo(mDataBinding.containerTwo)
                } else if (AdStateChecks.isStateU()) {
                    mDataBinding.labelTwo.show()
                    mDataBinding.containerOne.setBackgroundResource(R.drawable.c0)
                    mDataBinding.containerTwo.setBackgroundResource(R.drawable.b0)
                    mDataBinding.containerThree.setBackgroundResource(R.drawable.c0)
                    mDataBinding.containerFour.setBackgroundResource(R.drawable.c0)
                } else if (AdStateChecks.isStateK()) {
                    // For isStateK both the entered box and the next one get backgroundSoldiColor.
                    mDataBinding.labelTwo.text = "*"
                    mDataBinding.containerOne.setBackgroundColor(backgroundSoldiColor)
                    mDataBinding.containerTwo.setBackgroundColor(backgroundSoldiColor)

                } else if (AdStateChecks.isStateL()) {
                    mDataBinding.labelTwo.text = "*"
                    mDataBinding.containerTwo.shapeBuilder?.solidColor(backgroundSoldiColor)?.applyTo(mDataBinding.containerTwo)
                }
                else if (AdStateChecks.isStateI() || AdStateChecks.isStateB()) {
                    mDataBinding.labelTwo.text = "*"
                    mDataBinding.containerTwo.shapeBuilder?.strokeColor(backgroundSoldiColor)?.applyTo(mDataBinding.containerTwo)

                }
                else if (AdStateChecks.isStateN()) {
                    // Only isStateN shows the actual characters. The text is re-read from
                    // inputField, and since length came from that same text, substring(0, 1) stays
                    // in range. Example: input "7" puts "7" in labelTwo.
                    val text = mDataBinding.inputField.text.toString()
                    mDataBinding.labelTwo.text = text?.substring(0, 1)
                    mDataBinding.labelTwo.show()
                    mDataBinding.containerOne.shapeBuilder?.solidColor("#66F5F4F6".toColorInt())
                        ?.strokeColor("#66F5F4F6".toColorInt())
                        ?.applyTo(mDataBinding.containerOne)

                    mDataBinding.containerTwo.shapeBuilder?.solidColor("#6C2EFF".toColorInt())
                        ?.strokeColor("#F5F4F6".toColorInt())
                        ?.applyTo(mDataBinding.containerTwo)
                } else if (AdStateChecks.isStateJ()) {
                    mDataBinding.labelTwo.show()
                    mDataBinding.containerOne.shapeBuilder?.solidColor("#E8E8E8".parseColorStr())
                        ?.strokeColor("#E8E8E8".parseColorStr())
                        ?.applyTo(mDataBinding.containerOne)
                    mDataBinding.containerTwo.shapeBuilder?.solidColor("#00BC57".parseColorStr())
                        ?.strokeColor("#FFFFFF".parseColorStr())
                        ?.applyTo(mDataBinding.containerTwo)
                }
                else if (AdStateChecks.isStateD()) {
                    // Only label visibility and containerTwo change here. containerOne keeps its
                    // look from the reset pass.
                    mDataBinding.labelTwo.visibility = View.VISIBLE
                    if (container2 is ShapeFrameLayout) {
                        container2.shapeBuilder?.solidColor("#1AF62C6E".parseColorStr())
                            ?.strokeColor("#1AF62C6E".parseColorStr())
                            ?.applyTo(mDataBinding.containerTwo)
                    }
                } else {
                    mDataBinding.labelTwo.text = "*"
                    mDataBinding.containerTwo.setBackgroundColor(backgroundSoldiColor)
                }
            }
            //显示第一和第二 其他不显示
            2 -> {

                // For length 2, the labels for positions 1 and 2 are shown or set, and
                // containerThree becomes the next box. isStateA first sets containers one and two
                // back to the empty colors.
                if (AdStateChecks.isStateA()) {
                    mDataBinding.labelTwo.show()
                    mDataBinding.labelThree.show()
                    mDataBinding.containerOne.shapeBuilder?.solidColor("#FFE8E8E8".toColorInt())
                        ?.strokeColor("#FFE8E8E8".toColorInt())
                        ?.applyTo(mDataBinding.containerOne)
                    mDataBinding.containerTwo.shapeBuilder?.solidColor("#FFE8E8E8".toColorInt())
                        ?.strokeColor("#FFE8E8E8".toColorInt())
                        ?.applyTo(mDataBinding.containerTwo)
                    mDataBinding.containerThree.shapeBuilder?.solidColor("#FF00CC73".toColorInt())
                        ?.strokeColor("#FFFFFFFF".toColorInt())
                        ?.applyTo(mDataBinding.containerThree)

                } else if (AdStateChecks.isStateU()) {
                    mDataBinding.labelTwo.show()
                    mDataBinding.labelThree.show()
                    mDataBinding.containerOne.setBackgroundResource(R.drawable.c0)
                    mDataBinding.containerTwo.setBackgroundResource(R.drawable.c0)
                    mDataBinding.containerThree.setBackgroundResource(R.drawable.b0)
                } else if (AdStateChecks.isStateK()) {
                    mDataBinding.labelTwo.text = "*"
                    mDataBinding.labelThree.text = "*"
                    mDataBinding.containerOne.setBackgroundColor(backgroundSoldiColor)
                    mDataBinding.containerTwo.setBackgroundColor(backgroundSoldiColor)
                    mDataBinding.containerThree.setBackgroundColor(backgroundSoldiColor)

                } else if (AdStateChecks.isStateL()) {
                    mDataBinding.labelTwo.text = "*"
                    mDataBinding.labelThree.text = "*"
                    mDataBinding.containerThree.shapeBuilder?.solidColor(backgroundSoldiColor)?.applyTo(mDataBinding.containerThree)
                }
                else if (AdStateChecks.isStateI() || AdStateChecks.isStateB()) {
                    mDataBinding.labelTwo.text = "*"
                    mDataBinding.labelThree.text = "*"
                    mDataBinding.containerThree.shapeBuilder?.strokeColor(backgroundSoldiColor)?.applyTo(mDataBinding.containerThree)
                }
                else if (AdStateChecks.isStateN()) {
                    // Example: input "73" gives labelTwo "7" and labelThree "3".
                    val text = mDataBinding.inputField.text.toString()
                    mDataBinding.labelTwo.text = text?.substring(0, 1)
                    mDataBinding.labelThree.text = text?.substring(1, 2)
                    mDataBinding.labelTwo.show()
                    mDataBinding.labelThree.show()
                    mDataBinding.containerOne.shapeBuilder?.solidColor("#66F5F4F6".toColorInt())
                        ?.strokeColor("#66F5F4F6".toColorInt())
                        ?.applyTo(mDataBinding.containerOne)

                    mDataBinding.containerTwo.shapeBuilder?.solidColor("#F5F4F6".toColorInt())
                        ?.strokeColor("#F5F4F6".toColorInt())
                        ?.applyTo(mDataBinding.containerTwo)

                    mDataBinding.containerThree.shapeBuilder?.solidColor("#6C2EFF".toColorInt())
                        ?.strokeColor("#F5F4F6".toColorInt())
                        ?.applyTo(mDataBinding.containerThree)

                }  else if (AdStateChecks.isStateJ()) {
                    mDataBinding.labelTwo.show()
                    mDataBinding.labelThree.show()
                    mDataBinding.containerOne.shapeBuilder?.solidColor("#FFE8E8E8".parseColorStr())
                        ?.strokeColor("#FFE8E8E8".parseColorStr())
                        ?.applyTo(mDataBinding.containerOne)
                    mDataBinding.containerTwo.shapeBuilder?.solidColor("#FFE8E8E8".parseColorStr())
                        ?.strokeColor("#FFE8E8E8".parseColorStr())
                        ?.applyTo(mDataBinding.containerTwo)
                    mDataBinding.containerThree.shapeBuilder?.solidColor("#00BC57".parseColorStr())
                        ?.strokeColor("#FFFFFFFF".parseColorStr())
                        ?.applyTo(mDataBinding.containerThree)
                }else if (AdStateChecks.isStateD()) {
                    mDataBinding.labelTwo.visibility = View.VISIBLE
                    mDataBinding.labelThree.visibility = View.VISIBLE
                    if (container3 is ShapeFrameLayout) {
                        container3.shapeBuilder?.solidColor("#1AF62C6E".parseColorStr())
                            ?.strokeColor("#1AF62C6E".parseColorStr())
                            ?.applyTo(mDataBinding.containerThree)
                    }
                }
                else {
                    mDataBinding.labelTwo.text = "*"
                    mDataBinding.labelThree.text = "*"
                    mDataBinding.containerThree.setBackgroundColor(backgroundSoldiColor)
                }
            }
            //显示第一、第二和第三 其他不显示
            3 -> {

                // Length 3 follows length 2 one position further on, with containerFour as the
                // next box.
                if (AdStateChecks.isStateA()) {
                    mDataBinding.labelTwo.show()
                    mDataBinding.labelThree.show()
                    mDataBinding.labelFour.show()
                    mDataBinding.containerOne.shapeBuilder?.solidColor("#FFE8E8E8".toColorInt())
                        ?.strokeColor("#FFE8E8E8".toColorInt())
                        ?.applyTo(mDataBinding.containerOne)

                    mDataBinding.containerTwo.shapeBuilder?.solidColor("#FFE8E8E8".toColorInt())
                        ?.strokeColor("#FFE8E8E8".toColorInt())
                        ?.applyTo(mDataBinding.containerTwo)

                    mDataBinding.containerThree.shapeBuilder?.solidColor("#FFE8E8E8".toColorInt())
                        ?.strokeColor("#FFE8E8E8".toColorInt())
                        ?.applyTo(mDataBinding.containerThree)

                    mDataBinding.containerFour.shapeBuilder?.solidColor("#FF00CC73".toColorInt())
                        ?.strokeColor("#FFFFFFFF".toColorInt())
                        ?.applyTo(mDataBinding.containerFour)

                } else if (AdStateChecks.isStateU()) {
                    mDataBinding.labelTwo.show()
                    mDataBinding.labelThree.show()
                    mDataBinding.labelFour.show()
                    mDataBinding.containerOne.setBackgroundResource(R.drawable.c0)
                    mDataBinding.containerTwo.setBackgroundResource(R.drawable.c0)
                    mDataBinding.containerThree.setBackgroundResource(R.drawable.c0)
                    mDataBinding.containerFour.setBackgroundResource(R.drawable.b0)
                } else if (AdStateChecks.isStateK()) {
                    mDataBinding.labelTwo.text = "*"
                    mDataBinding.labelThree.text = "*"
                    mDataBinding.labelFour.text = "*"
                    mDataBinding.containerOne.setBackgroundColor(backgroundSoldiColor)
                    mDataBinding.containerTwo.setBackgroundColor(backgroundSoldiColor)
                    mDataBinding.containerThree.setBackgroundColor(backgroundSoldiColor)
                    mDataBinding.containerFour.setBackgroundColor(backgroundSoldiColor)


                } else if (AdStateChecks.isStateL()) {
                    mDataBinding.labelTwo.text = "*"
                    mDataBinding.labelThree.text = "*"
                    mDataBinding.labelFour.text = "*"
                    mDataBinding.containerFour.shapeBuilder?.solidColor(backgroundSoldiColor)?.applyTo(mDataBinding.containerFour)
                }
                else if (AdStateChecks.isStateI() || AdStateChecks.isStateB()) {
                    mDataBinding.labelTwo.text = "*"
                    mDataBinding.labelThree.text = "*"
                    mDataBinding.labelFour.text = "*"
                    mDataBinding.containerFour.shapeBuilder?.strokeColor(backgroundSoldiColor)?.applyTo(mDataBinding.containerFour)
                }
                else if (AdStateChecks.isStateN()) {
                    // Example: input "731" fills labelTwo "7", labelThree "3" and labelFour "1".
                    val text = mDataBinding.inputField.text.toString()
                    mDataBinding.labelTwo.text = text?.substring(0, 1)
                    mDataBinding.labelThree.text = text?.substring(1, 2)
                    mDataBinding.labelFour.text = text?.substring(2, 3)
                    mDataBinding.labelTwo.show()
                    mDataBinding.labelThree.show()
                    mDataBinding.labelFour.show()
                    mDataBinding.containerOne.shapeBuilder?.solidColor("#66F5F4F6".toColorInt())
                        ?.strokeColor("#66F5F4F6".toColorInt())
                        ?.applyTo(mDataBinding.containerOne)

                    mDataBinding.containerTwo.shapeBuilder?.solidColor("#F5F4F6".toColorInt())
                        ?.strokeColor("#F5F4F6".toColorInt())
                        ?.applyTo(mDataBinding.containerTwo)

                    mDataBinding.containerThree.shapeBuilder?.solidColor("#F5F4F6".toColorInt())
                        ?.strokeColor("#F5F4F6".toColorInt())
                        ?.applyTo(mDataBinding.containerThree)

                    mDataBinding.containerFour.shapeBuilder?.solidColor("#6C2EFF".toColorInt())
                        ?.strokeColor("#F5F4F6".toColorInt())
                        ?.applyTo(mDataBinding.containerFour)

                }

                else if (AdStateChecks.isStateJ()) {
                    mDataBinding.labelTwo.show()
                    mDataBinding.labelThree.show()
                    mDataBinding.labelFour.show()
                    mDataBinding.containerOne.shapeBuilder?.solidColor("#FFE8E8E8".parseColorStr())
                        ?.strokeColor("#FFE8E8E8".parseColorStr())
                        ?.applyTo(mDataBinding.containerOne)
                    mDataBinding.containerTwo.shapeBuilder?.solidColor("#FFE8E8E8".parseColorStr())
                        ?.strokeColor("#FFE8E8E8".parseColorStr())
                        ?.applyTo(mDataBinding.containerTwo)
                    mDataBinding.containerThree.shapeBuilder?.solidColor("#FFE8E8E8".parseColorStr())
                        ?.strokeColor("#FFE8E8E8".parseColorStr())
                        ?.applyTo(mDataBinding.containerThree)
                    mDataBinding.containerFour.shapeBuilder?.solidColor("#00BC57".parseColorStr())
                        ?.strokeColor("#FFFFFFFF".parseColorStr())
                        ?.applyTo(mDataBinding.containerFour)
                }

                else if (AdStateChecks.isStateD()) {
                    mDataBinding.labelTwo.visibility = View.VISIBLE
                    mDataBinding.labelThree.visibility = View.VISIBLE
                    mDataBinding.labelFour.visibility = View.VISIBLE

                    if (container4 is ShapeFrameLayout) {
                        container4.shapeBuilder?.solidColor("#1AF62C6E".parseColorStr())
                            ?.strokeColor("#1AF62C6E".parseColorStr())
                            ?.applyTo(mDataBinding.containerFour)
                    }
                }

                else {
                    mDataBinding.labelTwo.text = "*"
                    mDataBinding.labelThree.text = "*"
                    mDataBinding.labelFour.text = "*"
                    mDataBinding.containerFour.setBackgroundColor(backgroundSoldiColor)
                }
            }
            // With all four entered, isStateA and isStateJ restyle containerFour rather than
            // leaving it in its reset look. isStateU sets every box to c0, isStateN applies the
            // empty colors, and isStateD changes only label visibility. isStateL, isStateI and
            // isStateB have no branch here, so they reach the final else and get only four
            // asterisks over their reset boxes. This redraw runs just before the password check in
            // afterTextChanged.
            4 ->{
                 if (AdStateChecks.isStateA()) {
                     mDataBinding.labelTwo.show()
                     mDataBinding.labelThree.show()
                     mDataBinding.labelFour.show()
                     mDataBinding.labelFive.show()
                     mDataBinding.containerOne.shapeBuilder?.solidColor("#FFE8E8E8".toColorInt())
                         ?.strokeColor("#FFE8E8E8".toColorInt())
                         ?.applyTo(mDataBinding.containerOne)

                     mDataBinding.containerTwo.shapeBuilder?.solidColor("#FFE8E8E8".toColorInt())
                         ?.strokeColor("#FFE8E8E8".toColorInt())
                         ?.applyTo(mDataBinding.containerTwo)

                     mDataBinding.containerThree.shapeBuilder?.solidColor("#FFE8E8E8".toColorInt())
                         ?.strokeColor("#FFE8E8E8".toColorInt())
                         ?.applyTo(mDataBinding.containerThree)

                     mDataBinding.containerFour.shapeBuilder?.solidColor("#FF00CC73".toColorInt())
                         ?.strokeColor("#FFFFFFFF".toColorInt())
                         ?.applyTo(mDataBinding.containerFour)
                } else if (AdStateChecks.isStateU()) {

                     mDataBinding.labelTwo.show()
                     mDataBinding.labelThree.show()
                     mDataBinding.labelFour.show()
                     mDataBinding.labelFive.show()
                     mDataBinding.containerOne.setBackgroundResource(R.drawable.c0)
                     mDataBinding.containerTwo.setBackgroundResource(R.drawable.c0)
                     mDataBinding.containerThree.setBackgroundResource(R.drawable.c0)
                     mDataBinding.containerFour.setBackgroundResource(R.drawable.c0)
                 }
                else if (AdStateChecks.isStateK()) {
                     mDataBinding.labelTwo.text = "*"
                     mDataBinding.labelThree.text = "*"
                     mDataBinding.labelFour.text = "*"
                     mDataBinding.labelFive.text = "*"
                     mDataBinding.containerOne.setBackgroundColor(backgroundSoldiColor)
                     mDataBinding.containerTwo.setBackgroundColor(backgroundSoldiColor)
                     mDataBinding.containerThree.setBackgroundColor(backgroundSoldiColor)
                     mDataBinding.containerFour.setBackgroundColor(backgroundSoldiColor)

                 }
                else if (AdStateChecks.isStateN()) {
                     // Example: input "7314" puts 7, 3, 1 and 4 into labelTwo to labelFive in
                     // order.
                     val text = mDataBinding.inputField.text.toString()
                     mDataBinding.labelTwo.text = text?.substring(0, 1)
                     mDataBinding.labelThree.text = text?.substring(1, 2)
                     mDataBinding.labelFour.text = text?.substring(2, 3)
                     mDataBinding.labelFive.text = text?.substring(3, 4)
                     mDataBinding.labelTwo.show()
                     mDataBinding.labelThree.show()
                     mDataBinding.labelFour.show()
                     mDataBinding.labelFive.show()
                     mDataBinding.containerOne.shapeBuilder?.solidColor("#66F5F4F6".toColorInt())
                         ?.strokeColor("#66F5F4F6".toColorInt())
                         ?.applyTo(mDataBinding.containerOne)

                     mDataBinding.containerTwo.shapeBuilder?.solidColor("#F5F4F6".toColorInt())
                         ?.strokeColor("#F5F4F6".toColorInt())
                         ?.applyTo(mDataBinding.containerTwo)

                     mDataBinding.containerThree.shapeBuilder?.solidColor("#F5F4F6".toColorInt())
                         ?.strokeColor("#F5F4F6".toColorInt())
                         ?.applyTo(mDataBinding.containerThree)

                     mDataBinding.containerFour.shapeBuilder?.solidColor("#F5F4F6".toColorInt())
                         ?.strokeColor("#F5F4F6".toColorInt())
                         ?.applyTo(mDataBinding.containerFour)

                 }
                else if (AdStateChecks.isStateJ()) {
                     mDataBinding.labelTwo.show()
                     mDataBinding.labelThree.show()
                     mDataBinding.labelFour.show()
                     mDataBinding.labelFive.show()
                     mDataBinding.containerOne.shapeBuilder?.solidColor("#FFE8E8E8".parseColorStr())
                         ?.strokeColor("#FFE8E8E8".parseColorStr())
                         ?.applyTo(mDataBinding.containerOne)
                     mDataBinding.containerTwo.shapeBuilder?.solidColor("#FFE8E8E8".parseColorStr())
                         ?.strokeColor("#FFE8E8E8".parseColorStr())
                         ?.applyTo(mDataBinding.containerTwo)
                     mDataBinding.containerThree.shapeBuilder?.solidColor("#FFE8E8E8".parseColorStr())
                         ?.strokeColor("#FFE8E8E8".parseColorStr())
                         ?.applyTo(mDataBinding.containerThree)
                     mDataBinding.containerFour.shapeBuilder?.solidColor("#FF00CC73".parseColorStr())
                         ?.strokeColor("#FFFFFFFF".parseColorStr())
                         ?.applyTo(mDataBinding.containerFour)
                 }
                else if (AdStateChecks.isStateD()) {
                     mDataBinding.labelTwo.visibility = View.VISIBLE
                     mDataBinding.labelThree.visibility = View.VISIBLE
                     mDataBinding.labelFour.visibility = View.VISIBLE
                     mDataBinding.labelFive.visibility = View.VISIBLE
                 }
                else {
                     // Reached by isStateL, isStateI, isStateB and any case no earlier check
                     // matches. Only the label texts change, and the boxes keep their reset look.
                     mDataBinding.labelTwo.text = "*"
                     mDataBinding.labelThree.text = "*"
                     mDataBinding.labelFour.text = "*"
                     mDataBinding.labelFive.text = "*"
                 }
            }
            //所有都不显示
            else -> {
                // Length 0 and any length above 4 land here. Only containerOne is restyled as the
                // next box, on top of the reset pass. For isStateU this turns containerOne from b0
                // back to c0, and for isStateN it reapplies the same empty colors.
                if (AdStateChecks.isStateA()) {
                    mDataBinding.containerOne.shapeBuilder?.solidColor("#FF00CC73".toColorInt())
                        ?.strokeColor("#FFFFFFFF".toColorInt())
                        ?.applyTo(mDataBinding.containerOne)
                } else if (AdStateChecks.isStateU()) {
                    mDataBinding.containerOne.setBackgroundResource(R.drawable.c0)
                } else if (AdStateChecks.isStateL()) {
                    mDataBinding.containerOne.shapeBuilder?.solidColor(backgroundSoldiColor)?.applyTo(mDataBinding.containerOne)
                }
                else if (AdStateChecks.isStateI() || AdStateChecks.isStateB()) {
                    mDataBinding.containerOne.shapeBuilder?.strokeColor(backgroundSoldiColor)?.applyTo(mDataBinding.containerOne)
                }
                else if (AdStateChecks.isStateN()) {
                    mDataBinding.containerOne.shapeBuilder?.solidColor("#66F5F4F6".toColorInt())
                        ?.strokeColor("#66F5F4F6".toColorInt())
                        ?.applyTo(mDataBinding.containerOne)
                } else if (AdStateChecks.isStateJ()) {
                    mDataBinding.containerOne.shapeBuilder?.solidColor("#00BC57".parseColorStr())
                        ?.strokeColor("#FFFFFFFF".parseColorStr())
                        ?.applyTo(mDataBinding.containerOne)
                } else if (AdStateChecks.isStateD()) {
                    // The same ShapeFrameLayout check as in the reset. If container1 is not one,
                    // containerOne keeps its reset look.
                    if (container1 is ShapeFrameLayout) {
                        container1.shapeBuilder?.solidColor("#1AF62C6E".parseColorStr())
                            ?.strokeColor("#1AF62C6E".parseColorStr())
                            ?.applyTo(mDataBinding.containerOne)
                    }
                } else {
                    mDataBinding.containerOne.setBackgroundColor(backgroundSoldiColor)
                }
            }
        }
    }

    /**
     * removeListener undoes the addListener call made in setupPasswordInput.
     */
    override fun onDestroy() {
        super.onDestroy()
        TeenageModeController.removeListener(this)
    }
}
