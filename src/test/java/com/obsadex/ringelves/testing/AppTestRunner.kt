/*
 * Starts the local backend once per test JVM and runs the tests under Robolectric against it.
 * Loading Backend publishes the server's base URL in the ringelves.api system property. The runner
 * keeps the server and testing packages out of the instrumented class loader, so the sandboxed app
 * and the test share one server object. After each test the shared player is released through the
 * sandbox's class loader.
 */
package com.obsadex.ringelves.testing

import org.junit.runners.model.FrameworkMethod
import java.lang.reflect.Method
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import stubs.server.LocalServer

/** The local replacement of the backend, started once per test JVM; the app's server setting points at it. */
object Backend {
    /**
     * Port 0 lets the system pick a free port, and the property is set while the object is first
     * initialised, before any sandboxed app code runs.
     */
    @JvmStatic
    val server: LocalServer = LocalServer.start(0).also { System.setProperty("ringelves.api", it.baseUrl()) }
}

/**
 * Robolectric with the backend running before the app starts. The server and this package stay outside
 * Robolectric's sandbox, so a test and the app talk to one server.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        // Touching the property forces Backend's initialiser, and with it the server start, when
        // the runner is built.
        Backend.server
    }

    /**
     * The app's process, and with it the player, ends after a run; tests share one process, so the player engine a
     * test started (its clock, its listeners reporting plays) is let go after it, as PlayerService.onDestroy does.
     */
    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        // PlayerClient is loaded through the test class's sandbox loader, so releaseShared acts on
        // the copy the app used.
        Class.forName("snow.player.PlayerClient", true, bootstrappedMethod.declaringClass.classLoader)
            .getDeclaredMethod("releaseShared").apply { isAccessible = true }.invoke(null)
        super.afterTest(method, bootstrappedMethod)
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stubs.server")
            .doNotAcquirePackage("com.obsadex.ringelves.testing")
            .build()
}
