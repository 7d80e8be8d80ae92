/*
 * Holds a compass heading in degrees, folded into 0 to 360 when built, and sorts it into one of
 * eight 45-degree sectors around the compass points. The sector test uses this file's until and
 * contains operators on SemiClosedFloatRange, so each boundary value belongs to the sector it
 * starts.
 */
package com.jalbenex.arcs.utils

class Azimuth(_degrees: Float) {
    val degrees = normalizeAngle(_degrees)

    /**
     * Both 337.5 up to 360 and 0 below 22.5 fall to else, so 350 and 10 give NORTH while 22.5
     * gives NORTHEAST.
     */
    val cardinalDirection = when (degrees) {
        in 22.5F until 67.5F -> CardinalDirection.NORTHEAST
        in 67.5F until 112.5F -> CardinalDirection.EAST
        in 112.5F until 157.5F -> CardinalDirection.SOUTHEAST
        in 157.5F until 202.5F -> CardinalDirection.SOUTH
        in 202.5F until 247.5F -> CardinalDirection.SOUTHWEST
        in 247.5F until 292.5F -> CardinalDirection.WEST
        in 292.5F until 337.5F -> CardinalDirection.NORTHWEST
        else -> CardinalDirection.NORTH
    }

    operator fun plus(degrees: Float) = Azimuth(this.degrees + degrees)

    override fun hashCode(): Int {
        return degrees.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Azimuth

        // Compares normalized values, so Azimuth(-90) equals Azimuth(270).
        return degrees == other.degrees
    }

    override fun toString(): String {
        return "Azimuth(degrees=$degrees)"
    }

    /**
     * Adding 360 before the remainder lifts inputs from -360 upward into range: -90 gives 270, 450
     * gives 90.
     */
    private fun normalizeAngle(angleInDegrees: Float): Float {
        return (angleInDegrees + 360) % 360
    }
}

// Half-open range check: start inclusive, end exclusive
internal operator fun SemiClosedFloatRange.contains(value: Float) =
    fromInclusive <= value && value < toExclusive

internal infix fun Float.until(to: Float) = SemiClosedFloatRange(this, to)
