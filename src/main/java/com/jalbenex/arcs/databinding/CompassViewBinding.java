/*
 * Binds the compass layout: four cardinal-direction labels, twelve degree labels, a rose image, a
 * heading indicator, a guideline and two status texts. Unlike the other bindings here, it offers
 * no standalone inflate. The layout's content is inflated straight into a caller-supplied parent,
 * and that parent becomes the binding's root. bind then resolves all twenty-one child views by id
 * and either returns a complete instance or throws, naming the first missing one.
 */
package com.jalbenex.arcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbenex.arcs.R;

public final class CompassViewBinding implements ViewBinding {
  /**
   * This is a plain View rather than a layout class because the root is whatever parent the caller
   * passed to inflate, or any view handed to bind; no cast is done.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView cardinalDirectionEastText;

  @NonNull
  public final AppCompatTextView cardinalDirectionNorthText;

  @NonNull
  public final AppCompatTextView cardinalDirectionSouthText;

  @NonNull
  public final AppCompatTextView cardinalDirectionWestText;

  @NonNull
  public final Guideline centerHorizontalGuideline;

  @NonNull
  public final AppCompatImageView compassRoseImage;

  @NonNull
  public final AppCompatTextView degree0Text;

  @NonNull
  public final AppCompatTextView degree120Text;

  @NonNull
  public final AppCompatTextView degree150Text;

  @NonNull
  public final AppCompatTextView degree180Text;

  @NonNull
  public final AppCompatTextView degree210Text;

  @NonNull
  public final AppCompatTextView degree240Text;

  @NonNull
  public final AppCompatTextView degree270Text;

  @NonNull
  public final AppCompatTextView degree300Text;

  @NonNull
  public final AppCompatTextView degree30Text;

  @NonNull
  public final AppCompatTextView degree330Text;

  @NonNull
  public final AppCompatTextView degree60Text;

  @NonNull
  public final AppCompatTextView degree90Text;

  @NonNull
  public final AppCompatImageView deviceHeadingIndicator;

  @NonNull
  public final AppCompatTextView statusCardinalDirectionText;

  @NonNull
  public final AppCompatTextView statusDegreesText;

  private CompassViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView cardinalDirectionEastText,
      @NonNull AppCompatTextView cardinalDirectionNorthText,
      @NonNull AppCompatTextView cardinalDirectionSouthText,
      @NonNull AppCompatTextView cardinalDirectionWestText,
      @NonNull Guideline centerHorizontalGuideline, @NonNull AppCompatImageView compassRoseImage,
      @NonNull AppCompatTextView degree0Text, @NonNull AppCompatTextView degree120Text,
      @NonNull AppCompatTextView degree150Text, @NonNull AppCompatTextView degree180Text,
      @NonNull AppCompatTextView degree210Text, @NonNull AppCompatTextView degree240Text,
      @NonNull AppCompatTextView degree270Text, @NonNull AppCompatTextView degree300Text,
      @NonNull AppCompatTextView degree30Text, @NonNull AppCompatTextView degree330Text,
      @NonNull AppCompatTextView degree60Text, @NonNull AppCompatTextView degree90Text,
      @NonNull AppCompatImageView deviceHeadingIndicator,
      @NonNull AppCompatTextView statusCardinalDirectionText,
      @NonNull AppCompatTextView statusDegreesText) {
    this.rootView = rootView;
    this.cardinalDirectionEastText = cardinalDirectionEastText;
    this.cardinalDirectionNorthText = cardinalDirectionNorthText;
    this.cardinalDirectionSouthText = cardinalDirectionSouthText;
    this.cardinalDirectionWestText = cardinalDirectionWestText;
    this.centerHorizontalGuideline = centerHorizontalGuideline;
    this.compassRoseImage = compassRoseImage;
    this.degree0Text = degree0Text;
    this.degree120Text = degree120Text;
    this.degree150Text = degree150Text;
    this.degree180Text = degree180Text;
    this.degree210Text = degree210Text;
    this.degree240Text = degree240Text;
    this.degree270Text = degree270Text;
    this.degree300Text = degree300Text;
    this.degree30Text = degree30Text;
    this.degree330Text = degree330Text;
    this.degree60Text = degree60Text;
    this.degree90Text = degree90Text;
    this.deviceHeadingIndicator = deviceHeadingIndicator;
    this.statusCardinalDirectionText = statusCardinalDirectionText;
    this.statusDegreesText = statusDegreesText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When the binding came from inflate, this returns the caller's own container, which may hold
    // other children besides this layout's content.
    return rootView;
  }

  @NonNull
  public static CompassViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, so this check makes a null parent fail with
    // the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the inflated content to it,
    // and the returned view is ignored. Binding starts from parent so the lookups search the
    // container the content was added to. Calling this twice on the same parent adds the content a
    // second time.
    inflater.inflate(R.layout.compass_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CompassViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id set to the missing view's id; the return at the end is
    // reached only when all twenty-one lookups succeed.
    missingId: {
      // findChildViewById searches the descendants of rootView but not rootView itself. A view
      // with this id but another class throws ClassCastException on assignment.
      id = R.id.cardinal_direction_east_text;
      AppCompatTextView cardinalDirectionEastText = ViewBindings.findChildViewById(rootView, id);
      if (cardinalDirectionEastText == null) {
        break missingId;
      }

      id = R.id.cardinal_direction_north_text;
      AppCompatTextView cardinalDirectionNorthText = ViewBindings.findChildViewById(rootView, id);
      if (cardinalDirectionNorthText == null) {
        break missingId;
      }

      id = R.id.cardinal_direction_south_text;
      AppCompatTextView cardinalDirectionSouthText = ViewBindings.findChildViewById(rootView, id);
      if (cardinalDirectionSouthText == null) {
        break missingId;
      }

      id = R.id.cardinal_direction_west_text;
      AppCompatTextView cardinalDirectionWestText = ViewBindings.findChildViewById(rootView, id);
      if (cardinalDirectionWestText == null) {
        break missingId;
      }

      id = R.id.center_horizontal_guideline;
      // The Guideline is a view in the hierarchy like the others, so it is required the same way,
      // and a layout without it fails here.
      Guideline centerHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.compass_rose_image;
      AppCompatImageView compassRoseImage = ViewBindings.findChildViewById(rootView, id);
      if (compassRoseImage == null) {
        break missingId;
      }

      // The degree labels are looked up in text order: 0, 120, 150, …, 300, 30, 330, 60, 90. This
      // order only decides which id is named when several are missing. For example, if
      // degree_30_text and degree_300_text are both absent, degree_300_text is reported.
      id = R.id.degree_0_text;
      AppCompatTextView degree0Text = ViewBindings.findChildViewById(rootView, id);
      if (degree0Text == null) {
        break missingId;
      }

      id = R.id.degree_120_text;
      AppCompatTextView degree120Text = ViewBindings.findChildViewById(rootView, id);
      if (degree120Text == null) {
        break missingId;
      }

      id = R.id.degree_150_text;
      AppCompatTextView degree150Text = ViewBindings.findChildViewById(rootView, id);
      if (degree150Text == null) {
        break missingId;
      }

      id = R.id.degree_180_text;
      AppCompatTextView degree180Text = ViewBindings.findChildViewById(rootView, id);
      if (degree180Text == null) {
        break missingId;
      }

      id = R.id.degree_210_text;
      AppCompatTextView degree210Text = ViewBindings.findChildViewById(rootView, id);
      if (degree210Text == null) {
        break missingId;
      }

      id = R.id.degree_240_text;
      AppCompatTextView degree240Text = ViewBindings.findChildViewById(rootView, id);
      if (degree240Text == null) {
        break missingId;
      }

      id = R.id.degree_270_text;
      AppCompatTextView degree270Text = ViewBindings.findChildViewById(rootView, id);
      if (degree270Text == null) {
        break missingId;
      }

      id = R.id.degree_300_text;
      AppCompatTextView degree300Text = ViewBindings.findChildViewById(rootView, id);
      if (degree300Text == null) {
        break missingId;
      }

      id = R.id.degree_30_text;
      AppCompatTextView degree30Text = ViewBindings.findChildViewById(rootView, id);
      if (degree30Text == null) {
        break missingId;
      }

      id = R.id.degree_330_text;
      AppCompatTextView degree330Text = ViewBindings.findChildViewById(rootView, id);
      if (degree330Text == null) {
        break missingId;
      }

      id = R.id.degree_60_text;
      AppCompatTextView degree60Text = ViewBindings.findChildViewById(rootView, id);
      if (degree60Text == null) {
        break missingId;
      }

      id = R.id.degree_90_text;
      AppCompatTextView degree90Text = ViewBindings.findChildViewById(rootView, id);
      if (degree90Text == null) {
        break missingId;
      }

      id = R.id.device_heading_indicator;
      AppCompatImageView deviceHeadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (deviceHeadingIndicator == null) {
        break missingId;
      }

      id = R.id.status_cardinal_direction_text;
      AppCompatTextView statusCardinalDirectionText = ViewBindings.findChildViewById(rootView, id);
      if (statusCardinalDirectionText == null) {
        break missingId;
      }

      id = R.id.status_degrees_text;
      AppCompatTextView statusDegreesText = ViewBindings.findChildViewById(rootView, id);
      if (statusDegreesText == null) {
        break missingId;
      }

      // rootView is passed on unchanged, so for a binding made by inflate the root is the parent
      // container, not a view from this layout.
      return new CompassViewBinding(rootView, cardinalDirectionEastText, cardinalDirectionNorthText,
          cardinalDirectionSouthText, cardinalDirectionWestText, centerHorizontalGuideline,
          compassRoseImage, degree0Text, degree120Text, degree150Text, degree180Text,
          degree210Text, degree240Text, degree270Text, degree300Text, degree30Text, degree330Text,
          degree60Text, degree90Text, deviceHeadingIndicator, statusCardinalDirectionText,
          statusDegreesText);
    }
    // The name is resolved only after a miss, and the message carries the full package:type/entry
    // name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
