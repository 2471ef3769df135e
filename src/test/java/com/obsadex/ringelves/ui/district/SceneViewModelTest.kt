/*
 * Loads the scene list through one SceneViewModel and finds scene 4 by id. It then loads that
 * scene's rings through a second instance and checks that they are non-empty.
 */
package com.obsadex.ringelves.ui.district

import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.district.viewmodel.SceneViewModel
import com.obsadex.ringelves.ui.ranking.BrowseReplies
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class SceneViewModelTest {

    /** J5: the scene list, then the rings of scene 4 "散步". */
    @Test
    fun scenesAndTheRingsOfOne() {
        val list = SceneViewModel()
        list.loadScenes()
        assertTrue(BrowseReplies.waitFor { list.scenes.value != null })
        val walk = list.scenes.value!!.first { it.id == 4 }
        assertEquals("散步", walk.scene_name)

        // A separate instance is used so that the wait below watches only this load's rings, apart
        // from the list model.
        val details = SceneViewModel()
        details.reloadSceneById(walk.id)
        assertTrue(BrowseReplies.waitFor { details.rings.value != null })
        assertTrue(details.rings.value!!.isNotEmpty())
    }
}
