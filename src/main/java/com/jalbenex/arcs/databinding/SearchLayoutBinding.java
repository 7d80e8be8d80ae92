/*
 * Binds search_layout, a frame holding a search button and an editable text field, to two typed
 * fields. inflate builds the tree and bind resolves both children by id, button first, throwing
 * with the resource name of the first one that is missing.
 */
package com.jalbenex.arcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalbenex.arcs.R;

public final class SearchLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSearch;

  /**
   * Only the reference is held; nothing in this class reads or checks the field's text.
   */
  @NonNull
  public final AppCompatEditText etPlot;

  private SearchLayoutBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnSearch,
      @NonNull AppCompatEditText etPlot) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etPlot = etPlot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // The button is checked first, so when both children are absent the message names btnSearch.
    missingId: {
      id = R.id.btnSearch;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etPlot;
      AppCompatEditText etPlot = ViewBindings.findChildViewById(rootView, id);
      if (etPlot == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout.
      return new SearchLayoutBinding((FrameLayout) rootView, btnSearch, etPlot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
