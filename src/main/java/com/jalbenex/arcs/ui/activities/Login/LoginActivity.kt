/*
 * Runs a login screen where the user picks a district, then a block, then a society from cascading
 * spinners filled from the local database. The user then enters a mobile number, asks for an OTP,
 * and confirms it in a bottom-sheet dialog. Network calls go through LoginViewModel, and the
 * activity reacts only through LiveData observers registered in setObservers. Those observers open
 * the OTP dialog, save the returned user fields with Paper, show errors and toggle the progress
 * view. A verified OTP moves on to TakeSelfie. Spinner selections query the database in the
 * background and apply the results on the UI thread, resetting every selection below the one that
 * changed.
 */
package com.jalbenex.arcs.ui.activities.Login

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.deishelon.roundedbottomsheet.RoundedBottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.jalbenex.arcs.R
import com.jalbenex.arcs.common.Common
import com.jalbenex.arcs.database.AppDatabase
import com.jalbenex.arcs.databinding.ActivityLoginBinding
import com.jalbenex.arcs.model.BlockData
import com.jalbenex.arcs.model.DistrictData
import com.jalbenex.arcs.model.SocietyData
import com.jalbenex.arcs.model.UserDetails
import com.jalbenex.arcs.network.RetrofitService
import com.jalbenex.arcs.ui.activities.TakeSelfie.TakeSelfie
import com.jalbenex.arcs.ui.adapters.BlockSpinnerAdapter
import com.jalbenex.arcs.ui.adapters.DistrictSpinnerAdapter
import com.jalbenex.arcs.ui.adapters.SocietySpinnerAdapter
import com.jalbenex.arcs.utils.subscribeOnBackground
import io.paperdb.Paper

class LoginActivity : AppCompatActivity() {

    /**
     * Holds the device's Settings.Secure.ANDROID_ID, read once in onCreate and sent along with the
     * mobile number in each sendOtp call.
     */
    lateinit var m_androidId: String
    private var userData: List<UserDetails>? = null
    lateinit var viewModel: LoginViewModel

    lateinit var binding: ActivityLoginBinding

    lateinit var database: AppDatabase
    val RequestPermissionCode = 1
    private val WRITE_REQUEST_CODE = 2
    /**
     * These are requested together at the start of onCreate, and the results arrive in
     * onRequestPermissionsResult under WRITE_REQUEST_CODE.
     */
    private var permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    lateinit var districtSpinnerAdapter: DistrictSpinnerAdapter
    lateinit var blockSpinnerAdapter: BlockSpinnerAdapter
    lateinit var societySpinnerAdapter: SocietySpinnerAdapter

    /**
     * Each list is empty until its background query finishes, and each query result replaces the
     * list as a whole.
     */
    var districtList: List<DistrictData> = ArrayList()
    var blockList: List<BlockData> = ArrayList()
    var soceityList: List<SocietyData> = ArrayList()

    /**
     * The value "0" marks no selection, and a parent spinner change puts its children back to "0".
     */
    var districtId: String = "0"
    var blockId: String = "0"
    var societyId: String = "0"
    /**
     * Set by the otp observer to the text after the last "?" in the emitted value. For example,
     * "x?482913" becomes "482913", and a value with no "?" is kept whole.
     */
    var otp: String = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The request is made before the view model and listeners are set up, so the dialog can
        // appear while the spinners are still loading.
        requestPermissions(permissions, WRITE_REQUEST_CODE)

        // Paper must be initialised before the userData observer calls Paper.book().
        Paper.init(this)

        m_androidId = Settings.Secure.getString(
            this.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        database = AppDatabase.getInstance(this)
        districtSpinnerAdapter = DistrictSpinnerAdapter(binding.psvDistrict)
        blockSpinnerAdapter = BlockSpinnerAdapter(binding.psvBlock)
        societySpinnerAdapter = SocietySpinnerAdapter(binding.psvSociety)

        viewModel =
            ViewModelProvider(this, LoginViewModelFactory(LoginRepository(RetrofitService.getInstance()))).get(
                LoginViewModel::class.java
            )

        // This has to run after viewModel is assigned, because every observer hangs off that
        // instance's LiveData.
        setObservers()


        // The district query runs off the main thread, and the adapter is filled through
        // runOnUiThread because views may only be changed on the UI thread.
        subscribeOnBackground {
            districtList = database.distDao().getAllDistricts()
            runOnUiThread {
                districtSpinnerAdapter.setItems(districtList)
            }
        }
        // The adapter is attached at once while still empty, and its items show up when the
        // background load calls setItems.
        binding.psvDistrict.setSpinnerAdapter(districtSpinnerAdapter)
        binding.psvBlock.setSpinnerAdapter(blockSpinnerAdapter)
        binding.psvSociety.setSpinnerAdapter(societySpinnerAdapter)


        /**
         * binding spinner item select listener and update block and society lists accordingly
         */
        binding.psvDistrict.setOnSpinnerItemSelectedListener { _: Int, _: DistrictData?, _: Int, newItem: DistrictData ->

            districtId = newItem.districtId
            // Loads blocks for the new district, then clears block and society ids, lists and
            // selections, so a society from the previous district can't stay selected.
            subscribeOnBackground {
                blockList = database.blockDao().getBlocks(districtId)
                runOnUiThread {
                    blockId = "0"
                    societyId = "0"
                    blockSpinnerAdapter.setItems(blockList)
                    societySpinnerAdapter.setItems(ArrayList())
                    binding.psvBlock.clearSelectedItem()
                    binding.psvSociety.clearSelectedItem()
                }
            }

        }

        binding.psvBlock.setOnSpinnerItemSelectedListener { _: Int, _: BlockData?, _: Int, newItem: BlockData ->
            blockId = newItem.blockId
            // Loads societies for the chosen block and clears only the society selection, leaving
            // the district untouched.
            subscribeOnBackground {
                soceityList = database.societyDao().getSocieties(blockId)
                runOnUiThread {
                    societyId = "0"
                    societySpinnerAdapter.setItems(soceityList)
                    binding.psvSociety.clearSelectedItem()
                }
            }
        }

        binding.psvSociety.setOnSpinnerItemSelectedListener { _: Int, _: SocietyData?, _: Int, newItem: SocietyData ->

            societyId = newItem.societyId

        }



        binding.btnLogin.setOnClickListener {

            // Only length is checked, so 9 characters are rejected while 10 or more pass on to the
            // OTP request.
            if (binding.etMobileNumber.length() < 10) {

                binding.etMobileNumber.error = "Enter 10 digit Mobile Number!"
                binding.etMobileNumber.requestFocus()

            } else {

                // The connectivity check runs before any request. The progress view shown here
                // stays visible until the loading observer hides it.
                if (Common.isOnline(this)) {
                    binding.progressDialog.visibility = View.VISIBLE
                    viewModel.sendOtp(binding.etMobileNumber.getText().toString(), m_androidId)
                } else {
                    Common.showNoInternetToast(
                        this,
                        "Please check your internet connection and try again..."
                    )
                }

            }

        }


    }

    private fun setObservers() {

        viewModel.otp.observe(this, androidx.lifecycle.Observer { t ->

            this.otp = t.substringAfterLast("?")

        })

        // Each emission of isSuccess inflates and shows a new OTP dialog, and every dialog has its
        // own verify listener.
        viewModel.isSuccess.observe(this, androidx.lifecycle.Observer { t ->
            val etOTP: TextInputEditText
            val btnVerify: MaterialButton
            val dialog = RoundedBottomSheetDialog(this)
            val view = layoutInflater.inflate(R.layout.layout_otp_verification, null)
            dialog.setContentView(view)

            btnVerify = view.findViewById(R.id.btn_VerifyOTP)
            etOTP = view.findViewById(R.id.et_OTP)

            btnVerify.setOnClickListener {


                // Any entry shorter than 6 characters is refused and keeps the dialog open for
                // correction.
                if (etOTP.length() < 6) {

                    etOTP.error = "Enter 6 digit OTP!"
                    etOTP.requestFocus()

                } else {

                    if (Common.isOnline(this)) {

                        // The dialog closes and progress shows before verification starts, so the
                        // outcome reaches the user through the isOtpVrifiredSuccess or
                        // errorMessage observers.
                        dialog.dismiss()
                        binding.progressDialog.visibility = View.VISIBLE

                        viewModel = ViewModelProvider(
                            this,
                            LoginViewModelFactory(LoginRepository(RetrofitService.getInstance()))
                        )
                            .get(
                                LoginViewModel::class.java
                            )
                        // The mobile number is read again from the main field at this moment, so
                        // editing it after the OTP was sent changes the number being verified.
                        viewModel.verifyOtp(binding.etMobileNumber.text.toString(), etOTP.text.toString())
                    } else {
                        Common.showNoInternetToast(
                            this,
                            "Please check your internet connection and try again..."
                        )
                    }

                }

            }
            dialog.show()
        })

        // The emitted value is not read, so any emission starts TakeSelfie, and finish() takes the
        // login screen off the back stack.
        viewModel.isOtpVrifiredSuccess.observe(this, androidx.lifecycle.Observer { t ->
            this.startActivity(Intent(this, TakeSelfie::class.java))
            finish()
        })

        // Each user field goes to Paper's default book under a fixed key, and any later write
        // under the same key replaces the stored value.
        viewModel.userData.observe(this, androidx.lifecycle.Observer { t ->

            Paper.book().write("userId", t.userId)
            Paper.book().write("userName", t.userName)
            Paper.book().write("userMobile", t.userMobile)
            Paper.book().write("userDesignation", t.userDesignation)
            Paper.book().write("block", t.block)
            Paper.book().write("district", t.district)
            Paper.book().write("pacs", t.pacs)
        })

        // Every error message opens its own bottom-sheet dialog showing the text, and OK only
        // dismisses it.
        viewModel.errorMessage.observe(this, androidx.lifecycle.Observer { t ->

            val btnOK: MaterialButton
            val tvError: AppCompatTextView
            val dialog = RoundedBottomSheetDialog(this)
            val view = layoutInflater.inflate(R.layout.error_layout, null)
            dialog.setContentView(view)

            btnOK = view.findViewById(R.id.btnOk)
            tvError = view.findViewById(R.id.tvMessage)
            tvError.setText(t)
            btnOK.setOnClickListener {

                dialog.dismiss()

            }
            dialog.show()

        })

        // This observer is the only place here that hides the progress view, since the other paths
        // only make it visible.
        viewModel.loading.observe(this, androidx.lifecycle.Observer {
            if (it)
                binding.progressDialog.visibility = View.VISIBLE
            else
                binding.progressDialog.visibility = View.GONE
        })

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            0 -> {
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val cInt = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                }
                return
            }
            RequestPermissionCode -> {
                if (grantResults.size > 0 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    val length = grantResults.size
                }
            }
            else -> {}
        }
        // The request code 0 branch returns before this line, so super is called only for the
        // other request codes.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

}
