package com.jalbenex.arcs

import android.content.Context
import com.google.gson.Gson
import com.jalbenex.arcs.database.AppDatabase
import com.jalbenex.arcs.host.Host
import com.jalbenex.arcs.model.DownloadData
import com.jalbenex.arcs.model.LandLatLng
import com.jalbenex.arcs.model.PendingPlot
import io.paperdb.Paper
import org.json.JSONObject
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Runs under Robolectric and forgets the app's static state after each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @After
    fun forgetApp() = Host.reset()

    val database: AppDatabase get() = AppDatabase.getInstance(Host.app)

    /** What Login and TakeSelfie leave behind for the seed user 501. */
    fun signIn() {
        Paper.init(Host.app)
        mapOf("userId" to "501", "userName" to "Asha Patel", "userDesignation" to "Surveyor",
            "district" to "Rampur").forEach { (key, value) -> Paper.book().write(key, value) }
        Host.app.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE).edit()
            .putString("logged", "logged").commit()
    }

    /** A seed plot's boundary, as the download job parses it: a 0.0003° square from its corner. */
    fun square(lat: Double, lng: Double) = listOf(LandLatLng(lat, lng), LandLatLng(lat, lng + 0.0003),
        LandLatLng(lat + 0.0003, lng + 0.0003), LandLatLng(lat + 0.0003, lng), LandLatLng(lat, lng))

    fun polygonGson(lat: Double, lng: Double): String = Gson().toJson(square(lat, lng))

    /** The stand-in server's seed data, changed by [edit], as a seed file for Host.MobileApi. */
    fun seed(edit: JSONObject.() -> Unit) = File(Host.app.filesDir, "seed.json").apply {
        writeText(JSONObject(File("stubs/server/seed.json").readText()).apply(edit).toString())
    }

    /** What downloading both seed villages of user 501 stores. */
    fun storeSeedPlots() = Host.onBackground {
        database.downloadDao().insertAll(listOf(DownloadData("7001", "3", "Kusumpur", 1, 2),
            DownloadData("7002", "2", "Haripur", 2, 2)))
        fun plot(pid: Int, village: String, plotNo: String, lat: Double, lng: Double) = PendingPlot(
            "Rampur", "Paddy registration", "KH-$pid", square(lat, lng), "{}", plotNo, "Rampur",
            "P$village-$pid", "0.40", if (village == "7001") "Kusumpur" else "Haripur", village, pid = pid)
        database.plotsDao().insertAll(listOf(plot(101, "7001", "12/101", 20.3000, 85.8200),
            plot(102, "7001", "12/102", 20.3010, 85.8210), plot(103, "7001", "12/103", 20.3025, 85.8190),
            plot(201, "7002", "7/201", 20.3100, 85.8300), plot(202, "7002", "7/202", 20.3110, 85.8315)))
    }
}
