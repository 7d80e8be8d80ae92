/*
 * Shows a RecyclerView filled by PandingActionDrscAdapter. Item clicks reported by the adapter to
 * this activity open TakeActionActivity, and the filter icon shows a rounded bottom sheet built
 * from filter_surveys_layout. The binding and adapter are lateinit and are assigned in onCreate
 * before the toolbar and filter listeners are attached.
 */
package com.jalbenex.arcs.ui.activities.PendingActionsDrcs

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.deishelon.roundedbottomsheet.RoundedBottomSheetDialog
import com.jalbenex.arcs.R
import com.jalbenex.arcs.databinding.ActivityPendingActionsDrcsBinding
import com.jalbenex.arcs.ui.activities.TakeAction.TakeActionActivity
import com.jalbenex.arcs.ui.adapters.PandingActionDrscAdapter

class PendingActionsDrcs : AppCompatActivity(), PandingActionDrscAdapter.OnItemClickListener  {
    /**
     * The clicked id is not used; TakeActionActivity starts with no extras for any item.
     */
    override fun onPendingActionClick(id: String) {
        val intent = Intent(this, TakeActionActivity::class.java)
        startActivity(intent)
    }

    private lateinit var adapter: PandingActionDrscAdapter
    private lateinit var binding : ActivityPendingActionsDrcsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pending_actions_drcs)
        binding = ActivityPendingActionsDrcsBinding.inflate(layoutInflater)
        // This replaces the layout set two lines above, so the binding's views are the ones shown
        // and wired up below.
        setContentView(binding.root)
        adapter = PandingActionDrscAdapter(this)
        binding.rvPendingList.adapter = adapter

        val activity = this
        binding.toolbar.setNavigationOnClickListener {
            activity.onBackPressed()
        }
        binding.ivFilter.setOnClickListener {
            val bottomSheet = RoundedBottomSheetDialog(this)
            val view = layoutInflater.inflate(R.layout.filter_surveys_layout, null)
            bottomSheet.setContentView(view)
            bottomSheet.show()
        }
    }
}
