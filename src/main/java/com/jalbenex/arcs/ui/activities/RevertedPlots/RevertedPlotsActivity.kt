/*
 * Lists the plots of this kind stored in the local database and lets the user start a survey of
 * one or navigate to it. On create, if online, the view model is asked to fetch the plots for the
 * stored userId and insert them locally, while an observer on the view model's list refreshes the
 * adapter and the empty-state view. Location updates keep currentLat/currentLng current; these
 * gate the survey flow and feed the distance shown in the off-spot declaration. Adapter callbacks
 * open bottom sheets that pass the plot polygon, serialized with Gson, to SurveyActionActivity or
 * NavigationCompass.
 */
package com.jalbenex.arcs.ui.activities.RevertedPlots

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.birjuvachhani.locus.Locus
import com.deishelon.roundedbottomsheet.RoundedBottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.gson.Gson
import com.jalbenex.arcs.R
import com.jalbenex.arcs.common.Common
import com.jalbenex.arcs.database.AppDatabase
import com.jalbenex.arcs.databinding.ActivityRevertedPlotsBinding
import com.jalbenex.arcs.model.LandLatLng
import com.jalbenex.arcs.model.RevertedPlot
import com.jalbenex.arcs.ui.activities.SurveyAction.SurveyActionActivity
import com.jalbenex.arcs.ui.activities.navigationcompass.NavigationCompass
import com.jalbenex.arcs.ui.adapters.RevertedPlotsAdapter
import com.jalbenex.arcs.utils.GpsUtil
import io.paperdb.Paper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RevertedPlotsActivity : AppCompatActivity(), RevertedPlotsAdapter.OnItemClickListener {

    lateinit var binding: ActivityRevertedPlotsBinding
    private lateinit var viewModel: RevertedPlotsViewModel
    /**
     * Both stay 0.0 until the first location result arrives; onPendingActionClick treats either
     * one being 0.0 as having no fix.
     */
    private var currentLat: Double = 0.0
    private var currentLng: Double = 0.0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRevertedPlotsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paper must be initialised before the userId read below.
        Paper.init(this)
        getCurrentLocationUpdates()
        val userId = Paper.book().read<String>("userId", "")
        val database = AppDatabase.getInstance(this)
        val repository = RevertedPlotsRepository(database)
        val factory = RevertedPlotsViewModelFactory(repository)
        // A factory is needed because the view model takes the repository as a constructor
        // argument.
        viewModel = ViewModelProvider(this, factory)[RevertedPlotsViewModel::class.java]
        val adapter = RevertedPlotsAdapter(this)
        binding.rvSurveyList.adapter = adapter
        val simpleDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        val currentDate = simpleDateFormat.format(Date())
        binding.tvDate.text = currentDate
        binding.tvVillageName.text = "Showing the reverted plots"
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Each emission replaces the adapter's whole data set, and an empty list swaps the
        // recycler for the no-record view.
        viewModel.getRevertedPlots().observe(this) {
            adapter.putData(it)
            adapter.notifyDataSetChanged()
            if (it.isEmpty()) {
                binding.noRecordFound.visibility = View.VISIBLE
                binding.rvSurveyList.visibility = View.GONE
            } else {
                binding.noRecordFound.visibility = View.GONE
                binding.rvSurveyList.visibility = View.VISIBLE
            }
        }
        viewModel.loading.observe(this) {
            if (it) {
                binding.progressDialog.visibility = View.VISIBLE
            } else {
                binding.progressDialog.visibility = View.GONE
            }
        }
        // The fetch runs only when online; offline, the observer above still shows whatever list
        // the view model provides.
        if (Common.isOnline(this)) {
            viewModel.getRevertedPlotAndInsertToLocal(userId)
        } else {
            Common.showNoInternetToast(this, "No Internet Connection")
        }
    }

    override fun onPendingActionClick(polygon: List<LandLatLng>, plot: RevertedPlot) {
        // A survey can only start once a location fix is available
        if (currentLat != 0.0 && currentLng != 0.0) {
            // The sheet asks whether the survey is done at the plot boundary or away from it; the
            // RadioGroup itself is not read.
            val bottomSheetDialog = RoundedBottomSheetDialog(this)
            val newRemarkSheet = layoutInflater.inflate(R.layout.survey_possible_layout, null)
            bottomSheetDialog.setContentView(newRemarkSheet)
            bottomSheetDialog.show()

            val btnSubmit: MaterialButton = newRemarkSheet.findViewById(R.id.btnSubmit)
            val rg: RadioGroup = newRemarkSheet.findViewById(R.id.rgSurvey)
            val rbBoader: MaterialRadioButton = newRemarkSheet.findViewById(R.id.rbBoundary)
            val rbAway: MaterialRadioButton = newRemarkSheet.findViewById(R.id.rbAway)

            btnSubmit.setOnClickListener {
                val gson = Gson()
                // The polygon is serialized on each submit click and sent as the polygonGson extra
                // on both survey paths.
                val polygonList = gson.toJson(polygon)
                // The boundary path starts the survey at once, while the away path first needs the
                // declaration checkbox ticked and also passes away and approxDistance.
                if (rbBoader.isChecked) {
                    bottomSheetDialog.dismiss()
                    startActivity(
                        Intent(
                            this,
                            SurveyActionActivity::class.java
                        ).putExtra(
                            "plotId",
                            plot.pid
                        ).putExtra("reverted", true)
                            .putExtra("polygonGson", polygonList)
                            .putExtra("isForceInsideField", false)
                    )
                } else if (rbAway.isChecked) {
                    bottomSheetDialog.dismiss()
                    // The choice sheet is dismissed before the declaration sheet is opened, so
                    // only one sheet is shown at a time.
                    val declarationDialog = RoundedBottomSheetDialog(this)
                    val declarationLayout =
                        layoutInflater.inflate(R.layout.off_spot_declaration_layout, null)
                    declarationDialog.setContentView(declarationLayout)
                    declarationDialog.show()

                    val submitBtnDialog: MaterialButton =
                        declarationLayout.findViewById(R.id.btnSubmit)
                    val checkBox: CheckBox = declarationLayout.findViewById(R.id.checkBox)
                    val distanceTv: AppCompatTextView =
                        declarationLayout.findViewById(R.id.tvDistanceMtrs)

                    // The distance is computed once, when the sheet opens, so location updates
                    // that arrive while it is open do not change the number shown or sent.
                    val distance = calculateDistance(plot)
                    // For a distance of 152 the label reads "152 Meters".
                    distanceTv.text = "$distance Meters"

                    submitBtnDialog.setOnClickListener {
                        // If the box is unticked, a toast is shown and the declaration sheet stays
                        // open for another try.
                        if (checkBox.isChecked) {
                            declarationDialog.dismiss()
                            startActivity(
                                Intent(
                                    this, SurveyActionActivity::class.java
                                ).putExtra("plotId", plot.pid)
                                    .putExtra("reverted", true)
                                    .putExtra("polygonGson", polygonList)
                                    .putExtra("isForceInsideField", false)
                                    .putExtra("away", true)
                                    .putExtra("approxDistance", distance.toString())
                            )
                        } else {
                            Toast.makeText(
                                this,
                                "Please check the declaration",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                } else {
                    Toast.makeText(
                        this,
                        "Please select survey from boundary or away from plot",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        } else {
            // Updates are restarted and the user is told; the survey sheet opens only on a later
            // tap, after a fix has set both coordinates.
            getCurrentLocationUpdates()
            Common.showInfoToast(this, "Location Unavailable. Please make sure location is on.")
        }
    }

    /**
     * Called from onCreate and again whenever a survey is requested without a fix. Each location
     * result overwrites both coordinates, and an error result is printed and reported with a
     * toast.
     */
    private fun getCurrentLocationUpdates() {
        Locus.setDefaultConfig()
        Locus.setLogging(true)
        Locus.startLocationUpdates(this) { result ->
            result.location?.let { it ->
                currentLat = it.latitude
                currentLng = it.longitude
            }
            result.error?.let {
                it.printStackTrace()
                Toast.makeText(
                    this,
                    "Failed to detect Location",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
    /**
     * Returns the distance from the current fix to the first vertex of plot.landLatLngList,
     * truncated by toInt(), so 87.9 becomes 87. If the list is empty, the index access throws, the
     * exception is caught, and the result stays 0.
     */
    private fun calculateDistance(plot: RevertedPlot): Int {
        var distance = 0
        try {
            distance = GpsUtil.getDistance(
                currentLat, currentLng, plot.landLatLngList[0].lat, plot.landLatLngList[0].lng
            ).toInt()

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return distance
    }

    /**
     * Offers Google Maps or the in-app compass for reaching the plot; nothing happens until a mode
     * is picked and the navigate button is pressed.
     */
    override fun onNavigationClick(plot: RevertedPlot) {
        val bottomSheetDialog = RoundedBottomSheetDialog(this)
        val trackLocationSheet = layoutInflater.inflate(R.layout.track_location_layout, null)
        bottomSheetDialog.setContentView(trackLocationSheet)
        bottomSheetDialog.show()

        val btnNavigate: MaterialButton = trackLocationSheet.findViewById(R.id.btnNavigate)
        val rg: RadioGroup = trackLocationSheet.findViewById(R.id.rgNavigate)
        val googleMap: MaterialRadioButton = trackLocationSheet.findViewById(R.id.rbGmaps)
        val compassRb: MaterialRadioButton = trackLocationSheet.findViewById(R.id.rbCompass)

        btnNavigate.setOnClickListener {
            val gson = Gson()
            // Only the compass path uses this JSON, but it is built on every click.
            val polygonList = gson.toJson(plot.landLatLngList)
            when {
                googleMap.isChecked -> {
                    bottomSheetDialog.dismiss()
                    // Maps navigation is tried only when online; the compass path below has no
                    // such check.
                    if (Common.isOnline(this)) {
                        try {
                            // The route target is the first vertex of the plot's polygon, written
                            // as "lat,lng" after google.navigation:q=.
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("google.navigation:q=" + plot.landLatLngList[0].lat + "," + plot.landLatLngList[0].lng)
                            )
                            // Pinning the package makes startActivity throw
                            // ActivityNotFoundException when Maps is missing, which is handled
                            // below. Any other failure, such as an empty vertex list, gets the
                            // generic message.
                            intent.setPackage("com.google.android.apps.maps")
                            startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            if (e is ActivityNotFoundException) {
                                Common.showInfoToast(this, "Google Maps not installed on phone!")
                            } else {
                                Common.showInfoToast(this, "Something went wrong!!")
                            }
                        }
                    } else {
                        Toast.makeText(
                            this,
                            "Please check your internet connection and try again...",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                compassRb.isChecked -> {
                    bottomSheetDialog.dismiss()
                    // The compass screen receives the whole polygon as JSON rather than a single
                    // point.
                    startActivity(
                        Intent(
                            this,
                            NavigationCompass::class.java
                        ).putExtra("polygonGson", polygonList)
                    )
                }
                else -> {
                    Toast.makeText(
                        this,
                        "Please select mode to navigate",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
