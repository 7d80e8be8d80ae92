/*
 * Exposes the six children of survey_possible_layout as typed fields: two progress bars, a submit
 * button, two material radio buttons and a radio group. inflate builds the tree and bind resolves
 * the children one by one in that order, throwing on the first that is missing. Each field of a
 * built instance therefore refers to a real view. The radio buttons and the group are stored
 * separately, and this class sets up no selection or link between them.
 */
package com.jalbenex.arcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.jalbenex.arcs.R;

public final class SurveyPossibleLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field keeps the id's spelling, Progress1 with an upper-case P, as does Progress2 below.
   */
  @NonNull
  public final ProgressBar Progress1;

  @NonNull
  public final ProgressBar Progress2;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * rbAway and rbBoundary are looked up on their own, apart from rgSurvey; whether they sit inside
   * that group depends on the layout, not on this class.
   */
  @NonNull
  public final MaterialRadioButton rbAway;

  @NonNull
  public final MaterialRadioButton rbBoundary;

  @NonNull
  public final RadioGroup rgSurvey;

  private SurveyPossibleLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar Progress1, @NonNull ProgressBar Progress2,
      @NonNull MaterialButton btnSubmit, @NonNull MaterialRadioButton rbAway,
      @NonNull MaterialRadioButton rbBoundary, @NonNull RadioGroup rgSurvey) {
    this.rootView = rootView;
    this.Progress1 = Progress1;
    this.Progress2 = Progress2;
    this.btnSubmit = btnSubmit;
    this.rbAway = rbAway;
    this.rbBoundary = rbBoundary;
    this.rgSurvey = rgSurvey;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyPossibleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyPossibleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; attaching afterwards requires that parent
    // to be non-null.
    View root = inflater.inflate(R.layout.survey_possible_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyPossibleLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Checks follow the field order, so with both Progress2 and rgSurvey absent the message names
    // Progress2.
    missingId: {
      id = R.id.Progress1;
      ProgressBar Progress1 = ViewBindings.findChildViewById(rootView, id);
      if (Progress1 == null) {
        break missingId;
      }

      id = R.id.Progress2;
      ProgressBar Progress2 = ViewBindings.findChildViewById(rootView, id);
      if (Progress2 == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rbAway;
      MaterialRadioButton rbAway = ViewBindings.findChildViewById(rootView, id);
      if (rbAway == null) {
        break missingId;
      }

      id = R.id.rbBoundary;
      MaterialRadioButton rbBoundary = ViewBindings.findChildViewById(rootView, id);
      if (rbBoundary == null) {
        break missingId;
      }

      id = R.id.rgSurvey;
      RadioGroup rgSurvey = ViewBindings.findChildViewById(rootView, id);
      if (rgSurvey == null) {
        break missingId;
      }

      // Progress1 and Progress2 share a type, as do rbAway and rbBoundary, so swapping either pair
      // here would compile and bind the wrong view.
      return new SurveyPossibleLayoutBinding((FrameLayout) rootView, Progress1, Progress2,
          btnSubmit, rbAway, rbBoundary, rgSurvey);
    }
    // The exception carries the full package:type/entry name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
