/*
 * Shows saved draft survey records as cards, one per DraftData, and passes each card's Sync and
 * Delete taps back to the listener given at construction. putData swaps in the list that
 * onBindViewHolder indexes by position. updateSyncButtonStatus sets a shared flag that every bind
 * reads to show or hide the Sync button, then asks RecyclerView to rebind all rows.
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
import com.jalbenex.arcs.model.DraftData

class DraftListAdapter(private val listener: OnItemClickListener) :
    RecyclerView.Adapter<DraftListAdapter.SubViewHolder>() {

    private lateinit var context: Context
    private var draftData: List<DraftData> = ArrayList()
    /**
     * Starts true, so Sync buttons stay hidden until updateSyncButtonStatus(false) is called.
     */
    private var autoSync: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubViewHolder {
        context = parent.context
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.draft_list_layout, parent, false)
        return SubViewHolder(view)
    }

    override fun onBindViewHolder(holder: SubViewHolder, position: Int) {
        val data = draftData[position]
        holder.apply {
            tvPlot.text = "Plot No. : " + data.plotNo
            tvRemarks.text = data.remarks
            tvKhata.text = data.khatianNo
            tvVillage.text = data.village
            tvTahasil.text = data.tahasil
            tvDist.text = data.district

            // Set on every bind, in both directions, because a recycled holder keeps the
            // visibility from its previous row; GONE also removes the button's space.
            btnSync.visibility = if (autoSync) View.GONE else View.VISIBLE
            // Passes nineteen String fields and then the id, in the same order as the interface
            // parameters; since most are Strings, swapping two compiles silently. The lambda
            // captures this row's data at bind time, and a null id throws when tapped.
            btnSync.setOnClickListener { listener.onSyncButtonClick(data.landImage1,data.landImage2,data.landImage3,data.landImage4,data.selfieImage,data.userId,data.plotNo,data.dateTime,data.adjoiningPlot,data.fieldDetails,data.remarks,data.surveyAction,data.surveyDistance,data.latUser,data.lngUser,data.plotCode,data.kms,data.season,data.areaValid, data.id!!) }
            // Sends only the record id; as with Sync, a null id throws NullPointerException when
            // the button is tapped.
            btnDelete.setOnClickListener { listener.onDeleteButtonClick(data.id!!) }
        }
    }

    override fun getItemCount(): Int {
        return draftData.size
    }

    /**
     * Only replaces the list reference and does not notify RecyclerView by itself.
     */
    fun putData(draftData: List<DraftData>) {
        this.draftData = draftData
    }

    fun updateSyncButtonStatus(autoSync: Boolean) {
        this.autoSync = autoSync
        // Rebinds every row so that the new flag reaches holders that are already on screen.
        notifyDataSetChanged()
    }

    /**
     * Looks up each view once per inflated row; draft_list_layout must contain every id, or the
     * non-null property throws when the holder is created.
     */
    class SubViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvPlot: AppCompatTextView = itemView.findViewById(R.id.tvPlot)
        val tvKhata: AppCompatTextView = itemView.findViewById(R.id.tvKhatian)
        val tvVillage: AppCompatTextView = itemView.findViewById(R.id.tvVillage)
        val tvTahasil: AppCompatTextView = itemView.findViewById(R.id.tvTahasil)
        val tvDist: AppCompatTextView = itemView.findViewById(R.id.tvDistrict)
        val tvFarmer: AppCompatTextView = itemView.findViewById(R.id.tvFarmerName)
        val tvTotArea: AppCompatTextView = itemView.findViewById(R.id.tvTotArea)
        val tvReportedArea: AppCompatTextView = itemView.findViewById(R.id.tvAreaReported)
        val tvRemarks: AppCompatTextView = itemView.findViewById(R.id.tvRemarks)
        val btnDelete: AppCompatButton = itemView.findViewById(R.id.btnDelete)
        val btnSync: AppCompatButton = itemView.findViewById(R.id.btnSync)
    }

    interface OnItemClickListener {
        fun onSyncButtonClick(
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
        )
        fun onDeleteButtonClick(id: Int)
    }
}
