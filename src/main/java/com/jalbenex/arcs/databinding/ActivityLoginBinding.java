/*
 * Builds a typed handle on the activity_login layout. inflate creates the view tree and calls
 * bind, which finds six child views under the root by ID: the login button, mobile number field,
 * progress bar and three PowerSpinnerViews. It passes them, with the root as a FrameLayout, to the
 * private constructor.
 */
package com.jalbenex.arcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.jalbenex.arcs.R;
import com.skydoves.powerspinner.PowerSpinnerView;

/**
 * Holds direct references to the ID-carrying views of the activity_login layout. All fields are
 * non-null because bind refuses to build an instance with any view missing.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Not public; callers get it through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final ProgressBar progressDialog;

  @NonNull
  public final PowerSpinnerView psvBlock;

  @NonNull
  public final PowerSpinnerView psvDistrict;

  @NonNull
  public final PowerSpinnerView psvSociety;

  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnLogin,
      @NonNull TextInputEditText etMobileNumber, @NonNull ProgressBar progressDialog,
      @NonNull PowerSpinnerView psvBlock, @NonNull PowerSpinnerView psvDistrict,
      @NonNull PowerSpinnerView psvSociety) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etMobileNumber = etMobileNumber;
    this.progressDialog = progressDialog;
    this.psvBlock = psvBlock;
    this.psvDistrict = psvDistrict;
    this.psvSociety = psvSociety;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without a parent, so its layout_ attributes are not turned into
   * layout parameters.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's root. When attaching
    // is asked for, addView does it, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so on a break it holds the first view not found. If
    // psvDistrict and psvSociety are both absent, the error reports psvDistrict because it is
    // searched first.
    missingId: {
      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      TextInputEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.progressDialog;
      ProgressBar progressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.psvBlock;
      PowerSpinnerView psvBlock = ViewBindings.findChildViewById(rootView, id);
      if (psvBlock == null) {
        break missingId;
      }

      id = R.id.psvDistrict;
      PowerSpinnerView psvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (psvDistrict == null) {
        break missingId;
      }

      id = R.id.psvSociety;
      PowerSpinnerView psvSociety = ViewBindings.findChildViewById(rootView, id);
      if (psvSociety == null) {
        break missingId;
      }

      // The cast runs after every child is found. A root that is not a FrameLayout throws
      // ClassCastException.
      return new ActivityLoginBinding((FrameLayout) rootView, btnLogin, etMobileNumber,
          progressDialog, psvBlock, psvDistrict, psvSociety);
    }
    // getResourceName turns the integer id into a readable name such as
    // com.jalbenex.arcs:id/psvBlock. The failure surfaces as a NullPointerException, not a
    // resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
