package com.obsadex.ringelves.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * The member-benefit offer of the start-up dialog chain. Each choice is handed to the listener as an
 * action: 1 = claim the benefit, 2 = support (donate), 0 = decline. The listener decides when the
 * dialog closes.
 */
class MemberBenefitsDialog(private val activity: FragmentActivity) : DialogFragment() {

    /** Receives the chosen action. */
    @set:JvmName("onGranted")
    var onGranted: ((Int) -> Unit)? = null

    fun setOnGranted(listener: (Int) -> Unit) {
        onGranted = listener
    }

    fun setOnActionListener(listener: (Int) -> Unit) {
        onGranted = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = activity
        val padding = (20 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                text = "会员权益"
                textSize = 18f
                gravity = Gravity.CENTER
            })
            addView(TextView(context).apply {
                text = "领取会员权益，畅享全部铃声"
                gravity = Gravity.CENTER
                setPadding(0, padding / 2, 0, padding / 2)
            })
            addView(choice("领取会员权益", 1))
            addView(choice("打赏支持", 2))
            addView(choice("暂不需要", 0))
        }
    }

    private fun choice(label: String, action: Int) = TextView(activity).apply {
        text = label
        gravity = Gravity.CENTER
        val vertical = (10 * resources.displayMetrics.density).toInt()
        setPadding(0, vertical, 0, vertical)
        setOnClickListener { onGranted?.invoke(action) }
    }
}
