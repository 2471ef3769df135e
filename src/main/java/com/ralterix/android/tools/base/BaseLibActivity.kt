/*
 * onCreate falls back to getLayoutId when the layout extra is missing or 0. It fetches the view
 * model before initView and initDataObserver so both can use it, with a null getViewModelClass
 * meaning BaseViewModel. The dark-status-bar methods all read the same extra.
 */
package com.ralterix.android.tools.base

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * Activity of a tool screen. Its starter may pass the extras "layoutResID" (a layout to use
 * instead of [getLayoutId]) and "darkID" (dark status bar icons, true when absent). onCreate sets
 * the layout, makes [viewModel] from [getViewModelClass], then runs initView and initDataObserver.
 * Coroutines launched on the activity end with it.
 */
abstract class BaseLibActivity<VM : BaseViewModel<*>> : AppCompatActivity(), CoroutineScope by MainScope() {

    lateinit var viewModel: VM

    protected abstract fun getLayoutId(): Int

    protected abstract fun initView()

    protected abstract fun initDataObserver()

    protected abstract fun getViewModelClass(): Class<*>?

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 0 stands for no layout extra, so an explicit 0 also falls back to getLayoutId.
        val layout = intent.getIntExtra("layoutResID", 0)
        setContentView(if (layout != 0) layout else getLayoutId())
        val type = (getViewModelClass() ?: BaseViewModel::class.java) as Class<out ViewModel>
        // The provider is scoped to this activity, so a recreation after a configuration change
        // gets the same view model.
        viewModel = ViewModelProvider(this)[type] as VM
        initView()
        initDataObserver()
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }

    /** Whether the starter asked for dark status bar icons (extra "darkID", default true). */
    fun isDark(): Boolean = intent.getBooleanExtra("darkID", true)

    /**
     * This and the methods down to getImmersionBarColor all return isDark, the same extra under
     * several names.
     */
    fun isDarkStatusBar(): Boolean = isDark()

    fun statusBarSetting(): Boolean = isDark()

    fun isDarkMode(): Boolean = isDark()

    fun isDarkFont(): Boolean = isDark()

    fun getImmersionBarColor(): Boolean = isDark()

    fun showToast(msg: String?) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
