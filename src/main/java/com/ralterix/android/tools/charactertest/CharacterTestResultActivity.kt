/*
 * Shows the analysis for a finished quiz: the answer string passed in by CharacterTestActivity is
 * sent as the "answers" parameter to apiLib.characterAnalysis on the IO dispatcher, and the reply
 * is rendered on the main thread. The type label is occupation followed by alphabet, the summary
 * and description lists are each joined into one text, and every characteristic gets its desc list
 * folded into its content field before the list goes to CharacterTestResultAdapter. It is meant to
 * be opened through start so the answers extra is present.
 */
package com.ralterix.android.tools.charactertest

import com.obsadex.ringelves.R
import unnamed.setDebouncedClick
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.network.apiLib
import com.ralterix.android.tools.network.model.Characteristic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CharacterTestResultActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object Launcher {

        private const val ANSWERS = "answers"
        private const val DARK_ID = "darkID"

        /**
         *
         * @param name 答案
         */
        fun start(context: Context, name: String, dark: Boolean?) {
            context.startActivity(Intent(context, CharacterTestResultActivity::class.java).apply {
                putExtra(ANSWERS, name)
                putExtra(DARK_ID, dark)
            })
        }
    }

    /**
     * Read lazily on first use inside the request coroutine; a missing extra becomes an empty
     * string and is still sent.
     */
    private val answers: String by lazy { intent.getStringExtra(ANSWERS) ?: "" }

    override fun getLayoutId(): Int = R.layout.activity_character_test_result

    override fun initView() {
        // Only the status bar text colour is set here, taken from isDark().
        com.gyf.immersionbar.ImmersionBar.with(this).statusBarDarkFont(isDark()).init()
        val documentation: TextView = findViewById(R.id.summarize)
        val featuresAnnotation: TextView = findViewById(R.id.description)
        val close: View = findViewById(R.id.back)
        close.setDebouncedClick { finish() }
        launch(Dispatchers.IO) {
            val parameters: HashMap<String, String> = hashMapOf("answers" to answers)
            runCatching {
                apiLib.characterAnalysis(
                   parameters
                )
            }.onSuccess {
                withContext(Dispatchers.Main) {
                    val data = it.data
                    findViewById<TextView>(R.id.character_type).setText(data.occupation + data.alphabet)
                    // A single entry is shown as is; several are joined with a blank line after
                    // each, so ["A", "B"] becomes "A\n\nB\n\n". A null or empty list leaves the
                    // view's existing text.
                    data.summarize?.let { stringList ->
                        if (stringList.isNotEmpty()) {
                           if (stringList.size<=1){
                               documentation.text = stringList[0].toString()
                           }else {
                               val stringBuffer = StringBuffer()
                               stringList.forEach { content: Any ->
                                   stringBuffer.append(content).append("\n").append(
                                       "\n"
                                   )
                               }
                               documentation.text = stringBuffer.toString()
                           }
                        }
                    }
                    // Same joining rule as the summary, written to the description view.
                    data.desc?.let { descs ->
                        if (descs.isNotEmpty()) {
                            if (descs.size<=1){
                                featuresAnnotation.text = descs[0].toString()
                            }else {
                                val stringBuffer = StringBuffer()
                                descs.forEach { content: Any ->
                                    stringBuffer.append(content).append("\n").append("\n")
                                }
                                featuresAnnotation.text = stringBuffer.toString()
                            }
                        }
                    }
                    // content is filled before the adapter is built; a desc of size one is used
                    // directly, an empty desc yields an empty string, and longer ones are joined
                    // with blank lines.
                    data.characteristic?.forEach { characteristic ->
                        if (characteristic.desc.size==1){
                            characteristic.content =characteristic.desc[0]
                        }else {
                            val stringBuffer = StringBuffer()
                            characteristic.desc.forEach { content: Any ->
                                stringBuffer.append(content).append("\n").append("\n")
                            }
                            characteristic.content = stringBuffer.toString()
                        }
                    }
                    // A null characteristic list becomes an empty ArrayList, so the list view
                    // still gets an adapter on success.
                    findViewById<RecyclerView>(R.id.characteristic_list).adapter = CharacterTestResultAdapter((data.characteristic ?: arrayListOf<Characteristic>()) as ArrayList<Characteristic>)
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
