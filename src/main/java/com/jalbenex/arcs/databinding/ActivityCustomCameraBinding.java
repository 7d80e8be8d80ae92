/*
 * Binds the activity_custom_camera layout to nine typed, final view fields plus its
 * ConstraintLayout root. Instances come only from bind, which inflate calls after building the
 * tree, and bind fails with an exception naming the first required id it cannot find.
 */
package com.jalbenex.arcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbenex.arcs.R;

public final class ActivityCustomCameraBinding implements ViewBinding {
  /**
   * Exposed only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomll;

  @NonNull
  public final AppCompatImageView btnCapture;

  @NonNull
  public final ContentLoadingProgressBar cProgressBar;

  @NonNull
  public final FrameLayout cameraFrame;

  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final FrameLayout frameHint;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatTextView tvComplete;

  @NonNull
  public final AppCompatTextView tvHint;

  /**
   * Only bind calls this, after each view has been checked for null. Three
   * AppCompatImageView-or-AppCompatTextView pairs and two FrameLayout parameters share types, so
   * an argument swap would compile but mix up views.
   */
  private ActivityCustomCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomll, @NonNull AppCompatImageView btnCapture,
      @NonNull ContentLoadingProgressBar cProgressBar, @NonNull FrameLayout cameraFrame,
      @NonNull PreviewView cameraView, @NonNull FrameLayout frameHint,
      @NonNull AppCompatImageView ivClear, @NonNull AppCompatTextView tvComplete,
      @NonNull AppCompatTextView tvHint) {
    this.rootView = rootView;
    this.bottomll = bottomll;
    this.btnCapture = btnCapture;
    this.cProgressBar = cProgressBar;
    this.cameraFrame = cameraFrame;
    this.cameraView = cameraView;
    this.frameHint = frameHint;
    this.ivClear = ivClear;
    this.tvComplete = tvComplete;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, layout params declared on the root tag are not applied until the caller
   * places the root in a container.
   */
  @NonNull
  public static ActivityCustomCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root even when a parent is
    // given. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_custom_camera, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already built tree. A root that is not a ConstraintLayout fails at the cast only
   * after all nine lookups have passed.
   */
  @NonNull
  public static ActivityCustomCameraBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The block is left only by break, because success returns inside it.
    missingId: {
      // Lookups run in field order, so when several ids are missing only the earliest is reported.
      // For example, if both frameHint and tvHint are absent, the error names frameHint.
      id = R.id.bottomll;
      LinearLayout bottomll = ViewBindings.findChildViewById(rootView, R.id.bottomll);
      if (bottomll == null) {
        break missingId;
      }

      id = R.id.btnCapture;
      AppCompatImageView btnCapture = ViewBindings.findChildViewById(rootView, R.id.btnCapture);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.cProgressBar;
      ContentLoadingProgressBar cProgressBar = ViewBindings.findChildViewById(rootView, R.id.cProgressBar);
      if (cProgressBar == null) {
        break missingId;
      }

      id = R.id.cameraFrame;
      FrameLayout cameraFrame = ViewBindings.findChildViewById(rootView, R.id.cameraFrame);
      if (cameraFrame == null) {
        break missingId;
      }

      id = R.id.cameraView;
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, R.id.cameraView);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.frameHint;
      FrameLayout frameHint = ViewBindings.findChildViewById(rootView, R.id.frameHint);
      if (frameHint == null) {
        break missingId;
      }

      id = R.id.ivClear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, R.id.ivClear);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      AppCompatTextView tvComplete = ViewBindings.findChildViewById(rootView, R.id.tvComplete);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvHint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, R.id.tvHint);
      if (tvHint == null) {
        break missingId;
      }

      return new ActivityCustomCameraBinding((ConstraintLayout) rootView, bottomll, btnCapture,
          cProgressBar, cameraFrame, cameraView, frameHint, ivClear, tvComplete, tvHint);
    }
    // Converts the id recorded before the failed lookup into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
