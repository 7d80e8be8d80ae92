/*
 * Binds the activity_dashboard layout to eighteen typed view fields and a ConstraintLayout root,
 * all final and set once by the private constructor. inflate creates the tree without letting the
 * inflater attach it, optionally adds it to a parent by hand, and hands it to bind. bind searches
 * for each id in a fixed order and throws on the first one absent, so an instance always has every
 * field filled. The root returned by getRoot is the view bind received.
 */
package com.jalbenex.arcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.jalbenex.arcs.R;
import com.jalbenex.arcs.ui.widgets.BetterDonut;

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Only reachable through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvDownload;

  @NonNull
  public final MaterialCardView cvDraft;

  @NonNull
  public final MaterialCardView cvPending;

  @NonNull
  public final MaterialCardView cvReverted;

  @NonNull
  public final BetterDonut donut;

  @NonNull
  public final AppCompatImageView ivApproved;

  @NonNull
  public final AppCompatImageView ivFilter;

  @NonNull
  public final AppCompatImageView ivLogOut;

  @NonNull
  public final AppCompatImageView ivPending;

  @NonNull
  public final AppCompatImageView ivReverted;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCompleteCount;

  @NonNull
  public final AppCompatTextView tvDesignation;

  @NonNull
  public final AppCompatTextView tvPendingCount;

  @NonNull
  public final AppCompatTextView tvReverted;

  @NonNull
  public final AppCompatTextView tvTotalPlots;

  @NonNull
  public final AppCompatTextView tvUsername;

  /**
   * Private, so bind is the only source of instances. The parameter list holds four
   * MaterialCardView, five AppCompatImageView and six AppCompatTextView, so reordering arguments
   * of the same type in bind would compile but bind the wrong views to fields.
   */
  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvDownload, @NonNull MaterialCardView cvDraft,
      @NonNull MaterialCardView cvPending, @NonNull MaterialCardView cvReverted,
      @NonNull BetterDonut donut, @NonNull AppCompatImageView ivApproved,
      @NonNull AppCompatImageView ivFilter, @NonNull AppCompatImageView ivLogOut,
      @NonNull AppCompatImageView ivPending, @NonNull AppCompatImageView ivReverted,
      @NonNull NestedScrollView nsvMain, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView tvCompleteCount, @NonNull AppCompatTextView tvDesignation,
      @NonNull AppCompatTextView tvPendingCount, @NonNull AppCompatTextView tvReverted,
      @NonNull AppCompatTextView tvTotalPlots, @NonNull AppCompatTextView tvUsername) {
    this.rootView = rootView;
    this.cvDownload = cvDownload;
    this.cvDraft = cvDraft;
    this.cvPending = cvPending;
    this.cvReverted = cvReverted;
    this.donut = donut;
    this.ivApproved = ivApproved;
    this.ivFilter = ivFilter;
    this.ivLogOut = ivLogOut;
    this.ivPending = ivPending;
    this.ivReverted = ivReverted;
    this.nsvMain = nsvMain;
    this.toolbar = toolbar;
    this.tvCompleteCount = tvCompleteCount;
    this.tvDesignation = tvDesignation;
    this.tvPendingCount = tvPendingCount;
    this.tvReverted = tvReverted;
    this.tvTotalPlots = tvTotalPlots;
    this.tvUsername = tvUsername;
  }

  /**
   * Returns the stored root unchanged.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument form with a null parent and false, so the root tag's
   * layout_ attributes produce no layout params yet.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout root itself,
    // while a non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // Manual attach: addView runs on parent directly, so true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view makes this throw, so inflate never returns a partial binding.
    return bind(root);
  }

  /**
   * Can also be called on a tree inflated elsewhere, as long as its root is a ConstraintLayout
   * containing all eighteen ids.
   */
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The success path returns inside the block, so leaving it always means a lookup returned null
    // and id holds that lookup's id.
    missingId: {
      // Order matters only for error reporting. If cvDraft and tvUsername are both missing, the
      // walk stops at cvDraft and tvUsername is never searched for.
      id = R.id.cvDownload;
      MaterialCardView cvDownload = ViewBindings.findChildViewById(rootView, R.id.cvDownload);
      if (cvDownload == null) {
        break missingId;
      }

      id = R.id.cvDraft;
      MaterialCardView cvDraft = ViewBindings.findChildViewById(rootView, R.id.cvDraft);
      if (cvDraft == null) {
        break missingId;
      }

      id = R.id.cvPending;
      MaterialCardView cvPending = ViewBindings.findChildViewById(rootView, R.id.cvPending);
      if (cvPending == null) {
        break missingId;
      }

      id = R.id.cvReverted;
      MaterialCardView cvReverted = ViewBindings.findChildViewById(rootView, R.id.cvReverted);
      if (cvReverted == null) {
        break missingId;
      }

      // The result is assigned to a BetterDonut variable, so a view with this id of a different
      // class would fail with ClassCastException here rather than return null.
      id = R.id.donut;
      BetterDonut donut = ViewBindings.findChildViewById(rootView, R.id.donut);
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

      id = R.id.ivLogOut;
      AppCompatImageView ivLogOut = ViewBindings.findChildViewById(rootView, R.id.ivLogOut);
      if (ivLogOut == null) {
        break missingId;
      }

      id = R.id.ivPending;
      AppCompatImageView ivPending = ViewBindings.findChildViewById(rootView, R.id.ivPending);
      if (ivPending == null) {
        break missingId;
      }

      // ivReverted and tvReverted are separate ids, so the layout must define both.
      id = R.id.ivReverted;
      AppCompatImageView ivReverted = ViewBindings.findChildViewById(rootView, R.id.ivReverted);
      if (ivReverted == null) {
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

      id = R.id.tvCompleteCount;
      AppCompatTextView tvCompleteCount = ViewBindings.findChildViewById(rootView, R.id.tvCompleteCount);
      if (tvCompleteCount == null) {
        break missingId;
      }

      id = R.id.tvDesignation;
      AppCompatTextView tvDesignation = ViewBindings.findChildViewById(rootView, R.id.tvDesignation);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.tvPendingCount;
      AppCompatTextView tvPendingCount = ViewBindings.findChildViewById(rootView, R.id.tvPendingCount);
      if (tvPendingCount == null) {
        break missingId;
      }

      id = R.id.tvReverted;
      AppCompatTextView tvReverted = ViewBindings.findChildViewById(rootView, R.id.tvReverted);
      if (tvReverted == null) {
        break missingId;
      }

      id = R.id.tvTotalPlots;
      AppCompatTextView tvTotalPlots = ViewBindings.findChildViewById(rootView, R.id.tvTotalPlots);
      if (tvTotalPlots == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, R.id.tvUsername);
      if (tvUsername == null) {
        break missingId;
      }

      // Only reached after all eighteen checks. The cast to ConstraintLayout can still throw
      // ClassCastException for a root of another class.
      return new ActivityDashboardBinding((ConstraintLayout) rootView, cvDownload, cvDraft,
          cvPending, cvReverted, donut, ivApproved, ivFilter, ivLogOut, ivPending, ivReverted,
          nsvMain, toolbar, tvCompleteCount, tvDesignation, tvPendingCount, tvReverted,
          tvTotalPlots, tvUsername);
    }
    // getResourceName gives the readable name of the missing id, so the message identifies it as
    // it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
