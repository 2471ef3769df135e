/*
 * Picks a saying from a string array by the day of the year. The next button steps through the
 * array and wraps round. The layoutResID argument may swap the layout for one holding the same
 * ids.
 */
package com.ralterix.android.tools.widget.encourage

import android.os.Bundle
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.obsadex.ringelves.R
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import unnamed.click
import java.util.Calendar

/** Words of encouragement: the day's saying (one a day, in turn through the list), and the next one on each tap. */
class EncouragementFragment : BaseFragment<BaseViewModel<*>>() {

    private var index = 0

    /**
     * A missing argument and 0 both give the default layout, and 0 is never a valid resource id.
     */
    override fun getLayoutId(): Int = arguments?.getInt("layoutResID", 0)?.takeIf { it != 0 } ?: R.layout.fragment_encouragement

    override fun initView() {
        val sayings = resources.getStringArray(R.array.encouragement_sayings)
        // For example, day 45 with 30 sayings shows index 15. The array must not be empty, since %
        // 0 throws.
        index = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % sayings.size
        val text = requireView().findViewById<TextView>(R.id.encouragement_text)
        text.text = sayings[index]
        requireView().findViewById<TextView>(R.id.encouragement_next).click {
            // From the last index, for example 29 of 30, this wraps to 0.
            index = (index + 1) % sayings.size
            text.text = sayings[index]
        }
    }

    override fun initDataObserver() {}

    companion object {
        fun newInstance(@LayoutRes layoutResID: Int?) = EncouragementFragment().apply {
            arguments = Bundle().apply { layoutResID?.let { putInt("layoutResID", it) } }
        }
    }
}
