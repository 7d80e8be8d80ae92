package com.jalbenex.arcs.utils

import android.content.Context

import com.jalbenex.arcs.R

/**
 * Names the side of the world an azimuth faces, for example "SE" for 135°.
 */
class SOTWFormatter(context: Context) {

    private val directionNames: Array<String> =
        context.resources.getStringArray(R.array.cardinal_directions)

    fun format(azimuth: Azimuth): String = directionNames[azimuth.cardinalDirection.ordinal]
}
