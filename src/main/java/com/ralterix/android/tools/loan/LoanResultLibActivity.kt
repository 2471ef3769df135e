/*
 * Loan result screen: start() packs the loan terms as intent extras, and initView reads them back
 * and turns them into principal in 元, a month count and a monthly rate. initView builds the
 * schedule once. Totals are sums over that schedule, the monthly figure comes from its first rows,
 * and every amount is shown through money(). The schedule rows go to a BaseQuickAdapter whose item
 * layout can be swapped through an extra.
 */
package com.ralterix.android.tools.loan

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.obsadex.ringelves.R
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import unnamed.click
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.pow

/**
 * Result of the loan calculator: for [amount] 万元 over [years] at [rate] % a year, repaid in equal instalments (等额本息)
 * or in equal principal (等额本金), the monthly payment, the interest and the total, and the month-by-month schedule.
 */
class LoanResultLibActivity : BaseLibActivity<BaseViewModel<*>>() {

    override fun getViewModelClass(): Class<*>? = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_loan_result

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDark()).init()
        // The ?. skips the step when the layout has no such view, since findViewById then returns
        // null.
        findViewById<View>(R.id.loan_back)?.click { finish() }
        intent.getStringExtra(TITLE)?.let { findViewById<TextView>(R.id.loan_title)?.text = it }
        val equalInterest = intent.getBooleanExtra(EQUAL_INTEREST, true)
        // Units: amount 30 (万元) becomes 300000.0 元, years 20 becomes 240 months, and rate 4.9 (% a
        // year) becomes 0.049 / 12 ≈ 0.0040833 a month. Missing extras give 0, which yields an
        // empty schedule.
        val schedule = schedule(intent.getIntExtra(AMOUNT, 0) * 10000.0, intent.getIntExtra(YEARS, 0) * 12,
            intent.getFloatExtra(RATE, 0f) / 100.0 / 12, equalInterest)
        // Interest and total both sum every month, so the total equals the principal repaid plus
        // the interest.
        val interest = schedule.sumOf { it.interest }
        val total = schedule.sumOf { it.payment }
        findViewById<TextView>(R.id.loan_mode).text = if (equalInterest) "等额本息" else "等额本金"
        // Equal instalments show the one fixed payment. Equal principal shows the first payment
        // and the constant monthly drop, which is (principal / months) × monthly rate: 100000 元
        // over 12 months at 0.004 gives 8733.33, then 8700.00, a drop of 33.33. An empty schedule
        // shows 0.00元.
        findViewById<TextView>(R.id.loan_monthly).text =
            if (equalInterest || schedule.size < 2) money(schedule.firstOrNull()?.payment ?: 0.0)
            else "首月${money(schedule[0].payment)}，每月递减${money(schedule[0].payment - schedule[1].payment)}"
        findViewById<TextView>(R.id.loan_total_interest).text = money(interest)
        findViewById<TextView>(R.id.loan_total).text = money(total)
        findViewById<TextView>(R.id.loan_months).text = "${schedule.size}"
        val list = findViewById<RecyclerView>(R.id.loan_schedule)
        list.layoutManager = LinearLayoutManager(this)
        // Each row uses the itemLayoutResID extra, or loan_result_item when none was passed, and
        // every number arrives as preformatted text.
        list.adapter = ScheduleAdapter(intent.getIntExtra(ITEM_LAYOUT, R.layout.loan_result_item), schedule.map {
            LoanModel("第${it.month}期", money(it.payment), money(it.principal), money(it.interest), money(it.left))
        }.toMutableList())
    }

    override fun initDataObserver() {}

    /**
     * One period of the schedule: payment is principal plus interest, and left is the balance
     * after it.
     */
    private class Month(val month: Int, val payment: Double, val principal: Double, val interest: Double, val left: Double)

    /** The months of repaying [principal] in [months] at [monthlyRate]. */
    private fun schedule(principal: Double, months: Int, monthlyRate: Double, equalInterest: Boolean): List<Month> {
        /**
         * A zero or negative month count or amount gives no rows rather than a division by zero.
         */
        if (months <= 0 || principal <= 0) return emptyList()
        val out = ArrayList<Month>()
        var left = principal
        /**
         * Annuity payment P·r·(1+r)^n / ((1+r)^n − 1). At rate 0 that formula is 0 / 0, so it
         * falls back to P / n. Example: 100000 at r = 0.004 over 12 months gives about 8551.59.
         */
        val instalment = if (monthlyRate == 0.0) principal / months
        else principal * monthlyRate * (1 + monthlyRate).pow(months) / ((1 + monthlyRate).pow(months) - 1)
        for (m in 1..months) {
            val interest = left * monthlyRate
            // Interest is charged on the balance before this month's repayment. Equal instalments
            // repay whatever the fixed payment leaves after interest. Equal principal repays P / n
            // each month, so its payment falls.
            val part = if (equalInterest) instalment - interest else principal / months
            left -= part
            // Repeated floating-point subtraction can leave the balance a hair below zero, so the
            // shown remainder is clamped at 0.
            out += Month(m, part + interest, part, interest, maxOf(left, 0.0))
        }
        return out
    }

    /**
     * BigDecimal(double) keeps the exact binary value, then rounds half-up to cents: 8733.3333
     * gives "8733.33元".
     */
    private fun money(value: Double): String = BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString() + "元"

    /** A row of the schedule: period, payment, principal, interest and what is left. */
    private class ScheduleAdapter(@LayoutRes layout: Int, rows: MutableList<LoanModel>) : BaseQuickAdapter<LoanModel, BaseViewHolder>(layout, rows) {
        /**
         * Fills the five columns in the order LoanModel was built: period, payment, principal,
         * interest and remaining.
         */
        override fun convert(holder: BaseViewHolder, item: LoanModel) {
            holder.setText(R.id.loan_item_period, item.str1)
            holder.setText(R.id.loan_item_payment, item.str2)
            holder.setText(R.id.loan_item_principal, item.str3)
            holder.setText(R.id.loan_item_interest, item.str4)
            holder.setText(R.id.loan_item_left, item.str5)
        }
    }

    /**
     * Masked start example: mask 64 or 512 (576) forces darkID true and ad_type null, which
     * start() then writes as 0. layoutResID has no bit and is always passed through.
     */
    companion object {
        private const val EQUAL_INTEREST = "isEqualInterest"
        private const val AMOUNT = "amount"
        private const val YEARS = "years"
        private const val RATE = "rate"
        private const val ITEM_LAYOUT = "itemLayoutResID"
        private const val TITLE = "title"

        @JvmField
        val companion = this

        fun start(
            context: Context, isEqualInterest: Boolean, amount: Int, years: Int, rate: Float, @LayoutRes layoutResID: Int?,
            darkID: Boolean, @LayoutRes itemLayoutResID: Int?, title: String?, ad_type: Int?, showBack: Boolean?,
        ) {
            // ad_type and showBack are always written, as 0 and true when null; darkID goes in as
            // given.
            val intent = Intent(context, LoanResultLibActivity::class.java)
                .putExtra(EQUAL_INTEREST, isEqualInterest).putExtra(AMOUNT, amount).putExtra(YEARS, years).putExtra(RATE, rate)
                .putExtra("darkID", darkID).putExtra("ad_type", ad_type ?: 0).putExtra("showBack", showBack ?: true)
            // Layout, item layout and title are written only when non-null, so readers fall back
            // to their own defaults, such as loan_result_item in initView.
            layoutResID?.let { intent.putExtra("layoutResID", it) }
            itemLayoutResID?.let { intent.putExtra(ITEM_LAYOUT, it) }
            title?.let { intent.putExtra(TITLE, it) }
            context.startActivity(intent)
        }

        /** [start] for Java callers: a set bit of [mask] takes that parameter's default (64 dark, 128 item layout, 256 title, 512 ad type, 1024 back). */
        @Suppress("UNUSED_PARAMETER")
        fun start(
            companion: Companion, context: Context, isEqualInterest: Boolean, amount: Int, years: Int, rate: Float,
            @LayoutRes layoutResID: Int?, darkID: Boolean, @LayoutRes itemLayoutResID: Int?, title: String?, ad_type: Int?,
            showBack: Boolean?, mask: Int, marker: Any?,
        ) = companion.start(context, isEqualInterest, amount, years, rate, layoutResID, if (mask and 64 != 0) true else darkID,
            if (mask and 128 != 0) null else itemLayoutResID, if (mask and 256 != 0) null else title,
            if (mask and 512 != 0) null else ad_type, if (mask and 1024 != 0) null else showBack)
    }
}
