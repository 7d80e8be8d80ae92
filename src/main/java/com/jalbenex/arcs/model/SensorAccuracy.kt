package com.jalbenex.arcs.model

/**
 * Accuracy of the rotation sensor, as the compass camera reads it from SensorManager's statuses.
 */
enum class SensorAccuracy {
    NO_CONTACT,
    UNRELIABLE,
    LOW,
    MEDIUM,
    HIGH
}
