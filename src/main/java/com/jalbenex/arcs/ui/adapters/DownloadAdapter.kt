/*
 * Lists villages with their plot counts and a download control whose look follows each item's
 * downloadStatus. Status 0 shows a red Download button, status 1 replaces the button with a
 * progress bar, and status 2 shows a Downloaded check. The list is assigned directly or through
 * putData; neither path notifies RecyclerView, so the caller must request a refresh. Taps reach
 * the listener only for items whose status is 0, together with the item and the position it was
 * bound at.
 */
package com.jalbenex.arcs.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.jalbenex.arcs.R
import com.jalbenex.arcs.model.DownloadData

class DownloadAdapter(private val listener: OnDownloadClickListener) :
    RecyclerView.Adapter<DownloadAdapter.SubViewHolder>() {

    interface OnDownloadClickListener {
        fun onDownloadClick(downloadData: DownloadData, position: Int)
    }

    /**
     * Captured from the first parent seen in onCreateViewHolder and used for the color lookups in
     * onBindViewHolder. RecyclerView always creates a holder before binding one, so it is set by
     * then.
     */
    private var context: Context? = null

    var downloadList: MutableList<DownloadData> = mutableListOf()

    class SubViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvPlots: AppCompatTextView = itemView.findViewById(R.id.tvPlots)
        val tvVillage: AppCompatTextView = itemView.findViewById(R.id.tvVillage)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
        val btnDownload: MaterialButton = itemView.findViewById(R.id.btnDownload)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubViewHolder {
        if (context == null) context = parent.context
        val layoutInflater = LayoutInflater.from(parent.context)
        val v = layoutInflater.inflate(R.layout.list_item_download, parent, false)
        return SubViewHolder(v)
    }

    override fun onBindViewHolder(holder: SubViewHolder, position: Int) {
        val model = downloadList[position]

        // Example: noOfPlots 12 reads "12 Plots".
        holder.tvPlots.text = "${model.noOfPlots} Plots"
        holder.tvVillage.text = model.villageName

        // A status other than 0, 1 or 2 changes none of these views, so the row keeps whatever a
        // recycled holder last showed.
        when (model.downloadStatus) {
            0 -> {
                holder.btnDownload.visibility = View.VISIBLE
                holder.progressBar.visibility = View.GONE

                holder.btnDownload.setIconResource(R.drawable.ic_download)
                holder.btnDownload.setIconTintResource(R.color.red2)
                holder.btnDownload.text = "Download"
                holder.btnDownload.setTextColor(ContextCompat.getColor(context!!, R.color.red2))
            }
            1 -> {
                // INVISIBLE rather than GONE keeps the button's space in the layout while the
                // progress bar shows.
                holder.btnDownload.visibility = View.INVISIBLE
                holder.progressBar.visibility = View.VISIBLE
            }
            2 -> {
                holder.btnDownload.visibility = View.VISIBLE
                holder.progressBar.visibility = View.GONE

                holder.btnDownload.setIconResource(R.drawable.ic_baseline_check_circle_24)
                holder.btnDownload.setIconTintResource(R.color.colorPrimary)
                holder.btnDownload.text = "Downloaded"
                holder.btnDownload.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.colorPrimary
                    )
                )
            }
        }

        // The status is checked at tap time against this same model object, so if that object's
        // status has moved past 0, the tap does nothing; the position passed on is the one from
        // this bind.
        holder.btnDownload.setOnClickListener {
            if (model.downloadStatus == 0) {
                listener.onDownloadClick(model, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return downloadList.size
    }

    /**
     * Holds the caller's list itself, not a copy, and notifies no observers.
     */
    fun putData(downloadList: MutableList<DownloadData>) {
        this.downloadList = downloadList
    }
}
