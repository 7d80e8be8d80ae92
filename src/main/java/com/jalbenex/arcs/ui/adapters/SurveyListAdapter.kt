/*
 * Shows pending survey plots as cards, one per entry in plots, filling text fields with location,
 * plot and area details. Each card has two buttons, and each passes the plot back to the
 * OnItemClickListener given at construction: one for navigation, the other for acting on the
 * plot's land coordinates. putData swaps the list reference and the adapter sends no change
 * notification itself, so the caller decides when rows are redrawn. The context field is filled in
 * whenever a holder is created.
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
import com.jalbenex.arcs.model.PendingPlot

class SurveyListAdapter(
    private val listener: OnItemClickListener,
    private val from: String
) : RecyclerView.Adapter<SurveyListAdapter.SubViewHolder>() {
    lateinit var context: Context
    /**
     * getItemCount and onBindViewHolder read this directly; it is replaced as a whole, never
     * edited in place here.
     */
    var plots: List<PendingPlot> = ArrayList()

    /**
     * The host screen implements this and receives every button tap from every card.
     */
    interface OnItemClickListener {
        fun onNavigationClick(plot: PendingPlot)
        // Function Click sur un champ contenant un polygone, le polygone est donné en paramètre.
        fun onPendingActionClick(polygon: List<LandLatLng>, plot: PendingPlot)
    }


    /**
     * Looks up all child views once per holder, so binding only has to assign values.
     */
    class SubViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cvMain: View = itemView.findViewById(R.id.cvMain)

        val tvPlot: AppCompatTextView = itemView.findViewById(R.id.tvPlot)
        val tvSurveyReason: AppCompatTextView = itemView.findViewById(R.id.tvSurveyReason)
        val tvKhata: AppCompatTextView = itemView.findViewById(R.id.tvKhatian)
        val tvVillage: AppCompatTextView = itemView.findViewById(R.id.tvVillage)
        val tvTahasil: AppCompatTextView = itemView.findViewById(R.id.tvTahasil)
        val tvDist: AppCompatTextView = itemView.findViewById(R.id.tvDistrict)
        val tvFarmer: AppCompatTextView = itemView.findViewById(R.id.tvFarmerName)
        val tvTotArea:  AppCompatTextView = itemView.findViewById(R.id.tvTotArea)
        val tvReportedArea:  AppCompatTextView = itemView.findViewById(R.id.tvAreaReported)

        val btnTakeAction: AppCompatButton = itemView.findViewById(R.id.btnTakeAction)
        val btnLocation: AppCompatButton = itemView.findViewById(R.id.btnLocation)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubViewHolder {
        // The lateinit field gets its value here, so reading it before the first holder is created
        // throws UninitializedPropertyAccessException.
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_surveys, parent, false)
        return SubViewHolder(view)
    }
    override fun onBindViewHolder(holder: SubViewHolder, position: Int) {
        val plot = plots[position]
        holder.tvDist.text = plot.district
        holder.tvVillage.text = plot.village
        holder.tvSurveyReason.text = "Survey Reason: "+plot.surveryReason
        holder.tvTotArea.text = plot.totalArea
        holder.tvTahasil.text = plot.tahasil
        // Labels are built by concatenation; for example, a plotNo of 12 shows as "Plot No. 12".
        holder.tvPlot.text =  "Plot No. "+plot.plotNo
        holder.tvKhata.text = plot.khatianNo

        // The handler captures the plot for this position, so when a recycled holder is bound
        // again its handler is replaced with one for the new plot.
        holder.btnTakeAction.setOnClickListener {

            for(lng in plot.landLatLngList){
            }

            // The coordinate list is passed on its own as well as inside the whole plot.
            listener.onPendingActionClick(plot.landLatLngList, plot)

        }

        holder.btnLocation.setOnClickListener{
            listener.onNavigationClick(plot)
        }


    }


    override fun getItemCount(): Int {
        return plots.size
    }

    /**
     * Keeps the caller's list as it is, so later changes to that list show up on the next bind.
     */
    fun putData(plots: List<PendingPlot>) {
        this.plots = plots
    }

}
