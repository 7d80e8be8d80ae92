/*
 * Turns a rotation-vector reading into an Azimuth: SensorManager builds a 3x3 rotation matrix from
 * it, derives orientation angles from that, and the first angle, azimuth, is converted from
 * radians to degrees.
 */
package com.jalbenex.arcs.utils

import android.hardware.SensorManager

object MathUtils {

    @JvmStatic
    fun calculateAzimuth(rotationVector: RotationVector): Azimuth {
        val rotationMatrix = FloatArray(ROTATION_MATRIX_SIZE)
        SensorManager.getRotationMatrixFromVector(rotationMatrix, rotationVector.toArray())
        val orientation = FloatArray(AXIS_SIZE)
        SensorManager.getOrientation(rotationMatrix, orientation)
        // Degrees here run from -180 to 180; Azimuth folds negatives into 180 to 360.
        val azimuth = Math.toDegrees(orientation[AZIMUTH].toDouble()).toFloat()
        return Azimuth(azimuth)
    }
}

private const val AZIMUTH = 0
private const val AXIS_SIZE = 3
private const val ROTATION_MATRIX_SIZE = 9
