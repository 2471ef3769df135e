/*
 * Inflates activity_stub under Robolectric and checks the root's tag and that its first child
 * carries the id h3.
 */
package com.obsadex.ringelves

import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.obsadex.ringelves.testing.AppTestRunner

@RunWith(AppTestRunner::class)
class LayoutInflationTest {

    @Test
    fun stubLayoutInflatesWithItsFragmentContainer() {
        val context = RuntimeEnvironment.getApplication()
        // With a null parent, inflate returns the layout's own root view, unattached.
        val root = LayoutInflater.from(context).inflate(R.layout.activity_stub, null)
        assertEquals("layout/activity_stub_0", root.tag)
        assertEquals(R.id.h3, (root as android.view.ViewGroup).getChildAt(0).id)
    }
}
