/*
 * Passes the two Retrofit calls straight through for the splash view model. Raw Response objects
 * are returned, so callers must check success and body themselves.
 */
package com.jalbenex.arcs.ui.activities.Splash

import com.jalbenex.arcs.model.MasterData
import com.jalbenex.arcs.network.RetrofitService
import com.jalbenex.arcs.network.response.SeasonRes

import retrofit2.Response

class MasterDataRepository(private val retrofitService: RetrofitService) {


    suspend fun getMasterData(): Response<MasterData> {
        return retrofitService.getMasterData()
    }

    suspend fun getSeason(): Response<SeasonRes> {
        return retrofitService.getSeasonConfiguration()
    }

}
