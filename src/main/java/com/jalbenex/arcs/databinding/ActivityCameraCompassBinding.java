/*
 * Gives typed access to the views of the activity_camera_compass layout. inflate builds the view
 * tree, bind looks up fifteen required views by id, and the private constructor stores them with
 * the root in final fields. Each public field is set once, so a caller holding an instance can use
 * any of them without a null check. If any of those ids is absent, bind throws instead of
 * returning a partly filled binding, and the root must be a ConstraintLayout for the final cast to
 * succeed.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbenex.arcs.R;
import com.jalbenex.arcs.ui.widgets.CompassView;

public final class ActivityCameraCompassBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * ConstraintLayout.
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
  public final CompassView compass;

  @NonNull
  public final FrameLayout frameCompass;

  @NonNull
  public final FrameLayout frameZoom;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final LinearLayoutCompat llProgressView;

  @NonNull
  public final AppCompatImageView mainImageDial;

  @NonNull
  public final AppCompatTextView tvCenterDirection;

  @NonNull
  public final AppCompatTextView tvComplete;

  @NonNull
  public final AppCompatTextView tvZoom;

  /**
   * Private, so the only way to get an instance is bind, which has already null-checked every
   * argument. Several parameters share a type (four AppCompatImageView, three AppCompatTextView,
   * three FrameLayout), so swapping two arguments in bind would still compile but would wire the
   * wrong views.
   */
  private ActivityCameraCompassBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomll, @NonNull AppCompatImageView btnCapture,
      @NonNull ContentLoadingProgressBar cProgressBar, @NonNull FrameLayout cameraFrame,
      @NonNull PreviewView cameraView, @NonNull CompassView compass,
      @NonNull FrameLayout frameCompass, @NonNull FrameLayout frameZoom,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivClear,
      @NonNull LinearLayoutCompat llProgressView, @NonNull AppCompatImageView mainImageDial,
      @NonNull AppCompatTextView tvCenterDirection, @NonNull AppCompatTextView tvComplete,
      @NonNull AppCompatTextView tvZoom) {
    this.rootView = rootView;
    this.bottomll = bottomll;
    this.btnCapture = btnCapture;
    this.cProgressBar = cProgressBar;
    this.cameraFrame = cameraFrame;
    this.cameraView = cameraView;
    this.compass = compass;
    this.frameCompass = frameCompass;
    this.frameZoom = frameZoom;
    this.ivArrow = ivArrow;
    this.ivClear = ivClear;
    this.llProgressView = llProgressView;
    this.mainImageDial = mainImageDial;
    this.tvCenterDirection = tvCenterDirection;
    this.tvComplete = tvComplete;
    this.tvZoom = tvZoom;
  }

  /**
   * Returns the same view object that bind received, not a new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout_ attributes on the layout's root tag produce no layout params
   * until the caller adds the root to a container.
   */
  @NonNull
  public static ActivityCameraCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. parent is still passed so the root gets layout params built by that parent.
    View root = inflater.inflate(R.layout.activity_camera_compass, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation itself. It accepts any view tree whose root is a ConstraintLayout containing
   * these ids, whether freshly inflated or built elsewhere.
   */
  @NonNull
  public static ActivityCameraCompassBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The success path returns from inside this block, so it can only be left by a break. The code
    // after it therefore always runs with id holding the id that was not found.
    missingId: {
      // id is updated before each lookup so it names the view being sought when a null check
      // breaks out. For example, if both ivArrow and tvZoom are absent, the walk stops at ivArrow
      // and only that id is reported; tvZoom is never looked up.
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

      id = R.id.compass;
      CompassView compass = ViewBindings.findChildViewById(rootView, R.id.compass);
      if (compass == null) {
        break missingId;
      }

      id = R.id.frameCompass;
      FrameLayout frameCompass = ViewBindings.findChildViewById(rootView, R.id.frameCompass);
      if (frameCompass == null) {
        break missingId;
      }

      id = R.id.frameZoom;
      FrameLayout frameZoom = ViewBindings.findChildViewById(rootView, R.id.frameZoom);
      if (frameZoom == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, R.id.ivArrow);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivClear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, R.id.ivClear);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.llProgressView;
      LinearLayoutCompat llProgressView = ViewBindings.findChildViewById(rootView, R.id.llProgressView);
      if (llProgressView == null) {
        break missingId;
      }

      // The field name mainImageDial differs from the id main_image_dial; the layout must define
      // the id as spelled here.
      id = R.id.main_image_dial;
      AppCompatImageView mainImageDial = ViewBindings.findChildViewById(rootView, R.id.main_image_dial);
      if (mainImageDial == null) {
        break missingId;
      }

      id = R.id.tvCenterDirection;
      AppCompatTextView tvCenterDirection = ViewBindings.findChildViewById(rootView, R.id.tvCenterDirection);
      if (tvCenterDirection == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      AppCompatTextView tvComplete = ViewBindings.findChildViewById(rootView, R.id.tvComplete);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvZoom;
      AppCompatTextView tvZoom = ViewBindings.findChildViewById(rootView, R.id.tvZoom);
      if (tvZoom == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, even when every child was found.
      return new ActivityCameraCompassBinding((ConstraintLayout) rootView, bottomll, btnCapture,
          cProgressBar, cameraFrame, cameraView, compass, frameCompass, frameZoom, ivArrow, ivClear,
          llProgressView, mainImageDial, tvCenterDirection, tvComplete, tvZoom);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // name as written in the layout instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
