/*
 * Shows a dialog that lists the user's ring sheets from apiService and lets them add the currently
 * playing track to one, or create a new sheet. onCreateView builds the binding, binds a
 * dialog-scoped PlayerViewModel through PlayerBinder, and then wires the list, the create row, the
 * close buttons and item clicks. onResume loads the list, so it refreshes each time the dialog
 * comes back to the foreground. Each successful add or create waits 500 ms and then reloads
 * through loadRingBills. AdStateChecks flags decide which rows, dividers and close buttons are
 * active.
 */
package com.obsadex.ringelves.ui.play.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentDialogRingBillBinding
import com.obsadex.ringelves.extension.DefaultDecoration
import com.obsadex.ringelves.repository.apiService
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.request
import com.obsadex.ringelves.repository.success
import com.obsadex.ringelves.repository.bean.RingBillBean
import com.obsadex.ringelves.repository.bean.RingBillTypeEnum
import com.obsadex.ringelves.ui.login.activity.LoginActivity
import com.obsadex.ringelves.ui.login.activity.SmsLoginActivity
import com.obsadex.ringelves.ui.play.adapter.RingBellAdapter
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.util.ToastUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import snow.player.lifecycle.PlayerViewModel
import unnamed.AdStateChecks
import unnamed.DividerHelper
import unnamed.PlayerBinder
import unnamed.PrivacyDialogs
import unnamed.UserStore

class AddRingBillDialog : DialogFragment() {

    private lateinit var binding: FragmentDialogRingBillBinding
    /**
     * One adapter instance is shared by the RecyclerView, loadRingBills (which fills it) and
     * bindItemClick (which reads its rows).
     */
    private val adapter: RingBellAdapter by lazy { RingBellAdapter() }
    private lateinit var playerViewModel: PlayerViewModel

    override fun getTheme(): Int = R.style.DialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned before the setup calls below, because each of them reads it.
        binding = FragmentDialogRingBillBinding.inflate(LayoutInflater.from(requireContext()))

        // ViewModelProvider(this) scopes the view model to this dialog, so the playingMusicItem
        // read on item click comes from the instance bound on the next line.
        playerViewModel = ViewModelProvider(this)[PlayerViewModel::class.java]
        PlayerBinder.bind(requireContext(), playerViewModel)

        binding.shapeLayout.setOnClickListener {
            // The timer dialog is shown through the activity's fragment manager, not
            // childFragmentManager, so it is not a child of this dialog.
            SetTimerDialog().show(
                requireActivity().supportFragmentManager,
                SetTimerDialog::class.java.simpleName
            )
        }
        setupRecyclerView()
        setupRingEntity()
        bindOverlayCloseActions()
        bindItemClick()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Because loading happens here, the list refreshes after the user returns from the login
        // screens this dialog starts.
        loadRingBills()
    }

    private fun setupRecyclerView() = binding.recyclerView.apply {
        layoutManager = LinearLayoutManager(requireContext())
        adapter = this@AddRingBillDialog.adapter
        if (AdStateChecks.isSmsLogin()) {
            // The divider is added only in SMS-login mode, and DividerConfigurator.setupDivider
            // configures it.
            DividerHelper.addDivider(this, DividerConfigurator::setupDivider)
        }
    }

    private fun setupRingEntity() {
        binding.linearLayout.setOnClickListener {
            // Bound users get the sheet-name prompt. Other users are sent to SmsLoginActivity when
            // isSmsLogin is true, and to LoginActivity otherwise.
            if (UserStore.instance.isBound()) {
                PrivacyDialogs.instance.showCreateRingBellDialog(requireActivity() as AdBaseActivity<*, *>) {
                    handleCreateRingBill(it)
                }
            } else if (AdStateChecks.isSmsLogin()) {
                startActivity(Intent(requireContext(), SmsLoginActivity::class.java))
            } else {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
        }
    }

    /**
     * Each lookup is nullable, so a layout without that id simply gets no listener. When
     * isCloseShown and isDismissEnabled are both true, close_button gets the same dismiss listener
     * twice and the second one replaces the first.
     */
    private fun bindOverlayCloseActions() {
        if (AdStateChecks.isRestricted()) {
            binding.root.findViewById<View?>(R.id.cancel_button)?.setOnClickListener { dismiss() }
        } else if (AdStateChecks.isSmsLogin()) {
            binding.root.findViewById<View?>(R.id.dismiss_button)?.setOnClickListener { dismiss() }
        }
        if (AdStateChecks.isCloseShown()) {
            binding.root.findViewById<View?>(R.id.close_button)?.setOnClickListener { dismiss() }
        }
        if (AdStateChecks.isDismissEnabled()) {
            binding.root.findViewById<View?>(R.id.close_button)?.setOnClickListener { dismiss() }
        }
    }

    private fun handleCreateRingBill(ringBillName: String) {
        createRingBill(ringBillName)
    }

    private fun loadRingBills() {
        // context is null once the fragment is detached. The request runs only when the host is a
        // FragmentActivity; otherwise nothing loads and no error is shown.
        val hostContext = context
        if (hostContext is FragmentActivity) {
            // The launch uses the activity's lifecycleScope, so the request is not cancelled when
            // this dialog is dismissed.
            hostContext.lifecycleScope.launch {
                request {
                    apiService.getRingBell(hashMapOf())
                }.success {
                    // Each server item becomes a RING_BILL row, kept in response order.
                    val ringBills = arrayListOf<RingBillBean>()
                    it.forEach { item ->
                        ringBills.add(
                            RingBillBean(
                                RingBillTypeEnum.RING_BILL,
                                item.id,
                                item.sheet_name,
                                item.ring_sheet_items_count,
                                item.cover_img,
                                item.desc
                            )
                        )
                    }
                    // A CREATE placeholder row with an empty id is appended last when either flag
                    // is set. bindItemClick treats that row as the create action.
                    if (AdStateChecks.isCreateAllowed() || AdStateChecks.isRestricted()) {
                        ringBills.add(
                            RingBillBean(RingBillTypeEnum.CREATE, "", "", "", null, null)
                        )
                    }
                    // setList replaces all of the adapter's rows at once.
                    adapter.setList(ringBills)
                }.defaultFailedAndError()
            }
        }
    }

    private fun addRingToBill(id: String, songId: String) {
        val hostContext = context
        if (hostContext is FragmentActivity) {
            hostContext.lifecycleScope.launch {
                request {
                    apiService.addRingToBell(hashMapOf("sheetId" to id, "id" to songId))
                }.success {
                    // delay suspends for 500 ms without blocking the thread before the list reloads.
                    delay(500)
                    loadRingBills()
                    ToastUtil.showShort("添加成功")
                }.defaultFailedAndError()
            }
        }
    }

    private fun bindItemClick() {
        adapter.setOnItemClickListener { adapter, view, position ->
            val currentSong = playerViewModel.playingMusicItem.value
            // The cast holds because loadRingBills puts only RingBillBean rows in the adapter.
            val item = adapter.data[position] as RingBillBean
            // Both CREATE branches send unbound users to LoginActivity even in SMS-login mode,
            // unlike the linearLayout click.
            if (AdStateChecks.isRestricted() && item.type == RingBillTypeEnum.CREATE) {
                if (UserStore.instance.isBound()) {
                    PrivacyDialogs.instance.showCreateRingBellDialog(requireActivity() as AdBaseActivity<*, *>) {
                        handleCreateRingBill(it)
                    }
                } else {
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                }
            }else if (AdStateChecks.isCreateAllowed() && item.type == RingBillTypeEnum.CREATE) {
                if (UserStore.instance.isBound()) {
                    PrivacyDialogs.instance.showCreateRingBellDialog(requireActivity() as AdBaseActivity<*, *>) {
                        handleCreateRingBill(it)
                    }
                } else {
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                }
            } else {
                // Any other row adds the track to that sheet's id. If nothing is playing, songId
                // is sent as an empty string.
                addRingToBill(item.id, currentSong?.musicId ?: "")
            }
        }
    }

    private fun createRingBill(name: String) {
        val hostContext = context
        if (hostContext is FragmentActivity) {
            hostContext.lifecycleScope.launch {
                request {
                    // The name typed into the create prompt is sent under the key "name". On
                    // success the list is reloaded, so the new sheet appears as a row.
                    apiService.createRingBell(hashMapOf("name" to name))
                }.success {
                    // Same 500 ms pause as after adding a ring, taken before the refreshed list is
                    // requested.
                    delay(500)
                    loadRingBills()
                    ToastUtil.showShort("创建成功")
                }.defaultFailedAndError()
            }
        }
    }


    /**
     * setupDivider is passed to DividerHelper.addDivider as a function reference and calls
     * setDivider with 16 and true.
     */
    private object DividerConfigurator {
        fun setupDivider(dividerBuilder: DefaultDecoration) {
            dividerBuilder.setDivider(16, true)
        }
    }

}
