/*
 * Drives the OTP login flow: sendOtp posts the mobile number and device id, verifyOtp posts the
 * number and code, and each result lands in LiveData that the screen observes. Both run the
 * repository call on the IO dispatcher and switch to Main to publish, with a shared handler
 * turning thrown exceptions into a generic error. loading is raised before each request and
 * cleared on every completion path, through onError or the success branch.
 */
package com.jalbenex.arcs.ui.activities.Login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.jalbenex.arcs.model.UserDetails
import com.jalbenex.arcs.model.VerifiedOtpData
import com.jalbenex.arcs.network.response.OtpRes
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class LoginViewModel(private val loginRepository: LoginRepository) : ViewModel() {

    /**
     * Holds only the most recently launched request, so onCleared cancels that one.
     */
    var job: Job? = null
    val errorMessage = MutableLiveData<String>()
    val otp = MutableLiveData<String>()
    val isSuccess = MutableLiveData<Boolean>()
    val isOtpVrifiredSuccess = MutableLiveData<Boolean>()
    val userData = MutableLiveData<UserDetails>()
    /**
     * Catches exceptions thrown inside either launched coroutine, such as network failures, and
     * reports them through onError.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        onError("Try again later...Something went wrong...")
        exception.printStackTrace()
    }

    val loading = MutableLiveData<Boolean>()

    fun sendOtp(mobileNo: String, deviceId: String) {
        loading.value = true
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val jsonObject = JsonObject()
            jsonObject.addProperty("mobNumber", mobileNo)
            jsonObject.addProperty("device_id", deviceId)
            val response: Response<OtpRes> = loginRepository.sendOtp(jsonObject)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    // A 2xx reply can still carry a failure status; any value other than "success"
                    // shows the server's msg as the error.
                    if (response.body()!!.status == "success") {
                        otp.postValue(response.body()!!.msg)
                        isSuccess.postValue(true)
                    } else {
                        onError(response.body()!!.msg)
                    }
                    // Runs on Main here, so a direct set is allowed; non-2xx replies rely on
                    // onError to clear loading instead.
                    loading.value = false
                } else {
                    onError("Try again later...Something went wrong...")
                }
            }
        }
    }

    fun verifyOtp(mobileNo: String, otp: String) {
        loading.value = true
        job = CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            val jsonObject = JsonObject()
            jsonObject.addProperty("mobNumber", mobileNo)
            jsonObject.addProperty("otp", otp)
            val response: Response<VerifiedOtpData> = loginRepository.verifyOtp(jsonObject)
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    if (response.body()!!.status == "success") {
                        isOtpVrifiredSuccess.postValue(true)
                        // userDetails is published alongside the success flag so observers can
                        // read the logged-in user.
                        val userDetails = response.body()!!.userDetails
                        userData.postValue(userDetails)
                    } else {
                        onError(response.body()!!.msg)
                    }
                    loading.value = false
                } else {
                    onError("Try again later...Something went wrong...")
                }
            }
        }
    }


    private fun onError(message: String) {
        errorMessage.postValue(message)
        loading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
