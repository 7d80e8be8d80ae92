/*
 * Binds track_location_layout, a frame with a navigate button, two material radio buttons and a
 * radio group, to typed fields. The inflate overloads produce the view tree, and bind resolves the
 * children in the order button, rbCompass, rbGmaps, group. It stops at the first absent one with
 * an exception naming that id. Instances exist only after the check passes, so every field is
 * non-null.
 */
package com.jalbenex.arcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.jalbenex.arcs.R;

public final class TrackLocationLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnNavigate;

  @NonNull
  public final MaterialRadioButton rbCompass;

  @NonNull
  public final MaterialRadioButton rbGmaps;

  /**
   * Found last, so it is named in an error only when the button and both radio buttons were
   * present.
   */
  @NonNull
  public final RadioGroup rgNavigate;

  private TrackLocationLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnNavigate, @NonNull MaterialRadioButton rbCompass,
      @NonNull MaterialRadioButton rbGmaps, @NonNull RadioGroup rgNavigate) {
    this.rootView = rootView;
    this.btnNavigate = btnNavigate;
    this.rbCompass = rbCompass;
    this.rbGmaps = rbGmaps;
    this.rgNavigate = rgNavigate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true needs it non-null for addView.
    View root = inflater.inflate(R.layout.track_location_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackLocationLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Because id keeps the last attempted value, with both rbGmaps and rgNavigate absent the
    // message names rbGmaps.
    missingId: {
      id = R.id.btnNavigate;
      MaterialButton btnNavigate = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigate == null) {
        break missingId;
      }

      id = R.id.rbCompass;
      MaterialRadioButton rbCompass = ViewBindings.findChildViewById(rootView, id);
      if (rbCompass == null) {
        break missingId;
      }

      id = R.id.rbGmaps;
      MaterialRadioButton rbGmaps = ViewBindings.findChildViewById(rootView, id);
      if (rbGmaps == null) {
        break missingId;
      }

      id = R.id.rgNavigate;
      RadioGroup rgNavigate = ViewBindings.findChildViewById(rootView, id);
      if (rgNavigate == null) {
        break missingId;
      }

      // rbCompass and rbGmaps share a type, so the argument order must match the constructor's
      // exactly or the two fields swap silently.
      return new TrackLocationLayoutBinding((FrameLayout) rootView, btnNavigate, rbCompass, rbGmaps,
          rgNavigate);
    }
    // Resolves the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
