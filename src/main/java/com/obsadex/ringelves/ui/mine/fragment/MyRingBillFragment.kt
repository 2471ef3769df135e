/*
 * Shows the user's ring bills in a RecyclerView and sends taps on them to the create, local,
 * favorite or sheet screens. The active AdStateChecks variant decides which views are hidden, the
 * layout manager, the spacing and any extra behaviour. The view model's ringBillList feeds the
 * adapter and is reloaded on every onResume. In variant 6 the local and favorite ring counts are
 * also patched into the LOCAL and FAVORITE rows. A feed container with id b is filled in
 * lazyLoadData and cleared or refilled by the two EventBus handlers.
 */
package com.obsadex.ringelves.ui.mine.fragment

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentRingBillBinding
import com.obsadex.ringelves.event.AddAdStartFeed
import com.obsadex.ringelves.event.RemoveAdStartFeed
import com.obsadex.ringelves.repository.bean.RingBillBean
import com.obsadex.ringelves.repository.bean.RingBillTypeEnum
import com.obsadex.ringelves.ui.login.activity.LoginActivity
import com.obsadex.ringelves.ui.login.activity.SmsLoginActivity
import com.obsadex.ringelves.ui.mine.activity.FavoriteActivity
import com.obsadex.ringelves.ui.mine.activity.LocalityBillActivity
import com.obsadex.ringelves.ui.mine.activity.SongSheetActivity
import com.obsadex.ringelves.ui.mine.adapter.BellListAdapter
import com.obsadex.ringelves.ui.mine.viewmodel.EditorSongSheetActivityViewModel
import com.obsadex.ringelves.ui.mine.viewmodel.MyRingBillFragmentViewModel
import com.obsadex.ringelves.view.decoration.GridDividerItemDecoration
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.config.ProjectConfig
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdStateChecks
import unnamed.ColorUtils2
import unnamed.DensityUtils
import unnamed.DividerHelper
import unnamed.ItemMenuPopup
import unnamed.PermissionHelper
import unnamed.PrivacyDialogs
import unnamed.ToastUtils
import unnamed.UserStore
import unnamed.ViewVisibility

class MyRingBillFragment : BaseLazyFragment<MyRingBillFragmentViewModel, FragmentRingBillBinding>() {
    /**
     * One lazily built adapter is shared by the RecyclerView, both click listeners, the observers
     * and the duplicate-name checks, so all of them see the same data list.
     */
    private val adapter by lazy { BellListAdapter() }
    /**
     * Fragment-scoped view model used only by the rename and delete popup; setSheetId must be
     * called before updateSheetName or deleteSheet so they act on the tapped sheet.
     */
    private val getEditorViewModel by viewModels<EditorSongSheetActivityViewModel>()
    /**
     * Assigned only in the variant 6 branch of initView; in every other variant it stays null, so
     * the show and dismiss calls below do nothing.
     */
    private var loadingDialog: Dialog? = null // 存储权限说明弹窗
    /**
     * Cleared after the first request, so the explanation dialog is shown at most once per
     * fragment instance, even if permission is asked for again.
     */
    private var firstPermissionRequest = true

    /**
     * Runs onGranted at once when permissions are already held. Otherwise it requests them,
     * dismisses the explanation dialog in the callback whatever the result, and runs onGranted
     * only on a grant; a denial simply ends the flow.
     */
    private fun requestStoragePermission(onGranted: () -> Unit) {
        if (PermissionHelper.hasPermissions()) {
            onGranted()
            return
        }
        if (firstPermissionRequest) {
            loadingDialog?.show()
            firstPermissionRequest = false
        }
        PermissionHelper.requestPermissions(this) { granted, _, _ ->
            loadingDialog?.dismiss()
            if (granted) onGranted()
        }
    }

    override fun getLayoutId(): Int = R.layout.c3

    /**
     * Does nothing unless the fragment is resumed, so taps during transitions are ignored; bound
     * users get the name dialog and everyone else is sent to a login screen.
     */
    fun createRingBill() {
        if (isResumed) {
            if (UserStore.isBound()) {
                // The cast requires the host activity to be an AdBaseActivity; any other host
                // throws ClassCastException here.
                val activity: AdBaseActivity<*, *> = (requireActivity() as AdBaseActivity<*, *>)

                PrivacyDialogs.showCreateRingBellDialog(activity) { name ->
                    if (AdStateChecks.isVariant1() || AdStateChecks.isVariant2() || AdStateChecks.isVariant3() || AdStateChecks.isVariant4() || AdStateChecks.isVariant5() || AdStateChecks.isVariant6() || AdStateChecks.isVariant7() || AdStateChecks.isVariant8() || AdStateChecks.isVariant9() || AdStateChecks.isVariant10()) {
                        if (adapter.data.any { it.title == name }) {
                            ToastUtils.show("该铃单已存在，请勿重复添加")
                        } else {
                            mViewModel.searchRingBellsByName(name)
                        }
                    } else {
                        mViewModel.searchRingBellsByName(name)

                    }
                }
            } else {
                // Variants 12, 6 and 8 route unbound users to SMS login; all others use the
                // standard login screen.
                if (AdStateChecks.isVariant12() || AdStateChecks.isVariant6() || AdStateChecks.isVariant8()) {
                    startActivity(Intent(requireContext(), SmsLoginActivity::class.java))
                } else {
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                }
            }
        }
    }

    override fun initView() {
        mDataBinding.apply {
            // Only the first matching variant branch runs, so a build matching both 11 and 5 gets
            // the 11/12 treatment.
            if (AdStateChecks.isVariant11() || AdStateChecks.isVariant12()) {
                view?.findViewById<View>(R.id.Yi)?.visibility = View.GONE
                view?.findViewById<LinearLayout>(R.id.dd)?.setPadding(0, 0, 0, 0)
            }  else if (AdStateChecks.isVariant5()) {
                root.findViewById<View>(R.id.Yi)?.let { ViewVisibility.gone(it) }
            } else if (AdStateChecks.isVariant6()) {
                ViewVisibility.gone(fv(R.id.Yi))
                ViewVisibility.gone(fv(R.id.Bi))
                // Only variant 6 gets a storage-permission explanation dialog, which
                // requestStoragePermission later shows and dismisses.
                loadingDialog = PrivacyDialogs.showSimpleFragmentDialog("存储权限使用说明：", "用于获取本地铃声", activity as AppCompatActivity)
            } else if (AdStateChecks.isVariant8()) {
                ViewVisibility.gone(fv(R.id.Yi))
                ViewVisibility.visible(fv(R.id.ge))
                ViewVisibility.visible(fv(R.id.lk))
            }
            recyclerView.apply {
                // The first true check wins, so the order of these cases decides the layout for a
                // build that matches more than one variant; anything unmatched falls back to a
                // plain vertical list.
                when {
                    AdStateChecks.isVariant13() -> {
                        // Three-column grid with 13dp horizontal and 8dp vertical gaps; variant 14
                        // below builds the identical layout.
                        layoutManager = GridLayoutManager(requireContext(), 3)
                        val spacing = DensityUtils.dp(13) // 水平方向间距
                        val verticalSpacing = DensityUtils.dp(8) // 垂直方向间距
                        addItemDecoration(GridDividerItemDecoration(3, spacing, verticalSpacing))
                    }

                    AdStateChecks.isVariant14() -> {
                        layoutManager = GridLayoutManager(requireContext(), 3)
                        val spacing = DensityUtils.dp(13) // 水平方向间距
                        val verticalSpacing = DensityUtils.dp(8) // 垂直方向间距
                        addItemDecoration(GridDividerItemDecoration(3, spacing, verticalSpacing))
                    }

                    AdStateChecks.isVariant15() -> {
                        layoutManager = LinearLayoutManager(requireContext())
                        val divider = HorizontalDividerItemDecoration.Builder(requireContext())
                            .color(Color.TRANSPARENT)
                            .size(DensityUtils.dp(20))
                            .build()
                        addItemDecoration(divider)
                    }

                    AdStateChecks.isVariant16() -> {
                        layoutManager = GridLayoutManager(requireContext(), 2)
                        val spacing = DensityUtils.dp(13) // 水平方向间距
                        val verticalSpacing = DensityUtils.dp(8) // 垂直方向间距
                        addItemDecoration(GridDividerItemDecoration(2, spacing, verticalSpacing))
                    }

                    AdStateChecks.isVariant17() || AdStateChecks.isVariant18() -> {
                        layoutManager = LinearLayoutManager(requireContext())
                        val divider = HorizontalDividerItemDecoration.Builder(requireContext())
                            .color(Color.TRANSPARENT)
                            .size(DensityUtils.dp(14))
                            .build()
                        addItemDecoration(divider)
                    }

                    AdStateChecks.isVariant19() -> {
                        layoutManager = GridLayoutManager(requireContext(), 3)
                        val spacing = DensityUtils.dp(5) // 水平方向间距
                        val verticalSpacing = DensityUtils.dp(5) // 垂直方向间距
                        addItemDecoration(GridDividerItemDecoration(3, spacing, verticalSpacing))
                    }
                    AdStateChecks.isVariant20() -> {
                        layoutManager = GridLayoutManager(requireContext(), 2)
                        val spacing = DensityUtils.dp(16) // 水平方向间距
                        val verticalSpacing = DensityUtils.dp(16) // 垂直方向间距
                        addItemDecoration(GridDividerItemDecoration(2, spacing, verticalSpacing))
                    }
                    AdStateChecks.isVariant6() -> {
                        layoutManager = LinearLayoutManager(requireContext())
                        setBackgroundColor(ColorUtils2.parseColor("#F5F4F6"))
                    }
                    AdStateChecks.isVariant8() -> {
                        layoutManager = LinearLayoutManager(requireContext())
                        DividerHelper.attach(this) {
                            setDivider(12, true)
                        }
                    }
                    AdStateChecks.isVariant9() -> {
                        layoutManager = LinearLayoutManager(requireContext())
                        DividerHelper.attach(this) {
                            setDivider(12, true)
                        }
                    }
                    AdStateChecks.isVariant10() -> {
                        layoutManager = LinearLayoutManager(requireContext())
                        val divider = HorizontalDividerItemDecoration.Builder(requireContext())
                            .color(Color.TRANSPARENT)
                            .size(DensityUtils.dp(20))
                            .build()
                        addItemDecoration(divider)
                    }
                    else -> {
                        layoutManager = LinearLayoutManager(requireContext())
                    }
                }
                // The label is required because inside recyclerView.apply a bare adapter would
                // refer to the RecyclerView's own property.
                adapter = this@MyRingBillFragment.adapter
            }
            // The lambda's adapter parameter shadows the field and its items are cast to
            // RingBillBean. CREATE, LOCAL and FAVORITE are fixed action rows; any other type opens
            // the sheet, with null title, headUrl or desc passed as empty strings.
            adapter.setOnItemClickListener { adapter, _, position ->
                val bean: RingBillBean = adapter.data[position] as RingBillBean
                when (bean.type) {
                    RingBillTypeEnum.CREATE -> createRingBill()
                    RingBillTypeEnum.LOCAL -> LocalityBillActivity.start(requireActivity())
                    RingBillTypeEnum.FAVORITE -> startActivity(Intent(requireContext(), FavoriteActivity::class.java))
                    else -> SongSheetActivity.startActivity(
                        requireContext(),
                        bean.id,
                        bean.title ?: "",
                        bean.headUrl ?: "",
                        bean.desc ?: ""
                    )
                }
            }
            // Variant 4 shows a hint view when the list is empty. Variant 6 also registers a
            // per-item listener that opens the rename and delete popup anchored on the tapped
            // view.
            if (AdStateChecks.isVariant4()) {
                val emptyView: View = View.inflate(recyclerView.context, R.layout.J0, null)
                val tvHint = emptyView.findViewById<TextView>(R.id.dk)
                tvHint?.text = "暂无铃单"
                adapter.setEmptyView(emptyView)
            } else if (AdStateChecks.isVariant6()) {
                adapter.setItemClickListener(object : BellListAdapter.OnItemClickListener {
                    override fun onItemClick(item: RingBillBean, view: View) {
                        showSongSheetItemClick(bean = item, view)
                    }
                })
            }
        }
    }

    /**
     * The fragment itself is the lifecycle owner, so updates stop when it is destroyed.
     */
    override fun initDataObserver() {
        mViewModel.ringBillList.observe(this) { billList ->
            adapter.setList(billList)
        }
        if(AdStateChecks.isVariant6()) {
            mViewModel.localRings.observe(this) { local ->
                adapter.data.firstOrNull { it.type == RingBillTypeEnum.LOCAL }?.let { local1 ->
                    local1.count = local.size.toString()
                    // Only the changed row is redrawn, found by its current index in the adapter
                    // data.
                    adapter.notifyItemChanged(adapter.data.indexOf(local1))
                }
            }
            mViewModel.favoriteRings.observe(this) { fav ->
                adapter.data.firstOrNull { it.type == RingBillTypeEnum.FAVORITE }?.let {
                    it.count = fav.size.toString()
                    adapter.notifyItemChanged(adapter.data.indexOf(it))
                }
            }
            // In variant 6, permission is requested while the observers are set up, and local
            // rings load once it is granted; onResume reloads them only when permission is already
            // held.
            requestStoragePermission {
                mViewModel.loadLocalRings(requireContext())
            }
        }
    }

    override fun lazyLoadData() {
        if (AdStateChecks.isVariant8()) {
            // The container is loaded only while it has no children, so repeated lazy loads don't
            // stack feeds. A skip click shows it, and a load failure empties and hides it.
            val container: ViewGroup? = view?.findViewById(R.id.b)
            if (container != null && container.childCount < 1) {
                (context as AdBaseActivity<*, *>).adStartFeed(
                    feedContainer = container,
                    onSkipClick = {
                        ViewVisibility.visible(container)
                    },
                    onAdLoadFail = {
                        container.removeAllViews()
                        ViewVisibility.gone(container)
                    },
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so bills created, renamed or deleted on other screens appear
        // when the user returns.
        mViewModel.loadRingBells()
        if (AdStateChecks.isVariant6()) {
            mViewModel.loadFavoriteRings()
            if (PermissionHelper.hasPermissions()) {
                mViewModel.loadLocalRings(requireContext())
            }
        }
    }

    override fun regEvent(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        // The removal flag is persisted before the view is touched, so it is still recorded when
        // the fragment has no view and the container lookup yields nothing.
        ProjectConfig.setRemoveAdFeed(true)
        view?.findViewById<ViewGroup>(R.id.b)?.let {
            it.removeAllViews()
            ViewVisibility.gone(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.setRemoveAdFeed(false)
        view?.findViewById<ViewGroup>(R.id.b)?.let {
            // Refills only an empty container, so repeated add events don't load duplicate feeds.
            if (it.childCount < 1) {
                (context as AdBaseActivity<*, *>).adStartFeed(feedContainer = it)
                ViewVisibility.visible(it)
            }
        }
    }

    /**
     * 显示铃单item点击按钮点击管理
     * @param bean RingBillBean
     * @param view View
     */
    private fun showSongSheetItemClick(bean: RingBillBean, view: View) {
        // Edits and deletes update the adapter in place inside the view model's success callbacks
        // instead of reloading the whole list; the confirm flags gate both actions.
        ItemMenuPopup(
            anchorView = view,
            onEdit = {
                PrivacyDialogs.showModifyRingBillNameDialog(requireContext()) { confirm, name ->
                    if (confirm) {
                        // The check also matches the sheet's own current title, so renaming a
                        // sheet to its existing name is rejected as a duplicate.
                        if (adapter.data.any { it.title == name }) {
                            ToastUtils.show("该铃单已存在，换个名字试试吧！")
                        } else {
                            getEditorViewModel.setSheetId(bean.id)
                            getEditorViewModel.updateSheetName(name) {
                                bean.title = name
                                adapter.notifyItemChanged(adapter.data.indexOf(bean))
                            }
                        }
                    }
                }
            },
            onDelete = {
                PrivacyDialogs.showDeleteRingBillDialog(requireContext()) {
                    if (it) {
                        getEditorViewModel.setSheetId(bean.id)
                        getEditorViewModel.deleteSheet {
                            // The bean is removed by object rather than by index, so the row
                            // disappears even if positions shifted while the dialog was open.
                            adapter.remove(bean)
                            ToastUtils.show("铃单删除成功")
                        }
                    }
                }
            }
        ).show()
    }
}
