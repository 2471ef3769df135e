/*
 * Singleton zero-argument callback whose invocation does nothing, usable as a placeholder action.
 */
package com.obsadex.ringelves.ui.play.activity

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
