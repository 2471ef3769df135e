/*
 * Trend ranking data; the aliases below name the same two classes.
 */
package unnamed

import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean

/** A song of a trend ranking: the ranking type it came from and the ringtone. */
data class DailyRecommendSong(val type: Int, val ringtone: RingtoneBean) {
    /**
     * Same object as ringtone; left out of equals and copy since it is not a constructor field.
     */
    val song: RingtoneBean get() = ringtone
}

typealias TrendItem = DailyRecommendSong
typealias TrendSong = DailyRecommendSong

/** A trend ranking: its type, title and one page of its songs. */
data class TrendRank(val type: Int, val title: String, var list: List<DailyRecommendSong> = emptyList()) {
    /**
     * Reads and writes list itself, so both names always agree.
     */
    var songs: List<DailyRecommendSong>
        get() = list
        set(value) { list = value }
}

/** A page of a ranking's songs. */
typealias PageResult = TrendRank
