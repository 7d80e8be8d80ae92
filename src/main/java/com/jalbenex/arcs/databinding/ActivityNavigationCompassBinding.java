/*
 * Wraps the view tree of the activity_navigation_compass layout in an object whose final public
 * fields point at 33 child views, with a ScrollView as the root. Instances come only from the
 * static entry points. inflate builds the layout with a LayoutInflater and hands the result to
 * bind, and bind can also be called directly on a tree inflated elsewhere. bind looks up every
 * expected child by resource id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find, so a returned binding never holds a null view. Instances share no
 * state; each keeps only the references it was built with.
 */
package com.jalbenex.arcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.jalbenex.arcs.R;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing this layout; the class
 * is final and its only constructor is private.
 */
public final class ActivityNavigationCompassBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView imageViewCompass;

  @NonNull
  public final ImageView imageViewCompassNeedle;

  @NonNull
  public final LinearLayout llDet;

  @NonNull
  public final ProgressBar progressLoader;

  /**
   * The RelativeLayout fields from here to rltrackDetails hold whatever bind found under their
   * ids, and the assignment there casts to RelativeLayout, so a view of another class under one of
   * these ids fails in bind rather than later.
   */
  @NonNull
  public final RelativeLayout rlcurrlat;

  @NonNull
  public final RelativeLayout rlcurrlon;

  @NonNull
  public final RelativeLayout rlimage;

  @NonNull
  public final RelativeLayout rllochead;

  @NonNull
  public final RelativeLayout rlnavdet;

  @NonNull
  public final RelativeLayout rlnavdetHead;

  @NonNull
  public final RelativeLayout rltrackDetails;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The TextView fields from here to tvTrkptvalue are references, not copies, so text set through
   * them changes the inflated views directly.
   */
  @NonNull
  public final TextView tvBearing;

  @NonNull
  public final TextView tvBearvalue;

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
  public final TextView tvDetails;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistancevalue;

  @NonNull
  public final TextView tvLatvalue;

  @NonNull
  public final TextView tvLonvalue;

  @NonNull
  public final TextView tvNavhead;

  @NonNull
  public final TextView tvNone;

  @NonNull
  public final TextView tvNone2;

  @NonNull
  public final TextView tvTrackPt;

  @NonNull
  public final TextView tvTrkptvalue;

  /**
   * Private, so every instance passes through bind's null checks first; most parameters share a
   * type, so a reordering here or at the call in bind would still compile but wire fields to the
   * wrong views.
   */
  private ActivityNavigationCompassBinding(@NonNull ScrollView rootView, @NonNull Button btnContinue,
      @NonNull ImageView imageViewCompass, @NonNull ImageView imageViewCompassNeedle,
      @NonNull LinearLayout llDet, @NonNull ProgressBar progressLoader,
      @NonNull RelativeLayout rlcurrlat, @NonNull RelativeLayout rlcurrlon,
      @NonNull RelativeLayout rlimage, @NonNull RelativeLayout rllochead,
      @NonNull RelativeLayout rlnavdet, @NonNull RelativeLayout rlnavdetHead,
      @NonNull RelativeLayout rltrackDetails, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvBearing, @NonNull TextView tvBearvalue, @NonNull TextView tvCurrHead,
      @NonNull TextView tvCurrlat, @NonNull TextView tvCurrlon, @NonNull TextView tvDeslatvalue,
      @NonNull TextView tvDestHead, @NonNull TextView tvDestlat, @NonNull TextView tvDestlon,
      @NonNull TextView tvDestlonvalue, @NonNull TextView tvDetails, @NonNull TextView tvDistance,
      @NonNull TextView tvDistancevalue, @NonNull TextView tvLatvalue, @NonNull TextView tvLonvalue,
      @NonNull TextView tvNavhead, @NonNull TextView tvNone, @NonNull TextView tvNone2,
      @NonNull TextView tvTrackPt, @NonNull TextView tvTrkptvalue) {
    // Plain stores with no checks of their own, because bind has already rejected nulls.
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.imageViewCompass = imageViewCompass;
    this.imageViewCompassNeedle = imageViewCompassNeedle;
    this.llDet = llDet;
    this.progressLoader = progressLoader;
    this.rlcurrlat = rlcurrlat;
    this.rlcurrlon = rlcurrlon;
    this.rlimage = rlimage;
    this.rllochead = rllochead;
    this.rlnavdet = rlnavdet;
    this.rlnavdetHead = rlnavdetHead;
    this.rltrackDetails = rltrackDetails;
    this.toolbar = toolbar;
    this.tvBearing = tvBearing;
    this.tvBearvalue = tvBearvalue;
    this.tvCurrHead = tvCurrHead;
    this.tvCurrlat = tvCurrlat;
    this.tvCurrlon = tvCurrlon;
    this.tvDeslatvalue = tvDeslatvalue;
    this.tvDestHead = tvDestHead;
    this.tvDestlat = tvDestlat;
    this.tvDestlon = tvDestlon;
    this.tvDestlonvalue = tvDestlonvalue;
    this.tvDetails = tvDetails;
    this.tvDistance = tvDistance;
    this.tvDistancevalue = tvDistancevalue;
    this.tvLatvalue = tvLatvalue;
    this.tvLonvalue = tvLonvalue;
    this.tvNavhead = tvNavhead;
    this.tvNone = tvNone;
    this.tvNone2 = tvNone2;
    this.tvTrackPt = tvTrackPt;
    this.tvTrkptvalue = tvTrkptvalue;
  }

  /**
   * Returns the same view that was passed to bind; after inflate with attachToParent true, this is
   * the child just added to parent, not parent itself.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the inflater has no container from which to
   * build layout params for the root element's layout_* attributes.
   */
  @NonNull
  public static ActivityNavigationCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, since it is dereferenced
   * to add the view.
   */
  @NonNull
  public static ActivityNavigationCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while leaving the actual add to the next step, and makes it return the layout root
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_navigation_compass, parent, false);
    // Attachment happens before bind, so if bind then throws for a missing view, the root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any mismatch between the layout file and the ids expected here surfaces at this call as a
    // NullPointerException.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 33 ids, not only one produced by inflate, but
   * rootView itself must be a ScrollView because it is cast in the last step.
   */
  @NonNull
  public static ActivityNavigationCompassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one exit: a break skips the return and falls
    // through to the throw after the block, with id still holding the id that failed.
    missingId: {
      // id is assigned before each lookup so that, after a break, it names the view that was
      // missing rather than the last one found.
      id = R.id.btn_continue;
      // findChildViewById searches the views below rootView, not rootView itself; a view with this
      // id but a class other than Button throws ClassCastException here instead of yielding null.
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in declaration order and stop at the first null, so only one missing id is
      // ever reported.
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.imageViewCompass;
      ImageView imageViewCompass = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCompass == null) {
        break missingId;
      }

      id = R.id.imageViewCompassNeedle;
      ImageView imageViewCompassNeedle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCompassNeedle == null) {
        break missingId;
      }

      id = R.id.ll_det;
      LinearLayout llDet = ViewBindings.findChildViewById(rootView, id);
      if (llDet == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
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

      id = R.id.rlimage;
      RelativeLayout rlimage = ViewBindings.findChildViewById(rootView, id);
      if (rlimage == null) {
        break missingId;
      }

      id = R.id.rllochead;
      RelativeLayout rllochead = ViewBindings.findChildViewById(rootView, id);
      if (rllochead == null) {
        break missingId;
      }

      id = R.id.rlnavdet;
      RelativeLayout rlnavdet = ViewBindings.findChildViewById(rootView, id);
      if (rlnavdet == null) {
        break missingId;
      }

      // Local and field names are the ids with underscores removed and the following letter
      // capitalised, for example rlnavdet_head becomes rlnavdetHead and tv_trackPt becomes
      // tvTrackPt.
      id = R.id.rlnavdet_head;
      RelativeLayout rlnavdetHead = ViewBindings.findChildViewById(rootView, id);
      if (rlnavdetHead == null) {
        break missingId;
      }

      id = R.id.rltrack_details;
      RelativeLayout rltrackDetails = ViewBindings.findChildViewById(rootView, id);
      if (rltrackDetails == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Example of ordering: if both tv_bearing and tv_none are absent, the break happens here
      // with id equal to R.id.tv_bearing, and tv_none is never checked.
      id = R.id.tv_bearing;
      TextView tvBearing = ViewBindings.findChildViewById(rootView, id);
      if (tvBearing == null) {
        break missingId;
      }

      id = R.id.tv_bearvalue;
      TextView tvBearvalue = ViewBindings.findChildViewById(rootView, id);
      if (tvBearvalue == null) {
        break missingId;
      }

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

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distancevalue;
      TextView tvDistancevalue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistancevalue == null) {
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

      id = R.id.tv_navhead;
      TextView tvNavhead = ViewBindings.findChildViewById(rootView, id);
      if (tvNavhead == null) {
        break missingId;
      }

      id = R.id.tv_none;
      TextView tvNone = ViewBindings.findChildViewById(rootView, id);
      if (tvNone == null) {
        break missingId;
      }

      id = R.id.tv_none2;
      TextView tvNone2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNone2 == null) {
        break missingId;
      }

      id = R.id.tv_trackPt;
      TextView tvTrackPt = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackPt == null) {
        break missingId;
      }

      id = R.id.tv_trkptvalue;
      TextView tvTrkptvalue = ViewBindings.findChildViewById(rootView, id);
      if (tvTrkptvalue == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned non-null; the ScrollView cast is the one step
      // outside the null checks, so a root of another type throws ClassCastException instead of
      // the missing-id message.
      return new ActivityNavigationCompassBinding((ScrollView) rootView, btnContinue,
          imageViewCompass, imageViewCompassNeedle, llDet, progressLoader, rlcurrlat, rlcurrlon,
          rlimage, rllochead, rlnavdet, rlnavdetHead, rltrackDetails, toolbar, tvBearing,
          tvBearvalue, tvCurrHead, tvCurrlat, tvCurrlon, tvDeslatvalue, tvDestHead, tvDestlat,
          tvDestlon, tvDestlonvalue, tvDetails, tvDistance, tvDistancevalue, tvLatvalue, tvLonvalue,
          tvNavhead, tvNone, tvNone2, tvTrackPt, tvTrkptvalue);
    }
    // getResourceName turns the int id into a name of the form package:type/entry, so a missing
    // tv_bearing is reported with id/tv_bearing in the text; it throws Resources.NotFoundException
    // if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull contract, so a caller that must
    // tolerate a missing view has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
