/*
 * Builds a MasterViewModel from the MasterDataRepository for ViewModelProvider, a fresh instance
 * per create call; other classes, except supertypes of MasterViewModel, throw
 * IllegalArgumentException.
 */
package com.jalbenex.arcs.ui.activities.Splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MasterViewModelFactory(private val repository: MasterDataRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MasterViewModel::class.java)) {
            return MasterViewModel(repository) as T
        }
        throw IllegalArgumentException("ViewModel Not Found")
    }
}
