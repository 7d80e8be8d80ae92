/*
 * Holds typed references to the views of the list_item_surveys_dashboard layout: a card root, an
 * action button, a button row and five text views. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up each child by id and calls the private constructor
 * only after all of them are found, so every public field of an instance is non-null. If a child
 * is absent, bind throws with that id's resource name instead of returning a partly filled object.
 */
package com.jalbenex.arcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalbenex.arcs.R;

public final class ListItemSurveysDashboardBinding implements ViewBinding {
  /**
   * The card returned by getRoot; bind gets it by casting the view it receives, so a root of any
   * other class fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatButton btnTakeAction;

  /**
   * Not a child lookup: bind fills this from the root itself, so it is the very same object as
   * rootView.
   */
  @NonNull
  public final MaterialCardView cvMain;

  @NonNull
  public final LinearLayoutCompat llButtons;

  @NonNull
  public final AppCompatTextView tvDistrict;

  @NonNull
  public final AppCompatTextView tvFarmerName;

  @NonNull
  public final AppCompatTextView tvKhatian;

  @NonNull
  public final AppCompatTextView tvTahasil;

  @NonNull
  public final AppCompatTextView tvVillage;

  private ListItemSurveysDashboardBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatButton btnTakeAction, @NonNull MaterialCardView cvMain,
      @NonNull LinearLayoutCompat llButtons, @NonNull AppCompatTextView tvDistrict,
      @NonNull AppCompatTextView tvFarmerName, @NonNull AppCompatTextView tvKhatian,
      @NonNull AppCompatTextView tvTahasil, @NonNull AppCompatTextView tvVillage) {
    this.rootView = rootView;
    this.btnTakeAction = btnTakeAction;
    this.cvMain = cvMain;
    this.llButtons = llButtons;
    this.tvDistrict = tvDistrict;
    this.tvFarmerName = tvFarmerName;
    this.tvKhatian = tvKhatian;
    this.tvTahasil = tvTahasil;
    this.tvVillage = tvVillage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSurveysDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached; the caller must
    // add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSurveysDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params that suit
    // the parent while leaving attachment to the next lines; attachToParent true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.list_item_surveys_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share bind, so a layout missing a view fails the same way whichever
    // entry point is used.
    return bind(root);
  }

  @NonNull
  public static ListItemSurveysDashboardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Lookups run in the written order and id holds the last one tried, so a break reports the
    // first absent view: with both llButtons and tvVillage missing, the message names llButtons.
    missingId: {
      id = R.id.btnTakeAction;
      AppCompatButton btnTakeAction = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeAction == null) {
        break missingId;
      }

      // The card is the root view itself, so it is cast rather than searched for among the
      // descendants.
      MaterialCardView cvMain = (MaterialCardView) rootView;

      id = R.id.llButtons;
      LinearLayoutCompat llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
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

      id = R.id.tvTahasil;
      AppCompatTextView tvTahasil = ViewBindings.findChildViewById(rootView, id);
      if (tvTahasil == null) {
        break missingId;
      }

      id = R.id.tvVillage;
      AppCompatTextView tvVillage = ViewBindings.findChildViewById(rootView, id);
      if (tvVillage == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is cast again here for the
      // rootView field.
      return new ListItemSurveysDashboardBinding((MaterialCardView) rootView, btnTakeAction, cvMain,
          llButtons, tvDistrict, tvFarmerName, tvKhatian, tvTahasil, tvVillage);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // element in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
