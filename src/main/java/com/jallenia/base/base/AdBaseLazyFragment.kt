package com.jallenia.base.base

import androidx.databinding.ViewDataBinding

/** Lazy fragment of the screens that show ads; the ad hooks are those of [BaseFragment]. */
abstract class AdBaseLazyFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : BaseLazyFragment<VM, DB>()
