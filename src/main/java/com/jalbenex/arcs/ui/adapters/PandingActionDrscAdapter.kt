/*
 * Inflates the demo layout for a constant six rows and binds no item data. A tap anywhere on a row
 * calls the listener.
 */
package com.jalbenex.arcs.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalbenex.arcs.R
import java.util.Objects

class PandingActionDrscAdapter(private val listener: OnItemClickListener) :
    RecyclerView.Adapter<PandingActionDrscAdapter.PendingActionViewHolder>() {

    var pendingList: List<Objects> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PendingActionViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.demo, parent, false)
        return PendingActionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return 6
    }

    override fun onBindViewHolder(holder: PendingActionViewHolder, position: Int) {
        // Every row sends the same empty id, so the listener cannot tell which row was tapped.
        holder.itemView.setOnClickListener { listener.onPendingActionClick("") }
    }

    class PendingActionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    interface OnItemClickListener {
        fun onPendingActionClick(id: String)
    }
}
