/*
 * Shows the dashboard: the signed-in user, plot counts and a progress donut, with links to the
 * other screens and a logout action. onCreate opens the Room database and initialises Paper, then
 * queues a background sync and fills the screen. If the device is online, it also builds the view
 * model and fetches the season, whose result is saved into Paper for later reads. onResume
 * recounts, so the figures refresh whenever the user comes back. Logout wipes the preferences, the
 * Paper book and four tables, and only then opens the login screen.
 */
package com.jalbenex.arcs.ui.activities.Dashboard

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.deishelon.roundedbottomsheet.RoundedBottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.jalbenex.arcs.R
import com.jalbenex.arcs.common.Common
import com.jalbenex.arcs.database.AppDatabase
import com.jalbenex.arcs.databinding.ActivityDashboardBinding
import com.jalbenex.arcs.network.RetrofitService
import com.jalbenex.arcs.ui.activities.Download.DownloadActivity
import com.jalbenex.arcs.ui.activities.Draft.DraftListActivity
import com.jalbenex.arcs.ui.activities.Login.LoginActivity
import com.jalbenex.arcs.ui.activities.PendingActions.PendingActionsActivity
import com.jalbenex.arcs.ui.activities.RevertedPlots.RevertedPlotsActivity
import com.jalbenex.arcs.ui.activities.SurveyList.SurveyListActivity
import com.jalbenex.arcs.utils.subscribeOnBackground
import com.jalbenex.arcs.work.BackgroundWorker
import io.paperdb.Paper

class DashboardActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDashboardBinding
    private lateinit var viewModel: DashBoardViewModel
    /**
     * Name of the SharedPreferences file that logout empties.
     */
    val PREFS_NAME = "LoginPrefs"
    lateinit var database: AppDatabase
    var userName: String = ""
    var userDesignation: String = ""
    var userDistrict: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.grey2)
        setContentView(binding.root)
        database = AppDatabase.getInstance(this)
        // Paper must be initialised before setupRecurringWork and updateDataFromDB, because both
        // read from the book.
        Paper.init(this)
        setupRecurringWork()
        // onResume also calls this right after onCreate, so the counts load twice when the screen
        // first opens.
        updateDataFromDB()
        if (Common.isOnline(this)) {
            getSeason()
        } else {
            Common.showNoInternetToast(this, "Please check your internet connection..")
        }

        binding.cvReverted.setOnClickListener {
            startActivity(Intent(this, RevertedPlotsActivity::class.java))
        }
        binding.cvPending.setOnClickListener {
            startActivity(Intent(this, SurveyListActivity::class.java))
        }
        binding.cvDraft.setOnClickListener {
            startActivity(Intent(this, DraftListActivity::class.java))
        }
        binding.ivLogOut.setOnClickListener {
            val dialog = RoundedBottomSheetDialog(this)
            val view = layoutInflater.inflate(R.layout.logout_layout, null)
            dialog.setContentView(view)
            dialog.show()
            val btnLogout = view.findViewById<MaterialButton>(R.id.btnLogout)
            btnLogout.setOnClickListener {
                val sharedPref: SharedPreferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
                val editor: SharedPreferences.Editor = sharedPref.edit()
                // Editor.clear() is applied before any puts in the same edit, whatever the call
                // order, so the "logged" value does not survive and the file ends up empty.
                editor.putString("logged", "")
                editor.clear()
                editor.apply()
                // The Paper wipe and table deletes run off the main thread. The login screen opens
                // only after all four deleteAll calls return.
                subscribeOnBackground {
                    Paper.book().destroy()
                    database.draftDao().deleteAll()
                    database.downloadDao().deleteAll()
                    database.plotsDao().deleteAll()
                    database.revertedDao().deleteAll()
                    runOnUiThread {
                        startActivity(Intent(this, LoginActivity::class.java))
                        // finish() takes the dashboard off the back stack, so Back from login does
                        // not return here.
                        finish()
                        dialog.dismiss()
                    }
                }

            }
        }
        binding.ivFilter.setOnClickListener {
            startActivity(Intent(this, PendingActionsActivity::class.java))
        }
        binding.cvDownload.setOnClickListener {
            startActivity(Intent(this, DownloadActivity::class.java))
        }


    }

    private fun getSeason() {
        val repository = DashBoardRepository(RetrofitService.getInstance())
        // ViewModelProvider keeps the same view model for this activity across configuration
        // changes.
        viewModel = ViewModelProvider(
            this,
            DashBoardViewModelFactory(repository)
        ).get(DashBoardViewModel::class.java)
        // Observers are tied to the activity lifecycle and are registered before the request is
        // made.
        setObservers()
        if (Common.isOnline(this)) {
            viewModel.getSeason()
        } else {
            Common.showNoInternetToast(this, "Please check your internet connection..")
        }
    }

    private fun setObservers() {
        viewModel.errorMessage.observe(this, Observer {
            Toast.makeText(this@DashboardActivity, it, Toast.LENGTH_SHORT).show()
        })
        // Stores the whole season response and also its name and kmsYear under separate keys, so
        // other code can read single fields.
        viewModel.seasonData.observe(this, Observer { res ->
            Paper.book().write("seasonData", res)
            Paper.book().write("seasonName", res.seasonName)
            Paper.book().write("seasonYear", res.kmsYear)
        })
    }


    private fun updateDataFromDB() {

        // These values come from keys written elsewhere into the Paper book.
        userName = Paper.book().read("userName")
        userDesignation = Paper.book().read("userDesignation")
        userDistrict = Paper.book().read("district")
        println("userId:::::::" + Paper.book().read<String>("userId"))



        // Update counts
        subscribeOnBackground {
            // Status 1 is counted as completed and 0 as pending. All queries run on the background
            // thread.
            val completedCount = database.plotsDao().getStatusWiseCount(1)
            val pendingCount = database.plotsDao().getStatusWiseCount(0)
            val revertedCount = database.revertedDao().getCount()
            // The total adds the reverted table's count to the plots table's getCount2 result.
            val totalDownloaded = database.plotsDao().getCount2() + revertedCount

            // Both percentages share one denominator, the plot count plus reverted count. For
            // example, 10 completed and 5 reverted out of 50 gives 20 and 10. With nothing
            // downloaded both are 0.
            val completedPer =
                if (totalDownloaded == 0) 0f else (completedCount / totalDownloaded.toFloat()) * 100f
            val revertedPer =
                if (totalDownloaded == 0) 0f else (revertedCount / totalDownloaded.toFloat()) * 100f

            // Views may only be changed on the main thread, so the results are posted back here.
            runOnUiThread {
                try {
                    // A failure while updating the donut is only logged, so the count labels below
                    // are still set.
                    updateDonutUI(completedPer, revertedPer)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Update UI
                binding.tvTotalPlots.text = totalDownloaded.toString()
                binding.tvCompleteCount.text = completedCount.toString()
                binding.tvPendingCount.text = pendingCount.toString()
                binding.tvReverted.text = revertedCount.toString()
            }
        }
        // The name and designation are set at once, on the calling thread, often before the counts
        // arrive.
        binding.tvUsername.text = userName
        binding.tvDesignation.text = userDesignation + ", " + userDistrict


    }


    /**
     * The donut takes cumulative ticks, so the second tick is the running sum. For example, 20%
     * completed and 10% reverted give ticks 20 and 30. The view is then asked to rebuild its
     * segments and arcs and redraw.
     */
    private fun updateDonutUI(completedPercent: Float, revertedPercent: Float) {
        binding.donut.ticks[0] = completedPercent
        binding.donut.ticks[1] = completedPercent + revertedPercent
        binding.donut.generateSegment()
        binding.donut.generateArch()
        binding.donut.invalidate()
    }

    override fun onResume() {
        super.onResume()
        updateDataFromDB()
    }

    private fun setupRecurringWork() {
        // autoSync defaults to true when it is missing, so only a stored false turns the sync off.
        val autoSyncRead = Paper.book().read<Boolean>("autoSync", true)
        if (autoSyncRead == false) return

        // The work waits for any network connection and a battery that is not low. The device does
        // not need to be idle.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(true)
            .setRequiresDeviceIdle(false)
            .build()

        val syncWorkRequest = OneTimeWorkRequest.Builder(BackgroundWorker::class.java)
            .setConstraints(constraints)
            .build()

        // A plain enqueue is used, so every time onCreate runs it adds another one-time request.
        WorkManager.getInstance(applicationContext).enqueue(syncWorkRequest)
    }

}
