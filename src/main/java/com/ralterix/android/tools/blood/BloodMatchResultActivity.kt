/*
 * Shows how well two blood types match, using a male and a female type passed in by the launcher.
 * onCreate styles the status bar, fills the header and both type labels straight from the intent,
 * and makes the close control finish the screen. It then sends both types in a request and writes
 * the reply's content into one text view on the main thread. The type fields are read lazily from
 * the intent and fall back to empty strings.
 */
package com.ralterix.android.tools.blood

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.network.model.BloodMatchData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.setThrottledClickListener
import java.util.HashMap

class BloodMatchResultActivity : BaseLibActivity<BaseViewModel<*>>(){

    /**
     * A missing extra becomes an empty string, which is both displayed and sent in the request.
     */
    private val male by lazy {
        intent.getStringExtra("type_male") ?: ""
    }

    private val female by lazy {
        intent.getStringExtra("type_female") ?: ""
    }

    companion object{
        fun startActivity(context: Context, male:String, female:String){
            val it = Intent(context, BloodMatchResultActivity::class.java)
            it.putExtra("type_male", male)
            it.putExtra("type_female", female)
            context.startActivity(it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.b
    }

    override fun initView() {
    }

    override fun getViewModelClass(): Class<*> {
        return BaseViewModel::class.java
    }


    /**
     * Setup happens here after super.onCreate returns, because initView is left empty. The status
     * bar is made transparent with light text, and content is not inset below it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            fitsSystemWindows(false)
            statusBarDarkFont(false)
            init()
        }

        // For example, female "A" and male "B" give "A型女", then string resource a, then "和B型男".
        // The female type always comes first.
        findViewById<TextView>(R.id.r).text = female+"型女"+getString(R.string.a)+"和"+male+"型男"
        findViewById<TextView>(R.id.f).text = female
        findViewById<TextView>(R.id.m).text = male

        val view = findViewById<View>(R.id.q)
        view.setThrottledClickListener { finish() }

        loadBloodMatch()

    }


    override fun initDataObserver() {
    }

    private fun loadBloodMatch() {
        launch(Dispatchers.IO) {
            val map = HashMap<String, String>()
            // The key "me" carries the female type and "he" the male type, so swapping them would
            // change the pair the server receives.
            map["me"] = female
            map["he"] = male
            // Any error is caught by runCatching and then ignored, because the when has no failure
            // branch; the result view then stays empty.
            val result = runCatching {
                getApiLib().matchBlood(map)
            }
            when {
                result.isSuccess -> {
                    result.getOrThrow().let { response ->
                        withContext(Dispatchers.Main) {
                            // Null or wrong data leaves the result text empty, like a failed
                            // request.
                            val bloodMatchData = (response.data as? BloodMatchData) ?: return@withContext
                            // Only this view depends on the reply, since the header and both type
                            // labels are filled before the request starts.
                            findViewById<TextView>(R.id.w).text = bloodMatchData.content
                        }
                    }
                }
            }
        }
    }

}
