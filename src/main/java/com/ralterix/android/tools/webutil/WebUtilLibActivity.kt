/*
 * initView reads the showBack and type extras and finds the page title by type. When there is no
 * title it shows a toast and closes. Otherwise it turns on JavaScript in the FixedWebView and
 * loads the page for that type. The back key first walks the browser history. The companion packs
 * the same extras into the launching Intent.
 */
package com.ralterix.android.tools.webutil

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.gyf.immersionbar.ImmersionBar
import com.obsadex.ringelves.R
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import unnamed.AgreementUrls
import unnamed.click

/**
 * A web tool in the app's browser: the extra "type" picks the page the server's tools/webUtil serves
 * (its title from the array webutil_titles, indexed by type; a type without a title is not offered).
 */
class WebUtilLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    override fun getViewModelClass(): Class<*>? = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.layoutActivityBrowser

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDark()).init()
        val back = findViewById<View>(R.id.backButton)
        // A missing extra counts as true, so callers that never set it get a visible back button.
        back.visibility = if (intent.getBooleanExtra("showBack", true)) View.VISIBLE else View.GONE
        back.click { finish() }
        val type = intent.getIntExtra("type", 0)
        // getOrNull gives null for a type outside the array, such as a negative index or one past
        // the end, and orEmpty turns that into "". An absent extra reads as type 0.
        val title = resources.getStringArray(R.array.webutil_titles).getOrNull(type).orEmpty()
        if (title.isEmpty()) {
            showToast("暂不支持该工具")
            // finish only schedules the close, so the return below is what stops the page from
            // loading anyway.
            finish()
            return
        }
        findViewById<TextView>(R.id.labelText).text = title
        val browser = findViewById<FixedWebView>(R.id.idBrowser)
        browser.settings.javaScriptEnabled = true
        // A plain WebViewClient makes links load inside this view instead of being handed to
        // another app.
        browser.webViewClient = WebViewClient()
        // The type is appended to the query as a number. For example, type 3 gives the base URL
        // followed by tools/webUtil?type=3.
        browser.loadUrl(AgreementUrls.getApiBaseUrl() + "tools/webUtil?type=" + type)
    }

    override fun onBackPressed() {
        // findViewById may give null here, for example if the activity closed in initView. In that
        // case the normal back behaviour runs.
        val browser = findViewById<FixedWebView>(R.id.idBrowser)
        if (browser != null && browser.canGoBack()) browser.goBack() else super.onBackPressed()
    }

    override fun initDataObserver() {}

    companion object {
        /**
         * Leaves ad_type and showBack at their defaults, 0 and true.
         */
        fun start(context: Context, type: Int, @LayoutRes layoutResID: Int?) = startActivity(context, type, layoutResID)

        fun startActivity(context: Context, type: Int, @LayoutRes layoutResID: Int? = null, ad_type: Int = 0, showBack: Boolean = true) {
            val intent = Intent(context, WebUtilLibActivity::class.java)
            // The extra is only added when given, so the receiver sees no layoutResID at all
            // rather than a null.
            if (layoutResID != null) {
                intent.putExtra("layoutResID", layoutResID)
            }
            // putExtra returns the same Intent, which lets the three extras be chained.
            intent.putExtra("type", type).putExtra("ad_type", ad_type).putExtra("showBack", showBack)
            context.startActivity(intent)
        }

        /**
         * [startActivity] for Java callers: a set bit of [mask] takes that parameter's default (4 layout, 8 ad type, 16 back).
         * [companion] is typed Any so that this differs from the compiler's own (synthetic) startActivity$default.
         */
        @Suppress("UNUSED_PARAMETER")
        fun `startActivity$default`(
            companion: Any, context: Context, type: Int, layoutResID: Int?, ad_type: Int, showBack: Boolean, mask: Int, marker: Any?,
        ) = startActivity(context, type, if (mask and 4 != 0) null else layoutResID, if (mask and 8 != 0) 0 else ad_type,
            if (mask and 16 != 0) true else showBack)
    }
}
