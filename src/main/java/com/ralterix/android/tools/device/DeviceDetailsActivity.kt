/*
 * Shows a fixed set of hardware and system facts as label and value rows under a title bar.
 * initView inflates one row for each pair that details() builds, and details() reads build
 * constants, display metrics, memory info and data-partition statistics once while the screen is
 * set up, so the values do not refresh while it stays open. The companion starts the screen with
 * the title, the dark flag and an optional layout id as intent extras. Only the title is read back
 * in this class.
 */
package com.ralterix.android.tools.device

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.gyf.immersionbar.ImmersionBar
import com.obsadex.ringelves.R
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import unnamed.click

/** This phone's make, system, screen, processor, memory and storage, one row each. */
class DeviceDetailsActivity : BaseLibActivity<BaseViewModel<*>>() {

    override fun getViewModelClass(): Class<*>? = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_device_details

    override fun initView() {
        // isDark() picks dark or light status-bar text, and init() applies that choice to this
        // activity.
        ImmersionBar.with(this).statusBarDarkFont(isDark()).init()
        findViewById<View>(R.id.device_back).click { finish() }
        // A missing or empty title leaves the title view as the layout defines it.
        val title = intent.getStringExtra("title")
        if (!title.isNullOrEmpty()) {
            findViewById<TextView>(R.id.device_title).text = title
        }
        val rows = findViewById<LinearLayout>(R.id.device_rows)
        for ((label, value) in details()) {
            // Inflating against rows with attachToRoot false gives the row the layout parameters
            // of rows without adding it; addView then appends it, so the rows keep the order of
            // details().
            val row = layoutInflater.inflate(R.layout.item_device_detail, rows, false)
            row.findViewById<TextView>(R.id.device_label).text = label
            row.findViewById<TextView>(R.id.device_value).text = value
            rows.addView(row)
        }
    }

    /**
     * Each pair is a localized label and its text. Memory is available over total RAM from
     * ActivityManager.MemoryInfo, and storage is available over total bytes of the partition
     * holding Environment.getDataDirectory(). Both are formatted by Formatter.formatFileSize in
     * the device's units, giving text such as "1.2 GB / 3.6 GB". SUPPORTED_ABIS keeps the
     * platform's order of preference, most preferred first.
     */
    private fun details(): List<Pair<String, String>> {
        val metrics = resources.displayMetrics
        val memory = ActivityManager.MemoryInfo()
        (getSystemService(ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memory)
        val storage = StatFs(Environment.getDataDirectory().path)
        return listOf(
            getString(R.string.device_brand) to Build.BRAND,
            getString(R.string.device_model) to Build.MODEL,
            getString(R.string.device_manufacturer) to Build.MANUFACTURER,
            getString(R.string.device_android) to "Android ${Build.VERSION.RELEASE}（API ${Build.VERSION.SDK_INT}）",
            getString(R.string.device_resolution) to "${metrics.widthPixels} × ${metrics.heightPixels}",
            getString(R.string.device_density) to "${metrics.densityDpi} dpi",
            getString(R.string.device_abi) to Build.SUPPORTED_ABIS.joinToString(", "),
            getString(R.string.device_cores) to Runtime.getRuntime().availableProcessors().toString(),
            getString(R.string.device_memory) to "${Formatter.formatFileSize(this, memory.availMem)} / ${Formatter.formatFileSize(this, memory.totalMem)}",
            getString(R.string.device_storage) to
                "${Formatter.formatFileSize(this, storage.availableBytes)} / ${Formatter.formatFileSize(this, storage.totalBytes)}",
        )
    }

    /**
     * There are no observers: everything is read synchronously in initView.
     */
    override fun initDataObserver() {}

    /**
     * The $default variant passes the caller's darkID unless bit 8 of mask is set. Mask 8 with
     * darkID false still starts with darkID true, while mask 0 keeps false. Other bits are
     * ignored, so title and layout id are always taken as passed.
     */
    companion object {
        /** [title]: shown in the title bar instead of the default one when not empty. */
        fun startActivity(context: Context, title: String, @LayoutRes layoutResID: Int?, darkID: Boolean = true) {
            // layoutResID is written only when non-null, so a reader finds the extra absent rather
            // than holding a placeholder value.
            val intent = Intent(context, DeviceDetailsActivity::class.java)
            if (layoutResID != null) {
                intent.putExtra("layoutResID", layoutResID)
            }
            intent.putExtra("title", title).putExtra("darkID", darkID)
            context.startActivity(intent)
        }

        /**
         * [startActivity] for Java callers: a set bit of [mask] takes that parameter's default (8 dark).
         * [companion] is typed Any so that this differs from the compiler's own (synthetic) startActivity$default.
         */
        @Suppress("UNUSED_PARAMETER")
        fun `startActivity$default`(
            companion: Any, context: Context, title: String, layoutResID: Int?, darkID: Boolean, mask: Int, marker: Any?,
        ) = startActivity(context, title, layoutResID, if (mask and 8 != 0) true else darkID)
    }
}
