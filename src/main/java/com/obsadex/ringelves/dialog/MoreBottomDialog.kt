/*
 * Shows a one-row grid of action items for a ringtone in a bottom sheet, using the list the caller
 * passes in. The ringtone's favorite state is looked up through ShareSheetController and stored on
 * the adapter. A tap sends the chosen item, the ringtone and that flag back to the controller,
 * then closes the sheet.
 */
package com.obsadex.ringelves.dialog

import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.jallenia.base.base.AdBaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.ShareSheetController

class MoreBottomDialog(
    activity: AdBaseActivity<*, *>,
    ringtoneBean: RingtoneBean,
    list: MutableList<MoreSheetBean>,
    toDetail: () -> Unit = {},
    delete: () -> Unit = {},
) : BottomSheetDialog(activity, R.style.BottomSheetDialogStyle) {

    init {
        val binding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(context))
        val recyclerList =
            binding.list
        val moreSheetAdapter = MoreSheetAdapter()
        // The span count is the item count, so every item gets its own column in a single row; the
        // list must not be empty, because GridLayoutManager needs a span count of at least 1.
        val layoutManager = GridLayoutManager(
            activity,
            list.size
        )
        recyclerList.layoutManager = layoutManager
        recyclerList.adapter = moreSheetAdapter
        // The result is written to the adapter, and a full refresh redraws every item that shows
        // the favorite state.
        ShareSheetController.instance.queryCollectState(activity,ringtoneBean.id) { isFavorite ->
            moreSheetAdapter.favorite = isFavorite
            moreSheetAdapter.notifyDataSetChanged()
        }
        moreSheetAdapter.setList(list)
        // The favorite flag is read when the item is tapped, so it holds whatever the query has
        // set by then, or the adapter's own default if it has not answered yet.
        moreSheetAdapter.setOnItemClickListener { adapter, _, i ->
            val moreSheetBean = adapter.data[i] as MoreSheetBean
            ShareSheetController.instance.handleMoreSheetClick(
                activity,
                moreSheetBean,
                ringtoneBean,
                { toDetail() },
                { delete() },
                moreSheetAdapter.favorite
            )
            // The sheet closes after any item, whichever action the controller takes.
            dismiss()
        }
        // textTop works only as a close control.
        binding.textTop.setOnClickListener {
            dismiss()
        }
        setContentView(binding.root)
    }

}
