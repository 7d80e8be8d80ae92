/*
 * Mutable record tying a society's id and name to a block id.
 */
package com.jalbenex.arcs.model

data class SocietyData(
    var blockId: String,
    var societyId: String,
    var societyName: String,
    var id: Int
)
