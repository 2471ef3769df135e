/*
 * Opens MainActivity's articles tab in the weather flavour through mainTab, checks the three topic
 * tab titles in order, and polls until an article of the first topic appears. The @After restores
 * the default flavour for later tests.
 */
package com.obsadex.ringelves.tools

import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.tools.ToolScreens.flavourOff
import com.obsadex.ringelves.tools.ToolScreens.mainTab
import com.obsadex.ringelves.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The articles tab (MainActivity's third tab in the weather flavour): topic tabs and the first topic's articles. */
@RunWith(AppTestRunner::class)
class ArticleToolTest {

    @After
    fun defaultApp() = flavourOff()

    @Test
    fun showsTheTopicsAndTheFirstTopicArticles() {
        val root = mainTab("AdStateChecks.isWeatherFlavor", "星文")
        assertEquals(listOf("爱情", "事业", "运势"), Screen.tabs(root))
        waitFor("articles") { Screen.texts(root).any { it == "爱情小贴士 1" } }
    }
}
