/*
 * Data classes for the home page's lists. RingtoneItem and RankingItem feed a multi-item adapter
 * through itemType, where 1 is content and 2 is an ad slot. The other classes are plain records of
 * ids, names and drawable resources.
 */
package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obsadex.ringelves.repository.bean.BaseAdMultiItem
import com.obsadex.ringelves.repository.bean.RinkingListBean

/** A row of the featured-ringtone list: type 1 is a ringtone, 2 an ad slot. */
data class RingtoneItem(
    val type: Int = 1,
    val id: String = "",
    val imgUrl: String = "",
    val title: String = "",
    val singer: String = "",
    val duration: String = "",
    val aword: String = "",
    val audioUrl: String = "",
    val listencount: String = "",
    val isCollect: Boolean = false
) : BaseAdMultiItem() {
    /**
     * The adapter picks the row layout from this value. type defaults to 1, so an item built
     * without it is a ringtone row.
     */
    override val itemType: Int get() = type
    /**
     * Read-only aliases over the stored fields, as they stand: artist reads aword, album and
     * subtitle read singer, and fileSize and label read listencount.
     */
    val uri: String get() = audioUrl
    val iconUrl: String get() = imgUrl
    val album: String get() = singer
    val artist: String get() = aword
    val fileSize: String get() = listencount
    val subtitle: String get() = singer
    val label: String get() = listencount
}

/** An entry of the home ranking grid. */
data class RankItem(val rankId: Int, val rankName: String, val imageRes: Int)

/** A row of a ranking list: itemType 1 carries [bean], 2 is an ad slot (an ad-row item, as the ad-row listener reads it). */
data class RankingItem(val bean: RinkingListBean? = null, override val itemType: Int = 1) : BaseAdMultiItem()

/** A category shortcut of the home page. */
data class CategoryFilterItem(val id: Int, val iconRes: Int, val name: String)

/** A theme entry of the home page. */
data class HomeThemeBean(val id: Int, val title: String, val iconRes: Int)
