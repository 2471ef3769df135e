/*
 * Checks the wallpaper flavour's main screen. It taps the 壁纸 bottom tab through
 * ToolScreens.mainTab, then waits for the class tabs and the first page of pictures to load from
 * the backend. mainTab leaves the flavour property set, so the After hook clears it for the tests
 * that follow.
 */
package com.obsadex.ringelves.tools

import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.tools.ToolScreens.flavourOff
import com.obsadex.ringelves.tools.ToolScreens.mainTab
import com.obsadex.ringelves.waitFor
import org.junit.After
import com.ralterix.android.tools.widget.net.VideoItemBean
import com.ralterix.android.tools.widget.wallpaper.VideoAdAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The wallpaper tab (MainActivity's third tab in the wallpaper flavour): class tabs, and the first class's pictures. */
@RunWith(AppTestRunner::class)
class WallpaperToolTest {

    /**
     * Runs even when the test fails, so the next test does not start in the wallpaper flavour.
     */
    @After
    fun defaultApp() = flavourOff()

    @Test
    fun listsTheClassesAndTheFirstClassPictures() {
        val root = mainTab("AdStateChecks.isWallpaperFlavor", "壁纸")
        // The class tabs come from the backend, so the test waits for at least one, then requires
        // more than one.
        waitFor("class tabs") { Screen.tabs(root).isNotEmpty() }
        assertTrue(Screen.tabs(root).toString(), Screen.tabs(root).size > 1)

        // the grid starts with 20 empty cells, then shows the first page of 20 pictures, all of one class
        val covers = { (root.findViewById<RecyclerView>(R.id.g)?.adapter as? VideoAdAdapter)?.data.orEmpty().filterIsInstance<VideoItemBean>() }
        // The starting cells have empty cover URLs, so a non-empty one means the first page has
        // arrived.
        waitFor("pictures") { covers().any { it.coverUrl.isNotEmpty() } }
        assertEquals(20, covers().size)
        assertEquals(1, covers().map { it.classId }.distinct().size)
        assertTrue(covers().all { it.coverUrl.startsWith("http") })
    }
}
