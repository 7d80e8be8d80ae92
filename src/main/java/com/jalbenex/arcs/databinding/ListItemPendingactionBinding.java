/*
 * Binds the list_item_pendingaction tree, a MaterialCardView root with one AppCompatButton.
 * inflate creates the tree and delegates to bind. bind searches only for btnAction and takes
 * cvMain from the root itself. A missing button is the only case that reaches the
 * NullPointerException at the end.
 */
package com.jalbenex.arcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalbenex.arcs.R;

public final class ListItemPendingactionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatButton btnAction;

  /**
   * This is the same object as rootView, so cvMain and getRoot() return one instance.
   */
  @NonNull
  public final MaterialCardView cvMain;

  private ListItemPendingactionBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatButton btnAction, @NonNull MaterialCardView cvMain) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.cvMain = cvMain;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPendingactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPendingactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; when attachToParent is true it must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.list_item_pendingaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPendingactionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only search, so a break out of this block always names btnAction.
      id = R.id.btnAction;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by search; a root that is not a MaterialCardView
      // throws ClassCastException here.
      MaterialCardView cvMain = (MaterialCardView) rootView;

      return new ListItemPendingactionBinding((MaterialCardView) rootView, btnAction, cvMain);
    }
    // getResourceName gives the package:type/entry form of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
