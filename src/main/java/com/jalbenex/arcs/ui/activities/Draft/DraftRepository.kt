/*
 * Passes a survey action's selfie part, land image parts and text fields straight through to
 * RetrofitService.takeAction and returns its raw Response so the caller can check the HTTP status
 * and the body.
 */
package com.jalbenex.arcs.ui.activities.Draft

import com.jalbenex.arcs.network.RetrofitService
import com.jalbenex.arcs.network.response.OtpRes
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Part

class DraftRepository(private val retrofitService: RetrofitService) {

    suspend fun takeAction(
        @Part selfieImage: MultipartBody.Part,
        @Part landImages: List<MultipartBody.Part>,
        @Part("userId") userId: RequestBody,
        @Part("plotNo") plotNo: RequestBody,
        @Part("dateTime") dateTime: RequestBody,
        @Part("adjoiningPlot") adjoiningPlot: RequestBody,
        @Part("fieldDetails") fieldDetails: RequestBody,
        @Part("remarks") remarks: RequestBody,
        @Part("surveyAction") surveyAction: RequestBody,
        @Part("surveyDistance") surveyDistance: RequestBody,
        @Part("latUser") latUser: RequestBody,
        @Part("lngUser") lngUser: RequestBody,
        @Part("plotCode") plotCode: RequestBody,
        @Part("kms") kms: RequestBody,
        @Part("season") season: RequestBody,
        @Part("areaValid") areaValid: RequestBody
    ): Response<OtpRes> {
        // All text fields are RequestBody, so swapping two of them still compiles; the argument
        // order here must match the parameter order of RetrofitService.takeAction exactly.
        return retrofitService.takeAction(selfieImage,landImages, userId, plotNo, dateTime, adjoiningPlot, fieldDetails, remarks, surveyAction, surveyDistance, latUser, lngUser, plotCode, kms, season,areaValid)
    }
}
