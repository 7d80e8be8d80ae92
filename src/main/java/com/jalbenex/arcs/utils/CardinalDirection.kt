package com.jalbenex.arcs.utils

/**
 * The eight directions of the compass, in clockwise order from north.
 */
enum class CardinalDirection {
    NORTH,
    NORTHEAST,
    EAST,
    SOUTHEAST,
    SOUTH,
    SOUTHWEST,
    WEST,
    NORTHWEST
}
