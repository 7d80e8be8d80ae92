/*
 * Shows the DRCS dashboard layout, and tapping its pending card opens PendingActionsDrcs.
 */
package com.jalbenex.arcs.ui.activities.DashboardDrcs

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalbenex.arcs.databinding.ActivityDashboardDrcsBinding
import com.jalbenex.arcs.ui.activities.PendingActionsDrcs.PendingActionsDrcs

class DashboardDrcs : AppCompatActivity() {
    lateinit var binding: ActivityDashboardDrcsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardDrcsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each tap starts a new PendingActionsDrcs screen on top of this one, and this dashboard
        // stays on the back stack.
        binding.cvPending.setOnClickListener {
            startActivity(Intent(this@DashboardDrcs, PendingActionsDrcs::class.java))
        }
    }
}
