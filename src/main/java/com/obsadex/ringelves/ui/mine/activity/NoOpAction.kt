/*
 * Shared callback that does nothing when invoked. One instance serves every caller.
 */
package com.obsadex.ringelves.ui.mine.activity

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {
        // Intentionally empty.
    }
}
