/*
 * Shows a constant six rows using list_item_pendingaction. Only each row's Action button is wired,
 * and it reports an empty id to the listener.
 */
package com.jalbenex.arcs.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.jalbenex.arcs.R
import java.util.Objects

class PendingActionsAdapter(private val listener: OnItemClickListener) :
    RecyclerView.Adapter<PendingActionsAdapter.PendingActionViewHolder>() {

    var pendingList: List<Objects> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PendingActionViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_pendingaction, parent, false)
        return PendingActionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return 6
    }

    override fun onBindViewHolder(holder: PendingActionViewHolder, position: Int) {
        holder.apply {
            // The listener sits on the button rather than on the card, so taps elsewhere on the
            // row are not reported. Every row sends the same empty id.
            btnAction.setOnClickListener { listener.onPendingActionClick("") }
        }
    }

    /**
     * Both views are looked up once when the row is inflated; the layout must contain cvMain and
     * btnAction.
     */
    class PendingActionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val cvMain: MaterialCardView = itemView.findViewById(R.id.cvMain)
        val btnAction: AppCompatButton = itemView.findViewById(R.id.btnAction)
    }

    interface OnItemClickListener {
        fun onPendingActionClick(id: String)
    }
}
