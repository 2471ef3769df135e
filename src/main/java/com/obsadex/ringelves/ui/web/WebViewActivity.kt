/*
 * Builds a WebView in code as its whole content, loads the url extra into it, walks the page
 * history on back and destroys the view with the activity; start fills the extra.
 */
package com.obsadex.ringelves.ui.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/** The in-app web page (agreements, privacy policy, service links): loads the "url" extra. */
class WebViewActivity : AppCompatActivity() {
    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = WebView(this)
        // With a WebViewClient set, links open inside this view rather than in another app.
        view.webViewClient = WebViewClient()
        view.settings.javaScriptEnabled = true
        setContentView(view)
        webView = view
        // A missing url leaves the page blank.
        intent.getStringExtra(EXTRA_URL)?.let { view.loadUrl(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val view = webView
        // Back steps through the page history first; the activity closes only when there is none.
        if (view != null && view.canGoBack()) view.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView?.destroy()
        webView = null
        super.onDestroy()
    }

    companion object {
        const val EXTRA_URL = "url"

        @JvmStatic
        fun start(context: Context, url: String?) {
            val intent = Intent(context, WebViewActivity::class.java).putExtra(EXTRA_URL, url)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
