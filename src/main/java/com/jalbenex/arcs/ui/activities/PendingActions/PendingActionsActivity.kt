/*
 * Shows a RecyclerView filled by PendingActionsAdapter. Clicking an item opens TakeActionActivity,
 * and tapping the filter icon shows a bottom sheet. The activity passes itself to the adapter as
 * its click listener, so item clicks come back through onPendingActionClick. The binding and
 * adapter are lateinit and are set in onCreate before any listener can fire.
 */
package com.jalbenex.arcs.ui.activities.PendingActions

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.deishelon.roundedbottomsheet.RoundedBottomSheetDialog
import com.jalbenex.arcs.R
import com.jalbenex.arcs.databinding.ActivityPendingActionsBinding
import com.jalbenex.arcs.ui.activities.TakeAction.TakeActionActivity
import com.jalbenex.arcs.ui.adapters.PendingActionsAdapter

class PendingActionsActivity : AppCompatActivity(), PendingActionsAdapter.OnItemClickListener {

    /**
     * The id is ignored: the intent carries no extras, so every item opens the same screen in the
     * same way.
     */
    override fun onPendingActionClick(id: String) {
        val intent = Intent(this, TakeActionActivity::class.java)
        startActivity(intent)
    }

    private lateinit var adapter: PendingActionsAdapter
    private lateinit var binding : ActivityPendingActionsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPendingActionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adapter = PendingActionsAdapter(this)
        binding.rvPendingList.adapter = adapter

        val activity = this
        binding.toolbar.setNavigationOnClickListener {
            activity.onBackPressed()
        }
        binding.ivFilter.setOnClickListener {
            // A new dialog is created and shown on each tap of the filter icon.
            val bottomSheet = RoundedBottomSheetDialog(this)
            val view = layoutInflater.inflate(R.layout.filter_surveys_layout, null)
            bottomSheet.setContentView(view)
            bottomSheet.show()
        }
    }
}
