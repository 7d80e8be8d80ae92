/*
 * Binds the take-action layout, exposing its root and eighteen required children: a bottom card
 * with an approve button, four image views, a scroll container, a toolbar and eleven text views.
 * inflate builds the view tree from the layout and delegates to bind, which resolves each child by
 * id in field order. bind then passes all of them to the private constructor in the same order. If
 * any child is absent, bind throws naming that first missing id, so a returned binding always has
 * every field set. Field names follow the layout ids except tvCustomerName, whose id is
 * tv_customer_name.
 */
package com.jalbenex.arcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalbenex.arcs.R;

public final class ActivityTakeActionBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout because bind casts to it. Callers see it only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView bottomCard;

  @NonNull
  public final MaterialButton btnApprove;

  @NonNull
  public final AppCompatImageView ivLandPhoto;

  @NonNull
  public final AppCompatImageView ivRemove1;

  @NonNull
  public final AppCompatImageView ivRemove2;

  @NonNull
  public final AppCompatImageView ivSelfiePhoto;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCustomerName;

  @NonNull
  public final AppCompatTextView tvDistrict;

  @NonNull
  public final AppCompatTextView tvFarmerName;

  @NonNull
  public final AppCompatTextView tvKhatian;

  @NonNull
  public final AppCompatTextView tvLandType;

  @NonNull
  public final AppCompatTextView tvLebel1;

  @NonNull
  public final AppCompatTextView tvLebel2;

  @NonNull
  public final AppCompatTextView tvSurveyDate;

  @NonNull
  public final AppCompatTextView tvTahasil;

  @NonNull
  public final AppCompatTextView tvVillage;

  /**
   * The parameter order must match the order of the arguments in bind. Several neighbouring
   * parameters share the AppCompatTextView type, so swapping two of them would still compile while
   * wiring views to the wrong fields.
   */
  private ActivityTakeActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView bottomCard, @NonNull MaterialButton btnApprove,
      @NonNull AppCompatImageView ivLandPhoto, @NonNull AppCompatImageView ivRemove1,
      @NonNull AppCompatImageView ivRemove2, @NonNull AppCompatImageView ivSelfiePhoto,
      @NonNull NestedScrollView nsvMain, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView tvCustomerName, @NonNull AppCompatTextView tvDistrict,
      @NonNull AppCompatTextView tvFarmerName, @NonNull AppCompatTextView tvKhatian,
      @NonNull AppCompatTextView tvLandType, @NonNull AppCompatTextView tvLebel1,
      @NonNull AppCompatTextView tvLebel2, @NonNull AppCompatTextView tvSurveyDate,
      @NonNull AppCompatTextView tvTahasil, @NonNull AppCompatTextView tvVillage) {
    this.rootView = rootView;
    this.bottomCard = bottomCard;
    this.btnApprove = btnApprove;
    this.ivLandPhoto = ivLandPhoto;
    this.ivRemove1 = ivRemove1;
    this.ivRemove2 = ivRemove2;
    this.ivSelfiePhoto = ivSelfiePhoto;
    this.nsvMain = nsvMain;
    this.toolbar = toolbar;
    this.tvCustomerName = tvCustomerName;
    this.tvDistrict = tvDistrict;
    this.tvFarmerName = tvFarmerName;
    this.tvKhatian = tvKhatian;
    this.tvLandType = tvLandType;
    this.tvLebel1 = tvLebel1;
    this.tvLebel2 = tvLebel2;
    this.tvSurveyDate = tvSurveyDate;
    this.tvTahasil = tvTahasil;
    this.tvVillage = tvVillage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, the usual form for an activity that then hands getRoot to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind runs on the inflated root itself rather than on the
    // parent, which is what inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_take_action, parent, false);
    if (attachToParent) {
      // Only this branch touches parent, so a null parent works as long as attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block stands in for a shared failure path: any break skips the constructor and
    // falls through to the exception code below it.
    missingId: {
      // The search runs under rootView, so bind works on any tree built from this layout, not just
      // one made by inflate.
      id = R.id.bottomCard;
      MaterialCardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.btnApprove;
      MaterialButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.ivLandPhoto;
      AppCompatImageView ivLandPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivLandPhoto == null) {
        break missingId;
      }

      id = R.id.ivRemove1;
      AppCompatImageView ivRemove1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove1 == null) {
        break missingId;
      }

      id = R.id.ivRemove2;
      AppCompatImageView ivRemove2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove2 == null) {
        break missingId;
      }

      id = R.id.ivSelfiePhoto;
      AppCompatImageView ivSelfiePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfiePhoto == null) {
        break missingId;
      }

      id = R.id.nsvMain;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The only id here that does not match its field name. Renaming it in the layout means
      // changing this line, not the field.
      id = R.id.tv_customer_name;
      AppCompatTextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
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

      id = R.id.tvLandType;
      AppCompatTextView tvLandType = ViewBindings.findChildViewById(rootView, id);
      if (tvLandType == null) {
        break missingId;
      }

      id = R.id.tvLebel1;
      AppCompatTextView tvLebel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLebel1 == null) {
        break missingId;
      }

      id = R.id.tvLebel2;
      AppCompatTextView tvLebel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLebel2 == null) {
        break missingId;
      }

      id = R.id.tvSurveyDate;
      AppCompatTextView tvSurveyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyDate == null) {
        break missingId;
      }

      id = R.id.tvTahasil;
      AppCompatTextView tvTahasil = ViewBindings.findChildViewById(rootView, id);
      if (tvTahasil == null) {
        break missingId;
      }

      id = R.id.tvVillage;
      AppCompatTextView tvVillage = ViewBindings.findChildViewById(rootView, id);
      if (tvVillage == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded, so every constructor argument is
      // non-null.
      return new ActivityTakeActionBinding((ConstraintLayout) rootView, bottomCard, btnApprove,
          ivLandPhoto, ivRemove1, ivRemove2, ivSelfiePhoto, nsvMain, toolbar, tvCustomerName,
          tvDistrict, tvFarmerName, tvKhatian, tvLandType, tvLebel1, tvLebel2, tvSurveyDate,
          tvTahasil, tvVillage);
    }
    // getResourceName yields the full package:id/name string, giving for example
    // package:id/tvKhatian when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
