/*
 * Exposes two network requests to the UI through LiveData fields: the village list for a user, and
 * the pending plots of one village. Each request runs in viewModelScope on the IO dispatcher,
 * calls DownloadRepository, then switches to the main dispatcher to publish the body or an error.
 * Exceptions go to one shared handler. Both methods overwrite job, so job holds only the latest
 * request.
 */
package com.cyvelin.mvvmwithkotlincoroutinesandretrofit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.jalbenex.arcs.model.DownloadData
import com.jalbenex.arcs.model.PendingPlot
import com.jalbenex.arcs.ui.activities.Download.DownloadRepository
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadViewModel
/**
 * @param downloadRepository Repository class to make api calls.
 */
constructor(private val downloadRepository: DownloadRepository) : ViewModel() {

    var job: Job? = null
    val errorMessage = MutableLiveData<String>()
    val errorDownloadMessage = MutableLiveData<String>()
    val downloadList = MutableLiveData<List<DownloadData>>()
    val landList = MutableLiveData<List<PendingPlot>>()
    val position = MutableLiveData<Int>()
    // Serves both launched coroutines, so a thrown exception in downloadLand also clears loading
    // through onError.
    private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        onError("Oops, Something went wrong!")
        throwable.printStackTrace()
    }
    val loading = MutableLiveData<Boolean>()

    fun getDownloadsList(userId: String) {

        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val params = JsonObject()
            params.addProperty("userId", userId)
            val response = downloadRepository.getAllVillages(params)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    downloadList.postValue(response.body())
                    // On an unsuccessful response, loading is cleared by onError instead.
                    loading.value = false
                } else {
                    onError("Error : ${response.message()} ")
                }
            }
        }

    }

    fun downloadLand(userId: String, id: String, pos: Int) {
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // Taken from the device clock when the request starts and sent as dateTime in
            // day-month-year order.
            val downloadTime =
                SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Date())
            val params = JsonObject()
            params.addProperty("villageId", id)
            params.addProperty("userId", userId)
            params.addProperty("dateTime", downloadTime)
            val response = downloadRepository.downloadPlots(params)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    // pos is never sent to the server; it is only echoed back through position on
                    // success.
                    position.postValue(pos)
                    landList.postValue(response.body()!!.pendingPlots)
                } else {
                    // Failures here use a separate LiveData with a fixed message and leave loading
                    // unchanged.
                    onDownloadError("Download failed!")
                }
            }
        }
    }

    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    private fun onDownloadError(message: String) {
        errorDownloadMessage.postValue(message)
    }

    override fun onCleared() {
        super.onCleared()
        // Every request runs in viewModelScope, so all of them are cancelled with it, not only job.
        job?.cancel()
    }

}
