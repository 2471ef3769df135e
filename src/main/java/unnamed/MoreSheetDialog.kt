/*
 * Centered dialog listing menu items for a ringtone, with tap-outside cancel turned off. Each item
 * click is handed to ShareSheetController together with the adapter's favorite flag, and then the
 * dialog closes. The favorite state is queried separately, and its callback updates the adapter.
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
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter
import unnamed.AppConfig
import com.obsadex.ringelves.util.CustomDialog
import com.obsadex.ringelves.util.DeviceUtils
import unnamed.ShareSheetController
import com.jallenia.base.base.AdBaseActivity

class MoreSheetDialog(
    activity: AdBaseActivity<*, *>,
    ringtoneBean: RingtoneBean,
    data: List<MoreSheetBean>,
    toDetail: () -> Unit = {},
    delete: () -> Unit = {},
) : CustomDialog(activity) {
    init {
        setGravity(Gravity.CENTER)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(false)

        val inflate = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(context))
        val list: RecyclerView = inflate.list
        val adapter = MoreSheetAdapter()
        // Tablets get a grid with 4 columns when AppConfig.isGridMode() is true and 5 otherwise;
        // phones get a vertical list.
        val layoutManager: RecyclerView.LayoutManager =
            if (DeviceUtils.isTablet()) {
                GridLayoutManager(list.context, if (AppConfig.isGridMode()) 4 else 5)
            } else {
            LinearLayoutManager(list.context, RecyclerView.VERTICAL, false)
            }

        list.layoutManager = layoutManager
        list.adapter = adapter
        // The query's result replaces the adapter's favorite flag and redraws the whole list, so
        // the item rows reflect it whenever it arrives.
        ShareSheetController.instance.queryCollectState(activity, ringtoneBean.id) { isCollect ->
                adapter.setFavorite(isCollect)
                adapter.notifyDataSetChanged()
        }
        adapter.setList(data)
        adapter.setOnItemClickListener { adapter1, v, position ->
            (adapter1.data[position] as MoreSheetBean).let {
                onMoreItemClicked(it, ringtoneBean, adapter, activity, toDetail, delete)
            }
        }

        inflate.textTop.setOnClickListener {
            dismiss()
        }
        // On tablets a second view, if the layout has it, also dismisses the dialog; findViewById
        // returns null when it is absent.
        if (DeviceUtils.isTablet()) {
            val secondary = inflate.root.findViewById<View>(R.id.N4)
            secondary?.setOnClickListener { dismiss() }
        }
        setContentView(inflate.root)

    }

    /**
     * 菜单项点击事件处理
     */
    private fun onMoreItemClicked(
        bean: MoreSheetBean,
        r: RingtoneBean,
        adapter: MoreSheetAdapter,
        activity: AdBaseActivity<*, *>,
        toDetail: () -> Unit,
        delete: () -> Unit
    ) {
        // adapter.favorite is read at click time, so it holds the collect state only once the
        // query above has answered.
        ShareSheetController.instance.handleMoreSheetClick(
            activity,
            bean, r, { toDetail() }, { delete() }, adapter.favorite
        )
        // The dialog closes after every item click, whatever the handler did.
        this.dismiss()
    }
}

/** The same bottom sheet under the name FRTHomeFragment uses. */
typealias ShareSheetDialog = MoreSheetDialog
