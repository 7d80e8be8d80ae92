/*
 * Lists the pending survey plots of one downloaded village, ordered by distance from the device,
 * and lets the user filter by village, search by plot number, navigate to a plot or begin its
 * survey. getDataFromLocal connects Room LiveData: downloaded villages pick a default
 * selectedVillageId, each new id starts a plots query, and its rows fill plotsList and the
 * adapter. Locus location updates then rank plotsList by distance to each plot's first vertex.
 * onPendingActionClick measures the distance to the plot's nearest point and opens
 * SurveyActionActivity only within DISTANCE_FROM_EDGE (boundary) or, after a declaration,
 * DISTANCE_RADIUS_AWAY (away). onNavigationClick sends the plot to Google Maps or to
 * NavigationCompass.
 */
package com.jalbenex.arcs.ui.activities.SurveyList

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.birjuvachhani.locus.Locus
import com.deishelon.roundedbottomsheet.RoundedBottomSheetDialog
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.jalbenex.arcs.R
import com.jalbenex.arcs.common.Common
import com.jalbenex.arcs.common.Constants
import com.jalbenex.arcs.database.AppDatabase
import com.jalbenex.arcs.databinding.ActivitySurveyListBinding
import com.jalbenex.arcs.model.DownloadData
import com.jalbenex.arcs.model.LandLatLng
import com.jalbenex.arcs.model.PendingPlot
import com.jalbenex.arcs.ui.activities.SurveyAction.SurveyActionActivity
import com.jalbenex.arcs.ui.activities.navigationcompass.NavigationCompass
import com.jalbenex.arcs.ui.adapters.SurveyListAdapter
import com.jalbenex.arcs.ui.adapters.VillageSpinnerAdapter
import com.jalbenex.arcs.utils.GpsUtil
import com.jalbenex.arcs.utils.subscribeOnBackground
import com.skydoves.powerspinner.PowerSpinnerView

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Registered with SurveyListAdapter as its click listener, so row buttons call
 * onPendingActionClick and onNavigationClick here.
 */
class SurveyListActivity : AppCompatActivity(), SurveyListAdapter.OnItemClickListener {
    lateinit var binding: ActivitySurveyListBinding
    lateinit var adapter: SurveyListAdapter
    /**
     * Current rows. The plots query observer and the search replace the whole list. The location
     * callback changes it in place by filling in distances and re-sorting.
     */
    var plotsList:MutableList<PendingPlot> = mutableListOf()
    /**
     * Kept so the previous village's query can lose its observers when selectedVillageId changes.
     */
    private var villagePlots: LiveData<List<PendingPlot>>? = null
    /**
     * Stays empty until the downloaded-villages query first emits, so a filter sheet opened before
     * then has no villages to pick.
     */
    private var villageList:MutableList<DownloadData> = mutableListOf()
    lateinit var database: AppDatabase
    /**
     * Setting this id, directly or from the filter sheet, is what triggers a new plots query in
     * getDataFromLocal.
     */
    private val selectedVillageId: MutableLiveData<String> = MutableLiveData()
    private val selectedVillage: MutableLiveData<String> = MutableLiveData()
    lateinit var villageSpinnerAdapter:VillageSpinnerAdapter

    /**
     * True only after a fix whose accuracy is below Constants.DISTANCE_ACCURACY; both submit paths
     * refuse to continue while it is false.
     */
    private var isLocationLoaded = false
    /**
     * Vertices of the plot opened in onPendingActionClick; cleared and rebuilt on each call.
     */
    private val polygonPointsList = ArrayList<LatLng>()
    /**
     * Distance from the last accurate fix to the plot's nearest point. The dialogs show it as
     * whole metres.
     */
    private val totalDistanceFromUser:MutableLiveData<Double> = MutableLiveData()
    /**
     * Current and nearest-point coordinates, kept as LiveData so the off-spot declaration sheet
     * can show them live.
     */
    val currLatitude:MutableLiveData<Double> = MutableLiveData()
    val currLongitude:MutableLiveData<Double> = MutableLiveData()
    val desiredLatitude:MutableLiveData<Double> = MutableLiveData()
    val desiredLongitude:MutableLiveData<Double> = MutableLiveData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySurveyListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adapter = SurveyListAdapter(this, "Survey")
        database = AppDatabase.getInstance(this)
        binding.rvSurveyList.adapter = adapter

        // Runs after adapter and database are assigned, because the observers it registers use
        // both.
        getDataFromLocal()

        binding.toolbar.setNavigationOnClickListener{
            onBackPressed()
        }

        binding.tvDate.text = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date())

        binding.ivFilter.setOnClickListener {
            showFilter()
        }

        binding.ivSearch.setOnClickListener {
            showSearch()
        }

        // Calling getDataFromLocal again re-observes selectedVillageId, and its current value is
        // delivered to the new observer. The village's plots therefore replace any search results.
        binding.btnShowAll.setOnClickListener {
            getDataFromLocal()
            binding.bottomCard.visibility = View.GONE
        }

        Locus.setDefaultConfig()
        Locus.setLogging(true)
        // Stays visible until a location fix arrives while plotsList is non-empty.
        binding.llProgressView.visibility = View.VISIBLE
        Locus.startLocationUpdates(this) {
            it.location?.let { location ->
                if (plotsList.isNotEmpty()){
                    // Distance is measured to the first vertex only, so every plot needs at least
                    // one entry in landLatLngList.
                    plotsList.forEachIndexed { index, pendingPlot ->
                        pendingPlot.distanceFromUser = GpsUtil.getDistance(
                            location.latitude,
                            location.longitude,
                            pendingPlot.landLatLngList[0].lat,
                            pendingPlot.landLatLngList[0].lng
                        )
                        plotsList[index] = pendingPlot
                    }
                    // Ascending order puts the nearest plot first, e.g. distances 120, 35, 80
                    // become 35, 80, 120.
                    plotsList.sortBy { plot -> plot.distanceFromUser }
                    adapter.putData(plotsList)
                    adapter.notifyDataSetChanged()
                    binding.llProgressView.visibility = View.GONE
                }
            }
            // On error only a toast is shown; llProgressView stays visible until a later fix
            // succeeds.
            it.error?.let { throwable ->
                throwable.printStackTrace()
                Toast.makeText(this, "Failed to detect Location", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Rebuilds the village spinner from villageList each time the sheet opens.
     */
    private fun showFilter() {
        val bottomSheetDialog = RoundedBottomSheetDialog(this)
        val sheetView = layoutInflater.inflate(R.layout.filter_surveys_layout, null)
        bottomSheetDialog.setContentView(sheetView)
        val spinnerVillage = sheetView.findViewById<PowerSpinnerView>(R.id.spinnerVillage)
        villageSpinnerAdapter = VillageSpinnerAdapter(spinnerVillage)
        villageSpinnerAdapter.setItems(villageList)
        spinnerVillage.setSpinnerAdapter(villageSpinnerAdapter)
        // Both values stay empty until the user picks an item, which is what the Apply check
        // relies on.
        var selecteId = ""
        var selectedItem = ""
        spinnerVillage.setOnSpinnerItemSelectedListener<DownloadData> { oldIndex, oldItem, newIndex, newItem ->
            selecteId = newItem.id
            selectedItem = newItem.villageName
        }

        sheetView.findViewById<MaterialButton>(R.id.btnApply).setOnClickListener {
            // The list is hidden and the progress view shown here. The plots observer reverses
            // both once the new village's query emits.
            if (selecteId.isNotEmpty()){
                binding.rvSurveyList.visibility = View.GONE
                binding.progressDialog.visibility = View.VISIBLE
                // postValue delivers on the main thread later, and the selectedVillageId observer
                // then swaps the plots query.
                selectedVillageId.postValue(selecteId)
                selectedVillage.postValue(selectedItem)
                bottomSheetDialog.dismiss()
            }else{
                Toast.makeText(baseContext, "Select a village!", Toast.LENGTH_LONG).show()
            }
        }

        bottomSheetDialog.show()
    }

    private fun showSearch() {
        val bottomSheetDialog = RoundedBottomSheetDialog(this)
        val sheetView = layoutInflater.inflate(R.layout.search_layout, null)
        bottomSheetDialog.setContentView(sheetView)
        val etSearch = sheetView.findViewById<AppCompatEditText>(R.id.etPlot)

        sheetView.findViewById<MaterialButton>(R.id.btnSearch).setOnClickListener {
            if (etSearch.text.toString().isNotEmpty()){
                // searchPlots is called on a background thread, and only the adapter update is
                // sent back to the UI thread.
                subscribeOnBackground {
                    // Search results replace plotsList, so later location fixes also rank the
                    // search results by distance.
                    plotsList =
                        database.plotsDao().searchPlots(etSearch.text.toString()).toMutableList()

                    runOnUiThread {
                        adapter.putData(plotsList)
                        adapter.notifyDataSetChanged()
                    }
                }
                // Show All is revealed as soon as the sheet closes, before the search has
                // finished.
                binding.bottomCard.visibility = View.VISIBLE
                bottomSheetDialog.dismiss()
            }else{
                Toast.makeText(baseContext, "Enter Plot No.", Toast.LENGTH_LONG).show()
            }
        }

        bottomSheetDialog.show()
    }

    private fun getDataFromLocal() {
        binding.progressDialog.visibility = View.VISIBLE
        // The first village becomes the selection only when none is chosen yet, so later emissions
        // keep the user's filter.
        database.downloadDao().getDownloadedVillages(2).observe(this){ villagesList ->
            villageList = villagesList.toMutableList()
            if (villageList.isNotEmpty()){
                if (selectedVillageId.value.isNullOrEmpty()){
                    selectedVillageId.postValue(villageList[0].id)
                    selectedVillage.postValue(villageList[0].villageName)
                }
            }
        }
        // Every new village id starts a fresh plots query for that id, and its results replace
        // plotsList. The previous village's query is no longer observed.
        selectedVillageId.observe(this){
            villagePlots?.removeObservers(this)
            villagePlots = database.plotsDao().getPlots(it, 0)
            villagePlots!!.observe(this){ plotsList ->
                this.plotsList = plotsList.toMutableList()
                // An empty village shows the no-record message and hides the list.
                if (this.plotsList.size == 0){
                    binding.noRecordFound.visibility = View.VISIBLE
                    binding.rvSurveyList.visibility = View.GONE
                    binding.progressDialog.visibility = View.GONE
                }else{
                    // llProgressView is shown again for the new rows and is hidden only when the
                    // next location fix ranks them by distance.
                    binding.llProgressView.visibility = View.VISIBLE
                    binding.noRecordFound.visibility = View.GONE
                    binding.rvSurveyList.visibility = View.VISIBLE
                    adapter.putData(this.plotsList)
                    adapter.notifyDataSetChanged()
                    binding.progressDialog.visibility = View.GONE
                }
            }
        }
        // Header text follows the selected village name.
        selectedVillage.observe(this){
            binding.tvVillageName.text = "Showing plots of the Village: $it"
        }
    }
    /**
     * Opens the survey-mode sheet for one plot. It starts its own location tracking for this plot,
     * and the submit button checks the chosen mode against the latest distance.
     */
    override fun onPendingActionClick(polygon: List<LandLatLng>, plot: PendingPlot) {
        val bottomSheetDialog = RoundedBottomSheetDialog(this)
        val sheetDialog = layoutInflater.inflate(R.layout.survey_possible_layout, null)

        bottomSheetDialog.setContentView(sheetDialog)
        val submitButton = sheetDialog.findViewById<MaterialButton>(R.id.btnSubmit)
        val rgSurvey = sheetDialog.findViewById<RadioGroup>(R.id.rgSurvey)
        val rbBoundary = sheetDialog.findViewById<MaterialRadioButton>(R.id.rbBoundary)
        val rbAway = sheetDialog.findViewById<MaterialRadioButton>(R.id.rbAway)
        val progress1 = sheetDialog.findViewById<ProgressBar>(R.id.Progress1)
        val progress2 = sheetDialog.findViewById<ProgressBar>(R.id.Progress2)

        var polygonGson = ""
        // FETCHING LAT AND LONGS
        isLocationLoaded = false
        totalDistanceFromUser.value = 0.0
        polygonPointsList.clear()
        // The polygon round-trips through JSON into LatLng points. The same JSON string is passed
        // to SurveyActionActivity as polygonGson.
        polygonGson = Gson().toJson(polygon)
        val itemType = object : TypeToken<List<LandLatLng>>() {}.type
        val polygonPoints: List<LandLatLng> = Gson().fromJson(polygonGson, itemType)
        for (latLng in polygonPoints) {
            polygonPointsList.add(LatLng(latLng.lat, latLng.lng))
        }
        // Track the current location and its distance to the nearest point of the plot.
        Locus.startLocationUpdates(this) {
            it.location?.let { location ->
                currLatitude.value = location.latitude
                currLongitude.value = location.longitude
                // Coordinates update on every fix, but distance and nearest point only on accurate
                // ones. A coarse fix clears isLocationLoaded and shows the spinners, while the
                // last distance stays in place.
                if (location.accuracy< Constants.DISTANCE_ACCURACY) {
                    val markerPoint = LatLng(location.latitude, location.longitude)
                    // GpsUtil.findNearestPoint chooses the point in polygonPointsList that the
                    // distance is measured to.
                    val nearestPoint = GpsUtil.findNearestPoint(markerPoint, polygonPointsList)
                    desiredLatitude.value = nearestPoint.latitude
                    desiredLongitude.value = nearestPoint.longitude
                    totalDistanceFromUser.value = GpsUtil.getDistance(
                        markerPoint.latitude,
                        markerPoint.longitude,
                        nearestPoint.latitude,
                        nearestPoint.longitude
                    )
                    progress1.visibility = View.INVISIBLE
                    progress2.visibility = View.INVISIBLE
                    isLocationLoaded = true
                } else {
                    isLocationLoaded = false
                    progress1.visibility = View.VISIBLE
                    progress2.visibility = View.VISIBLE
                }
            }
            it.error?.let { throwable ->
                throwable.printStackTrace()
                Toast.makeText(this, "Failed to detect Location", Toast.LENGTH_LONG).show()
            }
        }


        submitButton.setOnClickListener {
            if (rbBoundary.isChecked) {
                if (isLocationLoaded){
                    // toInt truncates. With a limit of 30, for example, 29.9 becomes 29 and
                    // passes, while 30.4 becomes 30 and fails.
                    if (totalDistanceFromUser.value!!
                            .toInt() < Constants.DISTANCE_FROM_EDGE
                    ) {
                        bottomSheetDialog.dismiss()
                        startActivity(
                            Intent(this, SurveyActionActivity::class.java)
                                .putExtra("plotId", plot.pid)
                                .putExtra(
                                    "away",
                                    false
                                )
                                .putExtra("polygonGson", polygonGson)
                                .putExtra("isForceInsideField", false)
                        )
                    } else {
                        // DecimalFormat("##") prints a whole number, e.g. 42.6 is shown as 43.
                        Common.showInfoDialog(
                            this,
                            "You are <b>"
                                    + DecimalFormat("##").format(totalDistanceFromUser.value)
                                    + " Mtrs.</b> away from the land, You must be at maximum distance of <b>"
                                    + Constants.DISTANCE_FROM_EDGE + " Mtrs.</b> to the land."
                        )
                    }
                }else{
                    Toast.makeText(
                        this,
                        "Wait until location is fetching.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else if (rbAway.isChecked) {
                // The away path also needs an accurate fix before the declaration sheet opens.
                if (isLocationLoaded){
                    bottomSheetDialog.dismiss()
                    val declarationDialog = RoundedBottomSheetDialog(this)
                    val sheet =
                        layoutInflater.inflate(R.layout.off_spot_declaration_layout, null)
                    declarationDialog.setContentView(sheet)
                    declarationDialog.show()
                    val _submitButton: MaterialButton = sheet.findViewById(R.id.btnSubmit)
                    val checkbox: CheckBox =
                        sheet.findViewById(R.id.checkBox)
                    val distance: AppCompatTextView = sheet.findViewById(R.id.tvDistanceMtrs)
                    val latitude: TextView = sheet.findViewById(R.id.tv_latvalue)
                    val longitude: TextView = sheet.findViewById(R.id.tv_lonvalue)
                    val desiredlatitude: TextView = sheet.findViewById(R.id.tv_deslatvalue)
                    val desiredlongitude: TextView = sheet.findViewById(R.id.tv_destlonvalue)
                    // These observers live as long as the activity, so the labels keep following
                    // location updates while the declaration sheet is open.
                    currLatitude.observe(this) {
                        latitude.text = currLatitude.value.toString()
                    }
                    currLongitude.observe(this) {
                        longitude.text = currLongitude.value.toString()
                    }
                    desiredLatitude.observe(this) {
                        desiredlatitude.text = desiredLatitude.value.toString()
                    }
                    desiredLongitude.observe(this) {
                        desiredlongitude.text = desiredLongitude.value.toString()
                    }
                    // The distance label changes only on accurate fixes, since only those set
                    // totalDistanceFromUser.
                    totalDistanceFromUser.observe(this) { dist ->
                        distance.text = DecimalFormat("##").format(dist) + " Mtrs."
                    }
                    _submitButton.setOnClickListener { view1: View? ->
                        if (checkbox.isChecked()) {
                            // Same truncating comparison as the boundary path, but against
                            // DISTANCE_RADIUS_AWAY, and the survey is started with away set to
                            // true.
                            if (totalDistanceFromUser.value!!
                                    .toInt() < Constants.DISTANCE_RADIUS_AWAY
                            ) {
                                declarationDialog.dismiss()
                                startActivity(
                                    Intent(this, SurveyActionActivity::class.java)
                                        .putExtra("plotId", plot.pid)
                                        .putExtra("polygonGson", polygonGson)
                                        .putExtra(
                                            "isForceInsideField",
                                            false
                                        )
                                        .putExtra("away", true)
                                )
                            } else {
                                Common.showInfoDialog(
                                    this@SurveyListActivity,
                                    "You are <b>"
                                            + DecimalFormat("##").format(totalDistanceFromUser.value)
                                            + " Mtrs.</b> away from the land, You must be at maximum distance of <b>"
                                            + Constants.DISTANCE_RADIUS_AWAY + " Mtrs.</b> to the land."
                                )
                            }
                        } else {
                            // The ticked declaration is required before the distance is even
                            // checked.
                            Toast.makeText(
                                this@SurveyListActivity,
                                "Please check the declaration",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }else{
                    Toast.makeText(
                        this,
                        "Wait until location is fetching.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                // Reached when neither survey mode is selected.
                Toast.makeText(
                    this,
                    "Please select survey from boundary or away from plot",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        bottomSheetDialog.show()
    }

    /**
     * Offers two ways to reach a plot: turn-by-turn navigation in Google Maps to its first vertex,
     * or the in-app compass with the whole polygon.
     */
    override fun onNavigationClick(plot: PendingPlot) {
        val bottomSheetDialog = RoundedBottomSheetDialog(this)
        val sheetView = layoutInflater.inflate(R.layout.track_location_layout, null)
        bottomSheetDialog.setContentView(sheetView)
        bottomSheetDialog.show()

        val btnNavigate = sheetView.findViewById<MaterialButton>(R.id.btnNavigate)
        val rgNavigate = sheetView.findViewById<RadioGroup>(R.id.rgNavigate)
        val rbGmaps = sheetView.findViewById<MaterialRadioButton>(R.id.rbGmaps)
        val rbCompass = sheetView.findViewById<MaterialRadioButton>(R.id.rbCompass)

        btnNavigate.setOnClickListener {
            // The compass screen receives every vertex as JSON, not just the first one.
            val polygon = Gson().toJson(plot.landLatLngList)
            if (rbGmaps.isChecked) {
                bottomSheetDialog.dismiss()
                // Google Maps is opened only when Common.isOnline reports a connection.
                if (Common.isOnline(this)) {
                    try {
                        // The google.navigation URI targets the first vertex. With setPackage set,
                        // startActivity throws ActivityNotFoundException when Google Maps is
                        // absent, which the catch turns into a toast.
                        val gmmIntentUri = Uri.parse(
                            "google.navigation:q=" + plot.landLatLngList[0].lat + ","
                                    + plot.landLatLngList[0].lng
                        )
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        mapIntent.setPackage("com.google.android.apps.maps")
                        startActivity(mapIntent)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        if (ex is ActivityNotFoundException) {
                            Common.showInfoToast(
                                this,
                                "Google Maps not installed on phone!"
                            )
                        } else {
                            Common.showInfoToast(
                                this,
                                "Something went wrong!!"
                            )
                        }
                    }
                } else {
                    Toast.makeText(
                        this,
                        "Please check your internet connection and try again...",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else if (rbCompass.isChecked) {
                bottomSheetDialog.dismiss()
                startActivity(
                    Intent(this, NavigationCompass::class.java).putExtra(
                        "polygonGson",
                        polygon
                    )
                )
            } else {
                Toast.makeText(
                    this,
                    "Please select mode to navigate",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    }


    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Locus.startLocationUpdates(this)
        // Redraws the rows from the adapter's current data each time the screen returns.
        adapter.notifyDataSetChanged()
    }
}
