/*
 * Opens the translation, currency and mobile-number lookups from mine tabs of their flavours, and
 * the IP lookup from its own launcher, each answered by the test backend. The ask helper types,
 * taps and polls until the result view contains the expected text. Each refused input is checked
 * by its toast.
 */
package com.obsadex.ringelves.tools

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.tools.ToolScreens.click
import com.obsadex.ringelves.tools.ToolScreens.fromMine
import com.obsadex.ringelves.tools.ToolScreens.launch
import com.obsadex.ringelves.tools.ToolScreens.waitFor
import com.obsadex.ringelves.tools.ToolScreens.waitForToast
import com.ralterix.android.tools.netlib.IpActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import unnamed.IpType
import java.time.Duration

/** Translation, currency and IP / mobile number lookups, answered by the backend's tool endpoints. */
@RunWith(AppTestRunner::class)
class NetLookupToolsTest {

    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Types [text] into [input], taps [button] and waits until [result] shows [expected]. */
    private fun Activity.ask(input: Int, button: Int, text: String, result: Int, expected: String) {
        // Pausing first lets earlier delayed work finish, so it cannot overwrite the new result.
        pause()
        findViewById<EditText>(input).setText(text)
        click(this, button)
        // The label names the expected text and the input, so a timeout shows which question went
        // unanswered.
        waitFor("\"$expected\" after $text") { findViewById<TextView>(result).text.contains(expected) }
    }

    @Test
    fun translationBothWaysAndAnUnknownWord() {
        val screen = fromMine("AppFlavor.isCountdownFlavor", R.id.N3)
        // The spaces around the word do not stop the lookup from finding it.
        screen.ask(R.id.translate_input, R.id.translate_button, " Hello ", R.id.translate_result, "你好")
        screen.ask(R.id.translate_input, R.id.translate_button, "音乐", R.id.translate_result, "music")
        pause()
        screen.findViewById<EditText>(R.id.translate_input).setText("xyzzy")
        click(screen, R.id.translate_button)
        // A word with no translation is quoted back in the toast.
        waitForToast("暂无“xyzzy”的翻译")
    }

    @Test
    fun currencyAtTheBackendsRates() {
        val screen = fromMine("AppFlavor.isLoanToolFlavor", R.id.Fg)
        val from = screen.findViewById<Spinner>(R.id.currency_from)
        val to = screen.findViewById<Spinner>(R.id.currency_to)
        // The currency list comes from the backend, and the adapter stays null until it arrives.
        waitFor("the currencies") { from.adapter != null }
        // Selects the entry whose item equals name; first throws if there is no such entry.
        fun pick(spinner: Spinner, name: String) =
            spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == name })
        // The default pair converts 美元 to 人民币 at 7.10.
        screen.ask(R.id.currency_amount, R.id.currency_convert, "100", R.id.currency_result, "100 美元 = 710.00 人民币")
        pick(from, "日元 JPY")
        pick(to, "美元 USD")
        screen.ask(R.id.currency_amount, R.id.currency_convert, "1000", R.id.currency_result, "1000 日元 = 6.76 美元")
        // The shown rate is rounded: 1000 × 0.0068 would be 6.80, so the 6.76 above comes from the
        // unrounded rate.
        waitFor("the rate") { screen.findViewById<TextView>(R.id.currency_rate).text.toString() == "1 JPY = 0.0068 USD" }
        pause()
        screen.findViewById<EditText>(R.id.currency_amount).setText("")
        click(screen, R.id.currency_convert)
        waitForToast("请输入正确的金额")
    }

    @Test
    fun mobileNumbersAsTheMineTabOpensTheLookup() {
        val screen = fromMine("AppFlavor.isTrafficMode", R.id.O3)
        // The answer has two lines, the region and then the carrier.
        screen.ask(R.id.ip_input, R.id.ip_query, "13800138000", R.id.ip_result, "归属地：北京 北京\n运营商：中国移动")
        screen.ask(R.id.ip_input, R.id.ip_query, "18620001234", R.id.ip_result, "归属地：广东 广州\n运营商：中国联通")
        pause()
        // Seven digits is too short for a mobile number.
        screen.findViewById<EditText>(R.id.ip_input).setText("1380013")
        click(screen, R.id.ip_query)
        waitForToast("请输入正确的手机号")
        pause()
        // A well-formed number that the backend has no record of gets its own toast.
        screen.findViewById<EditText>(R.id.ip_input).setText("13999999999")
        click(screen, R.id.ip_query)
        waitForToast("未查询到该号码的归属地")
    }

    /** The IP kind of the lookup: no tab of the app opens it, so it is started by its own launcher. */
    @Test
    fun ipAddressesByTheirRanges() {
        // Started with IpType.IP so the lookup takes addresses instead of mobile numbers.
        val screen = launch { IpActivity.startActivity(it, IpType.IP) }
        screen.ask(R.id.ip_input, R.id.ip_query, "114.114.115.115", R.id.ip_result, "地区：江苏 南京")
        // A private-range address is reported as 局域网 instead of a region.
        screen.ask(R.id.ip_input, R.id.ip_query, "192.168.1.20", R.id.ip_result, "国家：局域网")
        pause()
        // 256 is beyond the range of an address part, so the address is refused with a toast.
        screen.findViewById<EditText>(R.id.ip_input).setText("256.1.1.1")
        click(screen, R.id.ip_query)
        waitForToast("请输入正确的IP地址")
    }
}
