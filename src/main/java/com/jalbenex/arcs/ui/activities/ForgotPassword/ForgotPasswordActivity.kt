/*
 * Shows the forgot-password screen from its view-binding layout; the only behaviour wired here is
 * the toolbar's navigation icon, which acts like the system back action.
 */
package com.jalbenex.arcs.ui.activities.ForgotPassword

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalbenex.arcs.databinding.ActivityForgotPasswordBinding

class ForgotPasswordActivity : AppCompatActivity() {

    private lateinit var binding: ActivityForgotPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }
}
