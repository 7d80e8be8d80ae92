/*
 * Holds one land plot record as a mutable data class; completedStatus defaults to 0 and
 * distanceFromUser to 0.0 when they are omitted.
 */
package com.jalbenex.arcs.model

data class PendingPlot(
    var district: String, var surveryReason: String, var khatianNo: String, var landLatLngList: List<LandLatLng>,
    var landLatLng: String, var plotNo: String, var tahasil: String,
    var plotCode: String, var totalArea: String, var village: String, var villageId: String,
    var completedStatus: Int = 0, var pid: Int, var distanceFromUser: Double = 0.0
)
