/*
 * Forwards season configuration requests directly to the network service, adding no caching.
 */
package com.jalbenex.arcs.ui.activities.Dashboard

import com.jalbenex.arcs.network.RetrofitService

class DashBoardRepository constructor(val instance: RetrofitService) {
    suspend fun getSeason() = instance.getSeasonConfiguration()

}
