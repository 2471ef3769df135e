/*
 * Shared helpers for the browse tests. One waits on the looper; the other swaps a single server
 * reply for given text while a block runs. It does so by replacing ProjectConfig.config with a
 * dynamic proxy that forwards every call to the real config, then puts the real config back.
 */
package com.obsadex.ringelves.ui.ranking

import com.obsadex.ringelves.waitUntil
import com.jallenia.base.config.Config
import com.jallenia.base.config.ProjectConfig
import java.lang.reflect.Proxy

/** Test helpers of the browse screens: wait for network work, and answer one call differently. */
object BrowseReplies {

    /** Idles the main looper until [done] holds (up to 5 s). */
    fun waitFor(done: () -> Boolean): Boolean = waitUntil(done)

    /**
     * Runs [block] with the app's config wrapped so that a reply to a call whose url contains [path] and whose
     * fields match [fields] is replaced by [reply] applied to the server's text.
     */
    fun <T> rewriting(path: String, fields: Map<String, String>, reply: (String) -> String, block: () -> T): T {
        val app = ProjectConfig.config
        // Set per thread by beforeRequest and read by beforeResponse, so a reply is rewritten only
        // when the response passes through the same thread as its request.
        val last = ThreadLocal<Boolean>()
        ProjectConfig.config = Proxy.newProxyInstance(Config::class.java.classLoader, arrayOf(Config::class.java)) { _, m, args ->
            val out = m.invoke(app, *(args ?: emptyArray()))
            when (m.name) {
                "beforeRequest" -> last.set((args[1] as String).contains(path) &&
                        fields.all { (k, v) -> (args[0] as Map<*, *>)[k]?.toString() == v })
                "beforeResponse" -> if (last.get() == true) return@newProxyInstance reply(out as String)
            }
            out
        } as Config
        try {
            return block()
        } finally {
            // Restored in finally so a failing block cannot leave the proxy in place for later
            // tests.
            ProjectConfig.config = app
        }
    }

    /**
     * Its msg is the text RankingViewModelTest expects to see in the toast after a failed load.
     */
    const val FAILED = """{"code":500,"msg":"服务器忙","data":null}"""
}
