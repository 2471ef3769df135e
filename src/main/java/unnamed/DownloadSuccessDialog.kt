/*
 * Shows the download-success layout as a full-screen dialog that cannot be closed by touching
 * outside it and that dismisses itself about two seconds after construction.
 */
package unnamed

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.DialogDownloadSuccessBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DownloadSuccessDialog(activity: AppCompatActivity) :
    Dialog(activity, R.style.g) {

    init {
        setCanceledOnTouchOutside(false)
        val view = DialogDownloadSuccessBinding.inflate(LayoutInflater.from(activity))
        setContentView(view.root)
        // The timer starts at construction rather than at show. It runs in the activity's
        // lifecycleScope, so it ends if the activity is destroyed first.
        activity.lifecycleScope.launch {
            delay(2000)
            dismiss()
        }
    }

    override fun show() {
        super.show()
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
