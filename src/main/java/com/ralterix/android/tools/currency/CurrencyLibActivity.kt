package com.ralterix.android.tools.currency

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.gyf.immersionbar.ImmersionBar
import com.obsadex.ringelves.R
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.network.model.RateListBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.click

/** Currency conversion: the currencies (tools/getMoneyTypeList), then an amount at the service's rate (tools/getMoneyExchangeRate). */
class CurrencyLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    private var currencies: List<RateListBean.RateListItem> = emptyList()

    private val fromCurrency by lazy { findViewById<Spinner>(R.id.currency_from) }
    private val toCurrency by lazy { findViewById<Spinner>(R.id.currency_to) }

    override fun getViewModelClass(): Class<*>? = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_currency_lib

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDark()).init()
        val back = findViewById<View>(R.id.currency_back)
        back.visibility = if (intent.getBooleanExtra("showBack", true)) View.VISIBLE else View.GONE
        back.click { finish() }
        findViewById<View>(R.id.currency_convert).click { convert() }
        loadCurrencies()
    }

    private fun loadCurrencies() {
        launch(Dispatchers.IO) {
            val reply = runCatching { getApiLib().getRateList(HashMap()) }.getOrNull()
            withContext(Dispatchers.Main) {
                val list = reply?.data?.list
                if (reply == null || reply.code != 200 || list.isNullOrEmpty()) {
                    showToast(reply?.msg ?: getString(R.string.tool_network_error))
                    return@withContext
                }
                currencies = list
                val names = list.map { "${it.name} ${it.code}" }
                for (spinner in listOf(fromCurrency, toCurrency)) {
                    spinner.adapter = ArrayAdapter(this@CurrencyLibActivity, android.R.layout.simple_spinner_item, names).apply {
                        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    }
                }
                fromCurrency.setSelection(list.indexOfFirst { it.code == "USD" }.coerceAtLeast(0))
                toCurrency.setSelection(list.indexOfFirst { it.code == "CNY" }.coerceAtLeast(0))
            }
        }
    }

    private fun convert() {
        if (currencies.isEmpty()) {
            loadCurrencies()
            return
        }
        val amount = findViewById<EditText>(R.id.currency_amount).text.toString().trim()
        val value = amount.toDoubleOrNull()
        if (value == null || !value.isFinite() || value < 0) {
            showToast(getString(R.string.currency_bad_amount))
            return
        }
        val from = currencies[fromCurrency.selectedItemPosition]
        val to = currencies[toCurrency.selectedItemPosition]
        launch(Dispatchers.IO) {
            val params = hashMapOf("from" to from.code, "to" to to.code, "money" to amount)
            val reply = runCatching { getApiLib().getRate(params) }.getOrNull()
            withContext(Dispatchers.Main) {
                when {
                    reply == null -> showToast(getString(R.string.tool_network_error))
                    reply.code != 200 -> showToast(reply.msg)
                    else -> {
                        findViewById<TextView>(R.id.currency_result).text = "$amount ${from.name} = ${reply.data.result} ${to.name}"
                        findViewById<TextView>(R.id.currency_rate).text = "1 ${from.code} = ${reply.data.rate} ${to.code}"
                    }
                }
            }
        }
    }

    override fun initDataObserver() {}

    companion object {
        fun startActivity(context: Context, @LayoutRes layoutResID: Int? = null, showBack: Boolean = true) {
            val intent = Intent(context, CurrencyLibActivity::class.java)
            if (layoutResID != null) {
                intent.putExtra("layoutResID", layoutResID)
            }
            intent.putExtra("showBack", showBack)
            context.startActivity(intent)
        }
    }
}
