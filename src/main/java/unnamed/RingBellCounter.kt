/*
 * Sends the ring sheet request with an empty parameter map and returns how many sheets came back;
 * any non-Success result gives 0.
 */
package unnamed

import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.request
import com.jallenia.base.net.Result

/**
 * The number of the user's ring sheets (铃单) the server holds; 0 when they cannot be read.
 */
object RingBellCounter {

    suspend fun count(): Int {
        val result = request { apiService.getRingBell(HashMap()) }
        return if (result is Result.Success) result.data.size else 0
    }
}
