/*
 * Binds the take-selfie screen layout to typed references for its button, photo and remove icons,
 * photo row, card and text labels. Callers either inflate the layout through one of the inflate
 * overloads or hand an already inflated view to bind, and both paths end in bind. bind resolves
 * every required child by id and builds one immutable instance. If any child is absent it throws
 * instead of returning a partial object, so every public field of a returned instance is non-null.
 */
package com.jalbenex.arcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalbenex.arcs.R;

public final class ActivityTakeSelfieBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so only a layout whose root is of that
   * type can be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDashboard;

  @NonNull
  public final AppCompatImageView ivPhoto1;

  @NonNull
  public final AppCompatImageView ivPhoto2;

  @NonNull
  public final AppCompatImageView ivPhoto3;

  @NonNull
  public final AppCompatImageView ivRemove2;

  @NonNull
  public final AppCompatImageView ivRemoveLand1;

  @NonNull
  public final AppCompatImageView ivRemoveLand2;

  @NonNull
  public final AppCompatImageView ivRemoveLand3;

  @NonNull
  public final AppCompatImageView ivSelfiePhoto;

  @NonNull
  public final LinearLayoutCompat llPhotos;

  @NonNull
  public final MaterialCardView mcvTakeSelfie;

  @NonNull
  public final AppCompatTextView textSelfieLabel;

  @NonNull
  public final AppCompatTextView tvForgotPassword;

  @NonNull
  public final AppCompatTextView tvLabel1;

  @NonNull
  public final AppCompatTextView tvLabel2;

  @NonNull
  public final AppCompatTextView tvLabel3;

  private ActivityTakeSelfieBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDashboard, @NonNull AppCompatImageView ivPhoto1,
      @NonNull AppCompatImageView ivPhoto2, @NonNull AppCompatImageView ivPhoto3,
      @NonNull AppCompatImageView ivRemove2, @NonNull AppCompatImageView ivRemoveLand1,
      @NonNull AppCompatImageView ivRemoveLand2, @NonNull AppCompatImageView ivRemoveLand3,
      @NonNull AppCompatImageView ivSelfiePhoto, @NonNull LinearLayoutCompat llPhotos,
      @NonNull MaterialCardView mcvTakeSelfie, @NonNull AppCompatTextView textSelfieLabel,
      @NonNull AppCompatTextView tvForgotPassword, @NonNull AppCompatTextView tvLabel1,
      @NonNull AppCompatTextView tvLabel2, @NonNull AppCompatTextView tvLabel3) {
    this.rootView = rootView;
    this.btnDashboard = btnDashboard;
    this.ivPhoto1 = ivPhoto1;
    this.ivPhoto2 = ivPhoto2;
    this.ivPhoto3 = ivPhoto3;
    this.ivRemove2 = ivRemove2;
    this.ivRemoveLand1 = ivRemoveLand1;
    this.ivRemoveLand2 = ivRemoveLand2;
    this.ivRemoveLand3 = ivRemoveLand3;
    this.ivSelfiePhoto = ivSelfiePhoto;
    this.llPhotos = llPhotos;
    this.mcvTakeSelfie = mcvTakeSelfie;
    this.textSelfieLabel = textSelfieLabel;
    this.tvForgotPassword = tvForgotPassword;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that bind received, narrowed to ConstraintLayout, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityTakeSelfieBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeSelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when attachToParent is true, so the parent
    // only supplies layout params for the new root, which is added explicitly below. Attaching
    // here would make inflate return the parent instead of the new root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.activity_take_selfie, parent, false);
    // attachToParent true requires a non-null parent; with null, parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeSelfieBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found,
    // and only a full run reaches the return inside. Lookups run in a fixed order and stop at the
    // first miss, so if both ivPhoto2 and tvLabel3 were absent, only ivPhoto2 would be reported.
    missingId: {
      id = R.id.btn_dashboard;
      // findChildViewById searches the views under rootView but not rootView itself. Its result is
      // assigned to the declared widget type, so a view with this id but another class throws
      // ClassCastException.
      MaterialButton btnDashboard = ViewBindings.findChildViewById(rootView, id);
      if (btnDashboard == null) {
        break missingId;
      }

      id = R.id.ivPhoto1;
      AppCompatImageView ivPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto1 == null) {
        break missingId;
      }

      id = R.id.ivPhoto2;
      AppCompatImageView ivPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto2 == null) {
        break missingId;
      }

      id = R.id.ivPhoto3;
      AppCompatImageView ivPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto3 == null) {
        break missingId;
      }

      id = R.id.ivRemove2;
      AppCompatImageView ivRemove2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove2 == null) {
        break missingId;
      }

      id = R.id.ivRemoveLand1;
      AppCompatImageView ivRemoveLand1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveLand1 == null) {
        break missingId;
      }

      id = R.id.ivRemoveLand2;
      AppCompatImageView ivRemoveLand2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveLand2 == null) {
        break missingId;
      }

      id = R.id.ivRemoveLand3;
      AppCompatImageView ivRemoveLand3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveLand3 == null) {
        break missingId;
      }

      id = R.id.ivSelfiePhoto;
      AppCompatImageView ivSelfiePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfiePhoto == null) {
        break missingId;
      }

      id = R.id.llPhotos;
      LinearLayoutCompat llPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llPhotos == null) {
        break missingId;
      }

      id = R.id.mcvTakeSelfie;
      MaterialCardView mcvTakeSelfie = ViewBindings.findChildViewById(rootView, id);
      if (mcvTakeSelfie == null) {
        break missingId;
      }

      id = R.id.text_selfie_label;
      AppCompatTextView textSelfieLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSelfieLabel == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      AppCompatTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      AppCompatTextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      AppCompatTextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tvLabel3;
      AppCompatTextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      // The cast runs only after all sixteen children are found, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityTakeSelfieBinding((ConstraintLayout) rootView, btnDashboard, ivPhoto1,
          ivPhoto2, ivPhoto3, ivRemove2, ivRemoveLand1, ivRemoveLand2, ivRemoveLand3, ivSelfiePhoto,
          llPhotos, mcvTakeSelfie, textSelfieLabel, tvForgotPassword, tvLabel1, tvLabel2, tvLabel3);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
