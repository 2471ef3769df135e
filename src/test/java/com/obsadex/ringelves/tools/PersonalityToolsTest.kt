/*
 * Drives three tool screens from their app entry points: a postal code lookup, a four-question
 * personality quiz and a birthday sign reading. Each test gets its screen from ToolScreens, which
 * turns a flavour on, hosts the tab and taps the entry. It then taps buttons by their visible text
 * with Screen.click and waits on the main looper for backend replies or toasts, with pause keeping
 * taps a second apart.
 */
package com.obsadex.ringelves.tools

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.tools.ToolScreens.fromCallVideo
import com.obsadex.ringelves.tools.ToolScreens.fromHome
import com.obsadex.ringelves.tools.ToolScreens.next
import com.obsadex.ringelves.tools.ToolScreens.waitFor
import com.obsadex.ringelves.tools.ToolScreens.waitForToast
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.ralterix.android.tools.birth.`R$id` as BirthId
import com.ralterix.android.tools.charactertest.`R$id` as CharacterId

/** Zip codes, the character test and the birthday personality, as the home and call-video tabs of their flavours open them. */
@RunWith(AppTestRunner::class)
class PersonalityToolsTest {

    /**
     * Advances the main looper's clock by one second and runs every task due in that time, so the
     * next tap comes well after the last one.
     */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun zipCodesOfTwoCitiesAndAShortOne() {
        val screen = fromHome("AdStateChecks.isZipBirthdayStyle", R.id.L3)
        // Pauses first, so each lookup's tap is at least a second after the previous one, then
        // types the code and taps the button labelled 查询.
        fun ask(code: String) {
            pause()
            screen.findViewById<EditText>(R.id.must_zip_content_et).setText(code)
            Screen.click(screen.window.decorView, "查询")
        }
        // Reads the text again on every call, so the waitFor conditions see the address once the
        // reply writes it.
        val address = { screen.findViewById<TextView>(R.id.must_zip_address_tv).text.toString() }
        ask("510000")
        waitFor("Guangzhou") { address() == "广东省\t广州市\t越秀区\t越秀区部分地区" }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.must_zip_result_any).visibility)
        ask("200000")
        waitFor("Shanghai") { address().startsWith("上海市") }
        // A five-digit code is refused with a toast instead of a lookup.
        ask("10000")
        waitForToast("请输入正确的邮政编码")
    }

    @Test
    fun characterTestAnswersGiveTheirType() {
        val screen = fromCallVideo("DeviceUtils.isBirthdayStyle", R.id.l8)
        val questions = screen.findViewById<RecyclerView>(R.id.question_list)
        // The questions arrive asynchronously, so the test waits until the adapter holds all four.
        waitFor("the questions") { (questions.adapter?.itemCount ?: 0) == 4 }
        pause()
        // Tapping next before choosing an answer only raises a toast.
        Screen.click(screen.window.decorView, "下一题")
        waitForToast("请选择答案")
        // A, B, A, B: 外向, 直觉, 思考, 感知
        listOf(CharacterId.optionA, CharacterId.optionB, CharacterId.optionA, CharacterId.optionB).forEachIndexed { i, option ->
            questions.scrollToPosition(i)
            // An exact 1080x1920 measure and layout after the scroll makes the list attach a
            // holder for position i. findViewHolderForAdapterPosition returns null for positions
            // that are not laid out, so the !! below depends on this step.
            val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
            questions.measure(exactly(1080), exactly(1920))
            questions.layout(0, 0, 1080, 1920)
            questions.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<RadioButton>(option).performClick()
            // Each answer moves on with the next button. After the fourth, the quiz starts the
            // result screen that next opens.
            screen.findViewById<View>(R.id.next).performClick()
            pause()
        }
        val result = next(screen)
        waitFor("the type") { result.findViewById<TextView>(R.id.character_type).text.toString() == "探索者ENTP" }
    }

    @Test
    fun birthdayPersonalityAsksForADayFirst() {
        val screen = fromCallVideo("DeviceUtils.isBirthdayStyle", R.id.g8)
        Screen.click(screen.window.decorView, "查看性格")
        waitForToast("请选择生日")
        pause()
        Screen.click(screen.window.decorView, "选择生日")
        // Confirms the date dialog unchanged, so the chosen day is the picker's starting date,
        // shown as 1-1.
        Screen.click(ShadowDialog.getLatestDialog().window!!.decorView, "确定")
        assertEquals("1-1", screen.findViewById<TextView>(BirthId.birthdayText).text.toString())
        pause()
        Screen.click(screen.window.decorView, "查看性格")
        val result = next(screen)
        waitFor("the sign") { result.findViewById<TextView>(R.id.m).text.toString() == "1月1日  摩羯座" }
        assertEquals(true, result.findViewById<TextView>(R.id.e).text.startsWith("1月1日出生的你是摩羯座"))
    }
}
