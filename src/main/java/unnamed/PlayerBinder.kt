/*
 * Wires a player view model to a new player client for PlayerService and attaches a load listener,
 * all through PlayerBinder.bind. The object aliases, the Context extension and the top-level
 * functions are only further entry points to that same call, so any of them may be used and a
 * repeated call does nothing.
 */
package unnamed

import android.content.Context
import com.obsadex.ringelves.event.LoadLisenerImpl
import snow.player.PlayerClient
import snow.player.PlayerService
import snow.player.lifecycle.PlayerViewModel

/** Connects a screen's PlayerViewModel to the player service, once per view model. */
object PlayerBinder {
    @JvmField
    val instance = this

    @JvmStatic
    fun bind(context: Context, playerViewModel: PlayerViewModel) {
        // A view model that is already initialized returns here, so no second client or listener
        // is made for it.
        if (playerViewModel.isInitialized) return
        // The application context keeps the client from holding an activity; the given context is
        // used only if that is null.
        val appContext = context.applicationContext ?: context
        playerViewModel.init(appContext, PlayerClient.newInstance(appContext, PlayerService::class.java))
        // Every ring the player loads is reported as played (the account's play history).
        playerViewModel.setLoadListener(LoadLisenerImpl())
    }

    @JvmStatic
    fun initPlayerViewModel(context: Context, playerViewModel: PlayerViewModel) = bind(context, playerViewModel)
}

object PlayerInitializer {
    @JvmStatic
    fun init(context: Context, playerViewModel: PlayerViewModel) = PlayerBinder.bind(context, playerViewModel)
}

fun Context.bindPlayer(playerViewModel: PlayerViewModel) = PlayerBinder.bind(this, playerViewModel)

fun bindPlayerViewModel(context: Context, playerViewModel: PlayerViewModel) = PlayerBinder.bind(context, playerViewModel)

fun bindToLifecycle(context: Context, playerViewModel: PlayerViewModel) = PlayerBinder.bind(context, playerViewModel)

fun initPlayerViewModel(context: Context, playerViewModel: PlayerViewModel) = PlayerBinder.bind(context, playerViewModel)
