/*
 * A non-cancelable dialog with three buttons that each report a fixed code to one shared callback;
 * it never closes itself.
 */
package com.obsadex.ringelves.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.databinding.DialogAgreementMemberBinding

/**
 * The member-benefit offer of the start-up chain. A choice is handed to [onGranted]: 1 = claim (or open VIP),
 * 2 = donate (or exchange), 0 = decline; the caller records it and dismisses the dialog.
 */
class MemberBenefitsDialog(private val host: FragmentActivity? = null) : DialogFragment() {

    /**
     * Null until a listener is set; taps before then do nothing.
     */
    var onGranted: ((Int) -> Unit)? = null

    /**
     * The var's own setter already has the JVM name setOnGranted with the same parameter, so this
     * function is renamed for the JVM to avoid the clash.
     */
    @JvmName("setOnGrantedListener")
    fun setOnGranted(listener: (Int) -> Unit) {
        onGranted = listener
    }

    fun setOnActionListener(listener: (Int) -> Unit) {
        onGranted = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back and outside taps are ignored, so one of the buttons must be used.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogAgreementMemberBinding.inflate(inflater)
        binding.tvClaim.setOnClickListener { onGranted?.invoke(1) }
        binding.tvDonate.setOnClickListener { onGranted?.invoke(2) }
        binding.tvDeny.setOnClickListener { onGranted?.invoke(0) }
        return binding.root
    }
}
