/*
 * Opens the zodiac query from the zodiac-tools home and waits for all twelve animal tiles. It taps
 * the fifth tile and checks the dragon's list of years and its description text, which it finds
 * among the screen's texts.
 */
package com.obsadex.ringelves.tools

import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.tools.ToolScreens.fromHome
import com.obsadex.ringelves.tools.ToolScreens.texts
import com.obsadex.ringelves.tools.ToolScreens.waitFor
import com.obsadex.ringelves.tools.ToolScreens.waitForText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDate

/** The zodiac query, as the zodiac-tools home opens it: picking the dragon shows its years and character. */
@RunWith(AppTestRunner::class)
class ZodiacToolTest {

    @Test
    fun pickingAnAnimalShowsItsYears() {
        val screen = fromHome("AdStateChecks.isZodiacToolStyle", R.id.F2)
        val grid = screen.findViewById<RecyclerView>(R.id.zodiac_grid)
        // childCount counts the tile views attached, so the wait ends only once the grid has laid
        // out all twelve.
        waitFor("the twelve animals") { grid.childCount == 12 }
        // Index 4 is the fifth tile. The wait for 属龙 below confirms that it is the dragon.
        grid.getChildAt(4).performClick()

        waitForText(screen, "属龙")
        // 2024 was a year of the dragon; the latest six dragon years are listed
        val latest = 2024 + (LocalDate.now().year - 2024) / 12 * 12
        val years = screen.findViewById<android.widget.TextView>(R.id.zodiac_years).text.toString()
        // latest - 60 is five cycles back, which is the sixth year listed. The whole text is
        // passed as the message so that it is shown on failure.
        assertTrue(years, years.startsWith("${latest}年") && years.contains("${latest - 60}年"))
        assertTrue(texts(screen).toString(), texts(screen).any { it.startsWith("属龙的人") })
    }
}
