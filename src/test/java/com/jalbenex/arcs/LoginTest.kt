/*
 * Checks OTP login from the splash screen: choosing a district, block and society from master
 * data, sending and verifying an OTP, and the refusals for bad input and no network. The spinners
 * fill in sequence, each after the one before has a selection, so chooseSociety waits for each
 * adapter before picking. Tests read the OTP the activity generated and compare it with what is
 * typed in the OTP dialog.
 */
package com.jalbenex.arcs

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.jalbenex.arcs.host.Host
import com.jalbenex.arcs.ui.activities.Login.LoginActivity
import com.jalbenex.arcs.ui.activities.Splash.MainActivity
import com.jalbenex.arcs.ui.activities.TakeSelfie.TakeSelfie
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class LoginTest : AppTest() {

    /** Starts the app as a user does; with the server, master data reaches Login's tables. */
    private fun openLogin(): LoginActivity = Host.next(Host.launch<MainActivity>(
        Intent(Intent.ACTION_MAIN).setClassName(Host.app, MainActivity::class.java.name)))

    private fun sendOtp(login: LoginActivity, mobile: String) {
        login.binding.etMobileNumber.setText(mobile)
        login.binding.btnLogin.performClick()
        Host.idle(1000)
    }

    /** Picks the first district, its first block and the given society of it. */
    private fun chooseSociety(login: LoginActivity, society: Int) {
        // Waits for each list in turn, since the blocks load only after a district is chosen and
        // the societies only after a block is.
        Host.runUntil("districts") { login.districtSpinnerAdapter.itemCount == 2 }
        login.binding.psvDistrict.selectItemByIndex(0)
        Host.runUntil("blocks") { login.blockSpinnerAdapter.itemCount == 2 }
        login.binding.psvBlock.selectItemByIndex(0)
        Host.runUntil("societies") { login.societySpinnerAdapter.itemCount == 2 }
        login.binding.psvSociety.selectItemByIndex(society)
    }

    private fun verify(otp: String) {
        Host.find<TextInputEditText>("et_OTP").setText(otp)
        Host.find<TextView>("btn_VerifyOTP").performClick()
        Host.idle(1000)
    }

    @Test
    fun surveyorLogsInWithTheOtpAndIsAskedForSelfies() = Host.MobileApi().use {
        Host.prepareDevice(online = true)
        val login = openLogin()
        chooseSociety(login, 1)
        // Society index 1 of the first block has the id 1102.
        assertEquals("1102", login.societyId)

        sendOtp(login, "9876543210")
        // The OTP held by the activity has six characters, and the test types that same value back
        // in.
        assertEquals(6, login.otp.length)
        verify(login.otp)
        assertTrue(Host.next<Activity>(login) is TakeSelfie)
        // A successful login stores the user's id and name in Paper.
        assertEquals("501", Paper.book().read<String>("userId"))
        assertEquals("Asha Patel", Paper.book().read<String>("userName"))
    }

    @Test
    fun newDistrictClearsTheChosenBlockAndSociety() = Host.MobileApi().use {
        Host.prepareDevice(online = true)
        val login = openLogin()
        chooseSociety(login, 0)

        login.binding.psvDistrict.selectItemByIndex(1)
        // The second district has just one block.
        Host.runUntil("the second district's blocks") { login.blockSpinnerAdapter.itemCount == 1 }
        Host.idle()
        // Changing the district resets the block and society ids to "0" and empties the society
        // list.
        assertEquals("0", login.blockId)
        assertEquals("0", login.societyId)
        assertEquals(0, login.societySpinnerAdapter.itemCount)
    }

    @Test
    fun shortNumberShortOtpWrongOtpAndNoNetworkAreRefused() = Host.MobileApi().use {
        Host.prepareDevice(online = true)
        val login = openLogin()
        sendOtp(login, "98765")
        // A five-digit number is refused before anything is sent.
        assertEquals("Enter 10 digit Mobile Number!", login.binding.etMobileNumber.error)

        sendOtp(login, "9876543210")
        verify("12345")
        assertEquals("Enter 6 digit OTP!", Host.find<TextInputEditText>("et_OTP").error)

        // Uses 000000 unless it happens to be the real OTP, in which case 111111 is used, so the
        // code typed is always wrong.
        verify("000000".takeIf { it != login.otp } ?: "111111")
        assertEquals("Invalid OTP. Please try again.", Host.find<TextView>("tvMessage").text)
        // A wrong OTP leaves no user id stored.
        assertNull(Paper.book().read<String>("userId"))

        Host.setOnline(false)
        sendOtp(login, "9876543210")
        assertEquals("No Internet!\nPlease check your internet connection and try again...",
            ShadowToast.getTextOfLatestToast())
    }
}
