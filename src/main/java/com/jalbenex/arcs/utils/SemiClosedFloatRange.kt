/*
 * Holds the bounds of a half-open float interval, start included and end excluded, as built by
 * until in Azimuth.kt.
 */
package com.jalbenex.arcs.utils

internal data class SemiClosedFloatRange(val fromInclusive: Float, val toExclusive: Float)
