/*
 * Stops the user from reaching the download screen until selfies have been taken. Tapping the card
 * opens CustomCameraActivity through startForResult. When that activity returns RESULT_OK with a
 * "selfie1" extra, the three paths are read and loaded into three image views, the card is hidden
 * and the dashboard button is enabled. The dashboard button writes a "logged" value into the
 * LoginPrefs preferences, opens DownloadActivity with fromSplash set to true, and finishes this
 * activity.
 */
package com.jalbenex.arcs.ui.activities.TakeSelfie

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.jalbenex.arcs.databinding.ActivityTakeSelfieBinding
import com.jalbenex.arcs.ui.activities.CustomCamera.CustomCameraActivity
import com.jalbenex.arcs.ui.activities.Download.DownloadActivity

class TakeSelfie : AppCompatActivity() {
    private lateinit var binding : ActivityTakeSelfieBinding
    private var REQUEST_IMAGE_CAPTURE = 0
    val PREFS_NAME = "LoginPrefs"
    private var imagePath1 = ""
    private var imagePath2 = ""
    private var imagePath3 = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTakeSelfieBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Stays disabled until the camera result callback enables it, so the preference cannot be
        // written before photos exist.
        binding.btnDashboard.isEnabled = false

        binding.mcvTakeSelfie.setOnClickListener { openCamera() }
        binding.btnDashboard.setOnClickListener {
            val sharedPrefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
            val editor = sharedPrefs.edit()
            editor.putString("logged", "logged")
            editor.apply()

            startActivity(Intent(this, DownloadActivity::class.java).putExtra("fromSplash", true))
            // Finishing removes this screen from the back stack, so pressing back from
            // DownloadActivity does not return here.
            finish()
        }
    }
    /**
     * Registering in a property initializer runs while the activity is being constructed, which is
     * before it starts, as registerForActivityResult requires.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                // Handle the Intent
                if (intent != null && intent.hasExtra("selfie1")) {
                    imagePath1 = intent.getStringExtra("selfie1").toString()
                    imagePath2 = intent.getStringExtra("selfie2").toString()
                    imagePath3 = intent.getStringExtra("selfie3").toString()

                    Glide.with(this).load(imagePath1).into(binding.ivPhoto1)
                    Glide.with(this).load(imagePath2).into(binding.ivPhoto2)
                    Glide.with(this).load(imagePath3).into(binding.ivPhoto3)

                    binding.mcvTakeSelfie.visibility = View.GONE
                    binding.btnDashboard.isEnabled = true
                    binding.llPhotos.visibility = View.VISIBLE
                }
            }
        }

    private fun openCamera() {
        startForResult.launch(Intent(this@TakeSelfie, CustomCameraActivity::class.java))
    }
}
