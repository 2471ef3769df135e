/*
 * Shows a centered, wrap-height menu of actions for one downloaded ringtone, listing
 * ShareSheetController's items in a grid or a vertical list. The ringtone's favourite state is
 * looked up by musicId and pushed into the adapter when its callback returns. Tapping an item
 * wraps the entity in a RingtoneBean, passes it to ShareSheetController with toDetail, delete and
 * the current favourite flag, then closes the dialog.
 */
package unnamed

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.MoreBottomSheetDialogBinding
import com.obsadex.ringelves.db.table.RingDownloadEntity
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import com.obsadex.ringelves.util.CustomDialog
import com.jallenia.base.base.AdBaseActivity

/**
 * 铃声更多菜单
 */
class RingtoneMoreDialog(
    activity: AdBaseActivity<*, *>,
    ringDownloadEntity: RingDownloadEntity,
    toDetail: () -> Unit,
    delete: () -> Unit,
) : CustomDialog(activity) {

    init {
        setGravity(Gravity.CENTER)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        // Outside taps do not close the dialog; the close views and item taps below dismiss it.
        setCanceledOnTouchOutside(false)
        val binding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(context))
        val rv = binding.list
        val adapter = MoreSheetAdapter()
        // The grid has 4 columns when usesFourColumnGrid() is true, otherwise 5.
        rv.layoutManager = if (AdStateChecks.usesGridMoreSheet()) {
            GridLayoutManager(
                rv.context,
                if (AppConfig.usesFourColumnGrid()) 4 else 5
            )
        } else {
            LinearLayoutManager(rv.context, RecyclerView.VERTICAL, false)
        }
        rv.adapter = adapter

        // 关闭弹窗（textTop 按钮，以及网格样式下的 N4 视图）
        val closeListener: (View) -> Unit = { dismiss() }
        binding.textTop.setOnClickListener(closeListener)
        if (AdStateChecks.usesGridMoreSheet()) {
            // findViewById may return null here, and then no listener is attached.
            binding.root.findViewById<View?>(R.id.N4)?.setOnClickListener(closeListener)
        }

        // The callback may come after setList, so notifyDataSetChanged() redraws the items with
        // the new flag.
        ShareSheetController.instance.queryCollectState(activity, ringDownloadEntity.musicId) { inDb ->
            adapter.setFavorite(inDb)
            adapter.notifyDataSetChanged()
        }
        adapter.setList(ShareSheetController.instance.buildOtherSheetItems())
        adapter.setOnItemClickListener { quickAdapter, _, position ->
            val item = quickAdapter.data[position] as MoreSheetBean
            val currentData = RingtoneBean(
                ringDownloadEntity.musicId,
                ringDownloadEntity.uri,
                ringDownloadEntity.iconUri,
                ringDownloadEntity.title,
                ringDownloadEntity.artist,
                ringDownloadEntity.duration.toString(),
                ringDownloadEntity.playCount.toString(),
                ringDownloadEntity.album, false, ringDownloadEntity
            )
            // adapter.favorite is read at tap time, so it holds the query result only if the
            // callback has already run.
            ShareSheetController.instance.handleMoreSheetClick(
                activity, item, currentData,
                toDetail, delete, adapter.favorite
            )
            dismiss()
        }

        setContentView(binding.root)
    }
}
