/*
 * Wraps a View tree inflated from R.layout.activity_survey_action and exposes 55 of its
 * descendants as typed final fields, so callers can skip their own findViewById calls. The inflate
 * overloads create the tree and hand its root to bind. bind looks up each required id in a fixed
 * order and calls the private constructor only once every lookup has succeeded. A missing id ends
 * the whole binding with an exception, so an instance never holds a null view. Every field is set
 * once in the constructor and never reassigned, so one instance stays tied to one tree for its
 * whole life.
 */
package com.jalbenex.arcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputLayout;
import com.jalbenex.arcs.R;

/**
 * Holds one tree's root plus typed handles to its children; build instances only through inflate
 * or bind, because the constructor is private and does no checks of its own.
 */
public final class ActivitySurveyActionBinding implements ViewBinding {
  /**
   * Returned by getRoot as the ConstraintLayout type; bind gets it by casting the View it was
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four appCompatImageView fields and the two appCompatTextView fields take their names
   * straight from the layout ids, so their names say nothing about order or role.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView10;

  @NonNull
  public final AppCompatImageView appCompatImageView20;

  @NonNull
  public final AppCompatImageView appCompatImageView8;

  @NonNull
  public final AppCompatImageView appCompatImageView80;

  @NonNull
  public final AppCompatTextView appCompatTextView16;

  @NonNull
  public final AppCompatTextView appCompatTextView26;

  /**
   * Typed as a LinearLayoutCompat, not a button. Any click handling is attached to the container
   * view.
   */
  @NonNull
  public final LinearLayoutCompat btnOpenCameraCompass;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * The edit field and its TextInputLayout wrapper are two separate handles. Read and write text
   * through etCultivatedArea, and set error or hint state on etCultivatedAreaLayout.
   */
  @NonNull
  public final AppCompatEditText etCultivatedArea;

  @NonNull
  public final TextInputLayout etCultivatedAreaLayout;

  /**
   * etRemark and etRemarkLayout have the same split as the cultivated-area pair: text goes through
   * the edit field, decoration through the layout.
   */
  @NonNull
  public final AppCompatEditText etRemark;

  @NonNull
  public final TextInputLayout etRemarkLayout;

  @NonNull
  public final ShapeableImageView ivAwayImage;

  /**
   * Despite its iv prefix, this is a ConstraintLayout, so image calls such as setImageResource
   * cannot be made on it.
   */
  @NonNull
  public final ConstraintLayout ivBack;

  /**
   * The field name differs from its id: bind looks this view up by R.id.iv_fullScreen, not
   * R.id.ivFullScreen.
   */
  @NonNull
  public final AppCompatImageView ivFullScreen;

  /**
   * The first photo slot has no numeric suffix, while the next three end in 2, 3 and 4; code that
   * loops over the slots has to handle that name break.
   */
  @NonNull
  public final AppCompatImageView ivLandPhoto;

  @NonNull
  public final AppCompatImageView ivLandPhoto2;

  @NonNull
  public final AppCompatImageView ivLandPhoto3;

  @NonNull
  public final AppCompatImageView ivLandPhoto4;

  /**
   * ivRemoveLand1 to ivRemoveLand4 are four separate image views held apart from the photo slots;
   * any pairing between them is set by callers, not here.
   */
  @NonNull
  public final AppCompatImageView ivRemoveLand1;

  @NonNull
  public final AppCompatImageView ivRemoveLand2;

  @NonNull
  public final AppCompatImageView ivRemoveLand3;

  @NonNull
  public final AppCompatImageView ivRemoveLand4;

  @NonNull
  public final ShapeableImageView ivSelfiePhoto;

  /**
   * Both upload layouts are ConstraintLayout containers, not images; the images they may hold are
   * bound separately as ivLandPhoto and ivSelfiePhoto.
   */
  @NonNull
  public final ConstraintLayout ivUploadImageLayout;

  @NonNull
  public final ConstraintLayout ivUploadSelfieImageLayout;

  /**
   * Typed as a LinearLayoutCompat even though its name begins with iv.
   */
  @NonNull
  public final LinearLayoutCompat ivimageSelfieClick;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LinearLayoutCompat llPhotos;

  /**
   * llProgressView and progress are bound apart, so showing or hiding one does not by itself
   * change the other's visibility.
   */
  @NonNull
  public final LinearLayoutCompat llProgressView;

  @NonNull
  public final MaterialDivider materialDivider;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final ProgressBar progress;

  /**
   * The five radio buttons are bound next to the two RadioGroups. A RadioGroup's
   * getCheckedRadioButtonId gives -1 when no button is checked, so checking the buttons one by one
   * is the other way to read a choice.
   */
  @NonNull
  public final MaterialRadioButton rbAdjoined;

  @NonNull
  public final MaterialRadioButton rbCultivated;

  @NonNull
  public final MaterialRadioButton rbNonAdjoined;

  @NonNull
  public final MaterialRadioButton rbNotCultivated;

  @NonNull
  public final MaterialRadioButton rbPermanentCrop;

  /**
   * Which buttons belong to this group is set by the layout, not by this binding.
   */
  @NonNull
  public final RadioGroup rgAdjoiningField;

  @NonNull
  public final RadioGroup rgFieldDetails;

  /**
   * A MaterialToolbar; whether it is installed as the action bar is up to the host.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Each tv field is a plain AppCompatTextView; whatever text appears there is set by callers
   * after binding.
   */
  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvDistrict;

  @NonNull
  public final AppCompatTextView tvFarmerName;

  @NonNull
  public final AppCompatTextView tvKhatian;

  /**
   * The four tvLebelLand text views are numbered 1 to 4, unlike the photo slots, whose first one
   * has no number.
   */
  @NonNull
  public final AppCompatTextView tvLebelLand1;

  @NonNull
  public final AppCompatTextView tvLebelLand2;

  @NonNull
  public final AppCompatTextView tvLebelLand3;

  @NonNull
  public final AppCompatTextView tvLebelLand4;

  @NonNull
  public final AppCompatTextView tvNote;

  @NonNull
  public final AppCompatTextView tvPLotName;

  @NonNull
  public final AppCompatTextView tvPreviewText;

  @NonNull
  public final AppCompatTextView tvTahasil;

  @NonNull
  public final AppCompatTextView tvVillage;

  private ActivitySurveyActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView10,
      @NonNull AppCompatImageView appCompatImageView20,
      @NonNull AppCompatImageView appCompatImageView8,
      @NonNull AppCompatImageView appCompatImageView80,
      @NonNull AppCompatTextView appCompatTextView16,
      @NonNull AppCompatTextView appCompatTextView26,
      @NonNull LinearLayoutCompat btnOpenCameraCompass, @NonNull MaterialButton btnSubmit,
      @NonNull AppCompatEditText etCultivatedArea, @NonNull TextInputLayout etCultivatedAreaLayout,
      @NonNull AppCompatEditText etRemark, @NonNull TextInputLayout etRemarkLayout,
      @NonNull ShapeableImageView ivAwayImage, @NonNull ConstraintLayout ivBack,
      @NonNull AppCompatImageView ivFullScreen, @NonNull AppCompatImageView ivLandPhoto,
      @NonNull AppCompatImageView ivLandPhoto2, @NonNull AppCompatImageView ivLandPhoto3,
      @NonNull AppCompatImageView ivLandPhoto4, @NonNull AppCompatImageView ivRemoveLand1,
      @NonNull AppCompatImageView ivRemoveLand2, @NonNull AppCompatImageView ivRemoveLand3,
      @NonNull AppCompatImageView ivRemoveLand4, @NonNull ShapeableImageView ivSelfiePhoto,
      @NonNull ConstraintLayout ivUploadImageLayout,
      @NonNull ConstraintLayout ivUploadSelfieImageLayout,
      @NonNull LinearLayoutCompat ivimageSelfieClick,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull LinearLayoutCompat llPhotos,
      @NonNull LinearLayoutCompat llProgressView, @NonNull MaterialDivider materialDivider,
      @NonNull NestedScrollView nsvMain, @NonNull ProgressBar progress,
      @NonNull MaterialRadioButton rbAdjoined, @NonNull MaterialRadioButton rbCultivated,
      @NonNull MaterialRadioButton rbNonAdjoined, @NonNull MaterialRadioButton rbNotCultivated,
      @NonNull MaterialRadioButton rbPermanentCrop, @NonNull RadioGroup rgAdjoiningField,
      @NonNull RadioGroup rgFieldDetails, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDistance,
      @NonNull AppCompatTextView tvDistrict, @NonNull AppCompatTextView tvFarmerName,
      @NonNull AppCompatTextView tvKhatian, @NonNull AppCompatTextView tvLebelLand1,
      @NonNull AppCompatTextView tvLebelLand2, @NonNull AppCompatTextView tvLebelLand3,
      @NonNull AppCompatTextView tvLebelLand4, @NonNull AppCompatTextView tvNote,
      @NonNull AppCompatTextView tvPLotName, @NonNull AppCompatTextView tvPreviewText,
      @NonNull AppCompatTextView tvTahasil, @NonNull AppCompatTextView tvVillage) {
    // Plain assignments with no checks. Calling this from anywhere else could store nulls that the
    // @NonNull annotations would then misreport.
    this.rootView = rootView;
    this.appCompatImageView10 = appCompatImageView10;
    this.appCompatImageView20 = appCompatImageView20;
    this.appCompatImageView8 = appCompatImageView8;
    this.appCompatImageView80 = appCompatImageView80;
    this.appCompatTextView16 = appCompatTextView16;
    this.appCompatTextView26 = appCompatTextView26;
    this.btnOpenCameraCompass = btnOpenCameraCompass;
    this.btnSubmit = btnSubmit;
    this.etCultivatedArea = etCultivatedArea;
    this.etCultivatedAreaLayout = etCultivatedAreaLayout;
    this.etRemark = etRemark;
    this.etRemarkLayout = etRemarkLayout;
    this.ivAwayImage = ivAwayImage;
    this.ivBack = ivBack;
    this.ivFullScreen = ivFullScreen;
    this.ivLandPhoto = ivLandPhoto;
    this.ivLandPhoto2 = ivLandPhoto2;
    this.ivLandPhoto3 = ivLandPhoto3;
    this.ivLandPhoto4 = ivLandPhoto4;
    this.ivRemoveLand1 = ivRemoveLand1;
    this.ivRemoveLand2 = ivRemoveLand2;
    this.ivRemoveLand3 = ivRemoveLand3;
    this.ivRemoveLand4 = ivRemoveLand4;
    this.ivSelfiePhoto = ivSelfiePhoto;
    this.ivUploadImageLayout = ivUploadImageLayout;
    this.ivUploadSelfieImageLayout = ivUploadSelfieImageLayout;
    this.ivimageSelfieClick = ivimageSelfieClick;
    this.linearLayoutCompat = linearLayoutCompat;
    this.llPhotos = llPhotos;
    this.llProgressView = llProgressView;
    this.materialDivider = materialDivider;
    this.nsvMain = nsvMain;
    this.progress = progress;
    this.rbAdjoined = rbAdjoined;
    this.rbCultivated = rbCultivated;
    this.rbNonAdjoined = rbNonAdjoined;
    this.rbNotCultivated = rbNotCultivated;
    this.rbPermanentCrop = rbPermanentCrop;
    this.rgAdjoiningField = rgAdjoiningField;
    this.rgFieldDetails = rgFieldDetails;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvDistrict = tvDistrict;
    this.tvFarmerName = tvFarmerName;
    this.tvKhatian = tvKhatian;
    this.tvLebelLand1 = tvLebelLand1;
    this.tvLebelLand2 = tvLebelLand2;
    this.tvLebelLand3 = tvLebelLand3;
    this.tvLebelLand4 = tvLebelLand4;
    this.tvNote = tvNote;
    this.tvPLotName = tvPLotName;
    this.tvPreviewText = tvPreviewText;
    this.tvTahasil = tvTahasil;
    this.tvVillage = tvVillage;
  }

  /**
   * ViewBinding asks for a View; returning the narrower ConstraintLayout lets callers use
   * layout-specific calls without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object that bind received, so passing it to setContentView shows exactly the tree
    // whose children these fields point to.
    return rootView;
  }

  /**
   * Uses no parent, so the layout's root-level layout_ attributes produce no LayoutParams. This
   * suits an Activity's setContentView, which supplies its own.
   */
  @NonNull
  public static ActivitySurveyActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which keeps the parent.addView branch from running
    // on a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, is used by LayoutInflater to build the root's LayoutParams even when the
   * root is not attached. attachToParent true needs a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivitySurveyActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root itself. With true it
    // would return the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_survey_action, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's own root whether or
    // not it joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw after the root has already been added to parent, so the
    // parent can end up holding a tree that has no binding.
    return bind(root);
  }

  /**
   * Works on any View whose children carry these ids, such as one inflated elsewhere, but the root
   * itself must be a ConstraintLayout or the final cast fails.
   */
  @NonNull
  public static ActivitySurveyActionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Labeled block: each failed lookup jumps past the return straight to the error code below,
    // with id still holding the id that failed.
    missingId: {
      // id is set before each lookup, not after, so at a break it names the view that was just not
      // found.
      id = R.id.appCompatImageView10;
      // ViewBindings.findChildViewById searches rootView's children and their descendants, not
      // rootView itself. A root that carried this id would not be found.
      AppCompatImageView appCompatImageView10 = ViewBindings.findChildViewById(rootView, id);
      // The same null check follows every lookup. The first null ends binding, so later ids are
      // never searched.
      if (appCompatImageView10 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView20;
      AppCompatImageView appCompatImageView20 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView20 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView8;
      AppCompatImageView appCompatImageView8 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView8 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView80;
      AppCompatImageView appCompatImageView80 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView80 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView16;
      AppCompatTextView appCompatTextView16 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView16 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView26;
      AppCompatTextView appCompatTextView26 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView26 == null) {
        break missingId;
      }

      id = R.id.btnOpenCameraCompass;
      LinearLayoutCompat btnOpenCameraCompass = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenCameraCompass == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etCultivatedArea;
      AppCompatEditText etCultivatedArea = ViewBindings.findChildViewById(rootView, id);
      if (etCultivatedArea == null) {
        break missingId;
      }

      id = R.id.etCultivatedAreaLayout;
      TextInputLayout etCultivatedAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (etCultivatedAreaLayout == null) {
        break missingId;
      }

      id = R.id.etRemark;
      AppCompatEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.etRemarkLayout;
      TextInputLayout etRemarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (etRemarkLayout == null) {
        break missingId;
      }

      id = R.id.ivAwayImage;
      ShapeableImageView ivAwayImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayImage == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ConstraintLayout ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The only lookup whose id, iv_fullScreen, has a different spelling from its field name;
      // renaming the id in the layout means changing it here too.
      id = R.id.iv_fullScreen;
      AppCompatImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      // Lookups follow field order, so if etRemark and tvVillage were both absent, the message
      // would name etRemark, because its id is set and checked first.
      id = R.id.ivLandPhoto;
      AppCompatImageView ivLandPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivLandPhoto == null) {
        break missingId;
      }

      id = R.id.ivLandPhoto2;
      AppCompatImageView ivLandPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLandPhoto2 == null) {
        break missingId;
      }

      id = R.id.ivLandPhoto3;
      AppCompatImageView ivLandPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLandPhoto3 == null) {
        break missingId;
      }

      id = R.id.ivLandPhoto4;
      AppCompatImageView ivLandPhoto4 = ViewBindings.findChildViewById(rootView, id);
      if (ivLandPhoto4 == null) {
        break missingId;
      }

      id = R.id.ivRemoveLand1;
      AppCompatImageView ivRemoveLand1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveLand1 == null) {
        break missingId;
      }

      id = R.id.ivRemoveLand2;
      AppCompatImageView ivRemoveLand2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveLand2 == null) {
        break missingId;
      }

      id = R.id.ivRemoveLand3;
      AppCompatImageView ivRemoveLand3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveLand3 == null) {
        break missingId;
      }

      id = R.id.ivRemoveLand4;
      AppCompatImageView ivRemoveLand4 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveLand4 == null) {
        break missingId;
      }

      id = R.id.ivSelfiePhoto;
      ShapeableImageView ivSelfiePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfiePhoto == null) {
        break missingId;
      }

      id = R.id.ivUploadImageLayout;
      ConstraintLayout ivUploadImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImageLayout == null) {
        break missingId;
      }

      id = R.id.ivUploadSelfieImageLayout;
      ConstraintLayout ivUploadSelfieImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadSelfieImageLayout == null) {
        break missingId;
      }

      id = R.id.ivimageSelfieClick;
      LinearLayoutCompat ivimageSelfieClick = ViewBindings.findChildViewById(rootView, id);
      if (ivimageSelfieClick == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.llPhotos;
      LinearLayoutCompat llPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llPhotos == null) {
        break missingId;
      }

      id = R.id.llProgressView;
      LinearLayoutCompat llProgressView = ViewBindings.findChildViewById(rootView, id);
      if (llProgressView == null) {
        break missingId;
      }

      id = R.id.materialDivider;
      MaterialDivider materialDivider = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider == null) {
        break missingId;
      }

      id = R.id.nsvMain;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rbAdjoined;
      MaterialRadioButton rbAdjoined = ViewBindings.findChildViewById(rootView, id);
      if (rbAdjoined == null) {
        break missingId;
      }

      id = R.id.rbCultivated;
      MaterialRadioButton rbCultivated = ViewBindings.findChildViewById(rootView, id);
      if (rbCultivated == null) {
        break missingId;
      }

      id = R.id.rbNonAdjoined;
      MaterialRadioButton rbNonAdjoined = ViewBindings.findChildViewById(rootView, id);
      if (rbNonAdjoined == null) {
        break missingId;
      }

      id = R.id.rbNotCultivated;
      MaterialRadioButton rbNotCultivated = ViewBindings.findChildViewById(rootView, id);
      if (rbNotCultivated == null) {
        break missingId;
      }

      id = R.id.rbPermanentCrop;
      MaterialRadioButton rbPermanentCrop = ViewBindings.findChildViewById(rootView, id);
      if (rbPermanentCrop == null) {
        break missingId;
      }

      id = R.id.rgAdjoiningField;
      RadioGroup rgAdjoiningField = ViewBindings.findChildViewById(rootView, id);
      if (rgAdjoiningField == null) {
        break missingId;
      }

      id = R.id.rgFieldDetails;
      RadioGroup rgFieldDetails = ViewBindings.findChildViewById(rootView, id);
      if (rgFieldDetails == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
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

      id = R.id.tvLebelLand1;
      AppCompatTextView tvLebelLand1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLebelLand1 == null) {
        break missingId;
      }

      id = R.id.tvLebelLand2;
      AppCompatTextView tvLebelLand2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLebelLand2 == null) {
        break missingId;
      }

      id = R.id.tvLebelLand3;
      AppCompatTextView tvLebelLand3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLebelLand3 == null) {
        break missingId;
      }

      id = R.id.tvLebelLand4;
      AppCompatTextView tvLebelLand4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLebelLand4 == null) {
        break missingId;
      }

      id = R.id.tvNote;
      AppCompatTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPLotName;
      AppCompatTextView tvPLotName = ViewBindings.findChildViewById(rootView, id);
      if (tvPLotName == null) {
        break missingId;
      }

      id = R.id.tvPreviewText;
      AppCompatTextView tvPreviewText = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewText == null) {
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

      // Reached only when all 55 lookups returned views. The cast comes last, so a root of the
      // wrong type throws ClassCastException only after every child was found.
      return new ActivitySurveyActionBinding((ConstraintLayout) rootView, appCompatImageView10,
          appCompatImageView20, appCompatImageView8, appCompatImageView80, appCompatTextView16,
          appCompatTextView26, btnOpenCameraCompass, btnSubmit, etCultivatedArea,
          etCultivatedAreaLayout, etRemark, etRemarkLayout, ivAwayImage, ivBack, ivFullScreen,
          ivLandPhoto, ivLandPhoto2, ivLandPhoto3, ivLandPhoto4, ivRemoveLand1, ivRemoveLand2,
          ivRemoveLand3, ivRemoveLand4, ivSelfiePhoto, ivUploadImageLayout,
          ivUploadSelfieImageLayout, ivimageSelfieClick, linearLayoutCompat, llPhotos,
          llProgressView, materialDivider, nsvMain, progress, rbAdjoined, rbCultivated,
          rbNonAdjoined, rbNotCultivated, rbPermanentCrop, rgAdjoiningField, rgFieldDetails,
          toolbar, tvDate, tvDistance, tvDistrict, tvFarmerName, tvKhatian, tvLebelLand1,
          tvLebelLand2, tvLebelLand3, tvLebelLand4, tvNote, tvPLotName, tvPreviewText, tvTahasil,
          tvVillage);
    }
    // id still holds the last value set before the break, so the message names the first absent
    // view in lookup order. For example, if only tvVillage is absent the text ends with its full
    // resource name, such as com.jalbenex.arcs:id/tvVillage. getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown, not returned, so callers of bind or inflate either get a
    // complete binding or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
