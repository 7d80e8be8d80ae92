/*
 * Lists reverted plots, showing each one's location, area and survey reason. Two buttons report
 * back to the listener. Take Action sends the plot's boundary points together with the plot, and
 * Location sends only the plot. Both the public plots property and putData replace the list that
 * binding indexes into; neither one notifies RecyclerView.
 */
package com.jalbenex.arcs.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.jalbenex.arcs.R
import com.jalbenex.arcs.model.LandLatLng
import com.jalbenex.arcs.model.RevertedPlot

class RevertedPlotsAdapter(private val listener: OnItemClickListener) :
    RecyclerView.Adapter<RevertedPlotsAdapter.SubViewHolder>() {

    lateinit var context: Context
    var plots: List<RevertedPlot> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubViewHolder {
        context = parent.context
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_surveys, parent, false)
        return SubViewHolder(view)
    }

    override fun onBindViewHolder(holder: SubViewHolder, position: Int) {
        // The position must be below plots.size, which getItemCount reports.
        val plot = plots[position]
        holder.apply {
                tvDist.text = plot.district
                tvVillage.text = plot.village
                // Adds a label prefix; if surveryReason is null, string concatenation renders it
                // as "null".
                tvSurveyReason.text = "Survey Reason: " + plot.surveryReason
                tvTotArea.text = plot.totalArea
                tvTahasil.text = plot.tahasil
                tvPlot.text = "Plot No. " + plot.plotNo
                tvKhata.text = plot.khatianNo

                btnTakeAction.setOnClickListener {
                    for (latLng in plot.landLatLngList) {
                    }
                    // The polygon argument is the same list object as plot.landLatLngList, so the
                    // listener receives both the points and the plot they came from.
                    listener.onPendingActionClick(plot.landLatLngList, plot)
                }

                // Passes the whole plot, so the listener can read any of its fields.
                btnLocation.setOnClickListener { listener.onNavigationClick(plot) }
        }
    }

    override fun getItemCount(): Int {
        return plots.size
    }

    fun putData(plots: List<RevertedPlot>) {
        this.plots = plots
    }

    /**
     * Each view is found once per inflated row; list_item_surveys must contain every id, or the
     * non-null property throws during construction.
     */
    class SubViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cvMain: View = itemView.findViewById(R.id.cvMain)
        val tvPlot: AppCompatTextView = itemView.findViewById(R.id.tvPlot)
        val tvSurveyReason: AppCompatTextView = itemView.findViewById(R.id.tvSurveyReason)
        val tvKhata: AppCompatTextView = itemView.findViewById(R.id.tvKhatian)
        val tvVillage: AppCompatTextView = itemView.findViewById(R.id.tvVillage)
        val tvTahasil: AppCompatTextView = itemView.findViewById(R.id.tvTahasil)
        val tvDist: AppCompatTextView = itemView.findViewById(R.id.tvDistrict)
        val tvFarmer: AppCompatTextView = itemView.findViewById(R.id.tvFarmerName)
        val tvTotArea: AppCompatTextView = itemView.findViewById(R.id.tvTotArea)
        val tvReportedArea: AppCompatTextView = itemView.findViewById(R.id.tvAreaReported)
        val btnTakeAction: AppCompatButton = itemView.findViewById(R.id.btnTakeAction)
        val btnLocation: AppCompatButton = itemView.findViewById(R.id.btnLocation)
    }

    interface OnItemClickListener {
        fun onNavigationClick(plot: RevertedPlot)
        fun onPendingActionClick(polygon: List<LandLatLng>, plot: RevertedPlot)
    }
}
