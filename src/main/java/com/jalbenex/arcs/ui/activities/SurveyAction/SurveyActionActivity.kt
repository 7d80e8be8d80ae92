/*
 * Records a field survey for one plot. The plot outline arrives as JSON in the intent and becomes
 * polygonPointsList, from which polcenter is computed, and the plot header is loaded from the
 * database by plotId. Location updates set the proximity flags isInsideTheLand (centre mode) or
 * isEdgeOfTheLand (edge mode), and those flags decide whether the camera screens may open. Camera
 * results fill imagePath1..4 and selfieImage. validateAndSave then builds a DraftData and either
 * sends it through the view model's takeAction or stores it locally with saveToDraft. The polygon
 * must be filled before polcenter and geoFenceStatus use it, and viewModel must exist before
 * setObservers runs.
 */
package com.jalbenex.arcs.ui.activities.SurveyAction

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.birjuvachhani.locus.Locus
import com.bumptech.glide.Glide
import com.deishelon.roundedbottomsheet.RoundedBottomSheetDialog
import com.example.awesomedialog.AwesomeDialog
import com.example.awesomedialog.body
import com.example.awesomedialog.icon
import com.example.awesomedialog.onPositive
import com.example.awesomedialog.title
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.jalbenex.arcs.R
import com.jalbenex.arcs.common.Common
import com.jalbenex.arcs.common.Constants
import com.jalbenex.arcs.database.AppDatabase
import com.jalbenex.arcs.databinding.ActivitySurveyActionBinding
import com.jalbenex.arcs.model.DraftData
import com.jalbenex.arcs.model.LandLatLng
import com.jalbenex.arcs.model.PendingPlot
import com.jalbenex.arcs.model.RevertedPlot
import com.jalbenex.arcs.network.RetrofitService
import com.jalbenex.arcs.ui.activities.CameraCompass.CameraCompassActivity
import com.jalbenex.arcs.ui.activities.CustomCamera.CustomCameraActivity
import com.jalbenex.arcs.ui.activities.Dashboard.DashboardActivity
import com.jalbenex.arcs.ui.activities.Draft.DraftRepository
import com.jalbenex.arcs.ui.activities.Draft.DraftViewModel
import com.jalbenex.arcs.ui.activities.Draft.DraftViewModelFactory
import com.jalbenex.arcs.utils.GpsUtil
import com.jalbenex.arcs.utils.PolygonCentroid
import com.jalbenex.arcs.utils.subscribeOnBackground
import io.paperdb.Paper
import java.lang.reflect.Type
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.sqrt

class SurveyActionActivity : AppCompatActivity() {

    /**
     * Created in onCreate after geoFenceStatus and setClickListeners, and must be assigned before
     * setObservers subscribes to its LiveData.
     */
    lateinit var viewModel: DraftViewModel
    private lateinit var binding: ActivitySurveyActionBinding
    /**
     * Centroid of polygonPointsList, computed once in onCreate. updateUserLoc1 measures from it,
     * and it is passed to the compass camera as centerLat/centerLng.
     */
    private lateinit var polcenter: LatLng
    /**
     * Read from the intent extra "isForceInsideField" and true when that extra is absent. It
     * chooses between the centre check (updateUserLoc1) and the edge check (updateUserLoc2), and
     * makes s_id 1 in validateAndSave.
     */
    private var isCenterValidation = false
    /**
     * Written only by updateUserLoc1: true while the latest accurate fix lies within
     * Constants.DISTANCE_RADIUS of polcenter.
     */
    private var isInsideTheLand = false
    /**
     * Written only by updateUserLoc2, so it keeps its initial false while centre validation is on.
     */
    private var isEdgeOfTheLand = false
    private var plotId = 0
    /**
     * When true, the selfie button opens the camera without any location check, edge mode uses the
     * wider away radius, and s_id becomes 3 unless centre validation is on.
     */
    private var away = false
    /**
     * 0 means unanswered, 1 adjoined, 2 non-adjoined. validateAndSave refuses to continue while it
     * is 0.
     */
    private var adjoiningPlot = 0
    /**
     * 0 means unanswered, 1 cultivated, 2 not cultivated, 3 permanent crop. A value of 0 blocks
     * both the compass camera and submission.
     */
    private var fieldDetails = 0
    private var userLat = 0.0
    private var userLng = 0.0
    /**
     * Metres from the latest accurate fix to the nearest polygon point. It is rounded up to two
     * decimals before being sent as the survey distance.
     */
    private var userDistance = 0.0
    private var removeId = 0
    /**
     * True whenever the intent carries a "reverted" extra, whatever its value. It selects the
     * reverted or the pending table, and so decides which of pendingPlot and revertedPlot gets
     * initialised.
     */
    private var fromRevertedActivity = false
    /**
     * Only the plot matching fromRevertedActivity is assigned, when its DAO emits a non-null row.
     * validateAndSave reads it, so the row must have loaded first, because an unset lateinit
     * throws on read.
     */
    lateinit var pendingPlot: PendingPlot
    lateinit var revertedPlot: RevertedPlot
    /**
     * Assigned when the confirmation sheet is submitted. The error observer later hands this same
     * object to saveToDraft.
     */
    lateinit var draftData: DraftData
    private var userId = ""
    private val polygonPointsList = ArrayList<LatLng>()

    /**
     * Holds the first land photo from the four-shot capture, or the single photo from an away
     * capture ("image5"). A non-empty value is required to submit, and it also tells the
     * cultivation listener that photos already exist.
     */
    var imagePath1 = ""
    var imagePath2 = ""
    var imagePath3 = ""
    var imagePath4 = ""
    /**
     * Holds "0" for non-cultivated or permanent crop. Otherwise it holds the entered percentage
     * text, re-read from the field in validateAndSave.
     */
    private var areaValid = ""
    /**
     * Last cultivation choice accepted while no land photo existed, with -1 before any choice. The
     * change dialog restores it when the user declines.
     */
    private var previousCheckedId = -1
    private var currentSelection = -1
    private var isRadioButtonClicked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySurveyActionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The form stays hidden behind the progress view until bindDataToUI receives the plot row.
        binding.nsvMain.visibility = View.GONE
        binding.progress.visibility = View.VISIBLE
        Paper.init(this)
        // Falls back to an empty user id when Paper storage holds no "userId".
        userId = Paper.book().read("userId", "")


        val polygonGson = intent.getStringExtra("polygonGson")

        val gson = Gson()
        // Expects a JSON array of objects with lat and lng fields. The array order becomes the
        // vertex order used by PolyUtil, the centroid and the nearest-point search.
        val listType: Type = object : TypeToken<List<LandLatLng?>>() {}.type
        val latLngList: List<LandLatLng> = gson.fromJson(polygonGson, listType)

        for (latLng in latLngList) {
            polygonPointsList.add(LatLng(latLng.lat, latLng.lng))
        }


        isCenterValidation = intent.getBooleanExtra("isForceInsideField", true)
        away = intent.getBooleanExtra("away", false)
        plotId = intent.getIntExtra("plotId", 0)


        // Only the presence of the extra matters, not its value.
        fromRevertedActivity = intent.hasExtra("reverted");


        // The LiveData query is bound to this activity's lifecycle, and every non-null emission
        // rebinds the header and reveals the form.
        if (fromRevertedActivity) {
            val db = AppDatabase.getInstance(this).revertedDao()
            db.getPlotFromId(plotId).observe(this, Observer {
                if (it != null) bindDataToUI(it)
            })
        } else {
            val db = AppDatabase.getInstance(this).plotsDao()
            db.getPlotFromId(plotId).observe(this, Observer {
                if (it != null) bindDataToUI(it)
            })
        }

        // Must run after the loop above has filled polygonPointsList, since the centroid is taken
        // over those points.
        polcenter = PolygonCentroid.center(polygonPointsList)

        Locus.setDefaultConfig()
        Locus.setLogging(true)


        // The first fix check starts here. Each radio change below calls geoFenceStatus again, and
        // each call starts Locus updates anew.
        geoFenceStatus()
        setClickListeners()


        // The repository receives RetrofitService.getInstance(), and the factory supplies it to
        // DraftViewModel.
        val repository = DraftRepository(RetrofitService.getInstance())
        viewModel =
            ViewModelProvider(this, DraftViewModelFactory(repository))[DraftViewModel::class.java]
        setObservers()


        // When no land photo exists yet, any choice is simply recorded. Once a photo exists,
        // picking a different option opens the erase-confirmation dialog. The branch below still
        // runs at once for the new id, before the dialog is answered.
        binding.rgFieldDetails.setOnCheckedChangeListener { radioGroup, checkedId ->

            currentSelection = checkedId;

            if (imagePath1 == "") {

                // previousCheckedId advances only while imagePath1 is empty. After Yes in the
                // dialog, clearData empties it, so the delayed re-check records the new option
                // here.
                previousCheckedId = checkedId;
            } else if (currentSelection != previousCheckedId) {

                setAlertDialog(this, previousCheckedId, checkedId);
            }

            if (checkedId == binding.rbCultivated.id) {
                binding.etCultivatedAreaLayout.visibility = View.VISIBLE;
                fieldDetails = 1
                // When away, a reminder with Constants.DISTANCE_RADIUS_AWAY is shown, matching the
                // radius updateUserLoc2 uses in away mode.
                if (away) {
                    binding.tvNote.visibility = View.VISIBLE
                    binding.tvNote.text = "Please note: In order to capture photo you must be at a maximum distance of ${Constants.DISTANCE_RADIUS_AWAY} meter away from the land."
                }
            } else if (checkedId == binding.rbNotCultivated.id) {

                fieldDetails = 2

                // Clearing the text re-enters the TextWatcher with an empty value, which it
                // ignores. areaValid is then set to "0" so no cultivated percentage is sent.
                binding.etCultivatedArea.setText("")
                areaValid = "0"
                binding.etCultivatedAreaLayout.visibility = View.GONE
            } else if (checkedId == binding.rbPermanentCrop.id) {
                currentSelection = checkedId
                fieldDetails = 3
                binding.etCultivatedArea.setText("")
                areaValid = "0"
                binding.etCultivatedAreaLayout.visibility = View.GONE
            }
            // Restarts the location check so the proximity message and flags refresh after the
            // change.
            geoFenceStatus()
        }

        // Records adjoiningPlot, 1 or 2, which validateAndSave requires to be non-zero.
        binding.rgAdjoiningField.setOnCheckedChangeListener { radioGroup, checkedId ->
            if (checkedId == binding.rbAdjoined.id) {
                adjoiningPlot = 1
            } else if (checkedId == binding.rbNonAdjoined.id) {
                adjoiningPlot = 2
            }
            geoFenceStatus()
        }


    }

    /**
     * Confirmation shown when the cultivation type changes after photos were taken. Dismissing the
     * dialog, which includes the dismiss after Yes, first rechecks the previous button. On Yes, a
     * post 50 ms later then unchecks the previous button and checks the new one, so the new
     * selection wins. On No or cancel, only the restore runs and the old choice stays.
     */
    private fun setAlertDialog(
        context: Activity,
        prevcheckedId: Int,
        newSelection: Int
    ) {
        val alertDialog: AlertDialog = AlertDialog.Builder(this)
            .setTitle("Do you want to change option?")
            .setMessage("Are you sure you want to change the cultivation type, All the data will get erased.")
            .setPositiveButton("Yes") { dialog, _ ->
                clearData()
                // Both buttons are looked up by id from the activity, so the ids passed in must
                // belong to MaterialRadioButton views in this layout.
                val view = findViewById<MaterialRadioButton>(prevcheckedId)
                val viewSelection = findViewById<MaterialRadioButton>(newSelection)

                // The click callback runs on the main thread, so myLooper is that thread's looper.
                // The delay lets the dismiss listener's restore run first.
                Handler(Looper.myLooper()!!).postDelayed({

                    view.isChecked = false;
                    viewSelection.isChecked = true;
                }, 50)

                dialog.dismiss()
            }
            .setNegativeButton("No") { dialog, c ->

                context.findViewById<MaterialRadioButton>(prevcheckedId).isChecked =
                    true;
                dialog.dismiss()
            }.setOnDismissListener { v: DialogInterface ->


                context.findViewById<MaterialRadioButton>(prevcheckedId).isChecked =
                    true;
                v.dismiss()
            }.create()

        alertDialog.show()

    }

    /**
     * Empty paths make validateAndSave ask for photos again, and make the cultivation listener
     * treat the next choice as a first choice with no dialog.
     */
    private fun clearData() {
        imagePath1 = ""
        imagePath2 = ""
        imagePath3 = ""
        imagePath4 = ""
        selfieImage = ""

        binding.ivAwayImage.setImageDrawable(null)
        binding.ivSelfiePhoto.setImageDrawable(null)

    }


    /**
     * Three view-model streams drive the outcome: success marks the plot done and leaves, an error
     * offers a local draft, and loading toggles the form.
     */
    private fun setObservers() {
        viewModel.isSuccess().observe(this, Observer {
            Common.showSuccessToast(this, "Land survey data synced successfully...")
            // On success, a reverted row is deleted and a pending plot is marked complete (status
            // 1). Then the dashboard opens and finishAffinity clears this task's activities.
            subscribeOnBackground {
                if (fromRevertedActivity) {
                    AppDatabase.getInstance(this).revertedDao()
                        .delete(plotId)
                } else {
                    AppDatabase.getInstance(this).plotsDao()
                        .updateCompleteStatus(1, plotId)
                }
                startActivity(Intent(this, DashboardActivity::class.java))
                finishAffinity()
            }

        })

        // The dialog's positive action stores the unsent draftData through saveToDraft, which also
        // marks the plot done and returns to the dashboard.
        viewModel.errorMessage.observe(this, Observer {
            AwesomeDialog
                .build(this)
                .title("Failed")
                .body("Ops, something went wrong. Unable to upload data to server. Meanwhile your survey has been saved to draft where you can sync later.")
                .icon(R.drawable.ic_cloud_error)
                .onPositive("Back to Pending Plots") {
                    saveToDraft(draftData)
                }
        })

        // While a request is running, the submit button is disabled and the form hidden, so a
        // second submission cannot start from this screen.
        viewModel.loading.observe(this, Observer {
            if (it) {
                binding.btnSubmit.isEnabled = false
                binding.progress.visibility = View.VISIBLE
                binding.nsvMain.visibility = View.GONE
            } else {
                binding.nsvMain.visibility = View.VISIBLE
                binding.btnSubmit.isEnabled = true
                binding.progress.visibility = View.GONE
            }
        })
    }

    /**
     * Fills the header from a pending plot. The date shown is the device's current date, not a
     * stored one. Both overloads reveal the form and hide the progress view.
     */
    private fun bindDataToUI(it: PendingPlot) {
        pendingPlot = it
        removeId = it.pid
        binding.tvPLotName.text = it.plotNo
        binding.tvKhatian.text = it.khatianNo
        binding.tvTahasil.text = it.tahasil
        binding.tvVillage.text = it.village
        binding.tvDistrict.text = it.district
        val date = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date())
        binding.tvDate.text = date

        binding.nsvMain.visibility = View.VISIBLE
        binding.progress.visibility = View.GONE
    }

    /**
     * Same as the pending overload, but keeps the row in revertedPlot for validateAndSave to read.
     */
    private fun bindDataToUI(it: RevertedPlot) {
        revertedPlot = it
        removeId = it.pid
        binding.tvPLotName.text = it.plotNo
        binding.tvKhatian.text = it.khatianNo
        binding.tvTahasil.text = it.tahasil
        binding.tvVillage.text = it.village
        binding.tvDistrict.text = it.district
        val date = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date())
        binding.tvDate.text = date

        binding.nsvMain.visibility = View.VISIBLE
        binding.progress.visibility = View.GONE
    }

    private fun setClickListeners() {

        // Keeps the cultivated percentage between 1 and 100. For example, typing 1, 0, 1 passes 1
        // and 10, but 101 clears the field with a toast. A lone 0 is cleared as well.
        binding.etCultivatedArea.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    val value = s.toString().toInt();
                    if (value == 0) {
                        // Clearing re-enters onTextChanged with empty text, which the isNotEmpty
                        // guard skips.
                        binding.etCultivatedArea.text?.clear()
                        Common.showInfoToast(
                            this@SurveyActionActivity,
                            "Cultivated area percent should not be 0!"
                        )
                    } else if (s.toString().toInt() > 100) {
                        binding.etCultivatedArea.text?.clear()
                        Common.showInfoToast(
                            this@SurveyActionActivity,
                            "Cultivated area percent should not be more than 100!"
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.btnSubmit.setOnClickListener {
            validateAndSave()
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.ivLandPhoto.setOnClickListener {
            if (imagePath1.isNotEmpty()) {
                showFullImage(imagePath1)
            }
        }
        // The away thumbnail shows imagePath1, because an away capture ("image5") stores its
        // single photo there.
        binding.ivAwayImage.setOnClickListener {
            if (imagePath1.isNotEmpty()) {
                showFullImage(imagePath1)
            }
        }
        binding.ivSelfiePhoto.setOnClickListener {
            if (selfieImage.isNotEmpty()) {
                showFullImage(selfieImage)
            }
        }
        binding.ivLandPhoto2.setOnClickListener {
            if (imagePath2.isNotEmpty()) {
                showFullImage(imagePath2)
            }
        }
        binding.ivLandPhoto3.setOnClickListener {
            if (imagePath3.isNotEmpty()) {
                showFullImage(imagePath3)
            }
        }
        binding.ivLandPhoto4.setOnClickListener {
            if (imagePath4.isNotEmpty()) {
                showFullImage(imagePath4)
            }
        }
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // The selfie camera opens when away, or when the flag for the active mode is set:
        // isInsideTheLand in centre mode, isEdgeOfTheLand in edge mode.
        binding.ivimageSelfieClick.setOnClickListener {

            if (away) {
                openCamera()
            } else {
                if (isCenterValidation && isInsideTheLand) {
                    openCamera()
                } else if (!isCenterValidation && isEdgeOfTheLand) {
                    openCamera()
                } else {
                    if (isCenterValidation) {
                        Toast.makeText(
                            this,
                            "You're not near the center of Land",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(this, "You're not near land area", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }

        // A cultivation choice must come first. Away captures need isEdgeOfTheLand and send
        // away=true with the centroid. Centre mode needs isInsideTheLand and sends no extras. Edge
        // mode sends away=false with the centroid.
        binding.btnOpenCameraCompass.setOnClickListener {
            if (fieldDetails == 0) {
                Common.showInfoToast(this, "Select Cultivation Details");
            } else if (away) {

                if (fieldDetails == 1 || fieldDetails == 2 || fieldDetails == 3) {
                    // In away mode, updateUserLoc2 sets this flag using
                    // Constants.DISTANCE_RADIUS_AWAY instead of DISTANCE_FROM_EDGE.
                    if (isEdgeOfTheLand) {
                        startForResult.launch(
                            Intent(
                                this,
                                CameraCompassActivity::class.java
                            ).putExtra("away", true).putExtra(
                                "centerLat",
                                polcenter.latitude
                            ).putExtra(
                                "centerLng",
                                polcenter.longitude
                            )
                        )
                    } else {
                        //edge validation not hit
                        Common.showInfoToast(
                            this,
                            "You're not in the range area of the edge of the land"
                        );
                    }
                } else {
                    startForResult.launch(
                        Intent(
                            this,
                            CameraCompassActivity::class.java
                        ).putExtra("away", true).putExtra("centerLat", polcenter.latitude).putExtra(
                            "centerLng",
                            polcenter.longitude
                        )
                    )
                }
            } else {
                if (isCenterValidation && isInsideTheLand) {
                    startForResult.launch(
                        Intent(
                            this,
                            CameraCompassActivity::class.java
                        )
                    )
                } else if (!isCenterValidation && isEdgeOfTheLand) {
                    startForResult.launch(
                        Intent(
                            this,
                            CameraCompassActivity::class.java
                        ).putExtra("away", false).putExtra(
                            "centerLat",
                            polcenter.latitude
                        ).putExtra(
                            "centerLng",
                            polcenter.longitude
                        )
                    )
                } else {
                    Toast.makeText(
                        this,
                        "You're not near to the edge of the land",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }


    }


    /**
     * Checks are made in this order: the cultivated area, then the adjoining choice, cultivation
     * type and remarks, then the land and selfie photos. A confirmation sheet follows, and only
     * its Submit button saves or uploads anything.
     */
    private fun validateAndSave() {
        // Reads the plot loaded in bindDataToUI, so it depends on that load having completed.
        val plotno = if (fromRevertedActivity) revertedPlot.plotNo else pendingPlot.plotNo
        val dateTime = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(Date())
        var adjoining = adjoiningPlot
        var f_id = fieldDetails
        // 1 = center validation, 3 = away, 2 = edge of the land
        var s_id =
            if (isCenterValidation) 1 else if (away) 3 else 2
        // Rounded up to two decimals by roundOffDecimal, so 12.341 is sent as 12.35.
        val distance = roundOffDecimal(userDistance)
        val remarks = binding.etRemark.text.toString()
        val lat = userLat.toString()
        val lng = userLng.toString()
        val plotCode = if (fromRevertedActivity) revertedPlot.plotCode else pendingPlot.plotCode
        val km = SimpleDateFormat("yyyy", Locale.getDefault()).format(Date())
        // The season year and name come from Paper storage, with the defaults shown used when they
        // are absent.
        val kms = Paper.book().read("seasonYear", 2023)
        val season = Paper.book().read("seasonName", "K")

        areaValid = binding.etCultivatedArea.text.toString()
        // An area is mandatory only for a centre-validated, cultivated survey. In every other case
        // an empty field becomes "0".
        if (s_id == 1 && f_id == 1 && areaValid == "") {
            Common.showInfoToast(this, "Please enter actual cultivated Area!")
        } else {

            areaValid = if (areaValid == "") {
                "0"
            } else {
                binding.etCultivatedArea.text.toString()
            }

            // Only imagePath1 and the selfie are required. imagePath2..4 may still be empty at
            // this point.
            if (adjoining == 0 || f_id == 0 || remarks.isEmpty()) Common.showInfoToast(
                this,
                "Please enter all the fields!"
            ) else if (imagePath1.isEmpty() || selfieImage.isEmpty()) Common.showInfoToast(
                this,
                "Please take land & selfie photos!"
            ) else {


                val dialog = RoundedBottomSheetDialog(this)
                val layout =
                    layoutInflater.inflate(R.layout.confirmation_layout, null)
                dialog.setContentView(layout)
                dialog.show()

                val btnSubmit = layout.findViewById<MaterialButton>(R.id.btnSubmit)
                val btnCancel = layout.findViewById<MaterialButton>(R.id.btnCancel)

                btnSubmit.setOnClickListener {
                    dialog.dismiss()

                    // The arguments are positional and must follow DraftData's constructor order.
                    // Khatian, village, tahasil and district are taken from the header text views
                    // that bindDataToUI filled.
                    draftData =
                        DraftData(
                            userId,
                            plotno,
                            dateTime,
                            adjoining.toString(),
                            f_id.toString(),
                            remarks,
                            selfieImage,
                            imagePath1,
                            imagePath2,
                            imagePath3,
                            imagePath4,
                            s_id.toString(),
                            distance.toString(),
                            lat,
                            lng,
                            plotCode,
                            kms.toString(),
                            season,
                            binding.tvKhatian.text.toString(),
                            binding.tvVillage.text.toString(),
                            binding.tvTahasil.text.toString(),
                            binding.tvDistrict.text.toString(),
                            areaValid
                        )
                    // With a connection, the form is hidden and the upload starts, and the
                    // observers in setObservers handle the result. Without one, the survey goes
                    // straight to the draft table.
                    if (Common.isOnline(this)) {
                        binding.progress.visibility = View.VISIBLE
                        binding.nsvMain.visibility = View.GONE
                        binding.btnSubmit.isEnabled = false
                        onSyncData(
                            draftData.landImage1,
                            draftData.landImage2,
                            draftData.landImage3,
                            draftData.landImage4,
                            draftData.selfieImage,
                            draftData.userId,
                            draftData.plotNo,
                            draftData.dateTime,
                            draftData.adjoiningPlot,
                            draftData.fieldDetails,
                            draftData.remarks,
                            draftData.surveyAction,
                            draftData.surveyDistance,
                            draftData.latUser,
                            draftData.lngUser,
                            draftData.plotCode,
                            draftData.kms,
                            draftData.season,
                            draftData.areaValid,
                            0
                        )
                    } else saveToDraft(draftData)
                }
                btnCancel.setOnClickListener { dialog.dismiss() }

            }
        }
    }

    private var selfieImage = ""
    /**
     * Registered as a field initialiser because activity-result launchers must be registered
     * before the activity is started. The extra key tells the three capture kinds apart: "image1"
     * for the four compass photos, "image5" for a single away photo, and "selfie1" for the selfie.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            if (result?.resultCode == RESULT_OK) {
                val intent = result.data
                // A four-photo result switches to the four-thumbnail layout and loads each path
                // with Glide.
                if (intent != null && intent.hasExtra("image1")) {
                    imagePath1 = intent.getStringExtra("image1").toString()
                    imagePath2 = intent.getStringExtra("image2").toString()
                    imagePath3 = intent.getStringExtra("image3").toString()
                    imagePath4 = intent.getStringExtra("image4").toString()
                    binding.btnSubmit.isEnabled = true
                    binding.llPhotos.visibility = View.VISIBLE
                    binding.ivUploadImageLayout.visibility = View.GONE

                    Glide.with(this).load(imagePath1).into(binding.ivLandPhoto)
                    Glide.with(this).load(imagePath2).into(binding.ivLandPhoto2)
                    Glide.with(this).load(imagePath3).into(binding.ivLandPhoto3)
                    Glide.with(this).load(imagePath4).into(binding.ivLandPhoto4)
                } else if (intent != null && intent.hasExtra("image5")) {
                    // The away photo is stored as imagePath1 so the same validation and upload
                    // fields apply. The single-image layout replaces the thumbnail row.
                    imagePath1 = intent.getStringExtra("image5").toString()
                    binding.btnSubmit.isEnabled = true
                    binding.llPhotos.visibility = View.GONE
                    binding.ivUploadImageLayout.visibility = View.VISIBLE

                    Glide.with(this).load(imagePath1).into(binding.ivAwayImage)
                } else if (intent != null && intent.hasExtra("selfie1")) {
                    selfieImage = intent.getStringExtra("selfie1").toString()
                    Glide.with(this).load(selfieImage).into(binding.ivSelfiePhoto)
                }
            }
        }

    /**
     * On a background thread, the draft is inserted first and then the plot is marked done, or the
     * reverted row is deleted. The plot therefore leaves its pending list even though nothing
     * reached the server. The toast and navigation are moved to the UI thread.
     */
    internal fun saveToDraft(draftData: DraftData) {
        subscribeOnBackground {
            AppDatabase.getInstance(this).draftDao().insert(draftData)
            if (fromRevertedActivity) {
                AppDatabase.getInstance(this).revertedDao()
                    .delete(plotId)
            } else {
                AppDatabase.getInstance(this).plotsDao()
                    .updateCompleteStatus(1, plotId)
            }
            runOnUiThread {
                Common.showSuccessToast(
                    this,
                    "Plot survey saved in draft. Please sync it when network available."
                )
                val intent = Intent(this, DashboardActivity::class.java)
                this.startActivity(intent)
                this.finishAffinity()
            }
        }
    }


    /**
     * Only forwards the fields to takeAction, reordering them so the user and plot fields come
     * first, followed by the selfie and the four land images.
     */
    private fun onSyncData(
        landImage1: String,
        landImage2: String,
        landImage3: String,
        landImage4: String,
        selfieImage: String,
        userId: String,
        plotNo: String,
        dateTime: String,
        adjoiningPlot: String,
        fieldDetails: String,
        remarks: String,
        surveyAction: String,
        surveyDistance: String,
        latUser: String,
        lngUser: String,
        plotCode: String,
        kms: String,
        season: String,
        areaValid: String,
        id: Int,
    ) {
        viewModel.takeAction(
            userId,
            plotNo,
            dateTime,
            adjoiningPlot,
            fieldDetails,
            remarks,
            surveyAction,
            surveyDistance,
            latUser,
            lngUser,
            plotCode,
            kms,
            season,
            areaValid,
            selfieImage,
            landImage1,
            landImage2,
            landImage3,
            landImage4,
        )
    }

    /**
     * Overlays the full-screen viewer and hides the form and toolbar. onBackPressed undoes exactly
     * these visibility changes.
     */
    private fun showFullImage(image: String) {
        binding.ivBack.visibility = View.VISIBLE
        binding.ivFullScreen.visibility = View.VISIBLE
        binding.nsvMain.visibility = View.GONE
        binding.toolbar.visibility = View.INVISIBLE

        Glide.with(this).load(image).into(binding.ivFullScreen)
    }

    /**
     * Back first closes an open full-screen image, and leaves the screen only when no image is
     * shown.
     */
    override fun onBackPressed() {
        if (binding.ivFullScreen.visibility == View.VISIBLE) {
            binding.nsvMain.visibility = View.VISIBLE
            binding.ivFullScreen.visibility = View.GONE
            binding.ivBack.visibility = View.GONE
            binding.toolbar.visibility = View.VISIBLE
        } else {
            super.onBackPressed()
        }
    }

    /**
     * singlePic asks the camera screen for one picture, and its result comes back through
     * startForResult.
     */
    private fun openCamera() {

        startForResult.launch(
            Intent(this, CustomCameraActivity::class.java).putExtra(
                "singlePic",
                true
            )
        )
    }


    /**
     * Every Locus update with accuracy below Constants.DISTANCE_ACCURACY refreshes userDistance,
     * userLat and userLng, then runs the check for the active mode. Less accurate fixes are
     * dropped, so the progress view stays visible until a good fix arrives.
     */
    private fun geoFenceStatus() {
        binding.llProgressView.visibility = View.VISIBLE
        Locus.startLocationUpdates(this) {
            it.location?.let { location ->
                if (location.accuracy < Constants.DISTANCE_ACCURACY) {
                    val source = LatLng(location.latitude, location.longitude)
                    // The nearest point is computed before the emptiness check, but userDistance
                    // is updated only when the polygon has points.
                    val nearestPoint = GpsUtil.findNearestPoint(source, polygonPointsList)
                    if (polygonPointsList.isNotEmpty()) {
                        userDistance = GpsUtil.getDistance(
                            source.latitude, source.longitude,
                            nearestPoint.latitude, nearestPoint.longitude
                        )
                    }

                    userLat = location.latitude
                    userLng = location.longitude
                    if (isCenterValidation) {
                        binding.llProgressView.visibility = View.GONE
                        updateUserLoc1(location.latitude, location.longitude)
                    } else {
                        binding.llProgressView.visibility = View.GONE
                        updateUserLoc2(location.latitude, location.longitude)
                    }
                }
            }
            // A location error shows a toast without changing any flag, so the last computed
            // proximity state still gates the cameras.
            it.error?.let {
                it.printStackTrace()
                Toast.makeText(this, "Failed to detect Location", Toast.LENGTH_LONG).show()
            }

        }
    }

    fun roundOffDecimal(number: Double): Double {
        val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        df.roundingMode = RoundingMode.CEILING
        return df.format(number).toDouble()
    }

    /**
     * Edge mode: a position inside the polygon (geodesic test) counts as being at the edge.
     * Outside it, the user must be within DISTANCE_FROM_EDGE metres (DISTANCE_RADIUS_AWAY when away)
     * of the nearest polygon point.
     * Any exception is printed and swallowed, leaving isEdgeOfTheLand unchanged.
     */
    private fun updateUserLoc2(latitude: Double, longitude: Double) {
        try {
            val userLocation = LatLng(latitude, longitude)
            // This local shadows the field of the same name, so the edge check never changes the
            // centre-mode flag.
            val isInsideTheLand: Boolean =
                PolyUtil.containsLocation(userLocation, polygonPointsList, true)

            if (isInsideTheLand) {
                isEdgeOfTheLand = true
                binding.tvDistance.text = "You are inside land"
                binding.tvDistance.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimary
                    )
                )
            } else {


                val nearestPoint = GpsUtil.findNearestPoint(userLocation, polygonPointsList)

                // Calculate the distance between the user location and the nearest point
                val distance = GpsUtil.getDistance(
                    userLocation.latitude, userLocation.longitude,
                    nearestPoint!!.latitude, nearestPoint.longitude
                )

                //Base polygon area
                val area = SphericalUtil.computeArea(polygonPointsList)
                val radius = sqrt(area * 0.1 / 3.14)

                // An away survey may stand up to the away radius from the edge; the shared
                // DISTANCE_FROM_EDGE stays as it is for later boundary checks.
                val edgeDistance =
                    if (away) Constants.DISTANCE_RADIUS_AWAY else Constants.DISTANCE_FROM_EDGE
                // An example: with away false and a nearest-point distance of exactly
                // DISTANCE_FROM_EDGE, the check passes because the comparison is inclusive.
                if (distance <= edgeDistance) {
                    isEdgeOfTheLand = true
                    // DecimalFormat here uses the default locale and only affects the displayed
                    // message.
                    binding.tvDistance.text =
                        "You are now " + DecimalFormat("##.##").format(distance) + " Mtrs. away from the edge of the land."

                    binding.tvDistance.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.colorPrimary
                        )
                    )

                } else {
                    isEdgeOfTheLand = false
                    binding.tvDistance.text =
                        "You are " + DecimalFormat("##.##").format(distance) + " Mtr. away from the land. Kindly go near to the land."
                    binding.tvDistance.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.orange
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Centre check: the distance from polcenter to the fix is compared inclusively with
     * Constants.DISTANCE_RADIUS, and isInsideTheLand is set either way.
     */
    private fun updateUserLoc1(latitude: Double, longitude: Double) {
        val distanceFromCenter = GpsUtil.getDistance(
            polcenter, LatLng(latitude, longitude)
        )

        if (distanceFromCenter <= Constants.DISTANCE_RADIUS) {
            isInsideTheLand = true
            binding.tvDistance.text = "You are in the center area of the land."
            binding.tvDistance.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )
        } else {
            isInsideTheLand = false
            // "##" prints whole metres using DecimalFormat's default HALF_EVEN rounding, so 12.5
            // shows as 12 and 13.5 as 14.
            binding.tvDistance.text = "You are " + DecimalFormat("##").format(distanceFromCenter) + " meters away from the center area of the land."
            binding.tvDistance.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.orange
                )
            )
        }
    }
}
