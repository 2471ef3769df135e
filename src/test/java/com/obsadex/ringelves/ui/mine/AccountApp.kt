/*
 * Test helpers that reach the account screens the way a user does. They build MainActivity, switch
 * it to 我的 and return its MineFragment, then turn each tap's started Intent into the next live
 * activity. opens and started both read Robolectric's queue of started Intents, so opens empties
 * that queue before its tap. weChatAnswer builds the Intent that WeChat would send back to the
 * app's entry screen.
 */
package com.obsadex.ringelves.ui.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.jallenia.base.util.MMKVUtil
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.ui.main.MainActivity
import com.obsadex.ringelves.ui.mine.fragment.MineFragment
import com.tencent.mm.opensdk.channel.a.b as WeChatChecksum
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The account screens as a user reaches them: the app's main screen on its 我的 tab, then the screens each tap starts. */
object AccountApp {

    /** MainActivity (from [intent] when a screen started it) switched to 我的 by its tab; its hub. */
    fun mineTab(intent: Intent? = null): MineFragment {
        // Stored before MainActivity is built, so the flag is already set while the activity sets
        // up.
        MMKVUtil.save("has_show_agreement", true)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        Screen.click(main.window.decorView, "我的")
        // Runs the posted tab switch so that the fragment is attached. single throws if there is
        // no MineFragment or more than one.
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    /** Taps [tap] on [from] and builds the screen it starts from the Intent it sent. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> opens(from: Activity, tap: () -> Unit): A {
        val shadow = shadowOf(from)
        // Empties the queue of earlier starts so that the Intent read after the tap is the one
        // this tap sent.
        while (shadow.nextStartedActivity != null) continue
        tap()
        shadowOf(Looper.getMainLooper()).idle()
        // checkNotNull throws IllegalStateException with this message if the tap started nothing.
        val intent = checkNotNull(shadow.nextStartedActivity) { "${from.javaClass.simpleName} started no screen" }
        // The cast is unchecked, so a caller expecting another activity type fails with
        // ClassCastException where it assigns the result.
        val type = Class.forName(intent.component!!.className) as Class<A>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The Intent the WeChat app opens the app's entry screen [entry] with to hand back [answer] (what the SDK reads and checks). */
    fun weChatAnswer(entry: Class<out Activity>, answer: BaseResp): Intent {
        // content is used twice, as its own extra and as an input to the checksum together with
        // the SDK version and package. Changing one of these values means changing both places.
        val content = "weixin://sendresp"
        // toBundle writes the reply's own fields first, and the message extras follow.
        return Intent(RuntimeEnvironment.getApplication(), entry).putExtras(Bundle().also { answer.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
            .putExtra("_mmessage_checksum", WeChatChecksum.a(content, Build.SDK_INT, "com.tencent.mm"))
    }

    /** The Intent of the next screen [from] starts once [done] holds (network answers come on other threads). */
    fun started(from: Activity, done: () -> Boolean = { true }): Intent {
        // Peeks without consuming while polling, so the Intent stays queued for
        // nextStartedActivity to take. On timeout, check throws IllegalStateException.
        check(com.obsadex.ringelves.waitUntil { done() && shadowOf(from).peekNextStartedActivity() != null }) {
            "${from.javaClass.simpleName} started no screen"
        }
        return shadowOf(from).nextStartedActivity
    }
}
