/*
 * Shows the same one-row action sheet as MoreBottomDialog, but for a downloaded ringtone record
 * rather than a RingtoneBean. The items come from ShareSheetController instead of the caller. The
 * favorite state is looked up by the record's musicId and kept on the adapter. Each tap builds a
 * RingtoneBean from the record, hands it to the controller with the tapped item and the current
 * favorite flag, and then closes the sheet.
 */
package com.obsadex.ringelves.dialog

import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.db.table.RingDownloadEntity
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.jallenia.base.base.AdBaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.ShareSheetController

class MoreDownloadBottomDialog(
    activity: AdBaseActivity<*, *>,
    ringDownloadEntity: RingDownloadEntity,
    toDetail: () -> Unit = {},
    delete: () -> Unit = {}
) : BottomSheetDialog(activity, R.style.BottomSheetDialogStyle) {

    init {
        val binding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(context))
        val recyclerList = binding.list
        val shareSheetController = ShareSheetController.instance
        // The item count also sets the grid's column count, so this list must have at least one
        // item.
        val list = shareSheetController.buildOtherSheetItems()
        val moreSheetAdapter = MoreSheetAdapter()
        val layoutManager = GridLayoutManager(activity, list.size)
        recyclerList.layoutManager = layoutManager
        recyclerList.adapter = moreSheetAdapter

        // 根据歌曲ID查询是否已被用户收藏
        shareSheetController.queryCollectState(
            activity,
            ringDownloadEntity.musicId
        ) { isFavorite ->
            moreSheetAdapter.favorite = isFavorite
            // The whole list is redrawn because any item may show the favorite state.
            moreSheetAdapter.notifyDataSetChanged()
        }

        moreSheetAdapter.setList(list)

        // The bean is built again on each tap. Numbers become strings (a duration of 30 becomes
        // "30"), isCrbt is always false, the record itself goes in data, and id is the same
        // musicId used for the favorite lookup.
        moreSheetAdapter.setOnItemClickListener { adapter, _, i ->
            val moreSheetBean = adapter.data[i] as MoreSheetBean
            // 将RingDownloadEntity转换为RingtoneBean，用于ShareSheetController处理
            val ringtoneBean = RingtoneBean(
                id = ringDownloadEntity.musicId,
                url = ringDownloadEntity.uri,
                iconUrl = ringDownloadEntity.iconUri,
                musicName = ringDownloadEntity.title,
                singer = ringDownloadEntity.artist,
                duration = ringDownloadEntity.duration.toString(),
                playCount = ringDownloadEntity.playCount.toString(),
                desc = ringDownloadEntity.album,
                isCrbt = false,
                data = ringDownloadEntity
            )
            // The favorite flag passed here is whatever the adapter holds when the item is tapped.
            shareSheetController.handleMoreSheetClick(
                activity,
                moreSheetBean,
                ringtoneBean,
                { toDetail() },
                { delete() },
                moreSheetAdapter.favorite
            )
            // The sheet closes after every item tap.
            dismiss()
        }
        binding.textTop.setOnClickListener {
            dismiss()
        }
        setContentView(binding.root)
    }

}
