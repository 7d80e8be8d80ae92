/*
 * Callback contract for reporting either how many faces were found or that detection failed.
 */
package com.jalbenex.arcs.utils

interface FaceDetectionListener {
    fun onFaceDetected(facesCount: Int)
    fun onFaceDetectionFailed()
}
