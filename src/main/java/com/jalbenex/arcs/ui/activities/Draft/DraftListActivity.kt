/*
 * Lists survey drafts saved in the app database and lets the user upload one through
 * DraftViewModel, delete one, or switch an auto sync flag stored with Paper. An upload records the
 * draft id in currentId and calls takeAction, and the success observer then deletes that id and
 * reloads the list. Paper.init must run before any Paper.book call, and the view model must exist
 * before setObservers subscribes to it.
 */
package com.jalbenex.arcs.ui.activities.Draft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.deishelon.roundedbottomsheet.RoundedBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.jalbenex.arcs.R
import com.jalbenex.arcs.common.Common
import com.jalbenex.arcs.database.AppDatabase
import com.jalbenex.arcs.databinding.ActivityDraftItemsListBinding
import com.jalbenex.arcs.databinding.LayoutSyncSettingsBinding
import com.jalbenex.arcs.model.DraftData
import com.jalbenex.arcs.network.RetrofitService
import com.jalbenex.arcs.ui.adapters.DraftListAdapter
import com.jalbenex.arcs.utils.subscribeOnBackground
import io.paperdb.Paper

class DraftListActivity : AppCompatActivity(), DraftListAdapter.OnItemClickListener {
    private lateinit var binding: ActivityDraftItemsListBinding
    private lateinit var adapter: DraftListAdapter
    /**
     * Holds the database query that feeds the list, and loadDraftFromDB assigns it again on every
     * call.
     */
    lateinit var liveDataDraft: LiveData<List<DraftData>>
    lateinit var viewModel: DraftViewModel
    /**
     * Id of the draft being uploaded. 0 means none, and removeFromDB then does nothing, so a sync
     * of draft 7 sets this to 7 and success deletes row 7.
     */
    var currentId = 0
    /**
     * Starts as true until checkAutoSyncSettings replaces it with the stored value.
     */
    private var autoSyncEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDraftItemsListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adapter = DraftListAdapter(this)
        // Must come before the Paper.book reads and writes in checkAutoSyncSettings and in the
        // settings sheet.
        Paper.init(this)
        binding.rvDraftList.adapter = adapter

        // Runs before the view model exists, which is fine because it only uses the binding and
        // the adapter.
        loadDraftFromDB()

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.ivSettings.setOnClickListener {
            // A new sheet and binding are built on each tap, so the switch always starts from the
            // current field value.
            val bindingSheet = LayoutSyncSettingsBinding.inflate(LayoutInflater.from(this))
            val dialog = BottomSheetDialog(this)
            dialog.setContentView(bindingSheet.root)

            // The state is set before the listener is attached below, so this initial value is not
            // written back to Paper.
            bindingSheet.switchAutoSync.isChecked = autoSyncEnabled
            bindingSheet.switchAutoSync.text =
                if (autoSyncEnabled)
                    "Turn off auto sync option"
                else
                    "Turn on auto sync option"

            bindingSheet.ivCancel.setOnClickListener {
                dialog.dismiss()
            }

            // Each toggle updates the field, the adapter's sync buttons and the label, then saves
            // the value under "autoSync" so the next launch restores it.
            bindingSheet.switchAutoSync.setOnCheckedChangeListener { buttonView, isChecked ->
                autoSyncEnabled = isChecked
                adapter.updateSyncButtonStatus(isChecked)
                bindingSheet.switchAutoSync.text =
                    if (isChecked)
                        "Turn off auto sync option"
                    else
                        "Turn on auto sync option"
                Paper.book().write("autoSync", isChecked)
            }

            dialog.show()
        }


        val repository = DraftRepository(RetrofitService.getInstance())
        // The factory supplies the repository, and the provider keys the view model to this
        // activity.
        viewModel = ViewModelProvider(
            this, DraftViewModelFactory(repository)
        )[DraftViewModel::class.java]

        // Must follow the view model assignment, because reading an unassigned lateinit property
        // throws.
        setObservers()
        checkAutoSyncSettings()

    }

    private fun checkAutoSyncSettings() {
        // Falls back to true when nothing has been stored yet.
        autoSyncEnabled = Paper.book().read("autoSync", true)!!
        adapter.updateSyncButtonStatus(autoSyncEnabled)
    }

    private fun loadDraftFromDB() {
        liveDataDraft = AppDatabase.getInstance(this).draftDao().getAllDraft()

        liveDataDraft.observe(this) {
            // An empty result shows the no-record view and hides the list without touching the
            // adapter's data.
            if (it.isEmpty()) {
                binding.noRecordFound.isVisible = true
                binding.rvDraftList.isVisible = false
            } else {
                binding.noRecordFound.isVisible = false
                binding.rvDraftList.isVisible = true
                // A non-empty result replaces the adapter's rows and redraws the whole list.
                adapter.putData(it)
                adapter.notifyDataSetChanged()

            }
        }
    }




    private fun setObservers(){
        // On success this shows a toast, then deletes the uploaded draft from the database.
        viewModel.isSuccess().observe(this) {
            runOnUiThread {
                Common.showSuccessToast(this,"Land survey data synced successfully...")
            }
            removeFromDB()
        }
        viewModel.errorMessage.observe(this){
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
        // The progress overlay is also shown directly in onSyncButtonClick before the request
        // starts.
        viewModel.loading.observe(this) {
            if (it) binding.progressDialog.visibility = View.VISIBLE
            else binding.progressDialog.visibility = View.GONE
        }
    }

    private fun removeFromDB(){
        if (currentId != 0){
            // The delete runs off the main thread, and the toast and reload then go back to the UI
            // thread.
            subscribeOnBackground {
                AppDatabase.getInstance(this).draftDao().deleteDraft(currentId)
                runOnUiThread {
                    Common.showSuccessToast(this,"Data Synced Successfully")
                    loadDraftFromDB()
                }
            }
        }
    }

    /**
     * The adapter sends the images first, but takeAction receives them last, after the text
     * fields.
     */
    override fun onSyncButtonClick(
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
        id: Int
    ) {
        // When offline, no request is sent and currentId stays unchanged.
        if (Common.isOnline(this)){
            currentId = id
            binding.progressDialog.visibility = View.VISIBLE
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
        }else{
            Common.showNoInternetToast(this,"Please check your internet connection and try again...")
        }

    }

    override fun onDeleteButtonClick(id: Int) {

        val dialog = RoundedBottomSheetDialog(this)
        val sheet: View = layoutInflater.inflate(R.layout.draft_delete_layout, null)
        dialog.setContentView(sheet)
        dialog.show()

        val btnDelete = sheet.findViewById<MaterialButton>(R.id.btnDelete)
        val btnCancel = sheet.findViewById<MaterialButton>(R.id.btnCancel)

        btnDelete.setOnClickListener {
            dialog.dismiss()
            // The row is deleted in the background, while the notify call and toast below run at
            // once without waiting for it.
            subscribeOnBackground {
                AppDatabase.getInstance(this).draftDao().deleteDraft(id)
            }
            adapter.notifyDataSetChanged()
            Common.showInfoToast(this,"Survey report deleted successfully...")

        }


        // Cancel only closes the sheet, and the draft is kept.
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }


    }
}
