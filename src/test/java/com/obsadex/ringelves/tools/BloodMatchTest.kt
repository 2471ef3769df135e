/*
 * Starts the blood match result screen directly with a male and a female type and reads the result
 * once it is filled in. match checks that the header shows the pair female first, waits for the
 * result text, which arrives only after the start, and returns it for the prefix and suffix
 * checks.
 */
package com.obsadex.ringelves.tools

import android.widget.TextView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.tools.ToolScreens.launch
import com.obsadex.ringelves.tools.ToolScreens.waitFor
import com.ralterix.android.tools.blood.BloodMatchResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The blood match screen (nothing in the app opens it: started by its own launcher) for two pairs. */
@RunWith(AppTestRunner::class)
class BloodMatchTest {

    private fun open(male: String, female: String) = launch { BloodMatchResultActivity.startActivity(it, male, female) }

    private fun match(male: String, female: String): String {
        val screen = open(male, female)
        // The f text followed by the m text must equal female + male; for the first pair that is
        // "A" + "B" = "AB".
        assertEquals(female + male, screen.findViewById<TextView>(R.id.f).text.toString() + screen.findViewById<TextView>(R.id.m).text)
        val result = screen.findViewById<TextView>(R.id.w)
        waitFor("the match of $female and $male") { result.text.isNotEmpty() }
        return result.text.toString()
    }

    @Test
    fun twoPairs() {
        val ab = match("B", "A")
        assertTrue(ab, ab.startsWith("A型与B型的配对指数为"))
        // the same type twice matches well
        val oo = match("O", "O")
        assertTrue(oo, oo.startsWith("O型与O型") && oo.endsWith("彼此默契，相处融洽。"))
    }
}
