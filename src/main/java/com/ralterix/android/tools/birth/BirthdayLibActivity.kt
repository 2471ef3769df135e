/*
 * Checks a birth date the user types, sends it to the server's birthdayPassword call off the main
 * thread, and shows the title and content the server returns. The start helpers pass the layout,
 * status-bar and back-button extras that initView and the base activity read.
 */
package com.ralterix.android.tools.birth

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.gyf.immersionbar.ImmersionBar
import com.obsadex.ringelves.R
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.date.DateInput
import com.ralterix.android.tools.network.getApiLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.click

/** Birthday password: what the server's birthdayPassword reads from a birth date (no later than today). */
class BirthdayLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    override fun getViewModelClass(): Class<*>? = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_birthday_lib

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDark()).init()
        val back = findViewById<View>(R.id.birthday_lib_back)
        // The back button shows unless the launcher passed showBack = false.
        back.visibility = if (intent.getBooleanExtra("showBack", true)) View.VISIBLE else View.GONE
        back.click { finish() }
        findViewById<View>(R.id.birthday_lib_query).click {
            val birthday = DateInput.parse(findViewById<EditText>(R.id.birthday_lib_date).text)
            // A date that cannot be parsed, or one after today, is refused with a toast asking for
            // a correct birth date. Today itself passes.
            if (birthday == null || birthday.after(DateInput.today())) {
                showToast("请输入正确的出生日期")
                return@click
            }
            query(DateInput.format(birthday))
        }
    }

    private fun query(birthday: String) {
        launch(Dispatchers.IO) {
            // Any exception from the call becomes null, so it ends in the network-failure toast
            // and does not escape the coroutine.
            val response = runCatching { getApiLib().birthdayPassword(hashMapOf("birthday" to birthday)) }.getOrNull()
            // Views and toasts are touched only after returning to the main thread.
            withContext(Dispatchers.Main) {
                when {
                    response == null -> showToast("网络请求失败，请重试")
                    // A reply with any code other than 200 shows the server's own message.
                    response.code != 200 -> showToast(response.msg)
                    else -> {
                        findViewById<TextView>(R.id.birthday_lib_title).text = response.data.title
                        findViewById<TextView>(R.id.birthday_lib_content).text = response.data.content
                    }
                }
            }
        }
    }

    override fun initDataObserver() {}

    companion object {
        fun start(context: Context, @LayoutRes layoutResID: Int?) = startActivity(context, layoutResID)

        /**
         * By default the screen uses the base layout, dark status-bar text and a visible back
         * button; start keeps those defaults and sets only the layout.
         */
        fun startActivity(context: Context, @LayoutRes layoutResID: Int? = null, darkID: Boolean = true, showBack: Boolean = true) {
            val intent = Intent(context, BirthdayLibActivity::class.java)
            if (layoutResID != null) {
                intent.putExtra("layoutResID", layoutResID)
            }
            intent.putExtra("darkID", darkID).putExtra("showBack", showBack)
            context.startActivity(intent)
        }
    }
}
