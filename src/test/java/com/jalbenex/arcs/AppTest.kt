package com.jalbenex.arcs

import android.content.Context
import com.jalbenex.arcs.host.Host
import io.paperdb.Paper
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Runs under Robolectric and forgets the app's static state after each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @After
    fun forgetApp() = Host.reset()

    /** What Login and TakeSelfie leave behind for the seed user 501. */
    fun signIn() {
        Paper.init(Host.app)
        mapOf("userId" to "501", "userName" to "Asha Patel", "userDesignation" to "Surveyor",
            "district" to "Rampur").forEach { (key, value) -> Paper.book().write(key, value) }
        Host.app.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE).edit()
            .putString("logged", "logged").commit()
    }
}
