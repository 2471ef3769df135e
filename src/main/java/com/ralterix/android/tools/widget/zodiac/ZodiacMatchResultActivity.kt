/*
 * Shows the zodiac match between two animals passed as intent extras. startActivity packs the two
 * names together with the dark-bar extra and an optional layout extra. initView labels the pair at
 * once, requests the match on an IO coroutine and writes the title, score and text on the main
 * thread, or shows a toast on failure.
 */
package com.ralterix.android.tools.widget.zodiac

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

/** How well the man's and the woman's animals go together, as the zodiac match answers. */
class ZodiacMatchResultActivity : BaseLibActivity<BaseViewModel<*>>() {

    override fun getViewModelClass(): Class<*>? = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_zodiac_match_result

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDark()).init()
        findViewById<View>(R.id.zodiac_match_back).click { finish() }
        // Missing names become empty strings and are still sent to the server as they are.
        val man = intent.getStringExtra("male") ?: ""
        val woman = intent.getStringExtra("female") ?: ""
        findViewById<TextView>(R.id.zodiac_match_pair).text = "男属$man · 女属$woman"
        launch(Dispatchers.IO) {
            // Any exception is kept in the Result and unwrapped on the main thread, where a null
            // response means the request failed.
            val result = runCatching { getApiLib().matchZodiac(hashMapOf("man" to man, "woman" to woman)) }
            withContext(Dispatchers.Main) {
                val response = result.getOrNull()
                if (response == null) {
                    showToast("网络请求失败，请重试")
                } else if (response.code != 200) {
                    showToast(response.msg)
                } else {
                    findViewById<TextView>(R.id.zodiac_match_title).text = response.data.title
                    // The score gets the 分 suffix, so 85 is shown as "85分".
                    findViewById<TextView>(R.id.zodiac_match_score).text = "${response.data.score}分"
                    findViewById<TextView>(R.id.zodiac_match_content).text = response.data.content
                }
            }
        }
    }

    override fun initDataObserver() {}

    companion object {
        fun startActivity(context: Context, @LayoutRes layoutResID: Int?, darkID: Boolean, male: String, female: String) {
            val intent = Intent(context, ZodiacMatchResultActivity::class.java)
            // layoutResID is put only when it is given, so a reader finds the extra absent instead
            // of null.
            if (layoutResID != null) {
                intent.putExtra("layoutResID", layoutResID)
            }
            intent.putExtra("darkID", darkID)
            intent.putExtra("male", male)
            intent.putExtra("female", female)
            context.startActivity(intent)
        }
    }
}
