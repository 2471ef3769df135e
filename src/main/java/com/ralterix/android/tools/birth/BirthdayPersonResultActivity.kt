/*
 * Shows a text result for a month and day passed in by the launcher. The companion builds the
 * intent with the date and optional styling extras. initView styles the status bar, makes the
 * close control finish the screen and starts the request. The request runs off the main thread,
 * then the reply's title and content are written into two text views on the main thread. The date
 * fields are read lazily from the intent, so each keeps the value it has when first read.
 */
package com.ralterix.android.tools.birth

import com.obsadex.ringelves.R
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.network.model.BirthPersonalData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.setThrottledClickListener
import java.util.HashMap

class BirthdayPersonResultActivity : BaseLibActivity<BaseViewModel<*>>(){

    /**
     * A missing extra yields 0, which is then both sent in the request and shown in the heading.
     */
    private val month by lazy {
        intent.getIntExtra("month",0)
    }

    private val day by lazy {
        intent.getIntExtra("day",0)
    }


    companion object{
        fun startActivity(context: Context, @LayoutRes layoutID:Int?, month:Int, day : Int, darkID:Boolean?){
            val it = Intent(context, BirthdayPersonResultActivity::class.java)
            // The layout extra is added only when the caller passes a non-null id; otherwise the
            // intent carries no such key at all.
            layoutID?.let { id ->
                it.putExtra("layoutResID", id)
            }
            it.putExtra("month", month)
            it.putExtra("day", day)

            it.putExtra("darkID", darkID)
            context.startActivity(it)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.b
    }

    override fun getViewModelClass(): Class<*> {
        return BaseViewModel::class.java
    }
    override fun initView() {

        // The status bar font colour follows isDarkStatusBar(), and the title bar view is pushed
        // down by the status bar height.
        ImmersionBar.with(this)
            .titleBar(R.id.q)
            .titleBarMarginTop(R.id.q)
            .statusBarDarkFont(isDarkStatusBar())
            .init()

        val view = findViewById<View>(R.id.o)
        view.setThrottledClickListener { finish() }
        loadBirthPersonal()

    }

    override fun initDataObserver() {
    }

    private fun loadBirthPersonal() {
        // The network call runs on the IO dispatcher, and only the view writes switch to Main,
        // since TextViews must be changed on the UI thread.
        launch(Dispatchers.IO) {
            val map = HashMap<String, String>()
            map["m"] = month.toString()
            map["d"] = day.toString()
            // runCatching turns any thrown error into a failed result. With only a success branch
            // in the when, a failed request leaves the screen unchanged and shows no message.
            val result = runCatching {
                getApiLib().queryBirthPersonal(map)
            }
            when {
                result.isSuccess -> {
                    result.getOrThrow().let { response ->
                        withContext(Dispatchers.Main) {
                            // Null or wrong data leaves the texts unchanged, like a failed request.
                            val birthPersonalData = (response.data as? BirthPersonalData) ?: return@withContext
                            // For example, month 3 and day 5 give "3月5日  " followed by the title,
                            // with two spaces before it.
                            findViewById<TextView>(R.id.m).text = month.toString()+"月"+day.toString()+"日  "+birthPersonalData.title
                            findViewById<TextView>(R.id.e).text = birthPersonalData.content
                        }
                    }
                }
            }
        }
    }

}
