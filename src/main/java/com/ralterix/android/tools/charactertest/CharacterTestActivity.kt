/*
 * Runs a personality quiz: questions fetched once from apiLib.getCharacter fill a horizontal
 * RecyclerView that a PagerSnapHelper pages one question at a time. The next button compares
 * adapter.getSelectedIndex() with currentQuestion, has the adapter record the answer and scrolls
 * on. On the last question it instead passes adapter.getAnswerString() and the dark flag to
 * CharacterTestResultActivity and closes itself. currentQuestion is the shared cursor and must
 * stay in step with the adapter's selection index for the check to pass.
 */
package com.ralterix.android.tools.charactertest

import com.obsadex.ringelves.R
import unnamed.setDebouncedClick
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.network.apiLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 性格题目页
 *
 */
class CharacterTestActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object Launcher {

        /**
         * Intent extra keys; the layout ID is written only when non-null, while the dark flag is
         * always written.
         */
        private const val LAYOUT_RES_ID = "layoutResID"
        private const val DARK_ID = "darkID"
        fun startActivity(context: Context, @LayoutRes layoutResId: Int?, dark: Boolean) {
            val intent = Intent(context, CharacterTestActivity::class.java)
            if (layoutResId != null) {
                intent.putExtra(LAYOUT_RES_ID, layoutResId)
            }
            intent.putExtra(DARK_ID, dark)
            context.startActivity(intent)
        }
    }

    /**当前题目*/
    private var currentQuestion = 0
    /**
     * Created on first access when initView attaches it, with an empty list that getCharacter
     * later replaces through setList.
     */
    private val adapter: CharacterTestAdapter by lazy { CharacterTestAdapter(arrayListOf<Any>()) }

    override fun getLayoutId(): Int = R.layout.activity_character_test

    override fun initView() {
        // Offsets R.id.title_bar from the status bar and picks dark or light status bar text from
        // isDark().
        com.gyf.immersionbar.ImmersionBar.with(this).titleBar(R.id.title_bar).titleBarMarginTop(R.id.title_bar).statusBarDarkFont(isDark()).init()
        val characters: RecyclerView = findViewById(R.id.question_list)
        val close: View = findViewById(R.id.back)
        close.setDebouncedClick { finish() }
        characters.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        // Snaps to whole items so each question fills the page after a scroll or swipe.
        PagerSnapHelper().attachToRecyclerView(characters)
        characters.adapter = adapter
        //下一个
        findViewById<View>(R.id.next).setOnClickListener { view ->
            if (currentQuestion + 1 == adapter.data.size) {//如果为最后一题
                //如果未选择答案
                if (currentQuestion != adapter.getSelectedIndex()) {
                    // The selected index must equal currentQuestion, so on question 3 (index 2) a
                    // selection still at index 1 blocks moving on.
                    showToast("请选择答案")
                    return@setOnClickListener
                }
                //记录最后一题选择的答案
                adapter.recordAnswer()
                //跳转结果页
                CharacterTestResultActivity.start(this@CharacterTestActivity, adapter.getAnswerString(), isDark())
                // Finishing removes the quiz from the back stack, so going back from the result
                // page does not return here.
                finish()
            } else {
                //如果未选择答案
                if (currentQuestion != adapter.getSelectedIndex()) {
                    showToast("请选择答案")
                    return@setOnClickListener
                }
                //滚动下一题
                characters.smoothScrollToPosition(++currentQuestion)
                //记录选择
                adapter.recordAnswer()
                //到最后一题时修改按钮文字
                if (currentQuestion + 1 == adapter.data.size) {
                    (view as TextView).setText("点击查询")
                }
            }
        }
        // Runs after the adapter is attached so setList fills the visible list.
        getCharacter()
    }

    private fun getCharacter() {
        // Any failure is caught by runCatching and reported with a toast; the list stays empty.
        launch(Dispatchers.IO) {
            // The question set is always requested with level fixed to "12".
            val parameters: HashMap<String, String> = hashMapOf("level" to "12")
            runCatching {
                apiLib.getCharacter(
                    parameters
                )
            }.onSuccess {
                // Adapter updates must run on the main thread, hence the switch from IO.
                withContext(Dispatchers.Main) {
                    adapter.setList(it.data)
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    showToast("加载失败，请稍后重试")
                }
            }
        }
    }

    override fun initDataObserver() {

    }

    override fun getViewModelClass(): Class<*>? {
        return BaseViewModel::class.java
    }


}
