/*
 * Reads a lower bound, an upper bound and a count from three text boxes. It checks them in order:
 * the range, then the count, then whether the range holds enough numbers. It then writes the drawn
 * numbers into the result text, separated by two spaces. draw fills a LinkedHashSet from a
 * SecureRandom until it holds count values, so the checks before it are what let its loop end.
 */
package com.obsadex.ringelves.ui.mytool

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.gyf.immersionbar.ImmersionBar
import com.obsadex.ringelves.R
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import unnamed.click
import java.security.SecureRandom

/** Random whole numbers from a lower to an upper bound (both included), as many as asked, none repeated. */
class RandomNumberActivity : BaseLibActivity<BaseViewModel<*>>() {

    private val random = SecureRandom()

    override fun getViewModelClass(): Class<*>? = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_random_number

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDark()).init()
        findViewById<View>(R.id.random_back).click { finish() }
        findViewById<View>(R.id.random_generate).click {
            val min = findViewById<EditText>(R.id.random_min).text.toString().trim().toLongOrNull()
            val max = findViewById<EditText>(R.id.random_max).text.toString().trim().toLongOrNull()
            // An empty count box means one number; text that isn't a whole number gives null and
            // the count message.
            val count = findViewById<EditText>(R.id.random_count).text.toString().trim().ifEmpty { "1" }.toIntOrNull()
            when {
                min == null || max == null || min > max -> showToast(getString(R.string.random_bad_range))
                count == null || count !in 1..MAX_COUNT -> showToast(getString(R.string.random_bad_count, MAX_COUNT))
                (max - min + 1) in 1 until count -> showToast(getString(R.string.random_too_many))
                else -> findViewById<TextView>(R.id.random_result).text = draw(min, max, count).joinToString("  ")
            }
        }
    }

    /** [count] different numbers of min..max, in the order drawn. */
    private fun draw(min: Long, max: Long, count: Int): List<Long> {
        // Duplicates are dropped on insert, so a repeat costs one more turn of the loop; insertion
        // order keeps the draw order.
        val picked = LinkedHashSet<Long>()
        val size = max - min + 1
        while (picked.size < count) {
            // size overflows to 0 or less only for the whole Long range; any Long is then in range.
            picked += if (size <= 0) random.nextLong() else min + Math.floorMod(random.nextLong(), size)
        }
        return picked.toList()
    }

    override fun initDataObserver() {}

    companion object {
        private const val MAX_COUNT = 100

        fun startActivity(context: Context, @LayoutRes layoutResID: Int? = null) {
            val intent = Intent(context, RandomNumberActivity::class.java)
            if (layoutResID != null) {
                intent.putExtra("layoutResID", layoutResID)
            }
            context.startActivity(intent)
        }
    }
}
