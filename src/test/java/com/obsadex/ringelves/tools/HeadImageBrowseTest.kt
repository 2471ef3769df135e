package com.obsadex.ringelves.tools

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.obsadex.ringelves.R
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.testing.Backend
import com.obsadex.ringelves.tools.ToolScreens.launch
import com.ralterix.android.tools.widget.emoticons.HeadImageBrowseActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.LocalServer

/** Browsing emoticon heads: the picked one shows first, among all the list's pictures. */
@RunWith(AppTestRunner::class)
class HeadImageBrowseTest {

    @Test
    fun opensAtThePickedHead() {
        // the pictures' addresses as the backend hands them out (its media server)
        val imageUrl = LocalServer::class.java.getDeclaredMethod("imageUrl", String::class.java).apply { isAccessible = true }
        val urls = arrayOf("head-1", "head-2", "head-3").map { imageUrl.invoke(Backend.server, it) as String }.toTypedArray()
        val screen = launch { HeadImageBrowseActivity.launch(it as android.app.Activity, urls, arrayOf("1", "2", "3"), 1, false, false) }
        val pager = screen.findViewById<ViewPager2>(R.id.m0)
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
        // no share button unless the caller asks for WeChat sharing
        assertEquals(View.GONE, screen.findViewById<View>(R.id.S1).visibility)
    }
}
