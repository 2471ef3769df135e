/*
 * Base activity over AdBaseActivity whose only change is answering true to its statusBarIsDark
 * hook.
 */
package com.obsadex.ringelves.base;

import androidx.databinding.ViewDataBinding;

import com.jallenia.base.base.AdBaseActivity;
import com.jallenia.base.base.BaseViewModel;

public abstract class BusinessBaseActivity<VM extends BaseViewModel<?>, DB extends ViewDataBinding> extends AdBaseActivity<VM, DB> {
    @Override
    public boolean statusBarIsDark() {
        return true;
    }
}
