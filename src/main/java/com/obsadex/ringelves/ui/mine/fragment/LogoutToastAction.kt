/*
 * Shows the logout-success toast with the fragment's context; requireContext throws if the
 * fragment is detached.
 */
package com.obsadex.ringelves.ui.mine.fragment

import com.luck.picture.lib.utils.ToastUtils

internal class LogoutToastAction(private val fragment: MineFragment) : () -> Unit {
    override operator fun invoke() {
        ToastUtils.showToast(fragment.requireContext(), "退出登录成功!")
    }
}
