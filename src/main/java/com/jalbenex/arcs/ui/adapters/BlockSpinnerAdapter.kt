/*
 * Supplies the drop-down rows of a PowerSpinnerView from a list of BlockData, showing each block's
 * name styled like the spinner. setItems replaces the backing list and redraws every row. A tap on
 * a row calls notifyItemSelected with that row's adapter position. That call records the new
 * index, pushes the chosen name to the spinner view, then reports the old and new selections to
 * the optional listener. The index field carries state between taps, so the previous item handed
 * to the listener is whatever was selected last.
 */
package com.jalbenex.arcs.ui.adapters

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalbenex.arcs.model.BlockData
import com.skydoves.powerspinner.OnSpinnerItemSelectedListener
import com.skydoves.powerspinner.PowerSpinnerInterface
import com.skydoves.powerspinner.PowerSpinnerView
import com.skydoves.powerspinner.databinding.ItemDefaultPowerSpinnerLibraryBinding

class BlockSpinnerAdapter(powerSpinnerView: PowerSpinnerView) :
    RecyclerView.Adapter<BlockSpinnerAdapter.DefaultSpinnerViewHolder>(),
    PowerSpinnerInterface<BlockData> {

    /**
     * Sentinel for no selection: notifyItemSelected ignores it as a target, and as the old index
     * it yields a null previous item.
     */
    private val NO_SELECTED_INDEX = -1

    override val spinnerView: PowerSpinnerView = powerSpinnerView

    /**
     * Starts from the spinner's current selection when the adapter is built.
     */
    override var index: Int = spinnerView.selectedIndex

    override var onSpinnerItemSelectedListener: OnSpinnerItemSelectedListener<BlockData>? =
        null

    private val spinnerItems: MutableList<BlockData> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultSpinnerViewHolder {
        val binding = ItemDefaultPowerSpinnerLibraryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        val viewHolder = DefaultSpinnerViewHolder(binding)
        binding.root.setOnClickListener {
            // Position is read at click time rather than at creation because the holder is reused
            // for different rows; NO_POSITION means the row is not currently bound to an adapter
            // position.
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

    override fun setItems(itemList: List<BlockData>) {
        spinnerItems.clear()
        spinnerItems.addAll(itemList)
        // The whole list may change, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun notifyItemSelected(index: Int) {
        if (index == NO_SELECTED_INDEX) {
            return
        }

        // Example: with index 2 and a tap on row 0, the listener gets (2, item 2, 0, item 0); with
        // index -1 it gets (-1, null, 0, item 0).
        val oldIndex = this.index
        this.index = index
        spinnerView.notifyItemSelected(index,spinnerItems[index].blockName)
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
         * Copies the spinner's typeface, gravity, text size, text color and padding so each row
         * looks like the closed spinner; textSize is in pixels, hence COMPLEX_UNIT_PX.
         */
        fun bind(item: BlockData, spinnerView: PowerSpinnerView) {
            binding.itemDefaultText.apply {
                text = item.blockName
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
