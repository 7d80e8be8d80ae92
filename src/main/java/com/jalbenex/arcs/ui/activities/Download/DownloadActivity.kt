/*
 * Lists villages whose land plots can be downloaded for offline use and stores the chosen plots
 * locally. On start it shows village rows already in the local database, or fetches the list from
 * the server through DownloadViewModel and saves it. Tapping a row marks it in progress and asks
 * the view model for that village's plots. The landList observer then parses each plot's boundary
 * into latitude/longitude pairs, stores the plots and marks the row done. The `downloadList` and
 * `position` fields are shared between the click handler and the observers, and the Continue
 * button only opens the dashboard once at least one plot is stored.
 */
package com.jalbenex.arcs.ui.activities.Download

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider

import com.jalbenex.arcs.R
import com.jalbenex.arcs.common.Common
import com.jalbenex.arcs.database.AppDatabase
import com.jalbenex.arcs.databinding.ActivityDownloadBinding
import com.jalbenex.arcs.model.DownloadData
import com.jalbenex.arcs.model.LandLatLng
import com.jalbenex.arcs.network.RetrofitService
import com.jalbenex.arcs.ui.activities.Dashboard.DashboardActivity
import com.jalbenex.arcs.ui.adapters.DownloadAdapter
import com.jalbenex.arcs.utils.subscribeOnBackground
import com.cyvelin.mvvmwithkotlincoroutinesandretrofit.DownloadViewModel
import com.cyvelin.mvvmwithkotlincoroutinesandretrofit.DownloadViewModelFactory

import io.paperdb.Paper

import org.json.JSONArray
import org.json.JSONObject

import www.sanju.motiontoast.MotionToast

/**
 * Activity for downloading pending land plots operations
 * This activity handles the download of pending plots from server and organizes village data for offline use
 *
 */

class DownloadActivity : AppCompatActivity(), DownloadAdapter.OnDownloadClickListener {
    /**
     * Kept in step with the plots table by the count observer in onCreate, and read by the
     * Continue button so it can block navigation until some plot is stored.
     */
    private var isAnyPlotDownloaded: Boolean = false
    lateinit var binding: ActivityDownloadBinding
    lateinit var adapter: DownloadAdapter
    lateinit var database: AppDatabase
    /**
     * Index of the row whose plots are being downloaded, taken from the view model's position
     * LiveData; stays null until the first download reports one, and the landList observer ignores
     * results while it is null.
     */
    var position: Int? = null
    lateinit var userId: String

    /**
     * Filled either from the local village table or from the server response; onDownloadClick and
     * the landList observer index into it, so one of those two paths must have assigned it first.
     */
    lateinit var downloadList: MutableList<DownloadData>

    lateinit var viewModel: DownloadViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adapter = DownloadAdapter(this)
        database = AppDatabase.getInstance(this)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // When opened from the splash screen, the toolbar is hidden and Continue is the way
        // forward; otherwise Continue is hidden and the user leaves through the toolbar.
        if (intent.getBooleanExtra("fromSplash",false)){
            binding.toolbar.visibility = View.GONE
            binding.viewTop.visibility = View.VISIBLE
        }else{
            binding.btnContinue.visibility = View.GONE
        }

        // This listener may later be replaced by setUpDashboardNavigate if the server returns no
        // villages.
        setUpBtnContinueNavigate()
        binding.rvDownloadList.adapter = adapter
        checkExistingData()
        // track whether any plot is stored offline
        val count: LiveData<Int> = database.plotsDao().getCount()
        // Any stored plot (count > 0) allows Continue; the value updates as plots are inserted.
        count.observe(this) {
            isAnyPlotDownloaded = it > 0
        }

    }


    private fun setUpBtnContinueNavigate() {
        binding.btnContinue.setOnClickListener {
            //if we have any plot data in database to offline
            if(isAnyPlotDownloaded){
                startActivity(Intent(this, DashboardActivity::class.java))
                finish()
            }else{
                MotionToast.createColorToast(
                    this,
                    "Info",
                    "Please download at least one village!",
                    MotionToast.TOAST_INFO,
                    MotionToast.GRAVITY_BOTTOM,
                    5000L,
                    ResourcesCompat.getFont(this, R.font.helvetica_regular)
                )
            }

        }
    }

    /**
     * Used only when the server lists no villages, so Continue opens the dashboard without
     * requiring any stored plot.
     */
    private fun setUpDashboardNavigate() {
        binding.btnContinue.setOnClickListener {
            startActivity(Intent(this, DashboardActivity::class.java))
            finish()
        }
    }

    /**
     * Check if there is existing data in the database,
     * if not then fetch it from the server
     */
    @SuppressLint("CheckResult")
    private fun checkExistingData() {
        // Paper must be initialised before the `Paper.book()` read in the background block below.
        Paper.init(this)
        val repository = DownloadRepository(RetrofitService.getInstance())
        viewModel = ViewModelProvider(
            this,
            DownloadViewModelFactory(repository)
        )[DownloadViewModel::class.java]
        // Registered before any row can be tapped, so plot results from downloadLand are always
        // observed.
        setObservers()

        // The DAO count runs off the main thread. The work then goes back through runOnUiThread,
        // because LiveData.observe must be called on the main thread.
        subscribeOnBackground {
            // Falls back to an empty string when no user id was saved.
            userId = Paper.book().read("userId", "")
            // One or more stored village rows means the list comes from the database and the
            // server is not asked again. With zero rows, the list is fetched over the network.
            if (database.downloadDao().getCount() >= 1) {
                runOnUiThread{
                    val allVillages = database.downloadDao().getAllVillages()
                    allVillages.observe(this) { villages ->
                        downloadList = villages.toMutableList()
                        adapter.putData(downloadList)
                        adapter.notifyDataSetChanged()
                        binding.progressDialog.visibility = View.GONE
                    }
                }

            } else {
                runOnUiThread{
                    if (Common.isOnline(this)) {
                        // Server-list observers are attached only on this branch, right before the
                        // request they watch.
                        setDownloadsObservers()
                        viewModel.getDownloadsList(userId)
                    } else {
                        Common.showNoInternetToast(
                            this,
                            "Please check your internet connection and try again..."
                        )
                    }
                }

            }
        }
    }

    /**
     * Set observers for downloads, when we get the data from the server
     * we will update the adapter and the database
     * We will also update the progress dialog
     * We will also show the error message if any
     */
    private fun setDownloadsObservers() {
        viewModel.downloadList.observe(this) { list ->
            downloadList = list.toMutableList()
            // An empty list from the server shows the no-record view and switches Continue to
            // unconditional dashboard navigation.
            if(downloadList.size == 0){
                binding.btnContinue.text = "Go To Dashboard"
                binding.rvDownloadList.visibility = View.GONE
                binding.noRecordFound.visibility = View.VISIBLE
                setUpDashboardNavigate()
            }else{
                setUpBtnContinueNavigate()
                binding.btnContinue.text = "CONTINUE"
                binding.rvDownloadList.visibility = View.VISIBLE
                binding.noRecordFound.visibility = View.GONE
                adapter.putData(downloadList)
                adapter.notifyDataSetChanged()
                // Saving the list means the next launch takes the database branch in
                // checkExistingData.
                insertVillageData(list)
            }
        }
        viewModel.errorMessage.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
        viewModel.loading.observe(this) {
            if (it) {
                binding.progressDialog.visibility = View.VISIBLE
            } else {
                binding.progressDialog.visibility = View.GONE
            }
        }
    }

    /**
     * Insert the village data in to database using dao
     * @param [villages]
     */
    @SuppressLint("CheckResult")
    private fun insertVillageData(villages: List<DownloadData>) {
        subscribeOnBackground {
            database.downloadDao().insertAll(villages)
        }

    }


    private fun setObservers() {
        viewModel.position.observe(this) {
            position = it
        }
        viewModel.landList.observe(this) {
            // Plot results are ignored until a row index has arrived.
            if (position != null) {
                subscribeOnBackground {
                    // The branch depends on how many plots are already stored for this village.
                    // With 0, the plots are parsed and inserted. If the stored count equals the
                    // number received, the row is only marked done. Any other count is treated as
                    // partial and just hides the progress view.
                    if (database.plotsDao().getCount(downloadList[position!!].id) == 0) {
                        // Works on a copy so plots that fail to parse can be removed while
                        // iterating the original list.
                        val list = it.toMutableList()
                        it.forEach { plot->
                            val landLatLngList = ArrayList<LandLatLng>()
                            try {
                                // Strips pairs of backslashes from the boundary string before JSON
                                // parsing.
                                val landLatLng = plot.landLatLng.replace("\\\\", "")
                                val jsonObject = JSONObject(landLatLng)
                                // Reads only the first ring of the first polygon, i.e.
                                // `coordinates[0][0]`, which is an array of [x, y] points.
                                val coordinates: JSONArray = jsonObject.getJSONArray("coordinates")
                                    .getJSONArray(0).getJSONArray(0)
                                for (i in 0 until coordinates.length()) {
                                    // Index 1 is latitude and index 0 is longitude; for example,
                                    // the point [77.5, 12.9] becomes LandLatLng(12.9, 77.5).
                                    val latitude = coordinates.getJSONArray(i).getDouble(1)
                                    val longitude = coordinates.getJSONArray(i).getDouble(0)
                                    landLatLngList.add(LandLatLng(latitude, longitude))
                                }
                                plot.landLatLngList = landLatLngList
                            } catch (exc: Exception) {
                                exc.printStackTrace()
                                // A plot whose boundary can't be read is not stored.
                                list.remove(plot)
                               // The toast is posted to the UI thread because this loop runs in
                               // the background block.
                               runOnUiThread {
                                    Toast.makeText(baseContext,"Oops, Something went wrong!", Toast.LENGTH_LONG).show()
                                }
                            }
                        }

                        // If every plot failed to parse, nothing is inserted and the row keeps the
                        // in-progress status 1 set on click.
                        if (list.isNotEmpty()) {
                            database.plotsDao().insertAll(list)
                            // Status 2 is set only after the plots are inserted; the in-memory row
                            // and the database row are both updated so the adapter and later
                            // launches agree.
                            downloadList[position!!].downloadStatus = 2
                            database.downloadDao().updateDownloadStatus(
                                2,
                                downloadList[position!!].id
                            )
                            runOnUiThread{
                                adapter.putData(downloadList)
                                adapter.notifyItemChanged(position!!)

                            }
                        }
                    } else if (database.plotsDao()
                            .getCount(downloadList[position!!].id) == it.size
                    ) {
                        // Every received plot is already stored from an earlier attempt, so the
                        // row is marked done without inserting again.
                        downloadList[position!!].downloadStatus = 2
                        database.downloadDao().updateDownloadStatus(
                            2,
                            downloadList[position!!].id
                        )
                        runOnUiThread{
                            adapter.putData(downloadList)
                            adapter.notifyItemChanged(position!!)

                        }
                    }else {
                        //incomplete download
                        runOnUiThread {
                            // With a partial count, nothing is inserted and the row's status is
                            // left unchanged.
                            binding.progressDialog.visibility = View.GONE
                        }
                    }
                }

            }
        }

        viewModel.errorDownloadMessage.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * On download click listener for the download button in the recycler view item, when the user clicks on the download button,
     * the download status will be updated and the download will start
     * @param [downloadData]
     * @param [position]
     */
    override fun onDownloadClick(downloadData: DownloadData, position: Int) {
        if (Common.isOnline(this)) {
            // Status 1 marks the row in progress before the request, and only that row is redrawn.
            downloadData.downloadStatus = 1
            downloadList[position] = downloadData
            adapter.putData(downloadList)
            adapter.notifyItemChanged(position)
            // The row index goes to the view model with the village id; setObservers reads it back
            // from the view model's position LiveData to find which row the plots belong to.
            viewModel.downloadLand(userId, downloadData.id, position)
        } else {
            Toast.makeText(
                this,
                "Please check your internet connection and try again...",
                Toast.LENGTH_SHORT
            ).show()
        }

    }


}
