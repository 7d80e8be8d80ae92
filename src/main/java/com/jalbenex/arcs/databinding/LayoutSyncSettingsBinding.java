/*
 * Binds the layout_sync_settings tree, a FrameLayout root holding an AppCompatImageView and a
 * SwitchMaterial. inflate creates the tree and passes it to bind. bind finds ivCancel and then
 * switchAutoSync, and returns an instance only when both exist. Otherwise it throws
 * NullPointerException with the resource name of the first missing ID.
 */
package com.jalbenex.arcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.jalbenex.arcs.R;

public final class LayoutSyncSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final SwitchMaterial switchAutoSync;

  private LayoutSyncSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivCancel, @NonNull SwitchMaterial switchAutoSync) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.switchAutoSync = switchAutoSync;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSyncSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSyncSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; attaching is left to the branch below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sync_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSyncSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the most recent search, so a break out of this block names exactly
    // the view that was absent.
    missingId: {
      id = R.id.ivCancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.switchAutoSync;
      // A view under this ID that is not a SwitchMaterial fails with ClassCastException here, not
      // with the missing-view error.
      SwitchMaterial switchAutoSync = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoSync == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout for this cast to succeed.
      return new LayoutSyncSettingsBinding((FrameLayout) rootView, ivCancel, switchAutoSync);
    }
    // getResourceName converts the int ID into its package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
