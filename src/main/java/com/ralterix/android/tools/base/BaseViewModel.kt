package com.ralterix.android.tools.base

import androidx.lifecycle.ViewModel

/** ViewModel of the tool screens; R names the data source a subclass works with. */
open class BaseViewModel<R> : ViewModel()
