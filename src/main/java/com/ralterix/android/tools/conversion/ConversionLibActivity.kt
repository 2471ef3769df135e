/*
 * Base of the converter screens: a subclass names the kinds of quantity and the title. This class
 * builds a tab for each kind, fills both unit spinners with the chosen kind's units, and converts
 * when the button is pressed. The index kept in kind ties the tab, the spinners and convert
 * together, and initView calls showKind before the button can be pressed.
 */
package com.ralterix.android.tools.conversion

import android.graphics.Color
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.obsadex.ringelves.R
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import unnamed.click

/**
 * A converter screen: a tab for each kind of quantity (hidden when there is one), the units to convert from and to,
 * the value, and the result. Extras: "showBack" (default true), "kind" (the name of the kind to open on).
 */
abstract class ConversionLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    protected abstract val kinds: List<MeasureKind>

    protected abstract val titleRes: Int

    /**
     * Index into kinds of the kind currently shown; only showKind sets it.
     */
    private var kind = 0

    /**
     * Lazy so that the views are looked up only after the layout is set.
     */
    private val tabs by lazy { findViewById<LinearLayout>(R.id.convert_kinds) }
    private val fromUnit by lazy { findViewById<Spinner>(R.id.convert_from) }
    private val toUnit by lazy { findViewById<Spinner>(R.id.convert_to) }
    private val result by lazy { findViewById<TextView>(R.id.convert_result) }

    override fun getViewModelClass(): Class<*>? = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_unit_convert

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDark()).init()
        val back = findViewById<View>(R.id.convert_back)
        back.visibility = if (intent.getBooleanExtra("showBack", true)) View.VISIBLE else View.GONE
        back.click { finish() }
        findViewById<TextView>(R.id.convert_title).setText(titleRes)
        tabs.visibility = if (kinds.size > 1) View.VISIBLE else View.GONE
        // Tabs are plain TextViews added in the order of kinds, so a tab's child index equals its
        // kind index, which showKind uses for the highlight.
        kinds.forEachIndexed { index, k ->
            tabs.addView(TextView(this).apply {
                text = k.name
                setPadding(24, 12, 24, 12)
                setOnClickListener { showKind(index) }
            })
        }
        // A missing or unknown "kind" extra makes indexOfFirst return -1, which is raised to 0,
        // the first kind.
        showKind(kinds.indexOfFirst { it.name == intent.getStringExtra("kind") }.coerceAtLeast(0))
        findViewById<View>(R.id.convert_button).click { convert() }
    }

    private fun showKind(index: Int) {
        kind = index
        // Recolours every tab so that only the chosen one is highlighted.
        for (i in 0 until tabs.childCount) {
            (tabs.getChildAt(i) as TextView).setTextColor(if (i == index) Color.parseColor("#3085FF") else Color.DKGRAY)
        }
        val names = kinds[index].units.map { it.name }
        for (spinner in listOf(fromUnit, toUnit)) {
            spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, names).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
        }
        fromUnit.setSelection(0)
        // The target unit defaults to the second unit, or to the first when the kind has only one.
        toUnit.setSelection(1.coerceAtMost(names.size - 1))
        // The old result is cleared, because it named the units of the previous kind.
        result.text = ""
    }

    private fun convert() {
        val value = findViewById<EditText>(R.id.convert_input).text.toString().trim().toDoubleOrNull()
        if (value == null || !value.isFinite()) {
            showToast(getString(R.string.convert_bad_number))
            return
        }
        val units = kinds[kind].units
        val from = units[fromUnit.selectedItemPosition]
        val to = units[toUnit.selectedItemPosition]
        // For temperature only, the value is first taken to the base unit (value × factor +
        // offset) and refused with the absolute-zero toast if that result falls below zero.
        if (kinds[kind] === UnitConverter.TEMPERATURE && value * from.factor + from.offset < 0) {
            showToast(getString(R.string.convert_below_absolute_zero))
            return
        }
        result.text = "${UnitConverter.format(value)} ${from.name} = " +
            "${UnitConverter.format(UnitConverter.convert(value, from, to))} ${to.name}"
    }

    override fun initDataObserver() {}
}
