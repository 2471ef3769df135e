/*
 * Opens the fuel price list and waits until the backend's rows are bound before looking for a
 * province and a price.
 */
package com.obsadex.ringelves.tools

import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.tools.ToolScreens.fromMine
import com.obsadex.ringelves.tools.ToolScreens.texts
import com.obsadex.ringelves.tools.ToolScreens.waitFor
import com.obsadex.ringelves.tools.ToolScreens.waitForText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Today's fuel prices, as the loan-tools 我的 tab opens them. */
@RunWith(AppTestRunner::class)
class LookupToolsTest {

    @Test
    fun gasPriceListsEachProvince() {
        val screen = fromMine("AppFlavor.isLoanToolFlavor", R.id.Me)
        val list = screen.findViewById<RecyclerView>(R.id.rv_gas_price)
        // The rows arrive asynchronously, so the adapter may be null or empty at first.
        waitFor("price rows") { (list.adapter?.itemCount ?: 0) > 0 }
        waitForText(screen, "北京")
        assertTrue(texts(screen).toString(), texts(screen).contains("7.78"))
    }
}
