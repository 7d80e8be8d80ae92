/*
 * Binds the list_item_surveys tree, a FrameLayout root with two AppCompatButtons and nine
 * AppCompatTextViews. inflate inflates the layout, attaching it to the parent only on request, and
 * then calls bind. bind can also wrap a tree that is already inflated. bind searches ten children
 * in a fixed order and throws NullPointerException naming the first absent ID, so every field of a
 * returned instance is non-null. The root FrameLayout is exposed both by getRoot and as cvMain.
 */
package com.jalbenex.arcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbenex.arcs.R;

/**
 * getRoot returns the FrameLayout type, so layout-specific calls on the root need no cast.
 */
public final class ListItemSurveysBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnLocation;

  @NonNull
  public final AppCompatButton btnTakeAction;

  /**
   * Despite the cv prefix this is a FrameLayout, and it is the root itself: bind casts rootView
   * instead of searching, so cvMain and getRoot() always return the same instance.
   */
  @NonNull
  public final FrameLayout cvMain;

  @NonNull
  public final AppCompatTextView tvAreaReported;

  @NonNull
  public final AppCompatTextView tvDistrict;

  @NonNull
  public final AppCompatTextView tvFarmerName;

  @NonNull
  public final AppCompatTextView tvKhatian;

  @NonNull
  public final AppCompatTextView tvPlot;

  @NonNull
  public final AppCompatTextView tvSurveyReason;

  @NonNull
  public final AppCompatTextView tvTahasil;

  @NonNull
  public final AppCompatTextView tvTotArea;

  @NonNull
  public final AppCompatTextView tvVillage;

  /**
   * Private, so instances exist only after bind has found every view passed here.
   */
  private ListItemSurveysBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnLocation, @NonNull AppCompatButton btnTakeAction,
      @NonNull FrameLayout cvMain, @NonNull AppCompatTextView tvAreaReported,
      @NonNull AppCompatTextView tvDistrict, @NonNull AppCompatTextView tvFarmerName,
      @NonNull AppCompatTextView tvKhatian, @NonNull AppCompatTextView tvPlot,
      @NonNull AppCompatTextView tvSurveyReason, @NonNull AppCompatTextView tvTahasil,
      @NonNull AppCompatTextView tvTotArea, @NonNull AppCompatTextView tvVillage) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.btnTakeAction = btnTakeAction;
    this.cvMain = cvMain;
    this.tvAreaReported = tvAreaReported;
    this.tvDistrict = tvDistrict;
    this.tvFarmerName = tvFarmerName;
    this.tvKhatian = tvKhatian;
    this.tvPlot = tvPlot;
    this.tvSurveyReason = tvSurveyReason;
    this.tvTahasil = tvTahasil;
    this.tvTotArea = tvTotArea;
    this.tvVillage = tvVillage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSurveysBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no LayoutParams are built from a parent for the root; the
    // three-argument form is needed when the row must take LayoutParams from its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSurveysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches; the parent is only used for
    // LayoutParams. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.list_item_surveys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any add, so a missing child throws while root is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ListItemSurveysBinding bind(@NonNull View rootView) {
    int id;
    // Each search first stores its ID in id, so a break jumps past the return with id naming the
    // view that was absent. For example, if tvKhatian and tvVillage are both missing, only
    // tvKhatian is reported because it is searched first.
    missingId: {
      id = R.id.btnLocation;
      AppCompatButton btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnTakeAction;
      AppCompatButton btnTakeAction = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeAction == null) {
        break missingId;
      }

      // Needs no lookup and no id update; the root must be a FrameLayout or this throws
      // ClassCastException before the remaining searches run.
      FrameLayout cvMain = (FrameLayout) rootView;

      id = R.id.tvAreaReported;
      AppCompatTextView tvAreaReported = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaReported == null) {
        break missingId;
      }

      id = R.id.tvDistrict;
      AppCompatTextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tvFarmerName;
      AppCompatTextView tvFarmerName = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmerName == null) {
        break missingId;
      }

      id = R.id.tvKhatian;
      AppCompatTextView tvKhatian = ViewBindings.findChildViewById(rootView, id);
      if (tvKhatian == null) {
        break missingId;
      }

      id = R.id.tvPlot;
      AppCompatTextView tvPlot = ViewBindings.findChildViewById(rootView, id);
      if (tvPlot == null) {
        break missingId;
      }

      // tvSurveyReason sits between tvPlot and tvTahasil in the search order, so it is checked
      // after the five lookups before it.
      id = R.id.tvSurveyReason;
      AppCompatTextView tvSurveyReason = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyReason == null) {
        break missingId;
      }

      id = R.id.tvTahasil;
      AppCompatTextView tvTahasil = ViewBindings.findChildViewById(rootView, id);
      if (tvTahasil == null) {
        break missingId;
      }

      id = R.id.tvTotArea;
      AppCompatTextView tvTotArea = ViewBindings.findChildViewById(rootView, id);
      if (tvTotArea == null) {
        break missingId;
      }

      id = R.id.tvVillage;
      AppCompatTextView tvVillage = ViewBindings.findChildViewById(rootView, id);
      if (tvVillage == null) {
        break missingId;
      }

      // Reached only after all ten child searches returned non-null; rootView and cvMain passed
      // here are the same object.
      return new ListItemSurveysBinding((FrameLayout) rootView, btnLocation, btnTakeAction, cvMain,
          tvAreaReported, tvDistrict, tvFarmerName, tvKhatian, tvPlot, tvSurveyReason, tvTahasil,
          tvTotArea, tvVillage);
    }
    // getResourceName converts the int ID left in id into its package:type/entry form, so a
    // missing tvVillage shows up as a name ending in id/tvVillage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
