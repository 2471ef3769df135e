/*
 * Player load listener that sends the id of each loaded track with a non-blank id to the
 * repository, on a coroutine not tied to any lifecycle.
 */
package com.obsadex.ringelves.event

import com.obsadex.ringelves.repository.ApiRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel

class LoadLisenerImpl : PlayerViewModel.LoadListener {

    /**
     * Built on the first report, so loads without an id never create it.
     */
    val repository: ApiRepository by lazy {
        ApiRepository()
    }
    override fun load(item: MusicItem) {
        // Null, empty or whitespace ids are skipped entirely.
        if (!item.musicId.isNullOrBlank()) {
            // Report the loaded track as frequently used
            GlobalScope.launch {
                val params = HashMap<String, Any>()
                params["mediaId"] = item.musicId
                repository.setUsually(params)
            }

        }

    }

}
