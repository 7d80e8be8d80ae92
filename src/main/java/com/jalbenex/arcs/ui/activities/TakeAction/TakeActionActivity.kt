/*
 * Lets the user fill two photo slots, a land photo and a selfie photo, using images chosen with
 * TedImagePicker, and shows an approval dialog when the approve button is pressed. The shared
 * `from` field records which slot opened the picker, so the picker callback in handleCaptureResult
 * knows where to put the returned Uri. Each chosen image is copied through FileUtils, and its path
 * is kept in coverPhotoImage1 or coverPhotoImage2. That path also marks the slot as filled:
 * tapping a label opens the picker only while the path is null, and the remove button clears the
 * path and restores the "Add Photo" label.
 */
package com.jalbenex.arcs.ui.activities.TakeAction

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.example.awesomedialog.AwesomeDialog
import com.example.awesomedialog.body
import com.example.awesomedialog.icon
import com.example.awesomedialog.onPositive
import com.example.awesomedialog.title
import com.jalbenex.arcs.R
import com.jalbenex.arcs.databinding.ActivityTakeActionBinding
import com.jalbenex.arcs.utils.FileUtils
import gun0912.tedimagepicker.builder.TedImagePicker

class TakeActionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTakeActionBinding
    /**
     * Holds 1 for the land slot and 2 for the selfie slot; with any other value, such as the
     * starting 0, handleCaptureResult ignores the result.
     */
    private var from : Int = 0

    /**
     * A non-null path means the slot is filled, so taps on its label do nothing until the remove
     * button sets it back to null.
     */
    private var coverPhotoImage1: String? = null
    private var coverPhotoImage2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTakeActionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setClickListeners()

        // The dialog's positive action leaves the screen through onBackPressed rather than
        // resetting the slots.
        binding.btnApprove.setOnClickListener {
            AwesomeDialog.build(this)
                .title("Success")
                .body("Plot No.16/478 has been Approved. Now you can get some rest peacefully :D")
                .icon(R.drawable.ic_congrts)
                .onPositive("Back to Pending Actions") {
                    onBackPressed()
                }
        }
    }

    private fun setClickListeners(){
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.ivRemove1.setOnClickListener {
            coverPhotoImage1 = null
            binding.ivLandPhoto.setImageDrawable(null)
            binding.tvLebel1.text = "Add Photo"
            binding.tvLebel1.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_add_photo, 0 ,0)
            // Restores the padding between the icon and the text; handleCaptureResult sets it to 0
            // once a photo is shown.
            binding.tvLebel1.compoundDrawablePadding = 8
            binding.ivRemove1.visibility = View.GONE
        }

        binding.tvLebel1.setOnClickListener {
            if (coverPhotoImage1 == null){
                // This must be set before takePhoto, because the picker callback reads `from` only
                // when the result comes back.
                from = 1
                takePhoto()
            }
        }

        binding.ivRemove2.setOnClickListener {
            coverPhotoImage2 = null
            binding.ivSelfiePhoto.setImageDrawable(null)
            binding.tvLebel2.text = "Add Photo"
            binding.tvLebel2.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_add_photo, 0 ,0)
            binding.tvLebel2.compoundDrawablePadding = 8
            binding.ivRemove2.visibility = View.GONE
        }

        binding.tvLebel2.setOnClickListener {
            if (coverPhotoImage2 == null) {
                from = 2
                takePhoto()
            }
        }
    }

    private fun takePhoto() {
        TedImagePicker.with(this)
            .start { uri ->
                handleCaptureResult(uri)
            }
    }

    private fun handleCaptureResult(uri: Uri) {
        if (from == 1){
            // Keeps the path of the copied file rather than the picker's Uri, and Glide loads the
            // image from that path.
            coverPhotoImage1 = FileUtils.createCopyAndGetPath(this, uri)
            Glide.with(this).load(coverPhotoImage1).into(binding.ivLandPhoto)
            binding.tvLebel1.text = "Land Photo"
            // Passing 0 for every side removes the add-photo icon while the image is shown.
            binding.tvLebel1.setCompoundDrawablesWithIntrinsicBounds(0,0, 0 ,0)
            binding.tvLebel1.compoundDrawablePadding = 0
            binding.ivRemove1.visibility = View.VISIBLE
        }else if (from == 2){
            coverPhotoImage2 = FileUtils.createCopyAndGetPath(this, uri)
            Glide.with(this).load(coverPhotoImage2).into(binding.ivSelfiePhoto)
            binding.tvLebel2.text = "Selfie Photo"
            binding.tvLebel2.setCompoundDrawablesWithIntrinsicBounds(0,0, 0 ,0)
            binding.tvLebel2.compoundDrawablePadding = 0
            binding.ivRemove2.visibility = View.VISIBLE
        }
    }
}
