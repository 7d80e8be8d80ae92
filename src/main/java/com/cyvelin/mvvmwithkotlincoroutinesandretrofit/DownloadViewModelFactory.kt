/*
 * Builds a new DownloadViewModel holding the given DownloadRepository on each call; classes other
 * than DownloadViewModel or its supertypes raise IllegalArgumentException.
 */
package com.cyvelin.mvvmwithkotlincoroutinesandretrofit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalbenex.arcs.ui.activities.Download.DownloadRepository

class DownloadViewModelFactory(private val repository: DownloadRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DownloadViewModel::class.java)) {
            return DownloadViewModel(repository) as T
        }
        throw IllegalArgumentException("ViewModel Not Found")
    }
}
