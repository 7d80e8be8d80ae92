/*
 * Keeps the user's reverted plots in step with the server and exposes them to the UI.
 * getRevertedPlotAndInsertToLocal posts the user id on a background coroutine, clears earlier
 * records through the repository, parses each plot's boundary string into points and inserts plots
 * not already in draft. The UI observes getRevertedPlots, loading and errorMessage. onError and
 * the success path both end by posting loading as false, and the stored job lets onCleared cancel
 * the work.
 */
package com.jalbenex.arcs.ui.activities.RevertedPlots

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.jalbenex.arcs.model.LandLatLng
import com.jalbenex.arcs.model.RevertedPlot
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class RevertedPlotsViewModel(private val repository: RevertedPlotsRepository) : ViewModel() {
    var job: Job? = null
    val errorMessage = MutableLiveData<String>()
    /**
     * Catches any exception not handled inside the coroutine, such as a failed network call, and
     * turns it into a generic error message.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        onError("Oops, Something went wrong!")
        throwable.printStackTrace()
    }
    val loading = MutableLiveData<Boolean>()


    fun getRevertedPlotAndInsertToLocal(userId: String){
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val jsonObject = JsonObject()
            jsonObject.addProperty("userId", userId)
            val response = repository.getRevertedPlots(jsonObject)
            val responseData = response.body()
            if (response.isSuccessful && responseData != null) {
                val revertedPlots = responseData.revertPlots.toMutableList()

                // Runs before any plot is parsed, so a plot whose boundary fails to parse is
                // dropped rather than keeping its earlier copy.
                repository.deletePrevRecords()

                for (i in 0 until revertedPlots.size){
                    var landLatLngs = ArrayList<LandLatLng>()
                    try {
                        var landLatLngStr = revertedPlots[i].landLatLng.replace("\\\\", "")
                        var jsonObj = JSONObject(landLatLngStr)
                        // Reads only the first ring of the first polygon, which is
                        // coordinates[0][0].
                        var length =
                            jsonObj.getJSONArray("coordinates").getJSONArray(0).getJSONArray(0).length()

                        // Each point is stored as [longitude, latitude]
                        for (j in 0 until length){
                            // For a point [80.1, 7.2], lat is 7.2 and long is 80.1.
                            var lat = jsonObj.getJSONArray("coordinates").getJSONArray(0).getJSONArray(0).getJSONArray(j).getDouble(1)
                            var long = jsonObj.getJSONArray("coordinates").getJSONArray(0).getJSONArray(0).getJSONArray(j).getDouble(0)
                            landLatLngs.add(LandLatLng(lat, long))
                        }
                        revertedPlots[i].landLatLngList = landLatLngs

                        if(!repository.isPlotAlreadyInDraft(revertedPlots[i].plotCode)){
                            repository.insertRevertedData(revertedPlots[i])
                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
                withContext(Dispatchers.Main) {
                    loading.postValue(false)
                }
            } else {
                withContext(Dispatchers.Main) {
                    onError("Failed to retrieve data!")
                }
            }
        }
    }

    /**
     * Calls the repository's no-argument overload, which is separate from the network request
     * above.
     */
    fun getRevertedPlots(): LiveData<List<RevertedPlot>> {
        return repository.getRevertedPlots()
    }


    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels only the job from the latest fetch call.
        job?.cancel()
    }
}
