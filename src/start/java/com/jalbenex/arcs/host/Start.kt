package com.jalbenex.arcs.host

import android.app.Activity
import android.content.Intent
import com.jalbenex.arcs.ui.activities.Splash.MainActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * Starts the app in its host, Robolectric, as a launcher would: MainActivity with the MAIN
 * intent, on a device with a compass, sensors, location and a network that reaches the MobileAPI
 * stand-in (started here; -Darcs.offline=true starts without a network). Each screen that opens is
 * written to target/start/ as NN-Screen.png (every window, dialogs included) and NN-Screen.txt
 * (the texts it shows). Run it with `./start` from the project root.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class Start {

    @After
    fun tearDown() = Host.reset()

    @Test
    fun start() {
        val online = System.getProperty("arcs.offline") != "true"
        Host.MobileApi().use {
            Host.prepareDevice(online)
            val out = File("target/start").apply { deleteRecursively() }
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(Host.app, MainActivity::class.java.name)
            var screen: Activity = Host.launch(launcher)
            var count = 1
            while (true) {
                Host.idle(3000)
                val name = "%02d-%s".format(count++, screen.javaClass.simpleName)
                Host.picture(screen, File(out, "$name.png"))
                println("Screen $name: " + Host.windows().flatMap { Host.texts(it) })
                screen = try {
                    Host.next<Activity>(screen, seconds = 10)
                } catch (waited: IllegalStateException) {
                    break
                }
            }
        }
    }
}
