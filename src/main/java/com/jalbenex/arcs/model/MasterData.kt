/*
 * Groups three lists: block, district and society data, all required.
 */
package com.jalbenex.arcs.model

data class MasterData(
    var blockData: List<BlockData>,
    var districtData: List<DistrictData>,
    var societyData: List<SocietyData>
)
