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

/** Date reckoning: the day a number of days after (or, negative, before) a start date, and its weekday. */
class DateCountFragment : BaseFragment<BaseViewModel<*>>() {

    override fun getLayoutId(): Int = arguments?.getInt("layoutResID", 0)?.takeIf { it != 0 } ?: R.layout.fragment_date_count

    override fun initView() {
        val view = requireView()
        val start = view.findViewById<EditText>(R.id.date_count_start)
        val days = view.findViewById<EditText>(R.id.date_count_days)
        if (start.text.isEmpty()) start.setText(DateInput.format(DateInput.today()))
        view.findViewById<TextView>(R.id.date_count_calculate).click {
            val from = DateInput.parse(start.text)
            val count = days.text.toString().trim().toIntOrNull()
            when {
                from == null -> toast("请输入正确的日期")
                count == null || count !in -36500..36500 -> toast("请输入正确的天数")
                else -> {
                    val day = DateInput.plusDays(from, count)
                    view.findViewById<TextView>(R.id.date_count_result).text =
                        "${DateInput.format(day)} ${DateInput.weekday(day)}"
                }
            }
        }
    }

    private fun toast(message: String) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

    override fun initDataObserver() {}

    companion object {
        fun newInstance(@LayoutRes layoutResID: Int?) = DateCountFragment().apply {
            arguments = Bundle().apply { layoutResID?.let { putInt("layoutResID", it) } }
        }
    }
}
