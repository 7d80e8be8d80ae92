/*
 * Holds one plot's record, with area, codes and place names all kept as strings; every field is
 * mutable.
 */
package com.jalbenex.arcs.model

/**
 * Coordinates come both as a list and as one string; completedStatus and distanceFromUser default
 * to zero when not given.
 */
data class RevertedPlot(
    var district: String,
    var surveryReason: String,
    var khatianNo: String,
    var landLatLngList: List<LandLatLng>,
    var landLatLng: String,
    var plotNo: String,
    var tahasil: String,
    var plotCode: String,
    var totalArea: String,
    var village: String,
    var villageId: String,
    var completedStatus: Int = 0,
    var pid: Int,
    var distanceFromUser: Double = 0.0

)
