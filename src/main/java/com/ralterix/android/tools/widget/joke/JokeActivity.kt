/*
 * Loads a joke on opening and on each tap of next. loadJoke runs the request on the IO dispatcher,
 * then switches to Main to show either a toast or the joke's content. The showBack extra can hide
 * the back button.
 */
package com.ralterix.android.tools.widget.joke

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.widget.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.click

/** A joke from the server; "next" asks for another. */
class JokeActivity : BaseLibActivity<BaseViewModel<*>>() {

    override fun getViewModelClass(): Class<*>? = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_joke

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDark()).init()
        val back = findViewById<View>(R.id.joke_back)
        back.visibility = if (intent.getBooleanExtra("showBack", true)) View.VISIBLE else View.GONE
        back.click { finish() }
        // Each tap starts its own request, so with quick taps the reply that lands last is the one
        // shown.
        findViewById<View>(R.id.joke_next).click { loadJoke() }
        loadJoke()
    }

    private fun loadJoke() {
        launch(Dispatchers.IO) {
            // runCatching turns any thrown error into null, so every such failure gets the same
            // toast.
            val response = runCatching { getApiLib().getJoke(hashMapOf()) }.getOrNull()
            // Views and toasts are only touched after switching to the main thread.
            withContext(Dispatchers.Main) {
                when {
                    response == null -> showToast("网络请求失败，请重试")
                    // A reply with any code but 200 shows the server's msg instead of the content.
                    response.code != 200 -> showToast(response.msg)
                    else -> findViewById<TextView>(R.id.joke_content).text = response.data.content
                }
            }
        }
    }

    override fun initDataObserver() {}

    companion object {
        fun startActivity(context: Context, @LayoutRes layoutResID: Int? = null, ad_type: Int = 0, showBack: Boolean = true) {
            val intent = Intent(context, JokeActivity::class.java)
            if (layoutResID != null) {
                intent.putExtra("layoutResID", layoutResID)
            }
            intent.putExtra("ad_type", ad_type).putExtra("showBack", showBack)
            context.startActivity(intent)
        }
    }
}
