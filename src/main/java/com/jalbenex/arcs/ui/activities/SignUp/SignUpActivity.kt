/*
 * Shows the sign-up layout through view binding and returns to the previous screen when the back
 * icon is tapped.
 */
package com.jalbenex.arcs.ui.activities.SignUp

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.jalbenex.arcs.databinding.ActivitySignUpBinding

class SignUpActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySignUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned here before root or ivBack are read.
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { onBackPressed() }
    }
}
