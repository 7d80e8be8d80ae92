/*
 * Feeds a PowerSpinnerView's drop-down with DistrictData rows labelled by district name and styled
 * after the spinner itself. setItems swaps in a new list and redraws the rows. Tapping a row
 * passes its adapter position to notifyItemSelected, which stores that position as the index,
 * tells the spinner view which name to display, and then calls the optional listener with the
 * previous and new selections. Since index persists between taps, the previous item passed on is
 * the one chosen before, or null when nothing was.
 */
package com.jalbenex.arcs.ui.adapters

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalbenex.arcs.model.DistrictData
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener
import com.skydoves.powerspinner.PowerSpinnerInterface
import com.skydoves.powerspinner.PowerSpinnerView
import com.skydoves.powerspinner.databinding.ItemDefaultPowerSpinnerLibraryBinding

class DistrictSpinnerAdapter(powerSpinnerView: PowerSpinnerView) :
    RecyclerView.Adapter<DistrictSpinnerAdapter.DefaultSpinnerViewHolder>(),
    PowerSpinnerInterface<DistrictData> {

    /**
     * Marks "nothing selected": a selection request with this value is dropped, and an old index
     * equal to it maps to a null old item.
     */
    private val NO_SELECTED_INDEX = -1

    override val spinnerView: PowerSpinnerView = powerSpinnerView

    /**
     * Copied from the spinner's selectedIndex at construction.
     */
    override var index: Int = spinnerView.selectedIndex

    override var onSpinnerItemSelectedListener: OnSpinnerItemSelectedListener<DistrictData>? =
        null

    private val spinnerItems: MutableList<DistrictData> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultSpinnerViewHolder {
        val binding = ItemDefaultPowerSpinnerLibraryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        val viewHolder = DefaultSpinnerViewHolder(binding)
        binding.root.setOnClickListener {
            // The holder can move between rows, so its current position is looked up on each tap;
            // NO_POSITION signals the holder has no valid adapter position at that moment.
            val position = viewHolder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                notifyItemSelected(position)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: DefaultSpinnerViewHolder, position: Int) {
        holder.bind(spinnerItems[position], spinnerView)
    }

    override fun setItems(itemList: List<DistrictData>) {
        spinnerItems.clear()
        spinnerItems.addAll(itemList)
        // Any row may differ after the swap, so all rows are rebound.
        notifyDataSetChanged()
    }

    override fun notifyItemSelected(index: Int) {
        if (index == NO_SELECTED_INDEX) {
            return
        }

        // Example: moving from index 1 to a tapped row 3 reports (1, item 1, 3, item 3); from -1
        // it reports (-1, null, 3, item 3).
        val oldIndex = this.index
        this.index = index
        spinnerView.notifyItemSelected(index,spinnerItems[index].districtName)
        onSpinnerItemSelectedListener?.let {
            it.onItemSelected(
                oldIndex,
                if (oldIndex != NO_SELECTED_INDEX) spinnerItems[oldIndex] else null,
                index,
                spinnerItems[index]
            )
        }
    }

    override fun getItemCount(): Int = spinnerItems.size

    class DefaultSpinnerViewHolder(private val binding: ItemDefaultPowerSpinnerLibraryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Mirrors the spinner's typeface, gravity, text size, text color and padding on the row;
         * textSize is reported in pixels, which is why COMPLEX_UNIT_PX is used.
         */
        fun bind(item: DistrictData, spinnerView: PowerSpinnerView) {
            binding.itemDefaultText.apply {
                text = item.districtName
                typeface = spinnerView.typeface
                gravity = spinnerView.gravity
                setTextSize(TypedValue.COMPLEX_UNIT_PX, spinnerView.textSize)
                setTextColor(spinnerView.currentTextColor)
            }
            binding.root.setPadding(
                spinnerView.paddingLeft,
                spinnerView.paddingTop,
                spinnerView.paddingRight,
                spinnerView.paddingBottom
            )
        }
    }
}
