/*
 * Each tap of generate reads the length and the checked kinds and checks them in order. Only then
 * does it show a password from generate. generate first takes one character of each chosen kind,
 * fills the rest from all chosen kinds joined, then shuffles. All draws use one SecureRandom.
 */
package com.ralterix.android.tools.widget.generation

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.widget.R
import unnamed.click
import java.security.SecureRandom

/** Random passwords: a length (4-32) and the kinds of characters to use, at least one of each kind picked. */
class PasswordGenerationActivity : BaseLibActivity<BaseViewModel<*>>() {

    private val random = SecureRandom()

    override fun getViewModelClass(): Class<*>? = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_password_generation

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDark()).init()
        findViewById<View>(R.id.password_back).click { finish() }
        findViewById<View>(R.id.password_generate).click {
            // toIntOrNull gives null for empty or non-numeric text, which the first check rejects.
            val length = findViewById<EditText>(R.id.password_length).text.toString().toIntOrNull()
            // Each kind pairs a check box id with its characters. The filter keeps the checked
            // ones in this fixed order.
            val kinds = listOf(R.id.password_digits to "0123456789", R.id.password_lower to "abcdefghijklmnopqrstuvwxyz",
                R.id.password_upper to "ABCDEFGHIJKLMNOPQRSTUVWXYZ", R.id.password_symbols to "!@#$%^&*_-+=?")
                .filter { findViewById<CheckBox>(it.first).isChecked }.map { it.second }
            when {
                length == null || length !in 4..32 -> showToast("密码长度为4到32位")
                kinds.isEmpty() -> showToast("请至少选择一种字符")
                length < kinds.size -> showToast("密码长度不能少于所选字符种类")
                else -> findViewById<TextView>(R.id.password_result).text = generate(length, kinds)
            }
        }
    }

    private fun generate(length: Int, kinds: List<String>): String {
        // Taking one character per kind guarantees every chosen kind appears. For example, length
        // 8 with digits and lower gives 2 here plus 6 drawn from the 36 joined characters.
        val chars = kinds.map { it[random.nextInt(it.length)] }.toMutableList()
        val all = kinds.joinToString("")
        while (chars.size < length) chars += all[random.nextInt(all.length)]
        // Without the shuffle, the first characters would always follow the kinds' order, such as
        // a digit, then a lower-case letter.
        chars.shuffle(random)
        return chars.joinToString("")
    }

    override fun initDataObserver() {}

    companion object {
        fun startActivity(context: Context, @LayoutRes layoutResID: Int? = null) {
            val intent = Intent(context, PasswordGenerationActivity::class.java)
            if (layoutResID != null) {
                intent.putExtra("layoutResID", layoutResID)
            }
            context.startActivity(intent)
        }
    }
}
