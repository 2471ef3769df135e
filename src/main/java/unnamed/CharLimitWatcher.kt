/*
 * Text watcher that shows the text length against a cap of 12 or 18 in the binding's textView,
 * without trimming the input.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.obsadex.ringelves.databinding.DialogCreateRingBellBinding

class CharLimitWatcher(private val binding: DialogCreateRingBellBinding) : TextWatcher {
     override fun afterTextChanged(editable: Editable?) {
         editable?.let {
             val textView = binding.textView
             // isVariantL picks the 12 cap and everything else gets 18, so seven characters show
             // "7/12" or "7/18"; a null editable leaves the label unchanged.
             textView.text = if(isVariantL()){ "${it.length}/12" } else {"${it.length}/18"}
         }
     }

     override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

     override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
 }
