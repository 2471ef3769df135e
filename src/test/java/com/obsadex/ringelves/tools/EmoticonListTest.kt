/*
 * Loads the emoticon classes, then the first class's emoticons two pages at a time, polling each
 * view model's LiveData until the expected size appears.
 */
package com.obsadex.ringelves.tools

import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.tools.ToolScreens.waitFor
import com.ralterix.android.tools.widget.emoticons.CommonTabViewPageActivityViewModel
import com.ralterix.android.tools.widget.emoticons.CommonTabViewPageFragmentViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The emoticon list's data: its classes, then a class's emoticons page by page. No screen of the app shows the list
 * (the tree holds only its view models), so they are driven as that screen would.
 */
@RunWith(AppTestRunner::class)
class EmoticonListTest {

    @Test
    fun classesThenPagesOfTheFirstClass() {
        // loadClasses fills the LiveData asynchronously, hence the waitFor before any read.
        val classes = CommonTabViewPageActivityViewModel().apply { loadClasses() }.classes
        waitFor("the classes") { classes.value != null }
        assertEquals(listOf("日常", "开心", "问候"), classes.value!!.map { it.name })

        val first = classes.value!!.first().id.toInt()
        val memes = CommonTabViewPageFragmentViewModel().apply { reloadMemes(first) }
        waitFor("the first page") { memes.memes.value?.size == 20 }
        memes.loadNextPage(first)
        // the class holds 30: the second page adds the last 10 to the same list
        waitFor("the second page") { memes.memes.value?.size == 30 }
        // The ids are the class id × 1000 plus 1 to 30, so class 7 would give 7001 to 7030, in
        // order across both pages.
        assertEquals((1..30).map { "${first * 1000 + it}" }, memes.memes.value!!.map { it.id })
        assertTrue(memes.memes.value!!.all { it.url.startsWith("http") })
    }
}
