/*
 * Lists the upcoming festivals up to an optional limit, and puts an error message into the
 * festival_empty text when the load fails. The layouts and the limit are read from the arguments
 * that newInstance writes, so the fragment must be created through newInstance.
 */
package com.ralterix.android.tools.calendar

import android.os.Bundle
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralterix.android.tools.base.BaseFragment

/**
 * The festivals coming up, nearest first, each with its day and how many days away it is. A caller may give its own
 * list and item layouts (holding the same view ids) and at most how many to show.
 */
class FestivalFragment : BaseFragment<FestivalAndSolarTermViewModel>() {

    /**
     * Lazy because the arguments are attached after construction. The item layout falls back to
     * festival_item_layout when none is given.
     */
    private val adapter by lazy {
        FestivalAdapter(requireArguments().getInt(ITEM_LAYOUT, R.layout.festival_item_layout), mutableListOf())
    }

    override fun getLayoutId(): Int = requireArguments().getInt(LIST_LAYOUT, R.layout.festival_list_layout)

    override fun initView() {
        val list = requireView().findViewById<RecyclerView>(R.id.festival_recycler)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
    }

    override fun initDataObserver() {
        viewModel.festivalList.observe(this) { festivals ->
            val limit = requireArguments().getInt(LIMIT, festivals.size)
            // Without a limit argument the list's own size is used, so every festival is shown;
            // take also copes with a limit larger than the list.
            adapter.setList(festivals.take(limit))
        }
        // The empty view is optional; a layout without it ignores the error.
        viewModel.errorMessage.observe(this) { message ->
            view?.findViewById<TextView>(R.id.festival_empty)?.text = message
        }
    }

    /**
     * Asks the view model to fetch; the observers above fill the list when the answer arrives.
     */
    override fun loadData() = viewModel.loadFestivals()

    companion object {
        private const val LIST_LAYOUT = "layoutResID"
        private const val ITEM_LAYOUT = "itemLayoutResID"
        private const val LIMIT = "limit"

        fun newInstance() = newInstance(null, null, null)

        fun newInstance(@LayoutRes listLayoutResID: Int?, @LayoutRes itemLayoutResID: Int?) = newInstance(listLayoutResID, itemLayoutResID, null)

        fun newInstance(@LayoutRes listLayoutResID: Int?, @LayoutRes itemLayoutResID: Int?, limit: Int?) =
            FestivalFragment().apply {
                arguments = Bundle().apply {
                    // Only values that were given are stored, so missing keys fall back to the
                    // defaults read above.
                    listLayoutResID?.let { putInt(LIST_LAYOUT, it) }
                    itemLayoutResID?.let { putInt(ITEM_LAYOUT, it) }
                    limit?.let { putInt(LIMIT, it) }
                }
            }

        /** [newInstance] for Java callers: a set bit of [mask] takes that parameter's default (1, 2, 4: the three in order). */
        @Suppress("UNUSED_PARAMETER")
        fun `newInstance$default`(companion: Companion, listLayoutResID: Int?, itemLayoutResID: Int?, limit: Int?, mask: Int, marker: Any?) =
            companion.newInstance(if (mask and 1 != 0) null else listLayoutResID, if (mask and 2 != 0) null else itemLayoutResID,
                if (mask and 4 != 0) null else limit)
    }
}
