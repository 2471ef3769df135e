/*
 * Shows each trend rank as a row with its title and a horizontal list of its songs. The nested
 * song adapter is built once per row view and refilled on every bind. Title taps reach the host
 * through child-click ids, and song taps reach it through songClickListener.
 */
package com.obsadex.ringelves.ui.trend

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.RecyclerHelper
import unnamed.TrendRank
import unnamed.TrendSong

class TrendListAdapter : BaseQuickAdapter<TrendRank, BaseViewHolder>(R.layout.k5) {
    init {
        addChildClickViewIds(R.id.lk)
    }
    var songClickListener: ((Int, List<TrendSong>) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: TrendRank) {
        holder.setText(R.id.lk, item.title)
        val rv = holder.getView<RecyclerView>(R.id.kd)
        // The nested adapter is created only on a row view's first bind. Recycled rows keep it,
        // and only their song list is replaced.
        if (rv.adapter == null) {
            RecyclerHelper.clearDecorations(rv)
            rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
            RecyclerHelper.decorate(rv) { setDivider(8, true) }
            val songAdapter = TrendSongAdapter()
            songAdapter.setOnItemClickListener { ad, v, pos ->
                val song = songAdapter.data[pos]
                songClickListener?.invoke(pos, songAdapter.data)
            }
            rv.adapter = songAdapter
        }
        (rv.adapter as TrendSongAdapter).setList(item.songs)
    }
}
