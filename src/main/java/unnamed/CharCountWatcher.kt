/*
 * Text watcher that writes the text's length over a fixed 12 into a label; it only shows the count
 * and never trims the text.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.DialogCommonUpdateInfoBinding

class CharCountWatcher(private val binding: DialogCommonUpdateInfoBinding) : TextWatcher {
     override fun afterTextChanged(editable: Editable?) {
         val t = binding.root.findViewById<TextView>(R.id.Ih)
         // The label is looked up from the binding root on each change; five characters show
         // "5/12", and a null editable shows "null/12".
         t.text = "${editable?.length}/12"
     }

     override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

     override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
 }
