package com.ralterix.android.tools.date

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import com.obsadex.ringelves.R
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import unnamed.click
import java.util.Calendar

/** Countdown: the days from today to a date (the next New Year's Day until one is entered), or since it has passed. */
class CountdownFragment : BaseFragment<BaseViewModel<*>>() {

    override fun getLayoutId(): Int = arguments?.getInt("layoutResID", 0)?.takeIf { it != 0 } ?: R.layout.fragment_countdown

    override fun initView() {
        val view = requireView()
        val target = view.findViewById<EditText>(R.id.countdown_date)
        if (target.text.isEmpty()) {
            val today = DateInput.today()
            target.setText("${today.get(Calendar.YEAR) + 1}-01-01")
        }
        show()
        view.findViewById<TextView>(R.id.countdown_calculate).click { show() }
    }

    private fun show() {
        val view = requireView()
        val day = DateInput.parse(view.findViewById<EditText>(R.id.countdown_date).text)
        if (day == null) {
            Toast.makeText(requireContext(), "请输入正确的日期", Toast.LENGTH_SHORT).show()
            return
        }
        val name = view.findViewById<EditText>(R.id.countdown_name).text.toString().trim().ifEmpty { DateInput.format(day) }
        val days = DateInput.daysBetween(DateInput.today(), day)
        view.findViewById<TextView>(R.id.countdown_title).text = when {
            days > 0 -> "距离${name}还有"
            days < 0 -> "${name}已经过去"
            else -> "${name}就是今天"
        }
        view.findViewById<TextView>(R.id.countdown_days).text = "${Math.abs(days)}天"
        view.findViewById<TextView>(R.id.countdown_target).text = "${DateInput.format(day)} ${DateInput.weekday(day)}"
    }

    override fun initDataObserver() {}

    companion object {
        fun newInstance(@LayoutRes layoutResID: Int? = null) = CountdownFragment().apply {
            arguments = Bundle().apply { layoutResID?.let { putInt("layoutResID", it) } }
        }
    }
}
