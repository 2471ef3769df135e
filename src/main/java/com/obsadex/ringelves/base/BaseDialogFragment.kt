/*
 * Hosts a dialog whose views come from a binding that the subclass builds, and drives the subclass
 * through fixed lifecycle hooks. onCreate applies a custom theme before the dialog exists, and
 * onCreateView builds and stores the binding. onViewCreated runs initView and then initData, and
 * onStart sizes and places the window once it exists. The binding is held only between
 * onCreateView and onDestroyView. A close callback set from outside fires on every dismissal.
 */
package com.obsadex.ringelves.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/**
 * Dialog fragment laid out by a binding: the subclass creates the binding, fills it in initView and
 * loads in initData; it may pick the window's theme, animation style and gravity.
 */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    private var _binding: VB? = null
    /**
     * Throws IllegalStateException with this message when read before onCreateView or after
     * onDestroyView, because the backing field is null at those times.
     */
    val binding: VB get() = checkNotNull(_binding) { "binding read outside the dialog's view lifetime" }

    private var onClose: (() -> Unit)? = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initView()

    abstract fun initData()

    /** Window animation style; 0 keeps the theme's own. */
    open fun getDialogStyle(): Int = 0

    /** Theme of the dialog window; 0 keeps the default dialog theme. */
    open fun getDialogTheme(): Int = 0

    open fun getGravity(): Int = Gravity.CENTER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, and onCreate comes before that point;
        // STYLE_NO_TITLE drops the title area.
        if (getDialogTheme() != 0) setStyle(STYLE_NO_TITLE, getDialogTheme())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            if (getDialogStyle() != 0) window.setWindowAnimations(getDialogStyle())
            window.setGravity(getGravity())
            // Width fills the screen and height follows the content; this is done in onStart
            // because the window exists only after the dialog has been created.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    /** Shows the dialog in [manager] under its class name. */
    fun showDialog(manager: FragmentManager) {
        show(manager, javaClass.simpleName)
    }

    /** [listener] runs once the dialog has been closed, whichever way. */
    fun setOnCloseListener(listener: () -> Unit) {
        onClose = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClose?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
