/*
 * Shared singleton zero-argument action whose invoke does nothing.
 */
package unnamed

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
