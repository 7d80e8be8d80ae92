/*
 * Supplies ViewModelProvider with a RevertedPlotsViewModel built on the given repository; the
 * request must name RevertedPlotsViewModel or a supertype, else IllegalArgumentException is
 * thrown.
 */
package com.jalbenex.arcs.ui.activities.RevertedPlots

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RevertedPlotsViewModelFactory(private val repository: RevertedPlotsRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(RevertedPlotsViewModel::class.java)) {
            return RevertedPlotsViewModel(repository) as T
        }
        throw IllegalArgumentException("ViewModel Not Found")
    }
}
