/*
 * Gives typed access to the survey list screen's root and its twelve named children: toolbar,
 * filter and search icons, list, progress and empty-state frames, bottom card and text fields.
 * Callers get an instance from inflate, which builds the tree from the layout and passes it to
 * bind, or from bind directly on an existing tree. bind looks the children up one at a time in a
 * fixed order and only constructs the binding once all of them are found. Every field is final, so
 * the binding keeps referring to the same view objects for its whole life.
 */
package com.jalbenex.arcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalbenex.arcs.R;

public final class ActivitySurveyListBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, so the root cannot be replaced after construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView bottomCard;

  @NonNull
  public final MaterialButton btnShowAll;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayoutCompat llProgressView;

  @NonNull
  public final FrameLayout noRecordFound;

  @NonNull
  public final FrameLayout progressDialog;

  @NonNull
  public final RecyclerView rvSurveyList;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvVillageName;

  /**
   * Only bind calls this, so each argument is known to be non-null and to come from the same tree.
   */
  private ActivitySurveyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView bottomCard, @NonNull MaterialButton btnShowAll,
      @NonNull FrameLayout frame, @NonNull AppCompatImageView ivFilter,
      @NonNull AppCompatImageView ivSearch, @NonNull LinearLayoutCompat llProgressView,
      @NonNull FrameLayout noRecordFound, @NonNull FrameLayout progressDialog,
      @NonNull RecyclerView rvSurveyList, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvVillageName) {
    this.rootView = rootView;
    this.bottomCard = bottomCard;
    this.btnShowAll = btnShowAll;
    this.frame = frame;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.llProgressView = llProgressView;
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
  public static ActivitySurveyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root has no
    // parent-derived layout parameters until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching, when requested, is done separately below, which
    // means a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_survey_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup happens after any attach, so a missing child throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so leaving the block early leaves id set to the
    // view that was absent. Views found before that point are dropped.
    missingId: {
      id = R.id.bottomCard;
      MaterialCardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.btnShowAll;
      MaterialButton btnShowAll = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAll == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llProgressView;
      // The lookup casts to the declared type, so an element with this id but a different view
      // class in the layout would fail with a ClassCastException rather than the missing-view
      // message.
      LinearLayoutCompat llProgressView = ViewBindings.findChildViewById(rootView, id);
      if (llProgressView == null) {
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
      // The list is required like every other child, so a layout variant without it cannot be
      // bound at all.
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

      // The root is cast to ConstraintLayout, so bind accepts only a tree whose top view is one.
      return new ActivitySurveyListBinding((ConstraintLayout) rootView, bottomCard, btnShowAll,
          frame, ivFilter, ivSearch, llProgressView, noRecordFound, progressDialog, rvSurveyList,
          toolbar, tvDate, tvVillageName);
    }
    // If ivSearch were absent, for example, id would still hold R.id.ivSearch, and getResourceName
    // would turn it into a readable name such as package:id/ivSearch for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
