/*
 * Reverted-plots reply mapped by Gson, whose toString turns the whole object back into JSON with a
 * new Gson instance.
 */
package com.jalbenex.arcs.network.response

import com.google.gson.Gson
import com.jalbenex.arcs.model.RevertedPlot

data class RevertedPlotsRes(
    var msg: String,
    var revertPlots: List<RevertedPlot>,
    var status: String
) {
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
