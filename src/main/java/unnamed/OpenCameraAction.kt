/*
 * Opens the device camera for an image capture through PictureSelector and hands the captured file
 * path back through onPicked, then closes the supplied dialog.
 */
package unnamed

import android.app.Dialog

import androidx.fragment.app.FragmentActivity

import com.jallenia.base.util.LogUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

internal class OpenCameraAction(
    private val activity: FragmentActivity,
    private val onPicked: (String) -> Unit,
    private val dialog: Dialog,
) : () -> Unit {
    override fun invoke() {
        PictureSelector.create(activity)
            .openCamera(SelectMimeType.ofImage())
            .forResult(CameraCaptureListener(onPicked, dialog))
        // The transition is applied right after the camera screen is requested, so that launch
        // uses a fade.
        activity.overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out,
        )
    }

    private class CameraCaptureListener(
        private val onPicked: (String) -> Unit,
        private val dialog: Dialog,
    ) : OnResultCallbackListener<LocalMedia> {
        /**
         * Cancelling calls nothing and leaves the dialog open.
         */
        override fun onCancel() = Unit

        override fun onResult(list: ArrayList<LocalMedia>?) {
            // A null or empty result is ignored. Otherwise only the first item is used, and
            // onPicked runs before the dialog is dismissed.
            if (list?.isNotEmpty() == true) {
                val realPath = list.first().realPath
                LogUtil.d("相机地址", realPath!!)
                onPicked(realPath)
                dialog.dismiss()
            }
        }
    }
}
