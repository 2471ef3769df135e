/*
 * Shows a bottom-sheet dialog with four sleep-timer choices, and starts or cancels the player's
 * sleep timer to match the choice. The DeviceUtils style checks pick the list layout, dividers and
 * margins. They also decide whether tapping a row applies it at once or waits for the confirm
 * button. The chosen row index is stored in MMKV under one key and used as the first selection
 * next time. The player's timer state is observed to show either the remaining time or a
 * not-enabled message, and callback reports whether a timer is now running.
 */
package com.obsadex.ringelves.ui.play.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentDialogSetTimerBinding
import com.obsadex.ringelves.ui.play.adapter.SetTimerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import snow.player.SleepTimer
import snow.player.lifecycle.PlayerViewModel
import com.drake.brv.annotaion.DividerOrientation
import unnamed.DensityUtils
import unnamed.DeviceUtils
import unnamed.PlayerBinder
import unnamed.divider
import unnamed.swapColor

/**
 * autoStart only matters in the isConfirmSaveStyle branch of onCreateView, where it decides
 * whether the saved row or row 0 is preselected.
 */
@SuppressLint("SetTextI18n")
class BottomSetTimerDialog(private val autoStart: Boolean = false) :
    BottomSheetDialogFragment() {

    companion object

    /**
     * Assigned in onCreateView; the observers and click handlers read it, so they must not run
     * before the view is created.
     */
    private lateinit var binding: FragmentDialogSetTimerBinding
    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first use, which is
     * the bind call in onCreateView.
     */
    private val playerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    private val adapter: SetTimerAdapter by lazy {
        SetTimerAdapter()
    }

    /**
     * Set by the caller; applyTimer calls it with true after starting a timer and with false after
     * cancelling one, and by default it does nothing.
     */
    var callback: (Boolean) -> Unit = {}

    override fun getTheme(): Int = R.style.g

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listed styles keep the default bottom-sheet window; every other style gets the
        // full-width, centered layout from the else branch.
        if (DeviceUtils.isWideDividerStyle() || DeviceUtils.isWideDividerAltStyle() ||
            DeviceUtils.isQuickApplyStyle()|| DeviceUtils.isQuickApplyAltStyle()||
            DeviceUtils.isConfirmSaveStyle() || DeviceUtils.isGridCloseStyle() || DeviceUtils.isGridDividerStyle()||
            DeviceUtils.isNarrowDividerStyle()){}else{
            // The window size is set once the dialog is shown, giving full width and a height that
            // wraps the content.
            dialog.setOnShowListener { di -> setDialogLayout(dialog, di) }
            dialog.window?.setGravity(Gravity.CENTER) // 设置弹窗居中
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is bound before any observer below is attached, so sleepTimerStarted and textSleepTimerRemaining are driven
        // by the player.
        PlayerBinder.bind(requireContext(), playerViewModel)
        binding = FragmentDialogSetTimerBinding.inflate(
            LayoutInflater.from(requireContext())
        )
        // Grid styles lay the four rows out in two columns, so two rows per line.
        binding.recyclerView.layoutManager =
            if (DeviceUtils.isGridCloseStyle()|| DeviceUtils.isGridDividerStyle()) GridLayoutManager(requireContext(),2) else LinearLayoutManager(requireContext())
        if (DeviceUtils.isWideDividerStyle() ||
            DeviceUtils.isWideDividerAltStyle()){
            binding.recyclerView.divider {
                setDivider(1, true)
                setColor("#EEEEEE".swapColor())
                startVisible = true
                endVisible = true
            }
            (binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = DensityUtils.dpToPx(24)
                rightMargin = DensityUtils.dpToPx(24)
                binding.recyclerView.layoutParams = this
            }
        }else if (DeviceUtils.isNarrowDividerStyle()){
            binding.recyclerView.divider {
                setDivider(1, true)
                setColor("#80EAE7E7".swapColor())
                startVisible = false
                endVisible = false
            }
            (binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                leftMargin = DensityUtils.dpToPx(16)
                rightMargin = DensityUtils.dpToPx(16)
                binding.recyclerView.layoutParams = this
            }
        }else if (DeviceUtils.isGridDividerStyle()){
            binding.recyclerView.divider {
                setDivider(15, true)
                setOrientation(DividerOrientation.GRID)
            }
        }
        binding.recyclerView.adapter = adapter
        binding.button.setOnClickListener { onConfirmClicked(it) }
        binding.imageView.setOnClickListener { onCancelClicked(it) }
        if (DeviceUtils.isGridCloseStyle()){
            binding.root.findViewById<View>(R.id.kg)?.visibility = View.VISIBLE
            binding.root.findViewById<View>(R.id.kg)?.setOnClickListener {
                onCloseClicked(it)
            }
        }
        // Row index is the contract with applyTimer: 0 cancels, and 1 to 3 start 15, 30 and 45
        // minute timers, so reordering this list needs the same change there.
        adapter.setList(listOf("关闭", "15分钟", "30分钟", "45分钟"))
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            onItemClicked(baseQuickAdapter, view, position)
        }
        // The inner observer is added each time sleepTimerStarted emits true, so repeated true values stack more
        // observers of textSleepTimerRemaining on this fragment.
        playerViewModel.sleepTimerStarted.observe(this){
            if (it){
                playerViewModel.textSleepTimerRemaining.observe(this){
                    // The highlight color is set only in isConfirmSaveStyle; other styles keep the
                    // layout's text color.
                    if (DeviceUtils.isConfirmSaveStyle()){
                        binding.secondTextView.setTextColor("#2972F4".swapColor())
                    }
                    // The text is rebuilt from each remaining-time string the view model emits.
                    binding.secondTextView.text = "${it}后将停止播放"
                }
            }else{
                if (DeviceUtils.isConfirmSaveStyle()){
                    binding.secondTextView.setTextColor("#666666".swapColor())
                }
                binding.secondTextView.text = "定时关闭功能未开启"
            }
        }
        // With isConfirmSaveStyle, the saved row is preselected only when autoStart is true,
        // otherwise row 0; all other styles always restore the saved row, which is 0 on first run.
        if (DeviceUtils.isConfirmSaveStyle()){
            if (autoStart){
                adapter.selectedPosition = savedPosition
            }else{
                adapter.selectedPosition = 0
            }
        }else{
            adapter.selectedPosition = savedPosition
        }
        return binding.root
    }

    /**
     * Styles without a confirm step save the selection on every dismissal, including cancel and
     * close, while isConfirmSaveStyle saves only in onConfirmClicked.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!DeviceUtils.isConfirmSaveStyle()){
            savePosition(adapter.selectedPosition)
        }
        super.onDismiss(dialog)
    }

    private fun setDialogLayout(dialog: Dialog, dlg: DialogInterface) {
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Applies the selection before saving and dismissing; onDismiss then skips saving for
     * isConfirmSaveStyle, so the position is written once.
     */
    private fun onConfirmClicked(view: View) {
        applyTimer(adapter.selectedPosition)
        if (DeviceUtils.isConfirmSaveStyle()){
            savePosition(adapter.selectedPosition)
        }
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * In the listed styles a tap applies the timer and closes the dialog. Other styles, such as
     * isConfirmSaveStyle, only move the selection and wait for the button.
     * isCenteredQuickApplyStyle appears here but not in onCreateDialog, so it gets the centered
     * layout and also applies on tap.
     */
    private fun onItemClicked(baseQuickAdapter: BaseQuickAdapter<out Any?, *>, view: View, position: Int) {
        adapter.selectedPosition = position
        if (DeviceUtils.isWideDividerStyle() ||
            DeviceUtils.isWideDividerAltStyle() ||
            DeviceUtils.isQuickApplyStyle()||
            DeviceUtils.isQuickApplyAltStyle()||
            DeviceUtils.isCenteredQuickApplyStyle() ||
            DeviceUtils.isGridCloseStyle()|| DeviceUtils.isGridDividerStyle()||
            DeviceUtils.isNarrowDividerStyle()){
            applyTimer(position)
            dismiss()
        }
    }

    /**
     * Durations are in milliseconds, for example 15 * 60 * 1000 = 900000 for row 1, and every
     * timer pauses playback when it runs out. A position outside 0 to 3 matches no branch, so
     * nothing is started, shown or reported.
     */
    private fun applyTimer(position: Int) {
        when (position) {
            0 -> {
                playerViewModel.cancelSleepTimer()
                ToastUtil.showShort("设置成功，已经关闭定时")
                callback.invoke(false)
            }

            1 -> {
                playerViewModel.startSleepTimer(15 * 60 * 1000L, SleepTimer.TimeoutAction.PAUSE)
                ToastUtil.showShort("设置成功，将于15分钟后自动关闭")
                callback.invoke(true)
            }

            2 -> {
                playerViewModel.startSleepTimer(30 * 60 * 1000L, SleepTimer.TimeoutAction.PAUSE)
                ToastUtil.showShort("设置成功，将于30分钟后自动关闭")
                callback.invoke(true)
            }

            3 -> {
                playerViewModel.startSleepTimer(45 * 60 * 1000L, SleepTimer.TimeoutAction.PAUSE)
                ToastUtil.showShort("设置成功，将于45分钟后自动关闭")
                callback.invoke(true)
            }
        }
    }

    /**
     * Read again on each access, and 0 when nothing has been stored yet.
     */
    private val savedPosition: Int
        get() = (MMKVUtil.get("SetTimerDialog_Position", 0) as Number).toInt()

    /**
     * Overwrites the single stored key, so only the latest choice is kept.
     */
    private fun savePosition(position: Int) {
        MMKVUtil.save("SetTimerDialog_Position",position)
    }
}
