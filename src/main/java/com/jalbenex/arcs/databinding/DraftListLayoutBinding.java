/*
 * Holds typed, non-null references to the views of the draft_list_layout resource: a CardView root
 * with two AppCompatButtons and nine AppCompatTextViews. An instance comes from one of two routes.
 * inflate builds the view tree and passes it to bind, or bind is called directly on a tree that is
 * already inflated. bind checks each required child in a fixed order and stops at the first one
 * missing, so every public field is set once the constructor runs. The root card is reachable both
 * through getRoot and through cvMain.
 */
package com.jalbenex.arcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbenex.arcs.R;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the inflated root through
 * getRoot.
 */
public final class DraftListLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnSync;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for a
   * child, so cvMain and getRoot() always return one instance.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final AppCompatTextView tvAreaReported;

  @NonNull
  public final AppCompatTextView tvDistrict;

  @NonNull
  public final AppCompatTextView tvFarmerName;

  @NonNull
  public final AppCompatTextView tvKhatian;

  @NonNull
  public final AppCompatTextView tvPlot;

  @NonNull
  public final AppCompatTextView tvRemarks;

  @NonNull
  public final AppCompatTextView tvTahasil;

  @NonNull
  public final AppCompatTextView tvTotArea;

  @NonNull
  public final AppCompatTextView tvVillage;

  /**
   * Private, so the only way to build an instance is through bind, after each argument has been
   * found.
   */
  private DraftListLayoutBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnDelete,
      @NonNull AppCompatButton btnSync, @NonNull CardView cvMain,
      @NonNull AppCompatTextView tvAreaReported, @NonNull AppCompatTextView tvDistrict,
      @NonNull AppCompatTextView tvFarmerName, @NonNull AppCompatTextView tvKhatian,
      @NonNull AppCompatTextView tvPlot, @NonNull AppCompatTextView tvRemarks,
      @NonNull AppCompatTextView tvTahasil, @NonNull AppCompatTextView tvTotArea,
      @NonNull AppCompatTextView tvVillage) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSync = btnSync;
    this.cvMain = cvMain;
    this.tvAreaReported = tvAreaReported;
    this.tvDistrict = tvDistrict;
    this.tvFarmerName = tvFarmerName;
    this.tvKhatian = tvKhatian;
    this.tvPlot = tvPlot;
    this.tvRemarks = tvRemarks;
    this.tvTahasil = tvTahasil;
    this.tvTotArea = tvTotArea;
    this.tvVillage = tvVillage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams for the root, so the
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: the parent still supplies the root's
    // LayoutParams, and the add happens separately below.
    View root = inflater.inflate(R.layout.draft_list_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a required view is missing the exception is thrown with root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static DraftListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break therefore leaves id holding the ID
    // of the absent view and jumps to the throw after the block. Only the first missing view in
    // this order is reported, even if later ones are also absent.
    missingId: {
      id = R.id.btnDelete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSync;
      AppCompatButton btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      // No lookup and no id update are needed here; if the root is not a CardView this cast throws
      // ClassCastException instead of the missing-view error.
      CardView cvMain = (CardView) rootView;

      id = R.id.tvAreaReported;
      AppCompatTextView tvAreaReported = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaReported == null) {
        break missingId;
      }

      id = R.id.tvDistrict;
      AppCompatTextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tvFarmerName;
      AppCompatTextView tvFarmerName = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmerName == null) {
        break missingId;
      }

      id = R.id.tvKhatian;
      AppCompatTextView tvKhatian = ViewBindings.findChildViewById(rootView, id);
      if (tvKhatian == null) {
        break missingId;
      }

      id = R.id.tvPlot;
      AppCompatTextView tvPlot = ViewBindings.findChildViewById(rootView, id);
      if (tvPlot == null) {
        break missingId;
      }

      id = R.id.tvRemarks;
      AppCompatTextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tvTahasil;
      AppCompatTextView tvTahasil = ViewBindings.findChildViewById(rootView, id);
      if (tvTahasil == null) {
        break missingId;
      }

      id = R.id.tvTotArea;
      AppCompatTextView tvTotArea = ViewBindings.findChildViewById(rootView, id);
      if (tvTotArea == null) {
        break missingId;
      }

      id = R.id.tvVillage;
      AppCompatTextView tvVillage = ViewBindings.findChildViewById(rootView, id);
      if (tvVillage == null) {
        break missingId;
      }

      // Reached only after all eleven child lookups returned non-null.
      return new DraftListLayoutBinding((CardView) rootView, btnDelete, btnSync, cvMain,
          tvAreaReported, tvDistrict, tvFarmerName, tvKhatian, tvPlot, tvRemarks, tvTahasil,
          tvTotArea, tvVillage);
    }
    // getResourceName turns the int ID into a package:type/entry string, so a missing tvPlot is
    // reported with a name ending in id/tvPlot.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException needs no throws clause on bind, and its message carries
    // the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
