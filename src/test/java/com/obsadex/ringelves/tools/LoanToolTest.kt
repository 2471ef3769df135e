package com.obsadex.ringelves.tools

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.tools.ToolScreens.launch
import com.ralterix.android.tools.loan.LoanResultLibActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The provident-fund loan result, started with the call NewLoanActivity makes (amount in 万元). */
@RunWith(AppTestRunner::class)
class LoanToolTest {

    private fun result(equalInterest: Boolean) = launch {
        LoanResultLibActivity.Companion.start(LoanResultLibActivity.companion, it, equalInterest, 100, 30, 3.25f,
            R.layout.activity_loan_result, false, null, null, null, null, 1984, null)
    }

    @Test
    fun equalInstalmentsAndEqualPrincipal() {
        val instalments = result(true)
        val text = { id: Int -> instalments.findViewById<TextView>(id).text.toString() }
        assertEquals("4352.06元", text(R.id.loan_monthly))
        assertEquals("360", text(R.id.loan_months))
        assertEquals(360, instalments.findViewById<RecyclerView>(R.id.loan_schedule).adapter!!.itemCount)

        val principal = result(false)
        assertEquals("首月5486.11元，每月递减7.52元", principal.findViewById<TextView>(R.id.loan_monthly).text.toString())
        // interest on a falling balance: 1,000,000 × 0.0325 / 12 × 361 / 2
        assertEquals("488854.17元", principal.findViewById<TextView>(R.id.loan_total_interest).text.toString())
    }
}
