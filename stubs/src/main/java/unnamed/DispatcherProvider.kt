// Stand-in for the extra-info service: where its requests run.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

object DispatcherProvider {

    fun requestContext(): CoroutineContext = Dispatchers.IO
}
