/*
 * Looks up a six-digit postal code through the network API and shows the first match's code and
 * address, with a view that copies the shown address to the clipboard. initView wires the back,
 * query and copy views. The query click checks the input, runs the API call on the IO dispatcher,
 * then switches to the main thread to fill the result views or show a toast. The lazy horizontal
 * flag, read from the launching intent, picks the address separator, and startActivity in the
 * companion is what writes that flag into the intent.
 */
package com.ralterix.android.tools.widget.zipcode

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.allen.library.shape.ShapeTextView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.widget.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.click

class ZipCodeActivity : BaseLibActivity<BaseViewModel<*>>() {
  override fun getViewModelClass(): Class<*>? = BaseViewModel::class.java

  // true: address parts separated by tabs on one line, false: one part per line
  private val horizontal by lazy {
    // Defaults to true when the extra is missing, so an intent built without startActivity gets
    // tab-separated output.
    intent.getBooleanExtra("result_horizontal", true)
  }

  protected override fun getLayoutId(): Int = R.layout.activity_zip_code

  protected override fun initView() {
    ImmersionBar.with(this)
        .statusBarDarkFont(statusBarSetting())
        .init()

    val view = findViewById<View>(R.id.must_zip_back_any)
    val text = findViewById<EditText>(R.id.must_zip_content_et)
    val result = findViewById<View>(R.id.must_zip_query_any)
    val resultZip = findViewById<View>(R.id.must_zip_result_any)
    val resultZipCode = findViewById<TextView>(R.id.must_zip_code_tv)
    val resultZipAddress = findViewById<TextView>(R.id.must_zip_address_tv)
    val resultZipCopy = findViewById<ShapeTextView>(R.id.must_zip_copy_any)

    view?.click {
      finish()
    }
    // Hides the result panel at setup, so it shows only after a lookup that returns at least one
    // entry.
    if (resultZip != null && resultZip.visibility == View.VISIBLE) {
      resultZip.visibility = View.GONE
    }

    result?.click(500) {
      // Six digits, e.g. "100000" and "012345" match while "10000" does not.
      val regex = Regex("^\\d{6}$")
      // If the EditText is null, text?.text is null and toString() gives "null", which fails the
      // regex and produces the input toast.
      val isMatch = regex.matches(text?.text.toString())
      if (!isMatch) {
        showToast("请输入正确的邮政编码")
        return@click
      }
      // The network call stays off the main thread, and every view change or toast goes back
      // through withContext(Dispatchers.Main).
      launch(Dispatchers.IO) {
        val map = HashMap<String, String>()
        map["postcode"] = text?.text.toString()
        // Exceptions thrown by the call are captured here and shown as the not-found toast by the
        // isFailure branch instead of being rethrown.
        val runCatching =
          runCatching {
            getApiLib()
              .postCodeQuery(map)
          }
        if (runCatching.isSuccess) {
          val response = runCatching.getOrThrow()
          withContext(Dispatchers.Main) {
            // Only code 200 counts as success; any other code shows the server's msg.
            if (response.code == 200) {
              val list = response.data.list
              if (!list.isNullOrEmpty()) {
                resultZip?.visibility = View.VISIBLE
                // Only the first list entry is shown, and later matches are dropped.
                resultZipCode?.text = list[0].postNumber
                // With province A, city B, district C and address D, this gives "A\tB\tC\tD";
                // otherwise the four parts go on separate lines.
                if (horizontal) {
                  resultZipAddress?.text =
                    list[0].province + "\t" + list[0].city + "\t" + list[0].district + "\t" + list[0].address

                } else {
                  resultZipAddress?.text =
                    list[0].province + "\n" + list[0].city + "\n" + list[0].district + "\n" + list[0].address

                }
              } else {
                showToast("未查询到该邮政编码")
              }
            } else {
              showToast(response.msg)
            }
          }
        }
        // isSuccess and isFailure exclude each other, so exactly one branch runs per query.
        if (runCatching.isFailure) {
          withContext(Dispatchers.Main) {
            showToast("未查询到该邮政编码")
          }
        }
      }
    }

    resultZipCopy?.click(500) {
      // Copies whatever the address view shows at the moment, so a copy made before any lookup
      // takes that view's existing text.
      val text = resultZipAddress?.text
      val copy = ClipData.newPlainText("Label", text.toString())
      val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
      cm.setPrimaryClip(copy)
      showToast("复制成功")
    }

  }


  protected override fun initDataObserver(): Unit {
  }

  companion object {
    fun startActivity(
      context: Context,
      @LayoutRes layoutResID: Int? = null,
      ad_type: Int = 0,
      darkID: Boolean = true,
      horizontal: Boolean = true
    ) {
      // layoutResID is added only when it is given. Of all these extras, the code in this class
      // reads only result_horizontal.
      val intent = Intent(context, ZipCodeActivity::class.java)
      if (layoutResID != null) {
        intent.putExtra("layoutResID", layoutResID)
      }
      intent.putExtra("ad_type", ad_type)
      intent.putExtra("darkID", darkID)
      intent.putExtra("result_horizontal", horizontal)
      context.startActivity(intent)
    }

    /** [isSupport]: the caller's own flag for the entry; the screen is the same either way. */
    fun start(context: Context, @LayoutRes layoutResID: Int? = null, isSupport: Boolean = true) =
      startActivity(context, layoutResID)
  }


}
