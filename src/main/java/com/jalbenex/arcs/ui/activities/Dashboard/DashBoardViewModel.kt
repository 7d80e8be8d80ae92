/*
 * Fetches the season configuration and publishes the result, loading flag and error text as
 * LiveData. getSeason runs the repository call on IO, then moves to Main to post data or an error;
 * thrown exceptions reach the handler instead.
 */
package com.jalbenex.arcs.ui.activities.Dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalbenex.arcs.model.MasterData
import com.jalbenex.arcs.network.response.SeasonRes
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DashBoardViewModel(val mainRepository: DashBoardRepository) : ViewModel() {

    var job: Job? = null
    val errorMessage = MutableLiveData<String>()
    val masterData = MutableLiveData<MasterData>()
    val seasonData = MutableLiveData<SeasonRes>()
    val loading = MutableLiveData<Boolean>()

    /**
     * Catches exceptions thrown by the repository call, such as network failures, and reports them
     * as a connection error.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        onError("Unable connect Sever. Please try again later!")
        exception.printStackTrace()
    }

    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

    fun getSeason() {
        // Set synchronously, so getSeason must be called on the main thread.
        loading.value = true
        // Each call replaces job, so onCleared cancels only the most recent request.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val response = mainRepository.getSeason()
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                   seasonData.postValue(response.body())
                    loading.value = false
                } else {
                    onError("Something went wrong!")
                }
            }
        }
    }
}
