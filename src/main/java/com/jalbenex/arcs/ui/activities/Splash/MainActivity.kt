/*
 * Splash screen that refreshes cached season and master data when online, then decides where the
 * user goes. onCreate prepares preferences, Paper storage, the Room database and the Play update
 * manager, and then starts the view model chain. A season result is saved to Paper and triggers
 * the master data request. The master data replaces the district, block and society tables, and
 * then the update check runs. Being offline or getting an error skips straight to that check. If
 * no update is offered, the plot count and the saved login flag choose between download,
 * dashboard, login or a compass-unavailable dialog.
 */
package com.jalbenex.arcs.ui.activities.Splash

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.deishelon.roundedbottomsheet.RoundedBottomSheetDialog
import com.example.awesomedialog.AwesomeDialog
import com.example.awesomedialog.body
import com.example.awesomedialog.icon
import com.example.awesomedialog.onPositive
import com.example.awesomedialog.title
import com.google.android.material.button.MaterialButton
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.jalbenex.arcs.R
import com.jalbenex.arcs.common.Common
import com.jalbenex.arcs.database.AppDatabase
import com.jalbenex.arcs.model.MasterData
import com.jalbenex.arcs.network.RetrofitService
import com.jalbenex.arcs.ui.activities.Dashboard.DashboardActivity
import com.jalbenex.arcs.ui.activities.Download.DownloadActivity
import com.jalbenex.arcs.ui.activities.Login.LoginActivity
import com.jalbenex.arcs.utils.subscribeOnBackground

import io.paperdb.Paper

class MainActivity : AppCompatActivity() {


    /**
     * Assigned in setupViewModel; setObservers reads it, so the two must run in that order.
     */
    lateinit var viewModel: MasterViewModel
    lateinit var settings: SharedPreferences
    private var masterData: MasterData? = null
    val PREFS_NAME = "LoginPrefs"
    lateinit var database: AppDatabase
    /**
     * Latest row count of the plots table. Zero sends a logged-in user to the download screen
     * instead of the dashboard.
     */
    private var plotDownloadsCount = 0
    private val MY_REQUEST_CODE = 102
    private lateinit var appUpdateManager: AppUpdateManager

    /**
     * Order matters here: Paper and the database must be ready before setupViewModel, whose
     * observers write to both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        Paper.init(this)

        database = AppDatabase.getInstance(this)

        appUpdateManager = AppUpdateManagerFactory.create(this)

        setupViewModel()
    }

    /**
     * Queries Play for update info asynchronously. Only UPDATE_AVAILABLE shows the update sheet;
     * any other availability, or a failed query, goes on to the local data check.
     */
    private fun checkInAppUpdate() {

        val task = appUpdateManager.appUpdateInfo

        task.addOnSuccessListener { result ->

            if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                showUpdateDialog()
            } else {
                checkExistingData()
            }
        }.addOnFailureListener {
            checkExistingData()
        }

    }

    /**
     * The sheet cannot be dismissed, and neither button continues startup: the user either leaves
     * the app or goes to the store.
     */
    private fun showUpdateDialog() {

        val dialog = RoundedBottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.update_layout, null)
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()

        val btnUpdate = view.findViewById<MaterialButton>(R.id.btnUpdate)
        val btnCancel = view.findViewById<MaterialButton>(R.id.btnCancel)

        btnCancel.setOnClickListener {
            // Closes this activity and every activity below it in the same task.
            finishAffinity()
        }

        btnUpdate.setOnClickListener {
            val packageName = packageName

            // Open the Play Store app, falling back to the web listing
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=${packageName}")
                    )

                )
                // The splash is finished once the store opens, so startup does not resume when the
                // user comes back.
                finish()

            } catch (e: ActivityNotFoundException) {

                e.printStackTrace()

                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=${packageName}")
                    )
                )
                finish()
            }

        }

    }

    /**
     * The count is observed with this activity's lifecycle. Each emitted value updates
     * plotDownloadsCount and schedules a new redirect.
     */
    private fun checkExistingData() {

        val count = database.plotsDao().getCount()
        count.observe(this) {

            plotDownloadsCount = it
            redirectToNextPage()
        }

    }


    /**
     * The factory wires the repository onto the shared Retrofit instance. Observers are attached
     * before getSeason so its results have listeners.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            MasterViewModelFactory(MasterDataRepository(RetrofitService.getInstance()))
        ).get(MasterViewModel::class.java)
        setObservers()
        // When offline, both network requests are skipped and the previously stored master data
        // tables are left as they were.
        if (Common.isOnline(this)) {
            viewModel.getSeason()
        } else {

            Common.showNoInternetToast(this, "Please check your internet connection..")
            checkDebugOrRelease()
        }
    }

    /**
     * This is the single continuation point shared by the offline path, the error path and the
     * master data path.
     */
    private fun checkDebugOrRelease() {
        checkInAppUpdate()
    }

    private fun setObservers() {

        // A season result fetches the master data, whose insertion continues to the update check;
        // an error of either continues to it at once, so startup proceeds either way.
        viewModel.errorMessage.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            checkDebugOrRelease()
        }

        // Master data is requested only after a season arrives. The whole object is stored, along
        // with its seasonName and kmsYear under separate keys.
        viewModel.seasonData.observe(this) { res ->

            Paper.book().write("seasonData", res)
            Paper.book().write("seasonName", res.seasonName)
            Paper.book().write("seasonYear", res.kmsYear)

            viewModel.getMasterData()
        }

        viewModel.masterData.observe(this) { insertDistData(it) }

        // true shows the progress bar. false uses GONE, so the bar also gives up its layout space.
        viewModel.loading.observe(this) {

            if (it) {
                findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
            } else {
                findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
            }
        }
    }

    /**
     * Runs off the main thread. It switches back with runOnUiThread before the update check,
     * because that check leads to LiveData.observe, which must be called on the main thread.
     */
    private fun insertDistData(masterData: MasterData) {
        subscribeOnBackground {


            // All three tables are cleared before inserting, so they hold only the latest lists
            // and never a mix of old and new rows.
            database.distDao().deleteAllDistricts()
            database.blockDao().deleteAll()
            database.societyDao().deleteAll()
            database.distDao().insertAll(masterData.districtData)
            database.blockDao().insertAll(masterData.blockData)
            database.societyDao().insertAll(masterData.societyData)

            runOnUiThread {
                checkDebugOrRelease()
            }
        }
    }

    private fun redirectToNextPage() {

        // Navigation waits 1000 ms on the main looper, which keeps the splash visible for at least
        // a second after the count arrives.
        Handler(Looper.getMainLooper()).postDelayed({

            // A missing key defaults to an empty string, so a user who never logged in takes the
            // compass and login path.
            if (settings.getString("logged", "").toString() == "logged") {

                val intent: Intent

                if (plotDownloadsCount == 0) {
                    intent = Intent(this, DownloadActivity::class.java)
                    // The fromSplash extra tells the download screen it was opened at startup.
                    intent.putExtra("fromSplash", true)
                } else {
                    intent = Intent(this, DashboardActivity::class.java)
                }
                startActivity(intent)
                finish()
            } else {
                checkCompass()
            }
        }, 1000)

    }

    /**
     * Only users who are not logged in reach this point. A device without FEATURE_SENSOR_COMPASS
     * gets a dialog whose Exit App button finishes the activity; any other device goes to login.
     */
    private fun checkCompass() {
        val pm = packageManager
        if (!pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)) {

            AwesomeDialog.build(this)
                .title("Compass Unavailable")
                .body("Sorry, Your device doesn't support compass feature which is required in order to run this app.")
                .icon(R.drawable.ic_compass)
                .onPositive("Exit App") {
                    finish()
                }
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }

    }


}
