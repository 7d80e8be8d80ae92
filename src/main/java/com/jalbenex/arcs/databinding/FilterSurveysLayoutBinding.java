/*
 * Binds the filter_surveys_layout tree, a FrameLayout root holding a MaterialButton and a
 * PowerSpinnerView from the powerspinner library. Use inflate to create the tree or bind to wrap
 * one that already exists. Both return an instance only after both children are found. Otherwise
 * bind throws NullPointerException with the resource name of the first missing ID.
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
import com.jalbenex.arcs.R;
import com.skydoves.powerspinner.PowerSpinnerView;

public final class FilterSurveysLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final PowerSpinnerView spinnerVillage;

  private FilterSurveysLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnApply, @NonNull PowerSpinnerView spinnerVillage) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.spinnerVillage = spinnerVillage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSurveysLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSurveysLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's LayoutParams; attaching is done separately when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.filter_surveys_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSurveysLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Searches in the order btnApply, spinnerVillage; id is set before each search so a break
    // reports whichever one was absent first.
    missingId: {
      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.spinnerVillage;
      // The generic lookup returns the view as PowerSpinnerView without an explicit cast, so a
      // view of another type under this ID fails with ClassCastException here.
      PowerSpinnerView spinnerVillage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVillage == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root itself must be a FrameLayout or this
      // cast throws.
      return new FilterSurveysLayoutBinding((FrameLayout) rootView, btnApply, spinnerVillage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
