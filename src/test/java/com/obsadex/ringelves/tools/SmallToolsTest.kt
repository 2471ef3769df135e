/*
 * Checks three self-contained tools reached from the home and mine tabs: a BMI calculator, a joke
 * viewer that loads from the backend, and a password generator. Each test opens its screen through
 * ToolScreens. It types into fields, taps with ToolScreens.click so the main looper runs the tap's
 * work, and pauses between taps.
 */
package com.obsadex.ringelves.tools

import android.widget.EditText
import android.widget.TextView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.tools.ToolScreens.click
import com.obsadex.ringelves.tools.ToolScreens.fromHome
import com.obsadex.ringelves.tools.ToolScreens.fromMine
import com.obsadex.ringelves.tools.ToolScreens.waitFor
import com.obsadex.ringelves.tools.ToolScreens.waitForToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** The small tools the mine and home tabs of their flavours open. */
@RunWith(AppTestRunner::class)
class SmallToolsTest {

    /** A user's pause between taps (the buttons ignore a second tap within half a second). */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun bmiOfTwoPeopleAndOfABadHeight() {
        // The flavour name selects which build variant's home tab is shown, and the entry id must
        // be visible in it.
        val screen = fromHome("AdStateChecks.isBmiToolStyle", R.id.I7)
        // Pauses before each calculation, fills both fields, calculates and returns the value and
        // its level joined by a space.
        fun bmi(height: String, weight: String): String {
            pause()
            screen.findViewById<EditText>(R.id.bmi_height).setText(height)
            screen.findViewById<EditText>(R.id.bmi_weight).setText(weight)
            click(screen, R.id.bmi_calculate)
            return screen.findViewById<TextView>(R.id.bmi_value).text.toString() + " " +
                screen.findViewById<TextView>(R.id.bmi_level).text
        }
        // 70 / 1.75² = 70 / 3.0625 ≈ 22.86, shown as 22.9.
        assertEquals("22.9 正常", bmi("175", "70"))
        // 80 / 1.65² = 80 / 2.7225 ≈ 29.38, shown as 29.4.
        assertEquals("29.4 肥胖", bmi("165", "80"))
        // A height of 17.5 is refused with a toast, so the returned text is ignored.
        bmi("17.5", "70")
        waitForToast("请输入正确的身高和体重")
    }

    @Test
    fun jokeAndAnotherOne() {
        val screen = fromMine("AppFlavor.isFormulaMode", R.id.M3)
        val joke = { screen.findViewById<TextView>(R.id.joke_content).text.toString() }
        // The joke comes from the backend, so the test waits until the text is filled.
        waitFor("a joke") { joke().isNotEmpty() }
        val first = joke()
        pause()
        // Another joke replaces the first, and the wait ends once the text differs.
        click(screen, R.id.joke_next)
        waitFor("another joke") { joke() != first }
    }

    @Test
    fun passwordsOfTheKindsPicked() {
        val screen = fromMine("AppFlavor.isDeviceToolFlavor", R.id.rg)
        screen.findViewById<EditText>(R.id.password_length).setText("16")
        // With the default kinds selected, a 16-character password must hold a digit, a lowercase
        // and an uppercase letter.
        click(screen, R.id.password_generate)
        val password = screen.findViewById<TextView>(R.id.password_result).text.toString()
        assertEquals(16, password.length)
        assertTrue(password, password.any(Char::isDigit) && password.any(Char::isLowerCase) && password.any(Char::isUpperCase))
        pause()
        click(screen, R.id.password_generate)
        // Two generations in a row give different passwords.
        assertNotEquals(password, screen.findViewById<TextView>(R.id.password_result).text.toString())
        pause()
        // A length of 2 is below the allowed 4 to 32, so it only raises a toast.
        screen.findViewById<EditText>(R.id.password_length).setText("2")
        click(screen, R.id.password_generate)
        waitForToast("密码长度为4到32位")
    }
}
