/*
 * Builds a typed handle on the activity_draft_items_list layout. inflate creates the view tree and
 * passes its root to bind. bind finds five child views under it by ID and passes them, with the
 * root cast to ConstraintLayout, to the private constructor. A missing view stops the build with
 * an exception, so no half-filled instance is ever made.
 */
package com.jalbenex.arcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.jalbenex.arcs.R;

/**
 * Holds direct references to the ID-carrying views of the activity_draft_items_list layout. All
 * fields are non-null because bind refuses to build an instance with any view missing.
 */
public final class ActivityDraftItemsListBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final AppCompatTextView noRecordFound;

  @NonNull
  public final ProgressBar progressDialog;

  @NonNull
  public final RecyclerView rvDraftList;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityDraftItemsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSettings, @NonNull AppCompatTextView noRecordFound,
      @NonNull ProgressBar progressDialog, @NonNull RecyclerView rvDraftList,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.ivSettings = ivSettings;
    this.noRecordFound = noRecordFound;
    this.progressDialog = progressDialog;
    this.rvDraftList = rvDraftList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's own layout_ attributes have no parent to resolve
   * against and are not applied.
   */
  @NonNull
  public static ActivityDraftItemsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraftItemsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout parameters; attachToRoot stays false
    // and attaching happens through addView. attachToParent true with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_draft_items_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraftItemsListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so on a break it names the view that was not found.
    // Lookups run from ivSettings to toolbar, and the first gap stops the search.
    missingId: {
      id = R.id.ivSettings;
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.noRecordFound;
      AppCompatTextView noRecordFound = ViewBindings.findChildViewById(rootView, id);
      if (noRecordFound == null) {
        break missingId;
      }

      id = R.id.progressDialog;
      ProgressBar progressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.rvDraftList;
      RecyclerView rvDraftList = ViewBindings.findChildViewById(rootView, id);
      if (rvDraftList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes only after all five children are found. A root of another
      // type throws ClassCastException here.
      return new ActivityDraftItemsListBinding((ConstraintLayout) rootView, ivSettings,
          noRecordFound, progressDialog, rvDraftList, toolbar);
    }
    // The message carries the full resource name, for example com.jalbenex.arcs:id/rvDraftList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
