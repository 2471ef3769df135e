/*
 * Displays one article whose title, date and text arrive entirely as intent extras, with no
 * network request.
 */
package com.ralterix.android.tools.widget.zodiac

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.widget.R
import unnamed.click

/** One star-sign article in full: its title, date and text, as the list passed them. */
class ZodiacTextDetailActivity : BaseLibActivity<BaseViewModel<*>>() {

    override fun getViewModelClass(): Class<*>? = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_zodiac_text_detail

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDark()).init()
        findViewById<View>(R.id.zodiac_text_back).click { finish() }
        // A missing extra is set as null text, which leaves the TextView empty.
        findViewById<TextView>(R.id.zodiac_text_title).text = intent.getStringExtra("title")
        findViewById<TextView>(R.id.zodiac_text_date).text = intent.getStringExtra("date")
        findViewById<TextView>(R.id.zodiac_text_content).text = intent.getStringExtra("content")
    }

    override fun initDataObserver() {}

    companion object {
        /**
         * Also puts type and zodiacName on the intent, while initView displays only the title,
         * date and content.
         */
        fun start(context: Context, type: String, zodiacName: String, title: String, date: String, content: String) {
            val intent = Intent(context, ZodiacTextDetailActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("zodiacName", zodiacName)
            intent.putExtra("title", title)
            intent.putExtra("date", date)
            intent.putExtra("content", content)
            context.startActivity(intent)
        }
    }
}
