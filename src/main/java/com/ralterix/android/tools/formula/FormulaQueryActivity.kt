/*
 * Base screen for searchable formula lists: a subclass names a string-array resource and a title
 * string. This class parses the array once, shows it in a RecyclerView and refilters it on every
 * edit of the search field. show() is the single path that replaces the adapter's list and toggles
 * the empty-state view, first with an empty query and then after each text change.
 */
package com.ralterix.android.tools.formula

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ArrayRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.obsadex.ringelves.R
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import unnamed.click

/**
 * A list of formulas ("name|formula" items of [formulas]), narrowed to those whose name or formula holds the text
 * typed in the search box. Extra "showBack" (default true).
 */
abstract class FormulaQueryActivity : BaseLibActivity<BaseViewModel<*>>() {

    @get:ArrayRes
    protected abstract val formulas: Int

    protected abstract val titleRes: Int

    /**
     * Parsed on first use, after the activity has its resources. Each item splits at its first
     * '|': "Circle|S = πr²" gives ("Circle", "S = πr²"). Any later '|' stays in the formula, and
     * an item with no '|' becomes the whole text twice.
     */
    private val all by lazy { resources.getStringArray(formulas).map { it.substringBefore('|') to it.substringAfter('|') } }

    private val adapter = FormulaAdapter()

    override fun getViewModelClass(): Class<*>? = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_formula_query

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDark()).init()
        val back = findViewById<View>(R.id.formula_back)
        // The back button is hidden when the extra showBack is false, and it is shown by default.
        back.visibility = if (intent.getBooleanExtra("showBack", true)) View.VISIBLE else View.GONE
        back.click { finish() }
        findViewById<TextView>(R.id.formula_title).setText(titleRes)
        val list = findViewById<RecyclerView>(R.id.formula_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        findViewById<EditText>(R.id.formula_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit refilters with the trimmed text, so surrounding spaces never narrow the
            // list.
            override fun afterTextChanged(s: Editable?) = show(s.toString().trim())
        })
        // An empty query matches every item, so the full list shows before any typing.
        show("")
    }

    private fun show(query: String) {
        // Matching ignores case and checks both name and formula. The whole list is replaced and
        // rebound, and the empty view shows only when nothing matches.
        adapter.items = all.filter { it.first.contains(query, true) || it.second.contains(query, true) }
        adapter.notifyDataSetChanged()
        findViewById<View>(R.id.formula_empty).visibility = if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun initDataObserver() {}

    /**
     * Holds whatever list show() last assigned; each row binds name and formula by position.
     */
    private class FormulaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<Pair<String, String>> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_formula, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.formula_name).text = items[position].first
            holder.itemView.findViewById<TextView>(R.id.formula_content).text = items[position].second
        }

        override fun getItemCount() = items.size
    }
}
