/*
 * Binds the activity_dashboard_drcs layout to eight typed, final view fields and its
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which looks up each id in
 * order and either constructs the binding with all views found or throws naming the first one
 * absent.
 */
package com.jalbenex.arcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.jalbenex.arcs.R;

import it.jbalzano.graphics.DonutProgress;

public final class ActivityDashboardDrcsBinding implements ViewBinding {
  /**
   * Returned from getRoot with the ConstraintLayout type, not just View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvPending;

  @NonNull
  public final DonutProgress donut;

  @NonNull
  public final AppCompatImageView ivApproved;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final AppCompatImageView ivPending;

  @NonNull
  public final AppCompatImageView ivRejected;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Reached only from bind, with every view already checked. Four parameters are
   * AppCompatImageView, so their order in the call must match the fields.
   */
  private ActivityDashboardDrcsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvPending, @NonNull DonutProgress donut,
      @NonNull AppCompatImageView ivApproved, @NonNull AppCompatImageView ivFilter,
      @NonNull AppCompatImageView ivPending, @NonNull AppCompatImageView ivRejected,
      @NonNull NestedScrollView nsvMain, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.cvPending = cvPending;
    this.donut = donut;
    this.ivApproved = ivApproved;
    this.ivFilter = ivFilter;
    this.ivPending = ivPending;
    this.ivRejected = ivRejected;
    this.nsvMain = nsvMain;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root tag's layout params are not applied until the caller attaches the
   * root somewhere.
   */
  @NonNull
  public static ActivityDashboardDrcsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardDrcsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root instead of parent. parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_dashboard_drcs, parent, false);
    // addView runs on parent directly, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree with a ConstraintLayout root that contains the eight ids, inflated here or
   * elsewhere.
   */
  @NonNull
  public static ActivityDashboardDrcsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Only a break leaves this block, since the success path returns inside it.
    missingId: {
      id = R.id.cvPending;
      MaterialCardView cvPending = ViewBindings.findChildViewById(rootView, R.id.cvPending);
      if (cvPending == null) {
        break missingId;
      }

      // This donut is assigned to a DonutProgress variable, so a view of another class under this
      // id would throw ClassCastException at this assignment.
      id = R.id.donut;
      DonutProgress donut = ViewBindings.findChildViewById(rootView, R.id.donut);
      if (donut == null) {
        break missingId;
      }

      id = R.id.ivApproved;
      AppCompatImageView ivApproved = ViewBindings.findChildViewById(rootView, R.id.ivApproved);
      if (ivApproved == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, R.id.ivFilter);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivPending;
      AppCompatImageView ivPending = ViewBindings.findChildViewById(rootView, R.id.ivPending);
      if (ivPending == null) {
        break missingId;
      }

      id = R.id.ivRejected;
      AppCompatImageView ivRejected = ViewBindings.findChildViewById(rootView, R.id.ivRejected);
      if (ivRejected == null) {
        break missingId;
      }

      id = R.id.nsvMain;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, R.id.nsvMain);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all eight lookups succeed, and throws
      // ClassCastException for a root of another class.
      return new ActivityDashboardDrcsBinding((ConstraintLayout) rootView, cvPending, donut,
          ivApproved, ivFilter, ivPending, ivRejected, nsvMain, toolbar);
    }
    // Resolves the id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
