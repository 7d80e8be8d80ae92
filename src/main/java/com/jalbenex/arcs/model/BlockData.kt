/*
 * Mutable record of a block's string ID, name, district ID and integer id.
 */
package com.jalbenex.arcs.model

data class BlockData(
    var blockId: String,
    var blockName: String,
    var districtId: String,
    var id: Int
)
