/*
 * Binds the layout_otp_verification tree, a FrameLayout with a MaterialButton and a
 * TextInputEditText. inflate inflates the layout and delegates to bind. bind resolves both
 * children before building the instance and throws NullPointerException naming the first resource
 * ID it cannot find. The field names differ from the resource IDs they come from.
 */
package com.jalbenex.arcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.jalbenex.arcs.R;

public final class LayoutOtpVerificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnVerifyOTP;

  @NonNull
  public final TextInputEditText etOTP;

  private LayoutOtpVerificationBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnVerifyOTP, @NonNull TextInputEditText etOTP) {
    this.rootView = rootView;
    this.btnVerifyOTP = btnVerifyOTP;
    this.etOTP = etOTP;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build LayoutParams; when attachToParent is true, parent
    // must be non-null because the add is done below.
    View root = inflater.inflate(R.layout.layout_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtpVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the search that failed, and control drops to the
    // throw after the block.
    missingId: {
      // The field btnVerifyOTP is read from the resource ID btn_VerifyOTP; the underscore is
      // dropped in the field name, so search the layout for the ID form.
      id = R.id.btn_VerifyOTP;
      MaterialButton btnVerifyOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOTP == null) {
        break missingId;
      }

      // Likewise etOTP is found under et_OTP.
      id = R.id.et_OTP;
      TextInputEditText etOTP = ViewBindings.findChildViewById(rootView, id);
      if (etOTP == null) {
        break missingId;
      }

      return new LayoutOtpVerificationBinding((FrameLayout) rootView, btnVerifyOTP, etOTP);
    }
    // The message carries the resource name of the missing ID rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
