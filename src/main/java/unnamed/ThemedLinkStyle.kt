/*
 * Styles a clickable link span in three steps. It picks a color per variant, then applies a
 * background or an underline. It then makes a click open WebViewActivity with
 * UrlConfig.serviceAgreement() in the "url" extra. The when tries the variants top to bottom, and
 * the first true check wins; a variant that matches none gets the final fallback color.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import com.obsadex.ringelves.R
import com.obsadex.ringelves.ui.web.WebViewActivity

// 各版本颜色与点击
class ThemedLinkStyle(private val activity: Activity) : Function1<SpanBuilder, Unit> {
     override fun invoke(it: SpanBuilder) {
         it.color(
             when {
                 isVariantA() -> "#1454EE".parseHex()
                 isVariantM() -> "#5B6AF9".parseHex()
                 isVariantN() -> "#FFEA30FF".parseHex()
                 isVariantO() -> "#FF4C4C".parseHex()
                 isVariantP() -> "#597CFF".parseHex()
                 isVariantQ() -> "#00CC73".parseHex()
                 // R/S/T and B/H/J/V take their colors from resources through colorRes rather than
                 // from hex strings.
                 isVariantR() || isVariantS() || isVariantT() -> R.color.c.colorRes()
                 isVariantU() -> "#FF8062FF".parseHex()
                 isVariantB() || isVariantH() || isVariantJ()|| isVariantV() -> R.color.d.colorRes()
                 isVariantD() -> "#FF34FFEF".parseHex()
                 isVariantE() -> "#FFD98F".parseHex()
                 isVariantF() -> "#FFFF7A4C".parseHex()
                 isVariantG() -> "#FFF83937".parseHex()
                 isVariantC() -> Color.parseColor("#F3598F")
                 isVariantI() -> "#6C2EFF".parseHex()
                 isVariantK() -> "#FF00D4E3".parseHex()
                 isVariantL() -> "#F62C6E".parseHex()
                 else -> Color.parseColor("#30E17D")
             }
         )
         if (isVariantD() || isVariantL())  {

         }else if (isVariantE() || isVariantC() || isVariantH()|| isVariantJ() || isVariantK()|| isVariantV()){
             it.backgroundColor(0)
         }else{
             if (isVariantI()) {
                 it.decoration("underline")
             } else {
                 it.backgroundColor(Color.parseColor("#FFFFFF"))
             }
         }

         it.clickable {
             val intent = Intent(activity, WebViewActivity::class.java)
             intent.putExtra("url", UrlConfig.serviceAgreement())
             activity.startActivity(intent)
         }
     }
}
