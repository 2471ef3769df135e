/*
 * Shows one tip for the user's sign: the title joins the stored name with the tip name from the
 * launching intent, and the body text is fetched from the network. initView styles the status bar,
 * binds the views and starts loadTips, which reads both lazy names. The request runs on the IO
 * dispatcher and the result is applied on Main. Callers open the screen through start, which puts
 * the tip name under the key that tipsName reads.
 */
package com.ralterix.android.tools.widget.tip

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.network.apiLib
import com.ralterix.android.tools.network.model.StarTips
import com.ralterix.android.tools.widget.R
import com.ralterix.android.tools.widget.yunshi.UserInfoStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.clickWithDebounce

class TipsDetailActivity : BaseLibActivity<BaseViewModel<*>>() {
    /**
     * Resolved on first use, which is the title in initView; loadTips then reuses the same value
     * for the request.
     */
    private val consName: String by lazy { UserInfoStore.getInstance().getName() }
    /**
     * A missing extra becomes an empty string, so the title ends right after the separator and the
     * request sends an empty name.
     */
    private val tipsName: String by lazy { intent.getStringExtra("tipsName") ?: "" }

    private lateinit var tvTitle: TextView
    private lateinit var ivTitleBack: View
    private lateinit var tvContent: TextView

    override fun getLayoutId(): Int = R.layout.activity_tips_detail

    override fun getViewModelClass(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initView() {
        // The status bar becomes transparent and content is not inset under it; the font shade
        // follows isDarkFont() from the base class.
        with(ImmersionBar.with(this, false)) {
            transparentStatusBar()
            fitsSystemWindows(false)
            statusBarDarkFont(isDarkFont())
            init()
        }

        tvTitle = this.findViewById(R.id.tv_title)
        tvContent = this.findViewById(R.id.tv_content)
        // The views must be bound before this assignment. With a stored name "A" and a tip name
        // "B", the title reads "A的B".
        tvTitle.text = consName + "的" + tipsName
        ivTitleBack = this.findViewById(R.id.iv_title_back)

        ivTitleBack.clickWithDebounce { finish() }

        loadTips()
    }

    override fun initDataObserver() {

    }

    private fun loadTips() {
        // The request runs off the main thread; the view update below switches back to Main
        // because TextViews may only be changed there.
        launch(Dispatchers.IO) {
            val paras = HashMap<String, String>()
            paras["consName"] = consName
            paras["name"] = tipsName
            // Any exception from the call becomes a failed Result; only the success branch acts,
            // so a failed call leaves the content empty.
            val bizResponse = kotlin.runCatching {
                apiLib.getStarTips(paras)
            }

            bizResponse.onSuccess {
                withContext(Dispatchers.Main) {
                    // Null or wrong data leaves the content empty, like a failed request.
                    val result = it.data as? StarTips ?: return@withContext
                    tvContent.text = result.text
                }
            }
        }
    }

    companion object {
        /**
         * Only tipName affects this screen's display, through the "tipsName" extra.
         */
        fun start(context: Context, tipName: String, darkId: Boolean) {
            val intent = Intent(context, TipsDetailActivity::class.java)
            intent.putExtra("tipsName", tipName)
            intent.putExtra("from_type", "tips")
            intent.putExtra("darkID", darkId)
            context.startActivity(intent)
        }
    }

}
