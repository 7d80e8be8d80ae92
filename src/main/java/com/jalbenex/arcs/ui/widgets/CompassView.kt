package com.jalbenex.arcs.ui.widgets

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.jalbenex.arcs.databinding.CompassViewBinding
import com.jalbenex.arcs.utils.Azimuth
import com.jalbenex.arcs.utils.SOTWFormatter

/**
 * Compass rose that turns against the device's azimuth, with the heading written under it. The
 * screen that holds it hears of each whole-degree heading through [CompassInteractor].
 */
class CompassView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    interface CompassInteractor {
        fun onDegreeChanged(degree: Int)
    }

    private val binding = CompassViewBinding.inflate(LayoutInflater.from(context), this)
    private val sotwFormatter = SOTWFormatter(context)

    /**
     * The fixed arrow that shows where the device points; screens tint it.
     */
    val compassArrowImg: AppCompatImageView = binding.deviceHeadingIndicator

    fun setAzimuth(azimuth: Azimuth) {
        // Truncated, so the heading runs 0..359.
        val degree = azimuth.degrees.toInt()
        binding.compassRoseImage.rotation = -azimuth.degrees
        binding.statusDegreesText.text = "$degree°"
        binding.statusCardinalDirectionText.text = sotwFormatter.format(azimuth)
        interactor()?.onDegreeChanged(degree)
    }

    private fun interactor(): CompassInteractor? {
        var ctx = context
        while (ctx !is CompassInteractor && ctx is ContextWrapper) ctx = ctx.baseContext
        return ctx as? CompassInteractor
    }
}
