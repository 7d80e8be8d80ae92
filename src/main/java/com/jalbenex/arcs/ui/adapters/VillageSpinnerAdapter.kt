/*
 * Feeds downloaded village records into a PowerSpinner dropdown, with each row showing a village
 * name in the spinner's own text style. setItems refills the backing list and redraws every row. A
 * tap on a row is turned into its live adapter position and passed to notifyItemSelected. That
 * method records the new index, shows the village name on the spinner, and reports the old and new
 * selection to the optional listener.
 */
package com.jalbenex.arcs.ui.adapters

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalbenex.arcs.model.DownloadData
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener
import com.skydoves.powerspinner.PowerSpinnerInterface
import com.skydoves.powerspinner.PowerSpinnerView
import com.skydoves.powerspinner.databinding.ItemDefaultPowerSpinnerLibraryBinding

class VillageSpinnerAdapter(
    override val spinnerView: PowerSpinnerView
) : RecyclerView.Adapter<VillageSpinnerAdapter.DefaultSpinnerViewHolder>(), PowerSpinnerInterface<DownloadData> {

    /**
     * Only setItems fills this list, and the adapter keeps it as its own copy of the items.
     */
    private val spinnerItems = mutableListOf<DownloadData>()
    override var onSpinnerItemSelectedListener: OnSpinnerItemSelectedListener<DownloadData>? = null
    /**
     * Starts from the spinner's selectedIndex, so the old index given to the listener on the first
     * pick matches the view; -1 stands for no selection.
     */
    override var index: Int = spinnerView.selectedIndex
    private val NO_SELECTED_INDEX = -1

    class DefaultSpinnerViewHolder(private val binding: ItemDefaultPowerSpinnerLibraryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DownloadData, spinnerView: PowerSpinnerView) {
            // Item text mirrors the spinner's own text styling
            binding.itemDefaultText.apply {
                text = item.villageName
                typeface = spinnerView.typeface
                gravity = spinnerView.gravity
                // The spinner's textSize is already in pixels, so passing COMPLEX_UNIT_PX keeps
                // the row text the same size.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, spinnerView.textSize)
                setTextColor(spinnerView.currentTextColor)
            }
            // The same padding keeps row text aligned with the collapsed spinner's text.
            binding.root.setPadding(
                spinnerView.paddingLeft,
                spinnerView.paddingTop,
                spinnerView.paddingRight,
                spinnerView.paddingBottom
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DefaultSpinnerViewHolder {
        val binding = ItemDefaultPowerSpinnerLibraryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val viewHolder = DefaultSpinnerViewHolder(binding)
        binding.root.setOnClickListener {
            // The position is resolved when the tap happens, because holders are recycled across
            // rows; NO_POSITION, seen during pending updates, is ignored.
            val position = viewHolder.adapterPosition
            if (position != RecyclerView.NO_POSITION) notifyItemSelected(position)
        }
        return viewHolder
    }

    override fun getItemCount(): Int = spinnerItems.size

    override fun onBindViewHolder(holder: DefaultSpinnerViewHolder, position: Int) {
        holder.bind(spinnerItems[position], spinnerView)
    }

    override fun setItems(itemList: List<DownloadData>) {
        spinnerItems.clear()
        spinnerItems.addAll(itemList)
        // Redraws all rows at once instead of working out which items changed.
        notifyDataSetChanged()
    }

    override fun notifyItemSelected(index: Int) {
        // A value of -1 is dropped before any state changes; other values index spinnerItems
        // directly, so they must be in range.
        if (index == NO_SELECTED_INDEX) return
        val oldIndex = this.index
        this.index = index
        spinnerView.notifyItemSelected(index, spinnerItems[index].villageName)
        // Going from index 0 to index 3 reports item 0 as old and item 3 as new; when the old
        // index is -1, the old item is null.
        onSpinnerItemSelectedListener?.onItemSelected(
            oldIndex = oldIndex,
            oldItem = if (oldIndex == NO_SELECTED_INDEX) null else spinnerItems[oldIndex],
            newIndex = index,
            newItem = spinnerItems[index]
        )
    }

}
