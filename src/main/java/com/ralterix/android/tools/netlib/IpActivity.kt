/*
 * Looks up an IPv4 address or a mobile number through the tools API, with the mode chosen once
 * from the type extra. The query button checks the trimmed input locally, and only input that
 * passes reaches query(). query() calls the API on the IO dispatcher, then switches to the main
 * thread to show the formatted reply or a toast.
 */
package com.ralterix.android.tools.netlib

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.obsadex.ringelves.R
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.network.getApiLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.IpType
import unnamed.click

/** Where an IPv4 address is (tools/ipGetCity), or where a mobile number was issued (tools/getMobileInfo). */
class IpActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * An absent extra means IP. A name that is no IpType constant makes valueOf throw
     * IllegalArgumentException on first access.
     */
    private val type by lazy { IpType.valueOf(intent.getStringExtra("type") ?: IpType.IP.name) }

    override fun getViewModelClass(): Class<*>? = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_ip

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDark()).init()
        val back = findViewById<View>(R.id.ip_back)
        back.visibility = if (intent.getBooleanExtra("showBack", true)) View.VISIBLE else View.GONE
        back.click { finish() }
        val phone = type == IpType.PHONE
        findViewById<TextView>(R.id.ip_title).setText(if (phone) R.string.ip_phone_title else R.string.ip_title)
        val input = findViewById<EditText>(R.id.ip_input)
        input.setHint(if (phone) R.string.ip_phone_hint else R.string.ip_hint)
        findViewById<View>(R.id.ip_query).click {
            val text = input.text.toString().trim()
            // A phone number must be 11 digits starting with 1; any other input only shows a
            // toast.
            if (phone && !text.matches(Regex("1\\d{10}"))) {
                showToast(getString(R.string.ip_bad_phone))
            } else if (!phone && !isIpv4(text)) {
                showToast(getString(R.string.ip_bad_ip))
            } else {
                query(phone, text)
            }
        }
    }

    private fun isIpv4(text: String): Boolean {
        val parts = text.split('.')
        return parts.size == 4 && parts.all { it.matches(Regex("0|[1-9]\\d{0,2}")) && it.toInt() <= 255 }
    }

    private fun query(phone: Boolean, text: String) {
        val result = findViewById<TextView>(R.id.ip_result)
        launch(Dispatchers.IO) {
            // Any exception in the call or in handling the reply becomes null, which shows the
            // network error toast. Otherwise the pair holds the code and either the formatted data
            // (code 200) or the server's message; data is not read for other codes.
            val shown = runCatching {
                if (phone) {
                    getApiLib().getMobileInfo(hashMapOf("mobile" to text)).let { r ->
                        r.code to if (r.code != 200) r.msg else r.data.run {
                            getString(R.string.ip_phone_result, mobile, province, city, isp, areaCode, postCode)
                        }
                    }
                } else {
                    getApiLib().ipGetCity(hashMapOf("ip" to text)).let { r ->
                        r.code to if (r.code != 200) r.msg else r.data.run { getString(R.string.ip_result, ip, country, province, city, isp) }
                    }
                }
            }.getOrNull()
            // Views and toasts are touched only after switching back to the main thread.
            withContext(Dispatchers.Main) {
                when {
                    shown == null -> showToast(getString(R.string.tool_network_error))
                    shown.first == 200 -> result.text = shown.second
                    else -> {
                        // A failed lookup clears the previous result, so no stale text stays
                        // beside the error toast.
                        result.text = ""
                        showToast(shown.second)
                    }
                }
            }
        }
    }

    override fun initDataObserver() {}

    companion object {
        /**
         * type is passed by name and read back with IpType.valueOf.
         */
        fun startActivity(context: Context, type: IpType = IpType.IP, showBack: Boolean = true) {
            val intent = Intent(context, IpActivity::class.java)
            intent.putExtra("type", type.name).putExtra("showBack", showBack)
            context.startActivity(intent)
        }
    }
}
