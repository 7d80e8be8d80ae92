/*
 * Holds one plot record with its boundary points; every field is a var, so changing
 * distanceFromUser also changes equals and hashCode results.
 */
package com.jalbenex.arcs.model

data class Plot(
    var plotNo: String, var khataNo: String, var village: String, var tahasil: String,
    var district: String, var farmerName: String, var totalArea: String,
    var reportedArea: String, var lat: String, var lng: String, var polygonList: List<LandLatLng>,
    var distanceFromUser: Double = 0.0
)
