/*
 * Hands ViewModelProvider a new DraftViewModel wrapping draftRepository; a requested class that is
 * neither DraftViewModel nor a supertype of it throws IllegalArgumentException.
 */
package com.jalbenex.arcs.ui.activities.Draft

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DraftViewModelFactory(private val draftRepository: DraftRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DraftViewModel::class.java)) {
            return DraftViewModel(draftRepository) as T
        }
        throw IllegalArgumentException("ViewModel Not Found")
    }
}
