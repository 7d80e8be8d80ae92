package com.jalbenex.arcs.host

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalbenex.arcs.ui.activities.Splash.MainActivity
import com.skydoves.powerspinner.PowerSpinnerView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the app in its host, Robolectric, as a launcher would: MainActivity with the MAIN
 * intent, on a device with a compass, sensors, location and a network that reaches the MobileAPI
 * stand-in (started here; -Darcs.offline=true starts without a network). Each screen that opens is
 * written to target/start/ as NN-Screen.png (every window, dialogs included) and NN-Screen.txt
 * (the texts it shows). Run it with `./start` from the project root.
 *
 * -Darcs.steps=FILE then does what a person would, a step a line ('#' starts a comment), writing
 * the screen after each: `type ID TEXT`, `click ID`, `check ID`, `pick SPINNER_ID INDEX`,
 * `row LIST_ID INDEX ID` (a view in a list's row), `okay` (the dialog's button), `back`,
 * `move LAT LNG` (a location fix), `turn DEGREES` (the device's heading), `wait SECONDS`.
 * IDs are the layouts' view ids; $OTP stands for the OTP the server last sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class Start {

    private val out = File("target/start")
    private val screens = mutableListOf<Activity>()
    private var count = 1

    @After
    fun tearDown() = Host.reset()

    @Test
    fun start() {
        val steps = System.getProperty("arcs.steps")?.let { File(it).readLines() }.orEmpty()
            .map { it.substringBefore('#').trim() }.filter { it.isNotEmpty() }
        Host.MobileApi().use { api ->
            Host.prepareDevice(online = System.getProperty("arcs.offline") != "true")
            out.deleteRecursively()
            screens += Host.launch<Activity>(Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClassName(Host.app, MainActivity::class.java.name))
            show("start")
            for (step in steps) {
                perform(step.replace("\$OTP", api.lastOtp).split(" "))
                show(step)
            }
        }
    }

    /** Follows the screens that open and close until nothing changes for three seconds. */
    private fun show(step: String) {
        var quiet = 0
        while (quiet < 3000) {
            Host.idle(500)
            quiet += 500
            val top = screens.last()
            if (shadowOf(top).peekNextStartedActivity() != null) {
                screens += runCatching { Host.next<Activity>(top, seconds = 1) }.getOrNull() ?: continue
                if (top.isFinishing) screens -= top
                quiet = 0
            } else if (top.isFinishing && screens.size > 1) {
                screens.removeLast()
                Host.back(top, screens.last())
                quiet = 0
            }
        }
        val name = "%02d-%s".format(count++, screens.last().javaClass.simpleName)
        Host.picture(screens.last(), File(out, "$name.png"))
        println("$step -> $name: " + Host.screen(screens.last()).flatMap { Host.texts(it) })
    }

    private fun perform(words: List<String>) {
        val arguments = words.drop(1)
        when (words[0]) {
            "type" -> Host.find<TextView>(arguments[0]).text = arguments.drop(1).joinToString(" ")
            "click" -> Host.find<View>(arguments[0]).performClick()
            "check" -> Host.find<CompoundButton>(arguments[0]).isChecked = true
            "pick" -> Host.find<PowerSpinnerView>(arguments[0]).selectItemByIndex(arguments[1].toInt())
            "row" -> Host.find<RecyclerView>(arguments[0])
                .findViewHolderForAdapterPosition(arguments[1].toInt())!!.itemView
                .findViewById<View>(Host.app.resources.getIdentifier(arguments[2], "id", Host.app.packageName))
                .performClick()
            "okay" -> ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
            @Suppress("DEPRECATION")
            "back" -> screens.last().onBackPressed()
            "move" -> Host.moveTo(arguments[0].toDouble(), arguments[1].toDouble())
            "turn" -> Host.turnTo(arguments[0].toFloat())
            "wait" -> Host.idle(arguments[0].toLong() * 1000)
            else -> error("Unknown step: ${words.joinToString(" ")}")
        }
    }
}
