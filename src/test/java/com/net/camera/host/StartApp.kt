package com.net.camera.host

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: the stub server, then the app in Robolectric from its launcher activity (or from
 * RouterActivity with -Dhost.link=aicamera://...). Prints the activity on show with its texts and writes
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        AppHost.server
        AppHost.launch(System.getProperty("host.link"))
        AppHost.settle()
        val activity = AppHost.current
        println("On show: ${activity.javaClass.name}")
        AppHost.texts(activity).forEach { println("  $it") }
        AppHost.screenshot(File("target/screen.png"), activity)
    }
}
