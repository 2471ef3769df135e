/*
 * Shows a swipeable pager of image URLs received through intent extras, opened at a chosen index,
 * with buttons to go back, share, or save the image on screen. The companion launcher writes the
 * URL array, id array, start index and two flags under fixed keys, and initView reads them back
 * under the same keys. Saving first asks for storage permissions. It then names the file from the
 * MD5 of the URL plus an extension and downloads it through the download manager singleton. On
 * success it broadcasts the saved file's URI to the media scanner.
 */
package com.ralterix.android.tools.widget.emoticons

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import androidx.viewpager2.widget.ViewPager2
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.downloader.AriaDownloadManagement
import com.ralterix.android.tools.downloader.AriaDownloadNewCallback
import com.ralterix.android.tools.downloader.AriaDownloadNewManagement
import com.ralterix.android.tools.widget.LoadingDialog
import com.ralterix.android.tools.widget.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.PermissionHelper
import unnamed.PermissionManager
import unnamed.ShareHelper
import unnamed.WallpaperHelper
import unnamed.throttleClick
import java.io.File
import java.net.URL

class HeadImageBrowseActivity : BaseLibActivity<BaseViewModel<*>>() {

    private lateinit var headPager: ViewPager2
    private var fragmentAdapter: FragmentAdapter? = null
    private var loadingDialog: LoadingDialog? = null

    /**
     * Defaults to 4, the same fallback initView uses when the type extra is absent; the launcher
     * never writes that extra.
     */
    private var headType: Int = 4
    private var urlList: Array<String>? = null
    private var urlIdList: Array<String>? = null
    private var isAd: Boolean = false
    private var wxShare: Boolean = false
    /**
     * Updated by the page callback, but the save and share handlers read headPager.currentItem
     * directly.
     */
    private var currentPosition: Int = 0
    private var startIndex: Int = 0
    private val mHandler = Handler(Looper.getMainLooper())

    override fun getLayoutId(): Int = R.layout.c

    override fun initDataObserver() {}

    override fun getViewModelClass(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initView() {
        // Runs before any save click, so the download manager is set up before
        // startOneDownloadFile is called.
        AriaDownloadNewManagement.getInstance().initDownload(this)
        headPager = findViewById(R.id.m0)
        loadingDialog = LoadingDialog(this)
        // Null when the extra is missing; then no fragments are added and the pager stays empty.
        urlList = intent.getStringArrayExtra("GOTO_HEAD_LIST_KEY")
        urlIdList = intent.getStringArrayExtra("GOTO_HEAD_ID_LIST_KEY")
        startIndex = intent.getIntExtra("GOTO_HEAD_INDEX_KEY", 0)
        headType = intent.getIntExtra("GOTO_HEAD_TYPE_KEY", 4)
        isAd = intent.getBooleanExtra("GOTO_HEAD_IS_AD_KEY", false)
        wxShare = intent.getBooleanExtra("GOTO_HEAD_WX_SHARE", false)
        currentPosition = startIndex
        fragmentAdapter = FragmentAdapter(this)
        // 设置图片列表
        urlList?.let {
            for ((index, url) in it.withIndex()) {
                // Each fragment is passed its index and index * 10L, so the URL at index 2 goes in
                // with 2 and 20L.
                fragmentAdapter?.addFragment(HeadBrowseFragment.newInstance(url), index, index * 10L)
            }
            //如果图片列表超过2张，才开启预加载缓存
            if (it.size > 2) {
                headPager.offscreenPageLimit = 2
            } else {
                // With one or two images, the limit equals the adapter's item count, so every page
                // stays in memory.
                headPager.offscreenPageLimit = fragmentAdapter!!.itemCount
            }
        }
        // 监听
        headPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
                // Posts message what 1 with the selected position as arg1, delayed 500 ms, on the
                // main-looper handler.
                mHandler.sendMessageDelayed(mHandler.obtainMessage(1, position, 0), 500L)
            }
        })
        // The adapter is attached before setCurrentItem because ViewPager2 ignores the jump while
        // it has no adapter or items.
        headPager.adapter = fragmentAdapter
        headPager.setCurrentItem(startIndex)
        findViewById<View>(R.id.Q1).setOnClickListener(this::onBackClicked)
        // The share button is visible only when the launcher passed wxShare as true.
        findViewById<View>(R.id.S1).visibility = if(!wxShare) View.GONE else View.VISIBLE
        findViewById<View>(R.id.S1).setOnClickListener(this::onShareClicked)
        //网络图片单独保存到文件夹download列表中->文件名用url进行md5处理
        val saveBtn = findViewById<View>(R.id.O)
        saveBtn.throttleClick {
            // The permission result is handled only when every requested permission is granted;
            // otherwise the click does nothing.
            PermissionHelper.prepare(this@HeadImageBrowseActivity)
            PermissionManager.init(this@HeadImageBrowseActivity)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        try {
                            // Both arrays are indexed by the visible page. A null array or a
                            // shorter id array throws here and lands in the outer catch.
                            val currentUrl = urlList!![headPager.currentItem]
                            val currentId = urlIdList!![headPager.currentItem]
                            // Hashing the URL gives the same URL the same file name on every save.
                            var saveName = WallpaperHelper.md5Hex(currentUrl)
                            try {
                                val file: URL = URL(currentUrl)
                                val path = file.path
                                // The extension is taken from the first dot in the last path segment
                                // onward, so "/img/a.png" gives "<md5>.png". If that segment has no
                                // dot, indexOf returns -1 and substring throws. That case and a
                                // malformed URL both fall back to ".jpg".
                                saveName = "$saveName${path.substringAfterLast("/").let { it.substring(it.indexOf(".")) }}"
                            } catch (e: Exception) {
                                saveName = "$saveName.jpg"
                            }
                            loadingDialog?.show()
                            AriaDownloadNewManagement.getInstance()
                                .startOneDownloadFile(
                                    currentUrl,
                                    saveName,
                                    object : AriaDownloadNewCallback {
                                        override fun onDownloadProgress(res: Int) {}
                                        override fun onDownloadComplete(res: Boolean) {
                                            // The toast and dialog dismissal run in a coroutine on
                                            // Dispatchers.Main. The media-scan step below runs
                                            // directly on the callback's thread.
                                            this@HeadImageBrowseActivity.launch(Dispatchers.Main) {
                                                showToast(if (res) "下载成功 SDcard/Download目录" else "您未开启储存权限，无法使用此功能")
                                                loadingDialog?.dismiss()
                                            }
                                            if (res) {
                                                try {
                                                    // Rebuilt from the download directory and the same
                                                    // saveName, so it must match the name given to
                                                    // startOneDownloadFile.
                                                    val file = File(
                                                        AriaDownloadManagement.getInstance().DOWNLOAD_ONE_DIR_PATH,
                                                        saveName
                                                    )
                                                    if (file.exists()) {
                                                        val fp: String = file.getAbsolutePath()
                                                        // Any exception from the lookup or broadcast,
                                                        // including FileProvider rejecting the path, is
                                                        // swallowed by the empty catch.
                                                        notifyMediaScanner(
                                                            this@HeadImageBrowseActivity,
                                                            fp
                                                        )
                                                    }
                                                } catch (ignored: Exception) {
                                                }
                                            }
                                        }
                                    })
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            // Covers null arrays, bad indices and anything thrown while starting
                            // the download.
                            showToast("URL下载异常")
                        } finally {
                            // Runs as soon as startOneDownloadFile returns or throws, whether or
                            // not the download has finished.
                            loadingDialog?.dismiss()
                        }
                    }
                }
        }
    }

    private fun onBackClicked(view: View) {
        this.onBackPressed()
    }

    private fun onShareClicked(view: View) {
        val currentUrl = urlList!![headPager.currentItem]
        ShareHelper.share()
    }

    fun notifyMediaScanner(context: Context, filePath: String) {
        // The authority is the package name plus ".fileProvider". getUriForFile throws
        // IllegalArgumentException if the file lies outside the provider's configured paths.
        val fileUri = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", File(filePath))
        context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                fileUri
            )
        )
        // Sends the same URI a second time under a different literal action string.
        context.sendBroadcast(
            Intent(
                "android.intent.action.ACTION_MEDIA_SCANNER_SCAN_FILE",
                fileUri
            )
        )
    }

    companion object Launcher {
        /**
         * Launch with the pager opened at loadIndex. The type extra is not written, so the
         * activity falls back to 4.
         */
        fun launch(
            activity: Activity,
            urlList: Array<String>,
            urlIdList: Array<String>,
            loadIndex: Int,
            isAd: Boolean,
            wxShare: Boolean
        ) {
            val intent = Intent(activity, HeadImageBrowseActivity::class.java).apply {
                putExtra("GOTO_HEAD_INDEX_KEY", loadIndex)
                putExtra("GOTO_HEAD_LIST_KEY", urlList)
                putExtra("GOTO_HEAD_ID_LIST_KEY", urlIdList)
                putExtra("GOTO_HEAD_IS_AD_KEY", isAd)
                putExtra("GOTO_HEAD_WX_SHARE", wxShare)
            }
            // Started with request code 10100, so the caller's onActivityResult can identify the
            // return from this screen.
            activity.startActivityForResult(intent, 10100)
        }
    }
}
