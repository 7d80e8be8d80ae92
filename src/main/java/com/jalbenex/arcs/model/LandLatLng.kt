/*
 * Pairs a latitude and longitude as mutable doubles, compared by value.
 */
package com.jalbenex.arcs.model

data class LandLatLng(var lat: Double, var lng: Double)
