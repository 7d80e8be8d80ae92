package com.jalbenex.arcs

import com.jalbenex.arcs.host.Host
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Runs under Robolectric and forgets the app's static state after each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @After
    fun forgetApp() = Host.reset()
}
