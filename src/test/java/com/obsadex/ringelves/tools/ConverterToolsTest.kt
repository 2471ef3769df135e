/*
 * Drives the unit and money converters of several flavours by typing a value, choosing units in
 * the spinners and tapping convert, then reading the result line. Every conversion first lets a
 * second of looper time pass and clears the result. An empty result after a refused value
 * therefore comes from this tap, and the refusal itself is then confirmed by its toast.
 */
package com.obsadex.ringelves.tools

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.tools.ToolScreens.click
import com.obsadex.ringelves.tools.ToolScreens.fromHome
import com.obsadex.ringelves.tools.ToolScreens.fromMine
import com.obsadex.ringelves.tools.ToolScreens.waitForToast
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The converters the home and mine tabs of their flavours open, with the values a user types. */
@RunWith(AppTestRunner::class)
class ConverterToolsTest {

    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun pick(spinner: Spinner, name: String) {
        // This selects the item equal to the given name; first() throws NoSuchElementException
        // when the spinner lacks that name, which fails the test.
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == name })
    }

    /** Converts [value] from one unit to another and returns the result line ("" when refused). */
    private fun Activity.convert(value: String, from: String, to: String): String {
        pause()
        // The result line is cleared so that a refused value, which writes no result, reads back
        // as "".
        findViewById<TextView>(R.id.convert_result).text = ""
        findViewById<EditText>(R.id.convert_input).setText(value)
        pick(findViewById(R.id.convert_from), from)
        pick(findViewById(R.id.convert_to), to)
        click(this, R.id.convert_button)
        return findViewById<TextView>(R.id.convert_result).text.toString()
    }

    @Test
    fun lengthAndTemperatureAsTheHomeTabOpensTheConverter() {
        val screen = fromHome("AdStateChecks.isUnitToolStyle", R.id.fk)
        // 1.5 km × 1000 = 1500 m. substringAfter drops the echoed input, so only the converted
        // value is compared.
        assertEquals("1500 米", screen.convert("1.5", "千米", "米").substringAfter("= "))
        assertEquals("1 英尺 = 12 英寸", screen.convert("1", "英尺", "英寸"))
        Screen.click(screen.findViewById(R.id.convert_kinds), "温度")
        // F = C × 9/5 + 32, so 100 °C gives 212. The two scales meet at -40, 0 K is -273.15 °C,
        // and -300 °C lies below absolute zero and is refused.
        assertEquals("100 摄氏度 = 212 华氏度", screen.convert("100", "摄氏度", "华氏度"))
        assertEquals("-40 华氏度 = -40 摄氏度", screen.convert("-40", "华氏度", "摄氏度"))
        assertEquals("0 开尔文 = -273.15 摄氏度", screen.convert("0", "开尔文", "摄氏度"))
        assertEquals("", screen.convert("-300", "摄氏度", "开尔文"))
        waitForToast("温度不能低于绝对零度")
        assertEquals("", screen.convert("", "摄氏度", "开尔文"))
        waitForToast("请输入正确的数值")
    }

    @Test
    fun areaAsTheMineTabOpensIt() {
        val screen = fromMine("AppFlavor.isDateCountFlavor", R.id.M3)
        // One hectare is 15 mu, and 2 km² × 1,000,000 = 2,000,000 m².
        assertEquals("1 公顷 = 15 亩", screen.convert("1", "公顷", "亩"))
        assertEquals("2 平方千米 = 2000000 平方米", screen.convert("2", "平方千米", "平方米"))
    }

    @Test
    fun volumeAsTheMineTabOpensIt() {
        val screen = fromMine("AppFlavor.isDateCountFlavor", R.id.P3)
        assertEquals("1 升 = 1000 毫升", screen.convert("1", "升", "毫升"))
        // One US gallon is 3.785411784 L, so 2 gallons give 7.570823568.
        assertEquals("2 美制加仑 = 7.570823568 升", screen.convert("2", "美制加仑", "升"))
    }

    @Test
    fun amountsInCapitalNumeralsWithTheirZeros() {
        val screen = fromHome("AdStateChecks.isZodiacToolStyle", R.id.E2)
        fun words(amount: String): String {
            pause()
            screen.findViewById<EditText>(R.id.money_amount).setText(amount)
            click(screen, R.id.money_convert)
            return screen.findViewById<TextView>(R.id.money_result).text.toString()
        }
        // The amounts cover zeros inside and between groups, the 万 and 亿 boundaries, jiao or fen
        // alone, and the largest accepted amount, 999,999,999,999.99.
        val expected = linkedMapOf(
            "0" to "零元整",
            "10" to "壹拾元整",
            "1005.07" to "壹仟零伍元零柒分",
            "1680.32" to "壹仟陆佰捌拾元零叁角贰分",
            "107000.53" to "壹拾万零柒仟元零伍角叁分",
            "100000000" to "壹亿元整",
            "100010000" to "壹亿零壹万元整",
            "0.5" to "伍角整",
            "0.05" to "伍分",
            "999999999999.99" to "玖仟玖佰玖拾玖亿玖仟玖佰玖拾玖万玖仟玖佰玖拾玖元玖角玖分",
        )
        // The actual map is built from the same keys, so a failure lists every mismatching amount
        // at once.
        assertEquals(expected, expected.keys.associateWith { words(it) })
        // Three decimals are refused, and so is 10^12, one yuan over the largest accepted amount.
        words("1.234")
        waitForToast("请输入正确的金额，最多两位小数")
        words("1000000000000")
        waitForToast("金额不能超过一万亿元")
    }
}
