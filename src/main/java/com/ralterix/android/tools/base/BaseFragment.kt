/*
 * onCreateView inflates getLayoutId. onViewCreated fetches the view model whose class
 * viewModelType finds among the generic superclasses, then calls initView, initDataObserver and
 * loadData in that order. The coroutine scope runs on the main thread and is cancelled in
 * onDestroy, not when the view goes.
 */
package com.ralterix.android.tools.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import java.lang.reflect.ParameterizedType

/**
 * Fragment of a tool screen: inflates [getLayoutId], makes [viewModel] from the VM type argument,
 * then runs initView, initDataObserver and loadData. Coroutines launched on it end with it.
 */
abstract class BaseFragment<VM : BaseViewModel<*>> : Fragment(), CoroutineScope by MainScope() {

    lateinit var viewModel: VM

    protected abstract fun getLayoutId(): Int

    protected abstract fun initView()

    protected abstract fun initDataObserver()

    protected open fun loadData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment, so a view recreated for the same fragment gets the same view
        // model back. It is set before initView so the hooks can use it.
        viewModel = ViewModelProvider(this)[viewModelType()] as VM
        initView()
        initDataObserver()
        loadData()
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }

    /** The VM type argument of the nearest generic superclass that names one. */
    @Suppress("UNCHECKED_CAST")
    private fun viewModelType(): Class<out ViewModel> {
        var current: Class<*>? = javaClass
        while (current != null) {
            val type = current.genericSuperclass
            if (type is ParameterizedType) {
                for (argument in type.actualTypeArguments) {
                    // A generic argument such as BaseViewModel<X> is compared by its raw class.
                    val raw = (argument as? ParameterizedType)?.rawType ?: argument
                    if (raw is Class<*> && ViewModel::class.java.isAssignableFrom(raw)) return raw as Class<out ViewModel>
                }
            }
            // For class B : A() with A : BaseFragment<MyVm>, B's superclass is not parameterized,
            // so the walk moves on to A and finds MyVm.
            current = current.superclass
        }
        return BaseViewModel::class.java
    }
}
