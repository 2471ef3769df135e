package com.obsadex.ringelves.ui.mine.fragment

import android.widget.TextView
import com.obsadex.ringelves.R
import unnamed.PermissionHelper

/**
 * Runs [onGranted] right away when the permission is already granted; otherwise shows the
 * permission dialog (with [text] as its message, if given) and runs [onGranted] once the request succeeds.
 */
internal class PermissionGuard(private val onGranted: () -> Unit, private val text: String, private val fragment: MineFragment) : () -> Unit {
    override operator fun invoke() {
        val permissionHelper = PermissionHelper
        if (permissionHelper.isGranted()) {
            onGranted()
        } else {
            // An empty text leaves the dialog's existing message in place; only a non-empty one
            // replaces it.
            if (text.length > 0) {
                fragment.storagePermissionDialog.findViewById<TextView>(R.id.Eg)?.setText(text)
            }
            fragment.storagePermissionDialog.show()
            permissionHelper.requestPermission(fragment) { z, list, list2 ->
                fragment.storagePermissionDialog.dismiss()
                if (z) {
                    onGranted()
                }
            }
        }
    }
}
