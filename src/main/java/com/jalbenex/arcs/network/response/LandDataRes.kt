/*
 * Pending-plots reply mapped by Gson: a message, the plot list and a status.
 */
package com.jalbenex.arcs.network.response

import com.jalbenex.arcs.model.PendingPlot

data class LandDataRes(
    var msg: String,
    var pendingPlots: List<PendingPlot>,
    var status: String
)
