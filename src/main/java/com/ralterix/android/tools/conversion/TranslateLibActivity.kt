package com.ralterix.android.tools.conversion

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
import com.ralterix.android.tools.network.getApiLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.click

/** Chinese ↔ English: the word or phrase typed, looked up by the tools service (tools/charConvert). */
class TranslateLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    override fun getViewModelClass(): Class<*>? = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_translate_lib

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDark()).init()
        val back = findViewById<View>(R.id.translate_back)
        back.visibility = if (intent.getBooleanExtra("showBack", true)) View.VISIBLE else View.GONE
        back.click { finish() }
        val result = findViewById<TextView>(R.id.translate_result)
        findViewById<View>(R.id.translate_button).click {
            val text = findViewById<EditText>(R.id.translate_input).text.toString().trim()
            if (text.isEmpty()) {
                showToast(getString(R.string.translate_empty))
                return@click
            }
            launch(Dispatchers.IO) {
                val reply = runCatching { getApiLib().charConvert(hashMapOf("text" to text)) }
                withContext(Dispatchers.Main) {
                    val response = reply.getOrNull()
                    when {
                        response == null -> showToast(getString(R.string.tool_network_error))
                        response.code == 200 -> result.text = response.data.result
                        else -> {
                            result.text = ""
                            showToast(response.msg)
                        }
                    }
                }
            }
        }
    }

    override fun initDataObserver() {}

    companion object {
        fun start(context: Context, @LayoutRes layoutResID: Int?, ad_type: Int = 0) = startActivity(context, layoutResID, ad_type)

        fun startActivity(context: Context, @LayoutRes layoutResID: Int? = null, ad_type: Int = 0, showBack: Boolean = true) {
            val intent = Intent(context, TranslateLibActivity::class.java)
            if (layoutResID != null) {
                intent.putExtra("layoutResID", layoutResID)
            }
            intent.putExtra("ad_type", ad_type).putExtra("showBack", showBack)
            context.startActivity(intent)
        }
    }
}
