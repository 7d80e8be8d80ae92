/*
 * Binds the activity_reverted_plots layout, whose root is a ConstraintLayout, to seven final view
 * fields: three FrameLayouts (frame, noRecordFound, progressDialog), the RecyclerView
 * rvSurveyList, a MaterialToolbar and two AppCompatTextViews. inflate builds the tree and hands it
 * to bind. bind checks each id in field order and throws a NullPointerException naming the first
 * missing one, so every field of a returned instance is non-null.
 */
package com.jalbenex.arcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.jalbenex.arcs.R;

public final class ActivityRevertedPlotsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  /**
   * Typed FrameLayout, so bind requires the view under this id to be a FrameLayout or a subclass;
   * any other class throws ClassCastException there.
   */
  @NonNull
  public final FrameLayout noRecordFound;

  @NonNull
  public final FrameLayout progressDialog;

  @NonNull
  public final RecyclerView rvSurveyList;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Typed AppCompatTextView, which is narrower than TextView, so a plain TextView under the tvDate
   * or tvVillageName id fails the cast in bind.
   */
  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvVillageName;

  /**
   * Private, so instances are built only by bind; several parameters share a type, so their order
   * must match the call in bind exactly.
   */
  private ActivityRevertedPlotsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frame, @NonNull FrameLayout noRecordFound,
      @NonNull FrameLayout progressDialog, @NonNull RecyclerView rvSurveyList,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvVillageName) {
    this.rootView = rootView;
    this.frame = frame;
    this.noRecordFound = noRecordFound;
    this.progressDialog = progressDialog;
    this.rvSurveyList = rvSurveyList;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvVillageName = tvVillageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRevertedPlotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRevertedPlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; adding the view to it is a separate step that needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reverted_plots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRevertedPlotsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if progressDialog is absent, the break happens with id equal to
    // R.id.progressDialog, and rvSurveyList and the later ids are never looked up.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.noRecordFound;
      FrameLayout noRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (noRecordFound == null) {
        break missingId;
      }

      id = R.id.progressDialog;
      FrameLayout progressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.rvSurveyList;
      RecyclerView rvSurveyList = ViewBindings.findChildViewById(rootView, id);
      if (rvSurveyList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvVillageName;
      AppCompatTextView tvVillageName = ViewBindings.findChildViewById(rootView, id);
      if (tvVillageName == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded; the ConstraintLayout cast is the one check
      // left unguarded by the label.
      return new ActivityRevertedPlotsBinding((ConstraintLayout) rootView, frame, noRecordFound,
          progressDialog, rvSurveyList, toolbar, tvDate, tvVillageName);
    }
    // getResourceName gives the full package:type/entry name of the failed id for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
