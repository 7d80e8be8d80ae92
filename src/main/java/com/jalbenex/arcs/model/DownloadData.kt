/*
 * Mutable record of a village's name and IDs, with its plot count kept as text.
 */
package com.jalbenex.arcs.model

/**
 * Only downloadStatus has a default (0); every other constructor argument must be supplied.
 */
data class DownloadData(
    var id: String,
    var noOfPlots: String,
    var villageName: String,
    var pid: Int,
    var downloadStatus: Int =0
)
