/*
 * Declares the HTTP API the app calls for master data, season configuration, village lists,
 * pending and reverted plots, OTP send and verify, and the multipart survey action upload. It also
 * lazily builds one shared implementation. The companion's getInstance builds an OkHttp client and
 * a Gson-converting Retrofit, then caches the generated proxy so later calls reuse it. Each
 * endpoint is a suspend function returning a Retrofit Response, so callers check success and read
 * the body themselves. Apart from takeAction, every POST endpoint sends a caller-built Gson
 * JsonObject as its JSON body.
 */
package com.jalbenex.arcs.network

import com.google.gson.JsonObject
import com.jalbenex.arcs.model.DownloadData
import com.jalbenex.arcs.model.MasterData
import com.jalbenex.arcs.model.VerifiedOtpData
import com.jalbenex.arcs.network.response.LandDataRes
import com.jalbenex.arcs.network.response.OtpRes
import com.jalbenex.arcs.network.response.RevertedPlotsRes
import com.jalbenex.arcs.network.response.SeasonRes
import java.util.concurrent.TimeUnit
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface RetrofitService {

    companion object {

        /**
         * The cached proxy is null until the first getInstance call. It is a public var, so code
         * elsewhere can replace or clear it, and a cleared value is rebuilt on the next call.
         */
        var retrofitService: RetrofitService? = null

        fun getInstance(): RetrofitService {

            if (retrofitService == null) {

                val interceptor = HttpLoggingInterceptor()
                // BASIC logs each request's method and URL and each response's code and body size,
                // but not headers or bodies.
                interceptor.level = HttpLoggingInterceptor.Level.BASIC

                // All three timeouts are five minutes, so a stalled call can suspend that long
                // before it fails with an exception.
                val client = OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .connectTimeout(5, TimeUnit.MINUTES)
                    .readTimeout(5, TimeUnit.MINUTES)
                    .writeTimeout(5, TimeUnit.MINUTES)
                    .build()

                // The base URL comes from the arcs.baseUrl system property, with a built-in
                // default. Retrofit requires it to end in a slash so that relative paths such as
                // masterData resolve beneath it.
                val retrofit =
                    Retrofit.Builder().baseUrl(System.getProperty("arcs.baseUrl", "https://api.survey-portal.example/MobileAPI/"))
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()

                retrofitService = retrofit.create(RetrofitService::class.java)
            }

            // This value is non-null here because the branch above assigns it whenever it was
            // null.
            return retrofitService!!

        }
    }

    @GET("masterData")
    suspend fun getMasterData(): Response<MasterData>

    @GET("seasonConfiguration")
    suspend fun getSeasonConfiguration(): Response<SeasonRes>

    @POST("getVillageList")
    suspend fun getAllVillages(@Body jsonRequest: JsonObject): Response<List<DownloadData>>

    /**
     * The body type is nullable, so even a successful response may give a null body that callers
     * must handle.
     */
    @POST("getPendingPlots")
    suspend fun downloadPlots(
        @Body jsonRequest: JsonObject,
    ):Response<LandDataRes?>

    @POST("sendOtp")
    suspend fun sendOtp(
        @Body jsonRequest: JsonObject
    ): Response<OtpRes>

    @POST("verifyOtp")
    suspend fun verifyOtp(
        @Body jsonRequest: JsonObject
    ): Response<VerifiedOtpData>

    @POST("getRevertPlots")
    suspend fun getRevertedPlots(
        @Body jsonRequest: JsonObject
    ) : Response<RevertedPlotsRes>

    /**
     * The two image parameters are unnamed parts that carry their own headers. The rest are named
     * text parts, and null arguments are left out of the request. The reply reuses the OTP message
     * and status shape.
     */
    @Multipart
    @POST("takeAction")
    suspend fun takeAction(
        @Part selfieImage: MultipartBody.Part?,
        @Part surveyImage: List<MultipartBody.Part?>?,
        @Part("userId") userId: RequestBody?,
        @Part("plotNo") plotNo: RequestBody?,
        @Part("dateTime") dateTime: RequestBody?,
        @Part("adjoiningPlot") adjoiningPlot: RequestBody?,
        @Part("fieldDetails") fieldDetails: RequestBody?,
        @Part("remarks") remarks: RequestBody?,
        @Part("surveyAction") surveyAction: RequestBody?,
        @Part("surveyDistance") surveyDistance: RequestBody?,
        @Part("latUser") latUser: RequestBody?,
        @Part("lngUser") lngUser: RequestBody?,
        @Part("plotCode") plotCode: RequestBody?,
        @Part("kms") kms: RequestBody?,
        @Part("season") season: RequestBody?,
        @Part("areaValid") areaValid: RequestBody?
    ): Response<OtpRes>
}
