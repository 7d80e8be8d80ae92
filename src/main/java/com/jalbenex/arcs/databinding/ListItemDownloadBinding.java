/*
 * Binds the list_item_download tree, whose root is a MaterialCardView holding a MaterialButton, a
 * ProgressBar and two AppCompatTextViews. inflate builds the tree and hands it to bind. The
 * three-argument form lets the root take LayoutParams from its parent. bind searches the four
 * children in a fixed order and throws NullPointerException naming the first absent ID, so each
 * field of a returned instance is non-null.
 */
package com.jalbenex.arcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalbenex.arcs.R;

/**
 * getRoot returns the MaterialCardView type, so callers can use card methods on the root without a
 * cast.
 */
public final class ListItemDownloadBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvPlots;

  @NonNull
  public final AppCompatTextView tvVillage;

  private ListItemDownloadBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnDownload, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvPlots, @NonNull AppCompatTextView tvVillage) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.progressBar = progressBar;
    this.tvPlots = tvPlots;
    this.tvVillage = tvVillage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards by addView, so parent must be non-null when it is true;
    // with false the row is left unattached for its container to add.
    View root = inflater.inflate(R.layout.list_item_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDownloadBinding bind(@NonNull View rootView) {
    int id;
    // Search order is btnDownload, progressBar, tvPlots, tvVillage; id is set before each search
    // so a break reports the first one that was absent.
    missingId: {
      id = R.id.btnDownload;
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The ProgressBar is looked up like the other children and must exist in the layout even if
      // it is hidden; a missing one stops bind.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvPlots;
      AppCompatTextView tvPlots = ViewBindings.findChildViewById(rootView, id);
      if (tvPlots == null) {
        break missingId;
      }

      id = R.id.tvVillage;
      AppCompatTextView tvVillage = ViewBindings.findChildViewById(rootView, id);
      if (tvVillage == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the root must be a MaterialCardView or this
      // cast throws ClassCastException.
      return new ListItemDownloadBinding((MaterialCardView) rootView, btnDownload, progressBar,
          tvPlots, tvVillage);
    }
    // Reports the resource name of the ID left in id by the failed search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
