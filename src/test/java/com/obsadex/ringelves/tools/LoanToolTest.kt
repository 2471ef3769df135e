/*
 * Opens the provident-fund calculator, picks a 30-year term, and computes a 100万元 loan first with
 * equal instalments and then with equal principal, checking the result screen each calculation
 * opens. The last step shows that an empty amount gives a toast instead of a result.
 */
package com.obsadex.ringelves.tools

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.tools.ToolScreens.fromMine
import com.obsadex.ringelves.tools.ToolScreens.next
import com.obsadex.ringelves.tools.ToolScreens.waitForToast
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The provident-fund loan calculator of the loan-tools 我的 tab (amount in 万元) and its result screen. */
@RunWith(AppTestRunner::class)
class LoanToolTest {

    /** Taps [field] and picks entry [index] of the list it offers. */
    private fun Activity.choose(field: Int, index: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Tapping the field opens an AlertDialog list, and the newest dialog's list is clicked at
        // index.
        findViewById<TextView>(field).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, index, index.toLong())
    }

    private fun Activity.calculate(amount: String): Activity {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        findViewById<EditText>(R.id.et_loan_amount).setText(amount)
        findViewById<TextView>(R.id.tv_calculate).performClick()
        // Hands back the result screen that the calculation opened.
        return next(this)
    }

    @Test
    fun equalInstalmentsAndEqualPrincipalOverThirtyYears() {
        val loan = fromMine("AppFlavor.isLoanToolFlavor", R.id.ui)
        assertEquals("公积金计算器", loan.findViewById<TextView>(R.id.tvTitle).text.toString())
        // Entry 5 of the term list is 30 years.
        loan.choose(R.id.tv_loan_term, 5)
        assertEquals("30年(360个月)", loan.findViewById<TextView>(R.id.tv_loan_term).text.toString())

        val instalments = loan.calculate("100")
        val text = { screen: Activity, id: Int -> screen.findViewById<TextView>(id).text.toString() }
        // With P = 1,000,000, r = 0.0325/12 and n = 360, the equal-instalment payment
        // P·r·(1+r)^n/((1+r)^n−1) is 4352.06.
        assertEquals("4352.06元", text(instalments, R.id.loan_monthly))
        assertEquals("360", text(instalments, R.id.loan_months))
        assertEquals(360, instalments.findViewById<RecyclerView>(R.id.loan_schedule).adapter!!.itemCount)

        loan.choose(R.id.tv_repayment_mode, 1)
        val principal = loan.calculate("100")
        // The first month is 1,000,000/360 = 2777.78 of principal plus 1,000,000 × 0.0325/12 =
        // 2708.33 of interest, which is 5486.11. The payment then falls each month by 2777.78 ×
        // 0.0325/12 = 7.52.
        assertEquals("首月5486.11元，每月递减7.52元", text(principal, R.id.loan_monthly))
        // interest on a falling balance: 1,000,000 × 0.0325 / 12 × 361 / 2
        assertEquals("488854.17元", text(principal, R.id.loan_total_interest))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // An empty amount gets a toast, and no result screen opens.
        loan.findViewById<EditText>(R.id.et_loan_amount).setText("")
        loan.findViewById<TextView>(R.id.tv_calculate).performClick()
        waitForToast("请填写贷款金额")
    }
}
