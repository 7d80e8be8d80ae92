/*
 * Thin data layer for login: each suspend method forwards its JSON request body to RetrofitService
 * and returns the raw Retrofit Response, leaving status and body checks to the caller.
 */
package com.jalbenex.arcs.ui.activities.Login

import com.google.gson.JsonObject
import com.jalbenex.arcs.model.VerifiedOtpData
import com.jalbenex.arcs.network.RetrofitService
import com.jalbenex.arcs.network.response.OtpRes
import retrofit2.Response

class LoginRepository(private val retrofitService: RetrofitService) {

    suspend fun sendOtp(jsonObject: JsonObject): Response<OtpRes> {
        return retrofitService.sendOtp(jsonObject)
    }

    suspend fun verifyOtp(jsonObject: JsonObject): Response<VerifiedOtpData> {
        return retrofitService.verifyOtp(jsonObject)
    }
}
