/*
 * Shows a bottom sheet that lists the user's ring bills, lets them create a new bill, and adds the
 * currently playing item to a chosen bill. onCreateView inflates the layout and binds a
 * dialog-scoped PlayerViewModel. It then picks a layout manager and spacing for the list by the
 * active AdStateChecks mode, and wires the create button and the timer button. onResume calls
 * loadBills, which fetches the bills from the server and refills the adapter. Creating a bill or
 * adding the current item to one triggers a new loadBills after the request succeeds, so the
 * adapter is the single shared view of server state.
 */
package com.obsadex.ringelves.ui.play.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentDialogRingBillBinding
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.request
import com.obsadex.ringelves.repository.success
import com.obsadex.ringelves.repository.bean.RingBillBean
import com.obsadex.ringelves.repository.bean.RingBillTypeEnum
import com.obsadex.ringelves.ui.login.activity.LoginActivity
import com.obsadex.ringelves.ui.login.activity.SmsLoginActivity
import com.obsadex.ringelves.ui.play.adapter.RingBellAdapter
import com.obsadex.ringelves.view.decoration.GridDividerItemDecoration
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.ToastUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import snow.player.lifecycle.PlayerViewModel
import unnamed.AdStateChecks
import unnamed.PlayerBinder
import unnamed.PrivacyDialogs
import unnamed.ToastHelper
import unnamed.UserStore
import unnamed.click
import unnamed.divider
import unnamed.dp

class RingBillDialog : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentDialogRingBillBinding
    private lateinit var playerViewModel: PlayerViewModel

    /**
     * Lazy so the same adapter instance is used both when the list is set up in onCreateView and
     * when loadBills later fills it.
     */
    private val adapter by lazy {
        RingBellAdapter()
    }

    override fun getTheme() = R.style.BottomSheetDialogStyle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogRingBillBinding.inflate(LayoutInflater.from(requireContext()))
        // Scoped to this fragment, so each dialog gets its own view model, cleared when the
        // fragment is destroyed; it must be bound here before the item click reads
        // playingMusicItem.
        playerViewModel = ViewModelProvider(this)[PlayerViewModel::class.java]

        PlayerBinder.bind(requireContext(), playerViewModel)

        // Safe call: if the layout has no close_button, no listener is set and nothing fails.
        binding.root.findViewById<View?>(R.id.close_button)?.click {
            dismiss()
        }
        binding.shapeLayout.setOnClickListener {
            // Mode T opens the bottom-sheet timer variant, every other mode the plain one; both
            // use the same tag.
            if (AdStateChecks.isModeT()) {
                BottomSetTimerDialog().show(requireActivity().supportFragmentManager, SetTimerDialog::class.java.simpleName)
            } else {
                SetTimerDialog().show(requireActivity().supportFragmentManager, SetTimerDialog::class.java.simpleName)
            }
        }
        val recyclerView = binding.recyclerView
        // Each mode gets its own column count and spacing; the first matching check wins, and any
        // mode not listed falls to the final else with a plain vertical list and no decoration.
        if (AdStateChecks.isModeX()) {
            // 设置 GridLayoutManager
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            // 添加 ItemDecoration
            recyclerView.addItemDecoration(
                GridDividerItemDecoration(3,dp(13),dp(8))
            )
        } else if (AdStateChecks.isModeO()) {
            // 设置 GridLayoutManager
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            // 添加 ItemDecoration
            recyclerView.addItemDecoration(
                GridDividerItemDecoration(3,dp(4),dp(4))
            )
        } else if (AdStateChecks.isModeC()) {
            // 设置 GridLayoutManager
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            // 添加 ItemDecoration
            recyclerView.addItemDecoration(
                GridDividerItemDecoration(3,dp(13),dp(8))
            )
        } else if (AdStateChecks.isModeF()) {
            // Single-column list; a vertical divider builder with color 0 is used here only to add
            // spacing.
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // 添加 ItemDecoration
            recyclerView.addItemDecoration(
                VerticalDividerItemDecoration
                    .Builder(requireContext())
                    .color(0)
                    .size(dp(15))
                    .build()
            )
        } else if (AdStateChecks.isModeT()) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // 添加 ItemDecoration
            recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration
                    .Builder(requireContext())
                    .color(0)
                    .size(dp(20))
                    .build()
            )
        } else if (AdStateChecks.isModeV()) {
            recyclerView.layoutManager =
                GridLayoutManager(requireContext(), 2)
            recyclerView.addItemDecoration(GridDividerItemDecoration(2,dp(16),dp(16)))
        } else if (AdStateChecks.isModeX()) {
            recyclerView.layoutManager =
                GridLayoutManager(requireContext(), 2)
            // 添加 ItemDecoration
            recyclerView.addItemDecoration(GridDividerItemDecoration(2,dp(16),dp(16)))
        } else if (AdStateChecks.isModeUpperH() || AdStateChecks.isModeQ()) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // 添加 ItemDecoration
            recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration
                    .Builder(requireContext())
                    .color(0)
                    .size(dp(16))
                    .build()
            )
        } else if (AdStateChecks.isModeM()) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // 添加 ItemDecoration
            recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration
                    .Builder(requireContext())
                    .color(0)
                    .size(dp(24))
                    .build()
            )
        } else if (AdStateChecks.isModeUpperI()) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // 添加 ItemDecoration
            recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration
                    .Builder(requireContext())
                    .color(0)
                    .size(dp(12))
                    .build()
            )

            val view = View.inflate(recyclerView.context, R.layout.layout_empty, null).apply {
                findViewById<TextView?>(R.id.empty_text)?.text = "暂无铃单"
            }
            adapter.setEmptyView(view)
        } else if (AdStateChecks.isModeE()) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // Uses the divider helper DSL instead of an ItemDecoration builder; the values are
            // passed to setDivider as they stand.
            recyclerView.divider {
                setDivider(16,true)
            }
        } else if (AdStateChecks.isModeJ()) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration
                    .Builder(requireContext())
                    .color(0)
                    .size(dp(12))
                    .build()
            )
        } else {
            // Fallback for any other mode: linear list with no spacing added.
            recyclerView.layoutManager = LinearLayoutManager(requireContext())

        }

        // 设置 Adapter
        recyclerView.adapter = adapter

        binding.linearLayout.setOnClickListener {
            // Creating a bill needs a bound user; otherwise the user is sent to a login screen,
            // and onResume reloads the list on return.
            if (UserStore.isBound()) {
                (requireActivity() as AdBaseActivity<*, *>).let { activity ->
                    PrivacyDialogs.instance.showCreateRingBellDialog(activity) {
                        if (AdStateChecks.isModeUpperI()) {
                            if (adapter.data.any { data -> it == data.title }) {
                                ToastHelper.show("该铃单已存在，请勿重复添加")
                                return@showCreateRingBellDialog
                            }
                        }
                        createBill(it)
                    }
                }

            } else {
                // Mode upper A uses the SMS login screen; every other mode uses the standard one.
                if (AdStateChecks.isModeUpperA()) {
                    startActivity(Intent(requireContext(), SmsLoginActivity::class.java))
                } else {
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                }
            }
        }

        initListeners()

        return binding.root
    }

    /**
     * Reloads on every resume, including the first show and each return from a login activity, so
     * the list reflects the server after external changes.
     */
    override fun onResume() {
        super.onResume()
        loadBills()
    }

    /**
     * Sends the bill id under "sheetId" and the caller's ring_sheet_id under "id"; the item click
     * passes the playing item's musicId as ring_sheet_id.
     */
    private fun addToBill(id: String, ring_sheet_id: String) {
        // The coroutine runs in the host activity's lifecycleScope, not the fragment's, so it
        // keeps running if the dialog is dismissed mid-request; if context is null or not a
        // FragmentActivity, nothing is sent.
        if (context is FragmentActivity) {
            (context as FragmentActivity).lifecycleScope.launch {
                val params: HashMap<String, Any?> = HashMap()
                params["sheetId"] = id
                params["id"] = ring_sheet_id
                val ringBell = request { apiService.addRingToBell(params) }.success {
                    // Waits half a second before refreshing, then reloads the whole list rather
                    // than patching the touched row.
                    delay(500)
                    loadBills()
                    ToastUtil.showShort("添加成功")
                }
                // The same result is handed to defaultFailedAndError, which the success branch
                // never reaches past; the toast shows only on success.
                ringBell.defaultFailedAndError()
            }
        }
    }

    /**
     * Posts only the name; the new bill is not added locally but picked up by the following
     * loadBills.
     */
    private fun createBill(name: String) {
        if (context is FragmentActivity) {
            (context as FragmentActivity).lifecycleScope.launch {
                val params: HashMap<String, Any?> = HashMap()
                params["name"] = name
                val request =
                    request { apiService.createRingBell(params) }.success {
                        delay(500)
                        loadBills()

                        // Mode Z and the other modes differ only in the success toast wording.
                        if (AdStateChecks.isModeZ()) {
                            ToastUtil.showShort("新建铃单成功！")
                        } else {
                            ToastUtil.showShort("创建成功")
                        }
                    }
                request.defaultFailedAndError()
            }
        }
    }

    /**
     * Sends an empty parameter map, builds a fresh list and replaces the adapter contents with
     * setList, so repeated calls do not duplicate rows.
     */
    private fun loadBills() {
        if (context is FragmentActivity) {
            (context as FragmentActivity).lifecycleScope.launch {
                val params: HashMap<String, Any?> = HashMap()
                val request =
                    request { apiService.getRingBell(params) }.success { it ->
                        val list = arrayListOf<RingBillBean>()
                        // Mode D puts a CREATE placeholder row first; with two bills from the
                        // server the list becomes CREATE, bill 1, bill 2.
                        if (AdStateChecks.isModeD()) {
                            list.add(
                                RingBillBean(
                                    RingBillTypeEnum.CREATE,
                                    "",
                                    "",
                                    "",
                                    null,
                                    null
                                )
                            )
                        }
                        // Each server bill becomes a RING_BILL row carrying its id, sheet name,
                        // item count, cover and description in server order.
                        it.forEach {
                            list.add(
                                RingBillBean(
                                    RingBillTypeEnum.RING_BILL,
                                    it.id,
                                    it.sheet_name,
                                    it.ring_sheet_items_count,
                                    it.cover_img,
                                    it.desc
                                )
                            )
                        }
                        // These modes append the CREATE row last instead, so two bills give bill
                        // 1, bill 2, CREATE.
                        if (AdStateChecks.isModeC() || AdStateChecks.isModeG() || AdStateChecks.isModeLowerI() || AdStateChecks.isModeE() || AdStateChecks.isModeB()) {
                            list.add(
                                RingBillBean(
                                    RingBillTypeEnum.CREATE,
                                    "",
                                    "",
                                    "",
                                    null,
                                    null
                                )
                            )
                        }

                        adapter.setList(list)
                    }
                request.defaultFailedAndError()
            }
        }
    }

    /**
     * Called once from onCreateView after the adapter is attached.
     */
    private fun initListeners() {

        binding.root.findViewById<View>(R.id.dismiss_button)?.setOnClickListener {
            dismiss()
        }

        // position indexes adapter.data, which holds exactly the rows built in loadBills,
        // including any CREATE placeholder.
        adapter.setOnItemClickListener { adapter, _, position ->

            val data = playerViewModel.playingMusicItem.value

            // The cast holds because loadBills only ever puts RingBillBean rows in the adapter.
            val ringBillBean = adapter.data[position] as RingBillBean

            // A CREATE row only opens the create flow in the listed modes; in the remaining modes
            // every click, on any row, goes to addToBill.
            if ((AdStateChecks.isModeG() || AdStateChecks.isModeC() || AdStateChecks.isModeLowerI() || AdStateChecks.isModeE() || AdStateChecks.isModeD() || AdStateChecks.isModeB()) && ringBillBean.type == RingBillTypeEnum.CREATE) {
                if (UserStore.isBound()) {
                    (requireActivity() as AdBaseActivity<*, *>).let { activity ->
                        PrivacyDialogs.instance.showCreateRingBellDialog(activity) {
                            // The duplicate-name check runs for this mode set, which is not the
                            // same set as the outer condition; a matching title shows a toast and
                            // skips createBill.
                            if (AdStateChecks.isModeG() || AdStateChecks.isModeQ() || AdStateChecks.isModeLowerI() || AdStateChecks.isModeE() || AdStateChecks.isModeB()) {
                                // The qualified adapter is needed because the click lambda's own
                                // adapter parameter shadows the field.
                                if (this@RingBillDialog.adapter.data.any { data -> it == data.title }) {
                                    ToastHelper.show("该铃单已存在，请勿重复添加")
                                    return@showCreateRingBellDialog
                                }
                            }
                            createBill(it)
                        }
                    }

                } else {
                    // Here mode E picks the SMS login screen, unlike the create button, which keys
                    // on mode upper A.
                    if (AdStateChecks.isModeE()) {
                        startActivity(Intent(requireContext(), SmsLoginActivity::class.java))
                    } else {
                        startActivity(Intent(requireContext(), LoginActivity::class.java))
                    }
                }
            } else {
                val id = ringBillBean.id
                // With nothing playing, the key falls back to an empty string and the request is
                // still sent.
                val playingItemKey = data?.musicId ?: ""
                addToBill(id, playingItemKey)
            }
        }
    }
}
