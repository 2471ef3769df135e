// Stand-in for the extra-info service: its shared Gson.
package unnamed

import com.google.gson.Gson

class GsonHolder private constructor() {

    private val gson = Gson()

    fun getGson(): Gson = gson

    companion object {
        val instance: GsonHolder by lazy { GsonHolder() }
    }
}
