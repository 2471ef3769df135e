package com.obsadex.ringelves.tools

import androidx.appcompat.app.AppCompatActivity
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.waitFor
import com.ralterix.android.tools.widget.article.ArticleFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The articles tab (MainActivity's third tab in the weather flavour): topic tabs and the first topic's articles. */
@RunWith(AppTestRunner::class)
class ArticleToolTest {

    @Test
    fun showsTheTopicsAndTheFirstTopicArticles() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ArticleFragment.newInstance()).commitNow()
        val root = activity.window.decorView
        assertEquals(listOf("爱情", "事业", "运势"), Screen.tabs(root))
        waitFor("articles") { Screen.texts(root).any { it == "爱情小贴士 1" } }
    }
}
