/*
 * initView sets up the list and the heading, and loadData fetches the events on IO and fills the
 * adapter on Main. Both get the date from day(), which takes the date argument or else today's
 * month and day, so the heading and the request always agree. The empty-state view shows failure,
 * server message or no-record text and is hidden only once events arrive.
 */
package com.ralterix.android.tools.widget.today

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obsadex.ringelves.R
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.network.model.TodayInHistoryBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

/**
 * Today in history: the events the server's todayInHistory holds for a day ("M/d", today when none is given), oldest
 * first. A caller may give its own layout holding the same view ids.
 */
class TodayHistoryFragment : BaseFragment<BaseViewModel<*>>() {

    /**
     * Binds each event's date, title and content. The list stays empty until loadData calls
     * setList.
     */
    val adapter = object : BaseQuickAdapter<TodayInHistoryBean, BaseViewHolder>(R.layout.item_today_history) {
        override fun convert(holder: BaseViewHolder, item: TodayInHistoryBean) {
            holder.setText(R.id.today_history_item_date, item.date)
                .setText(R.id.today_history_item_title, item.title)
                .setText(R.id.today_history_item_content, item.content)
        }
    }

    /**
     * A missing argument and 0 both give the default layout, and 0 is never a valid resource id.
     */
    override fun getLayoutId(): Int = arguments?.getInt("layoutResID", 0)?.takeIf { it != 0 } ?: R.layout.fragment_today_history

    /**
     * A missing and an empty date both mean today. Calendar counts months from 0, hence the +1,
     * and there is no zero padding, so 5 March gives "3/5".
     */
    private fun day(): String = arguments?.getString("date").orEmpty().ifEmpty {
        Calendar.getInstance().let { "${it.get(Calendar.MONTH) + 1}/${it.get(Calendar.DAY_OF_MONTH)}" }
    }

    override fun initView() {
        val list = requireView().findViewById<RecyclerView>(R.id.today_history_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // Splits at '/', so "3/5" gives 3月5日. Text with no '/' becomes the month with an empty day
        // instead of throwing.
        val (month, dayOfMonth) = day().split("/").let { it[0] to it.getOrElse(1) { "" } }
        requireView().findViewById<TextView>(R.id.today_history_title).text = "历史上的${month}月${dayOfMonth}日"
    }

    override fun loadData() {
        launch(Dispatchers.IO) {
            // The same day() text is sent to the server under the key "date".
            val response = runCatching { getApiLib().todayInHistory(hashMapOf("date" to day())) }.getOrNull()
            withContext(Dispatchers.Main) {
                // The view is null once the fragment's view is destroyed, and then the reply is
                // dropped.
                val empty = view?.findViewById<TextView>(R.id.today_history_empty) ?: return@withContext
                when {
                    response == null -> empty.text = "网络请求失败，请重试"
                    response.code != 200 -> empty.text = response.msg
                    response.data.isEmpty() -> empty.text = "这一天暂无记录"
                    else -> {
                        // The empty view is hidden only here. After a failure it stays visible,
                        // showing the reason.
                        empty.visibility = View.GONE
                        adapter.setList(response.data)
                    }
                }
            }
        }
    }

    override fun initDataObserver() {}

    companion object {
        /**
         * A null argument is left out of the bundle, so it falls back to today or to the default
         * layout.
         */
        fun newInstance(date: String?, @LayoutRes layoutResID: Int?) = TodayHistoryFragment().apply {
            arguments = Bundle().apply {
                date?.let { putString("date", it) }
                layoutResID?.let { putInt("layoutResID", it) }
            }
        }
    }
}
