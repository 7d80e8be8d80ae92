/*
 * Shows rows of the survey dashboard item layout with each row's button strip hidden, and forwards
 * a tap on a row's action button to the listener given at construction.
 */
package com.jalbenex.arcs.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalbenex.arcs.R

class ApprovedSurveyListAdapter(private val listener: OnItemClickListener) :
    RecyclerView.Adapter<ApprovedSurveyListAdapter.SubViewHolder>() {

    var pendingList: MutableList<String> = mutableListOf()

    /**
     * Callback the host implements to react when a row's action button is tapped.
     */
    interface OnItemClickListener {
        fun onPendingActionClick(id: String)
    }

    /**
     * Looks up the two views once per inflated row, so binding doesn't repeat findViewById.
     */
    class SubViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val btnTakeAction: AppCompatButton = itemView.findViewById(R.id.btnTakeAction)
        val llButtons: LinearLayoutCompat = itemView.findViewById(R.id.llButtons)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): SubViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.list_item_surveys_dashboard, parent, false)
        return SubViewHolder(view)
    }

    override fun onBindViewHolder(holder: SubViewHolder, position: Int) {
        // A fresh click listener is set on every bind, which replaces any listener left from the
        // view's previous row when it is recycled.
        holder.btnTakeAction.setOnClickListener {
            listener.onPendingActionClick("")
        }

        // Set on each bind so a recycled view never shows the button row.
        holder.llButtons.visibility = View.GONE
    }

    override fun getItemCount() = 3
}
