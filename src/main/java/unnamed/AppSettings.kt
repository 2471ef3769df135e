package unnamed

import com.obsadex.ringelves.repository.bean.SaveRingBean

/** App-wide settings kept with the session in UserStore. */
object AppSettings {
    /** The ring last applied for [type] (1 call, 2 notification, 3 alarm), or null. */
    @JvmStatic fun getSavedRing(type: Int): SaveRingBean? = UserStore.getSavedRing(type)
}
