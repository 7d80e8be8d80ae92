/*
 * Gives typed access to the seventeen child views of off_spot_declaration_layout, among them a
 * submit button, a checkbox, an editable text field, three RelativeLayout containers and eleven
 * text views. Both inflate overloads create the tree and route it through bind, the one place
 * where every id is resolved. The private constructor only stores what bind found. bind checks the
 * children in a fixed order and throws on the first one that is absent, so no instance ever holds
 * a null field, and the root must be a FrameLayout.
 */
package com.jalbenex.arcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalbenex.arcs.R;

public final class OffSpotDeclarationLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Only the reference is held here; this class neither reads nor writes the field's text.
   */
  @NonNull
  public final AppCompatEditText etDistance;

  /**
   * The three RelativeLayout fields are containers that are looked up like any other child; bind
   * does not check what they contain.
   */
  @NonNull
  public final RelativeLayout rlcurrlat;

  @NonNull
  public final RelativeLayout rlcurrlon;

  @NonNull
  public final RelativeLayout rllochead;

  @NonNull
  public final TextView tvCurrHead;

  @NonNull
  public final TextView tvCurrlat;

  @NonNull
  public final TextView tvCurrlon;

  @NonNull
  public final TextView tvDeslatvalue;

  @NonNull
  public final TextView tvDestHead;

  @NonNull
  public final TextView tvDestlat;

  @NonNull
  public final TextView tvDestlon;

  @NonNull
  public final TextView tvDestlonvalue;

  @NonNull
  public final AppCompatTextView tvDistanceMtrs;

  @NonNull
  public final TextView tvLatvalue;

  @NonNull
  public final TextView tvLonvalue;

  /**
   * Private, so instances come only from bind after every lookup has passed.
   */
  private OffSpotDeclarationLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull CheckBox checkBox,
      @NonNull AppCompatEditText etDistance, @NonNull RelativeLayout rlcurrlat,
      @NonNull RelativeLayout rlcurrlon, @NonNull RelativeLayout rllochead,
      @NonNull TextView tvCurrHead, @NonNull TextView tvCurrlat, @NonNull TextView tvCurrlon,
      @NonNull TextView tvDeslatvalue, @NonNull TextView tvDestHead, @NonNull TextView tvDestlat,
      @NonNull TextView tvDestlon, @NonNull TextView tvDestlonvalue,
      @NonNull AppCompatTextView tvDistanceMtrs, @NonNull TextView tvLatvalue,
      @NonNull TextView tvLonvalue) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.checkBox = checkBox;
    this.etDistance = etDistance;
    this.rlcurrlat = rlcurrlat;
    this.rlcurrlon = rlcurrlon;
    this.rllochead = rllochead;
    this.tvCurrHead = tvCurrHead;
    this.tvCurrlat = tvCurrlat;
    this.tvCurrlon = tvCurrlon;
    this.tvDeslatvalue = tvDeslatvalue;
    this.tvDestHead = tvDestHead;
    this.tvDestlat = tvDestlat;
    this.tvDestlon = tvDestlon;
    this.tvDestlonvalue = tvDestlonvalue;
    this.tvDistanceMtrs = tvDistanceMtrs;
    this.tvLatvalue = tvLatvalue;
    this.tvLonvalue = tvLonvalue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffSpotDeclarationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffSpotDeclarationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; with attachToParent true it must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.off_spot_declaration_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffSpotDeclarationLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // id always holds the last id tried, so the error names the first absent child in this order:
    // if both checkBox and tv_lonvalue are missing, the message names checkBox.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.etDistance;
      AppCompatEditText etDistance = ViewBindings.findChildViewById(rootView, id);
      if (etDistance == null) {
        break missingId;
      }

      id = R.id.rlcurrlat;
      RelativeLayout rlcurrlat = ViewBindings.findChildViewById(rootView, id);
      if (rlcurrlat == null) {
        break missingId;
      }

      id = R.id.rlcurrlon;
      RelativeLayout rlcurrlon = ViewBindings.findChildViewById(rootView, id);
      if (rlcurrlon == null) {
        break missingId;
      }

      id = R.id.rllochead;
      RelativeLayout rllochead = ViewBindings.findChildViewById(rootView, id);
      if (rllochead == null) {
        break missingId;
      }

      // From here most ids use underscore form such as tv_curr_head while the fields stay camel
      // case; the error message follows the id, not the field name.
      id = R.id.tv_curr_head;
      TextView tvCurrHead = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrHead == null) {
        break missingId;
      }

      id = R.id.tv_currlat;
      TextView tvCurrlat = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrlat == null) {
        break missingId;
      }

      id = R.id.tv_currlon;
      TextView tvCurrlon = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrlon == null) {
        break missingId;
      }

      id = R.id.tv_deslatvalue;
      TextView tvDeslatvalue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeslatvalue == null) {
        break missingId;
      }

      id = R.id.tv_dest_head;
      TextView tvDestHead = ViewBindings.findChildViewById(rootView, id);
      if (tvDestHead == null) {
        break missingId;
      }

      id = R.id.tv_destlat;
      TextView tvDestlat = ViewBindings.findChildViewById(rootView, id);
      if (tvDestlat == null) {
        break missingId;
      }

      id = R.id.tv_destlon;
      TextView tvDestlon = ViewBindings.findChildViewById(rootView, id);
      if (tvDestlon == null) {
        break missingId;
      }

      id = R.id.tv_destlonvalue;
      TextView tvDestlonvalue = ViewBindings.findChildViewById(rootView, id);
      if (tvDestlonvalue == null) {
        break missingId;
      }

      // Looked up as AppCompatTextView while its neighbours are plain TextView, so a view of
      // another class under this id fails with ClassCastException instead of the missing-view
      // error.
      id = R.id.tvDistanceMtrs;
      AppCompatTextView tvDistanceMtrs = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceMtrs == null) {
        break missingId;
      }

      id = R.id.tv_latvalue;
      TextView tvLatvalue = ViewBindings.findChildViewById(rootView, id);
      if (tvLatvalue == null) {
        break missingId;
      }

      id = R.id.tv_lonvalue;
      TextView tvLonvalue = ViewBindings.findChildViewById(rootView, id);
      if (tvLonvalue == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; many neighbours share the
      // TextView type, so a swap would still compile and bind the wrong view to a field.
      return new OffSpotDeclarationLayoutBinding((FrameLayout) rootView, btnSubmit, checkBox,
          etDistance, rlcurrlat, rlcurrlon, rllochead, tvCurrHead, tvCurrlat, tvCurrlon,
          tvDeslatvalue, tvDestHead, tvDestlat, tvDestlon, tvDestlonvalue, tvDistanceMtrs,
          tvLatvalue, tvLonvalue);
    }
    // Builds the package:type/entry name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
