/*
 * Lets the ViewModel provider build DashBoardViewModel with its repository; requests for any other
 * class throw IllegalArgumentException.
 */
package com.jalbenex.arcs.ui.activities.Dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DashBoardViewModelFactory(val mainRepository: DashBoardRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also matches supertypes of DashBoardViewModel, so the cast below is unchecked.
        if (modelClass.isAssignableFrom(DashBoardViewModel::class.java)) {
            return DashBoardViewModel(mainRepository) as T
        }
        throw IllegalArgumentException("ViewModel Not Found")
    }

}
