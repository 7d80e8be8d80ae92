/*
 * Mutable record of a district's string ID, name and integer id.
 */
package com.jalbenex.arcs.model

data class DistrictData(
    var districtId: String,
    var districtName: String,
    var id: Int
)
