/*
 * Fetches master data and season data through the repository on an IO coroutine, then switches to
 * the main thread to publish either the response body or an error through LiveData. Both requests
 * share the loading and errorMessage fields: loading turns true before a request starts and turns
 * false on success or through onError.
 */
package com.jalbenex.arcs.ui.activities.Splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalbenex.arcs.model.MasterData
import com.jalbenex.arcs.network.response.SeasonRes
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MasterViewModel(private val masterDataRepository: MasterDataRepository) : ViewModel() {
    val errorMessage = MutableLiveData<String>()
    val masterData:MutableLiveData<MasterData>
    val loading = MutableLiveData<Boolean>()
    val seasonData:MutableLiveData<SeasonRes>
    /**
     * Holds the most recently launched request. Every request runs in viewModelScope, so clearing
     * the ViewModel cancels them all.
     */
    var job:Job? = null

    init {
        masterData  = MutableLiveData()
        seasonData  = MutableLiveData()
    }

    // Any failure inside the launched requests is reported as a connection error
    private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        onError("Unable connect Sever. Please try again later!")
        throwable.printStackTrace()
    }
    fun getMasterData() {
        // This is set synchronously before launching, so getMasterData and getSeason must be
        // called from the main thread.
        loading.value = true
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val response = masterDataRepository.getMasterData()
            withContext(Dispatchers.Main){
                // An unsuccessful response is handled in this branch, while an exception thrown
                // during the request reaches exceptionHandler instead.
                if(response.isSuccessful)
                {
                    masterData.postValue(response.body())
                    loading.value = false
                }else{
                    onError("Something went wrong!")
                }
            }
        }
    }

    fun getSeason() {
        loading.value = true
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val response = masterDataRepository.getSeason()
            withContext(Dispatchers.Main){
                if(response.isSuccessful)
                {
                    seasonData.postValue(response.body())
                    loading.value = false
                }else{
                    onError("Something went wrong!")
                }
            }
        }
    }

    private fun onError(message: String) {
        errorMessage.postValue(message)
        // postValue is used rather than value because onError is also called from
        // exceptionHandler, which can run off the main thread.
        loading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
