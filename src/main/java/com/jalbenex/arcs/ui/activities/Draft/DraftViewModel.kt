/*
 * Turns a survey form's strings and local image paths into multipart parts on the IO dispatcher,
 * sends them through DraftRepository, and reports the result through LiveData. loading is set true
 * on the calling thread before launch and cleared on every path that reaches a response or an
 * exception. success is posted true only when the body status is "success"; any other outcome goes
 * through onError into errorMessage. The launched job is kept so onCleared can cancel an upload
 * still in flight.
 */
package com.jalbenex.arcs.ui.activities.Draft

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class DraftViewModel(private val draftRepository: DraftRepository) : ViewModel() {
    /**
     * Replaced on each takeAction call, so onCleared cancels only the most recent upload.
     */
    var job: Job? = null
    val errorMessage = MutableLiveData<String>()

    private val success : MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Hands out the mutable instance itself, so observers and this ViewModel share one LiveData.
     */
    fun isSuccess(): MutableLiveData<Boolean> {
        return success
    }
    val loading = MutableLiveData<Boolean>()
    /**
     * Receives anything thrown inside the launched coroutine, such as an unreadable image file, a
     * network failure or a null body, and turns it into an error message.
     */
    private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        onError("Exception handled: ${throwable.localizedMessage}")
        throwable.printStackTrace()
    }

    fun takeAction(
        userId: String,
        plotNo: String,
        dateTime: String,
        adjoiningPlot: String,
        fieldDetails: String,
        remarks: String,
        surveyAction: String,
        surveyDistance: String,
        latUser: String,
        lngUser: String,
        plotCode: String,
        kms: String,
        season: String,
        areaValid: String,
        selfieImage: String,
        landImage1: String,
        landImage2: String,
        landImage3: String,
        landImage4: String
    ) {
        // setValue needs the main thread, so takeAction must be called from it.
        loading.value = true
        // The scope is not tied to viewModelScope; the kept job is the only handle for cancelling
        // it.
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            // Each text field becomes its own text/plain part; an empty string is sent as an empty
            // part.
            val pUserId = userId.toRequestBody("text/plain".toMediaTypeOrNull())
            val pPlotNo = plotNo.toRequestBody("text/plain".toMediaTypeOrNull())
            val pDateTime = dateTime.toRequestBody("text/plain".toMediaTypeOrNull())
            val pAdjoiningPlot = adjoiningPlot.toRequestBody("text/plain".toMediaTypeOrNull())
            val pFieldDetails = fieldDetails.toRequestBody("text/plain".toMediaTypeOrNull())
            val pRemarks = remarks.toRequestBody("text/plain".toMediaTypeOrNull())
            val pSurveyAction = surveyAction.toRequestBody("text/plain".toMediaTypeOrNull())
            val pSurveyDistance = surveyDistance.toRequestBody("text/plain".toMediaTypeOrNull())
            val pLatUser = latUser.toRequestBody("text/plain".toMediaTypeOrNull())
            val pLngUser = lngUser.toRequestBody("text/plain".toMediaTypeOrNull())
            val pPlotCode = plotCode.toRequestBody("text/plain".toMediaTypeOrNull())
            val pKms = kms.toRequestBody("text/plain".toMediaTypeOrNull())
            val pSeason = season.toRequestBody("text/plain".toMediaTypeOrNull())
            val pAreaValid = areaValid.toRequestBody("text/plain".toMediaTypeOrNull())

                // The file is read only when the request body is written, so a bad path fails
                // during the network call and reaches exceptionHandler.
                val filePath = File(selfieImage)
                val pSelfieImage = filePath.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                val selfieImage = MultipartBody.Part.createFormData("selfieImage", filePath.name, pSelfieImage)

                val files : ArrayList<File> =ArrayList()

                // Paths "a", "b", "c", "d" give four files; "a", "", "x", "y" gives only "a".
                files.add(File(landImage1))
                // The remaining three images are only sent when the second one is given
                if(landImage2.isNotEmpty()){
                    files.add(File(landImage2))
                    files.add(File(landImage3))
                    files.add(File(landImage4))
                }

            val landImage = ArrayList<MultipartBody.Part>()

            // Every land image uses the same field name, so the server gets a repeated "landImage"
            // field in list order.
            for(i in 0 until files.size){
                landImage.add(prepareImageFilePart(files[i]))
            }
            val response = draftRepository.takeAction(
                selfieImage,
                landImage,
                pUserId,
                pPlotNo,
                pDateTime,
                pAdjoiningPlot,
                pFieldDetails,
                pRemarks,
                pSurveyAction,
                pSurveyDistance,
                pLatUser,
                pLngUser,
                pPlotCode,
                pKms,
                pSeason,
                pAreaValid
            )


            // Switches to Main so that loading.value may be assigned directly.
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    // A null body makes the non-null assertion throw, and exceptionHandler reports
                    // it.
                    if(response.body()!!.status == "success")
                        isSuccess().postValue(true)
                    else
                        onError(response.body()!!.msg)
                    // Cleared in both status branches, because neither of them stops the spinner
                    // on its own.
                    loading.value = false
                } else {
                    // Reports the HTTP reason phrase, not the error body.
                    onError(response.message())
                }

            }
        }
    }

    private fun prepareImageFilePart(file: File): MultipartBody.Part {
        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("landImage", file.name, requestFile)
    }

    /**
     * Uses postValue so it works from the IO thread that exceptionHandler runs on.
     */
    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    /**
     * Cancelling stops the suspended Retrofit call, so no result is posted after the ViewModel is
     * gone.
     */
    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

}
