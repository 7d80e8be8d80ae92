package com.jalbenex.arcs

import android.content.Intent
import com.jalbenex.arcs.host.Host
import com.jalbenex.arcs.ui.activities.Login.LoginActivity
import com.jalbenex.arcs.ui.activities.Splash.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test

class StartRoutingTest : AppTest() {

    private fun launcher() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(Host.app, MainActivity::class.java.name)

    @Test
    fun offlineStartOpensLogin() {
        Host.prepareDevice(online = false)
        val splash = Host.launch<MainActivity>(launcher())
        assertTrue(Host.next<android.app.Activity>(splash) is LoginActivity)
    }
}
