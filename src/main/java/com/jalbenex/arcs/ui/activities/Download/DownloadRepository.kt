/*
 * Passes the village list and plot download requests straight to RetrofitService, with no caching
 * or mapping of its own.
 */
package com.jalbenex.arcs.ui.activities.Download

import com.google.gson.JsonObject
import com.jalbenex.arcs.network.RetrofitService

/**
 * Both methods are suspend functions, so they must be called from a coroutine.
 */
class DownloadRepository constructor(private val retrofitService: RetrofitService) {
    suspend fun getAllVillages(jsonRequest: JsonObject) =
        retrofitService.getAllVillages(jsonRequest)

    suspend fun downloadPlots(jsonRequest: JsonObject) =
        retrofitService.downloadPlots(jsonRequest)
}
