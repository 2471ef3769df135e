/*
 * Maps each of the twelve sign names, in list order, to the same drawable; associateWith keeps
 * that insertion order in the map.
 */
package unnamed

import com.obsadex.ringelves.R

/** Pictures of the twelve star signs by name, for the sign pickers; every sign shows the one sign badge this build ships. */
object ZodiacIcons {
    private val names = listOf("白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座")

    fun getBigIcons(): Map<String, Int> = names.associateWith { R.drawable.star_sign_badge }
}
