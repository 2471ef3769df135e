/*
 * Opens the device details, the maths, physics and chemistry formula lists and the random number
 * tool from the mine or call-video tab of their flavours. Formula searches type a query, drain the
 * looper, then lay out the RecyclerView by hand and read each bound row's name. Random draws clear
 * the result first, so a refused draw reads as an empty result followed by a toast.
 */
package com.obsadex.ringelves.tools

import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.tools.ToolScreens.click
import com.obsadex.ringelves.tools.ToolScreens.fromCallVideo
import com.obsadex.ringelves.tools.ToolScreens.fromMine
import com.obsadex.ringelves.tools.ToolScreens.texts
import com.obsadex.ringelves.tools.ToolScreens.waitForToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Device details, the formula lists and random numbers, opened by the mine and call-video tabs of their flavours. */
@RunWith(AppTestRunner::class)
class InfoToolsTest {

    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun deviceDetailsShowThisPhone() {
        // The details must include the model and the screen size in pixels, formatted as "width ×
        // height".
        val screen = fromCallVideo("DeviceUtils.isDeviceToolStyle", R.id.r7)
        val metrics = screen.resources.displayMetrics
        val shown = texts(screen)
        assertTrue(shown.toString(), shown.contains(Build.MODEL) && shown.contains("${metrics.widthPixels} × ${metrics.heightPixels}"))
        assertTrue(shown.toString(), shown.contains("设备信息"))
    }

    /** The formulas shown after typing [query] in the search box of [screen]. */
    private fun search(screen: android.app.Activity, query: String): List<String> {
        screen.findViewById<EditText>(R.id.formula_search).setText(query)
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.findViewById<RecyclerView>(R.id.formula_list)
        // Measuring and laying the list out by hand makes the RecyclerView bind its rows; the
        // 4000-pixel height leaves room for every match, so childCount covers them all.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.formula_name).text.toString() }
    }

    @Test
    fun mathsFormulasNarrowedByTheSearch() {
        val screen = fromCallVideo("DeviceUtils.isFormulaStyle", R.id.s7)
        assertEquals(listOf("圆的周长", "圆的面积", "圆柱体积", "圆锥体积"), search(screen, "圆"))
        // The search matches a formula's text as well as its name.
        assertEquals(listOf("勾股定理"), search(screen, "a² + b² = c²"))
        // When nothing matches, the list is empty and the empty view is shown.
        assertEquals(emptyList<String>(), search(screen, "微积分"))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.formula_empty).visibility)
    }

    @Test
    fun physicsFormulaOfOhm() {
        val screen = fromMine("AppFlavor.isConverterMode", R.id.ba)
        assertEquals(listOf("欧姆定律"), search(screen, "欧姆"))
        assertTrue(texts(screen).contains("I = U ÷ R"))
    }

    @Test
    fun chemistryReactionsGivingHydrogen() {
        val screen = fromMine("AppFlavor.isScienceToolFlavor", R.id.M3)
        // A product symbol finds every reaction that gives it, in list order.
        assertEquals(listOf("电解水", "锌与稀硫酸", "钠与水"), search(screen, "H₂↑"))
    }

    @Test
    fun randomNumbersWithinTheBoundsAndTooManyAsked() {
        val screen = fromMine("AppFlavor.isCalcMode", R.id.p9)
        fun draw(min: String, max: String, count: String): String {
            pause()
            // Clearing the result first makes a refused draw read as an empty string rather than
            // the previous answer.
            screen.findViewById<TextView>(R.id.random_result).text = ""
            screen.findViewById<EditText>(R.id.random_min).setText(min)
            screen.findViewById<EditText>(R.id.random_max).setText(max)
            screen.findViewById<EditText>(R.id.random_count).setText(count)
            click(screen, R.id.random_generate)
            return screen.findViewById<TextView>(R.id.random_result).text.toString()
        }
        // Three numbers drawn from 5 to 7 must be all three, with none repeated.
        assertEquals(setOf("5", "6", "7"), draw("5", "7", "3").split("  ").toSet())
        // A blank count draws one number, and equal bounds allow only that value.
        assertEquals("-3", draw("-3", "-3", ""))
        // The span from −9×10¹⁸ to 9×10¹⁸ is 1.8×10¹⁹, larger than Long.MAX_VALUE, yet the draw
        // must still give two different values inside the bounds.
        val big = draw("-9000000000000000000", "9000000000000000000", "2").split("  ").map { it.toLong() }
        assertEquals(2, big.distinct().size)
        // Four numbers cannot be drawn from a range of three, so nothing is drawn and a toast
        // explains why.
        assertEquals("", draw("5", "7", "4"))
        waitForToast("范围内的数字不够，请减少个数")
        assertEquals("", draw("10", "1", "1"))
        waitForToast("请输入正确的范围，最小值不能大于最大值")
    }
}
