/*
 * Holds typed references to the views of viewstub_skin_major_score, a ConstraintLayout tree
 * containing a ProgressBar, a ShapeableImageView and many text views of two classes,
 * ExcludeFontPaddingTextView and AppCompatTextView. inflate creates the tree and hands its root to
 * bind. bind looks each view up by id in a fixed order and stops with an exception at the first
 * absent one; otherwise it passes every view, in that same order, to the constructor. The
 * constructor's parameter list, the final fields and the lookup sequence in bind must therefore be
 * changed together whenever a view is added or removed.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrovik.face.ui.view.ExcludeFontPaddingTextView;
import com.google.android.material.imageview.ShapeableImageView;

import com.animalface.camera.R;

/**
 * Binds viewstub_skin_major_score, the pro skin report card inflated from viewStubSkinMajorScore.
 */
public final class ViewstubSkinMajorScoreBinding implements ViewBinding {
  /**
   * Named rootLayout, although the constructor parameter and bind call the same view rootView.
   * getRoot returns this field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The only ProgressBar in the binding. It is also the first view bind searches for, so a layout
   * without it fails before any text view is checked.
   */
  @NonNull
  public final ProgressBar faceProgressDetail;

  /**
   * Typed as the Material ShapeableImageView. The view under ivHead must be of that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivHead;

  /**
   * Each ExcludeFontPaddingTextView id must resolve to that class or a subclass. A plainer text
   * view under one of these ids makes bind throw ClassCastException rather than report a missing
   * view.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvBlackEyeScore;

  @NonNull
  public final ExcludeFontPaddingTextView tvBlackEyeStatus;

  /**
   * tvDarkType and tvDarkTypeStatus sit among ExcludeFontPaddingTextView fields but are
   * AppCompatTextView. If the layout changes a widget's class, the field type here and the local
   * in bind must change with it.
   */
  @NonNull
  public final AppCompatTextView tvDarkType;

  @NonNull
  public final AppCompatTextView tvDarkTypeStatus;

  @NonNull
  public final ExcludeFontPaddingTextView tvEyeBagScore;

  @NonNull
  public final ExcludeFontPaddingTextView tvEyeBagStatus;

  @NonNull
  public final ExcludeFontPaddingTextView tvFanShaped;

  @NonNull
  public final ExcludeFontPaddingTextView tvLeadDetail;

  @NonNull
  public final ExcludeFontPaddingTextView tvParallel;

  /**
   * tvPouchDegree and tvPouchDegreeStatus are AppCompatTextView, unlike the eye bag and black eye
   * fields around them.
   */
  @NonNull
  public final AppCompatTextView tvPouchDegree;

  @NonNull
  public final AppCompatTextView tvPouchDegreeStatus;

  /**
   * The last ExcludeFontPaddingTextView in bind order; every field looked up after it is an
   * AppCompatTextView.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvTotalScoreTip;

  /**
   * From here the fields are grouped by name prefix (Eye, Percentage, Pigmentation, Pore,
   * Sensitivity, SkinType, Spot, Title, Wrinkle). They follow the same order as the constructor
   * parameters and the bind lookups.
   */
  @NonNull
  public final AppCompatTextView tvEyeMessage;

  @NonNull
  public final AppCompatTextView tvEyeScore;

  /**
   * tvPercentage1Area to tvPercentage3Area are three separately bound ids, looked up in numeric
   * order right after tvEyeScore.
   */
  @NonNull
  public final AppCompatTextView tvPercentage1Area;

  @NonNull
  public final AppCompatTextView tvPercentage2Area;

  @NonNull
  public final AppCompatTextView tvPercentage3Area;

  /**
   * The three pigmentation fields are bound in the order Area, Level, Type, between the percentage
   * and pore groups.
   */
  @NonNull
  public final AppCompatTextView tvPigmentationArea;

  @NonNull
  public final AppCompatTextView tvPigmentationLevel;

  @NonNull
  public final AppCompatTextView tvPigmentationType;

  /**
   * tvPoreScore1 to 4 and tvPoreStatus1 to 8 are separate numbered series with their own ids.
   * Renumbering one in the layout means renaming the matching field, constructor parameter and
   * bind lookup.
   */
  @NonNull
  public final AppCompatTextView tvPoreMessage;

  @NonNull
  public final AppCompatTextView tvPoreScore1;

  @NonNull
  public final AppCompatTextView tvPoreScore2;

  @NonNull
  public final AppCompatTextView tvPoreScore3;

  @NonNull
  public final AppCompatTextView tvPoreScore4;

  @NonNull
  public final AppCompatTextView tvPoreStatus1;

  @NonNull
  public final AppCompatTextView tvPoreStatus2;

  @NonNull
  public final AppCompatTextView tvPoreStatus3;

  @NonNull
  public final AppCompatTextView tvPoreStatus4;

  @NonNull
  public final AppCompatTextView tvPoreStatus5;

  @NonNull
  public final AppCompatTextView tvPoreStatus6;

  @NonNull
  public final AppCompatTextView tvPoreStatus7;

  @NonNull
  public final AppCompatTextView tvPoreStatus8;

  /**
   * Bound after all pore score and status views. With several pore views missing, the error names
   * an earlier one, not this total.
   */
  @NonNull
  public final AppCompatTextView tvPoreTotalScore;

  /**
   * The two sensitivity fields are looked up as Area then Level, right after the pore total.
   */
  @NonNull
  public final AppCompatTextView tvSensitivityArea;

  @NonNull
  public final AppCompatTextView tvSensitivityLevel;

  /**
   * Despite Btn in the name, this is bound as a plain AppCompatTextView; this binding attaches no
   * listener to it or to any other view.
   */
  @NonNull
  public final AppCompatTextView tvSkinTypeAgeBtnMajor;

  @NonNull
  public final AppCompatTextView tvSkinTypeBtnMajor;

  @NonNull
  public final AppCompatTextView tvSpotMessage;

  /**
   * The spot group mirrors the pore group's shape: a message, scores 1 to 4, statuses 1 to 9, then
   * a total, all bound in that order.
   */
  @NonNull
  public final AppCompatTextView tvSpotScore1;

  @NonNull
  public final AppCompatTextView tvSpotScore2;

  @NonNull
  public final AppCompatTextView tvSpotScore3;

  @NonNull
  public final AppCompatTextView tvSpotScore4;

  @NonNull
  public final AppCompatTextView tvSpotStatus1;

  @NonNull
  public final AppCompatTextView tvSpotStatus2;

  @NonNull
  public final AppCompatTextView tvSpotStatus3;

  @NonNull
  public final AppCompatTextView tvSpotStatus4;

  @NonNull
  public final AppCompatTextView tvSpotStatus5;

  @NonNull
  public final AppCompatTextView tvSpotStatus6;

  @NonNull
  public final AppCompatTextView tvSpotStatus7;

  @NonNull
  public final AppCompatTextView tvSpotStatus8;

  @NonNull
  public final AppCompatTextView tvSpotStatus9;

  /**
   * Closes the spot group. tvTitle is looked up right after it, before the wrinkle series.
   */
  @NonNull
  public final AppCompatTextView tvSpotTotalScore;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Wrinkle score fields exist only for numbers 1, 2 and 5 to 8, and status fields only for 2 to
   * 11. Each field matches exactly one R.id constant used in bind, and no other wrinkle numbers
   * are looked up.
   */
  @NonNull
  public final AppCompatTextView tvWrinkleScore1;

  @NonNull
  public final AppCompatTextView tvWrinkleScore2;

  @NonNull
  public final AppCompatTextView tvWrinkleScore5;

  @NonNull
  public final AppCompatTextView tvWrinkleScore6;

  @NonNull
  public final AppCompatTextView tvWrinkleScore7;

  @NonNull
  public final AppCompatTextView tvWrinkleScore8;

  @NonNull
  public final AppCompatTextView tvWrinkleStatus2;

  @NonNull
  public final AppCompatTextView tvWrinkleStatus3;

  @NonNull
  public final AppCompatTextView tvWrinkleStatus4;

  @NonNull
  public final AppCompatTextView tvWrinkleStatus5;

  @NonNull
  public final AppCompatTextView tvWrinkleStatus6;

  @NonNull
  public final AppCompatTextView tvWrinkleStatus7;

  @NonNull
  public final AppCompatTextView tvWrinkleStatus8;

  @NonNull
  public final AppCompatTextView tvWrinkleStatus9;

  /**
   * tvWrinkleStatus10 and tvWrinkleStatus11 come after Status9 in bind, following numeric rather
   * than string order.
   */
  @NonNull
  public final AppCompatTextView tvWrinkleStatus10;

  @NonNull
  public final AppCompatTextView tvWrinkleStatus11;

  /**
   * The last field, the last constructor argument and the last lookup in bind.
   */
  @NonNull
  public final AppCompatTextView tvWrinkleSuggest2;

  public ViewstubSkinMajorScoreBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar faceProgressDetail, @NonNull ShapeableImageView ivHead, @NonNull ExcludeFontPaddingTextView tvBlackEyeScore, @NonNull ExcludeFontPaddingTextView tvBlackEyeStatus, @NonNull AppCompatTextView tvDarkType, @NonNull AppCompatTextView tvDarkTypeStatus, @NonNull ExcludeFontPaddingTextView tvEyeBagScore, @NonNull ExcludeFontPaddingTextView tvEyeBagStatus, @NonNull ExcludeFontPaddingTextView tvFanShaped, @NonNull ExcludeFontPaddingTextView tvLeadDetail, @NonNull ExcludeFontPaddingTextView tvParallel, @NonNull AppCompatTextView tvPouchDegree, @NonNull AppCompatTextView tvPouchDegreeStatus, @NonNull ExcludeFontPaddingTextView tvTotalScoreTip, @NonNull AppCompatTextView tvEyeMessage, @NonNull AppCompatTextView tvEyeScore, @NonNull AppCompatTextView tvPercentage1Area, @NonNull AppCompatTextView tvPercentage2Area, @NonNull AppCompatTextView tvPercentage3Area, @NonNull AppCompatTextView tvPigmentationArea, @NonNull AppCompatTextView tvPigmentationLevel, @NonNull AppCompatTextView tvPigmentationType, @NonNull AppCompatTextView tvPoreMessage, @NonNull AppCompatTextView tvPoreScore1, @NonNull AppCompatTextView tvPoreScore2, @NonNull AppCompatTextView tvPoreScore3, @NonNull AppCompatTextView tvPoreScore4, @NonNull AppCompatTextView tvPoreStatus1, @NonNull AppCompatTextView tvPoreStatus2, @NonNull AppCompatTextView tvPoreStatus3, @NonNull AppCompatTextView tvPoreStatus4, @NonNull AppCompatTextView tvPoreStatus5, @NonNull AppCompatTextView tvPoreStatus6, @NonNull AppCompatTextView tvPoreStatus7, @NonNull AppCompatTextView tvPoreStatus8, @NonNull AppCompatTextView tvPoreTotalScore, @NonNull AppCompatTextView tvSensitivityArea, @NonNull AppCompatTextView tvSensitivityLevel, @NonNull AppCompatTextView tvSkinTypeAgeBtnMajor, @NonNull AppCompatTextView tvSkinTypeBtnMajor, @NonNull AppCompatTextView tvSpotMessage, @NonNull AppCompatTextView tvSpotScore1, @NonNull AppCompatTextView tvSpotScore2, @NonNull AppCompatTextView tvSpotScore3, @NonNull AppCompatTextView tvSpotScore4, @NonNull AppCompatTextView tvSpotStatus1, @NonNull AppCompatTextView tvSpotStatus2, @NonNull AppCompatTextView tvSpotStatus3, @NonNull AppCompatTextView tvSpotStatus4, @NonNull AppCompatTextView tvSpotStatus5, @NonNull AppCompatTextView tvSpotStatus6, @NonNull AppCompatTextView tvSpotStatus7, @NonNull AppCompatTextView tvSpotStatus8, @NonNull AppCompatTextView tvSpotStatus9, @NonNull AppCompatTextView tvSpotTotalScore, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvWrinkleScore1, @NonNull AppCompatTextView tvWrinkleScore2, @NonNull AppCompatTextView tvWrinkleScore5, @NonNull AppCompatTextView tvWrinkleScore6, @NonNull AppCompatTextView tvWrinkleScore7, @NonNull AppCompatTextView tvWrinkleScore8, @NonNull AppCompatTextView tvWrinkleStatus2, @NonNull AppCompatTextView tvWrinkleStatus3, @NonNull AppCompatTextView tvWrinkleStatus4, @NonNull AppCompatTextView tvWrinkleStatus5, @NonNull AppCompatTextView tvWrinkleStatus6, @NonNull AppCompatTextView tvWrinkleStatus7, @NonNull AppCompatTextView tvWrinkleStatus8, @NonNull AppCompatTextView tvWrinkleStatus9, @NonNull AppCompatTextView tvWrinkleStatus10, @NonNull AppCompatTextView tvWrinkleStatus11, @NonNull AppCompatTextView tvWrinkleSuggest2) {
    // The first parameter is called rootView but is stored in rootLayout.
    this.rootLayout = rootView;
    this.faceProgressDetail = faceProgressDetail;
    this.ivHead = ivHead;
    this.tvBlackEyeScore = tvBlackEyeScore;
    this.tvBlackEyeStatus = tvBlackEyeStatus;
    this.tvDarkType = tvDarkType;
    this.tvDarkTypeStatus = tvDarkTypeStatus;
    this.tvEyeBagScore = tvEyeBagScore;
    this.tvEyeBagStatus = tvEyeBagStatus;
    this.tvFanShaped = tvFanShaped;
    this.tvLeadDetail = tvLeadDetail;
    this.tvParallel = tvParallel;
    this.tvPouchDegree = tvPouchDegree;
    this.tvPouchDegreeStatus = tvPouchDegreeStatus;
    this.tvTotalScoreTip = tvTotalScoreTip;
    this.tvEyeMessage = tvEyeMessage;
    this.tvEyeScore = tvEyeScore;
    this.tvPercentage1Area = tvPercentage1Area;
    this.tvPercentage2Area = tvPercentage2Area;
    this.tvPercentage3Area = tvPercentage3Area;
    this.tvPigmentationArea = tvPigmentationArea;
    this.tvPigmentationLevel = tvPigmentationLevel;
    this.tvPigmentationType = tvPigmentationType;
    this.tvPoreMessage = tvPoreMessage;
    this.tvPoreScore1 = tvPoreScore1;
    this.tvPoreScore2 = tvPoreScore2;
    this.tvPoreScore3 = tvPoreScore3;
    this.tvPoreScore4 = tvPoreScore4;
    this.tvPoreStatus1 = tvPoreStatus1;
    this.tvPoreStatus2 = tvPoreStatus2;
    this.tvPoreStatus3 = tvPoreStatus3;
    this.tvPoreStatus4 = tvPoreStatus4;
    this.tvPoreStatus5 = tvPoreStatus5;
    this.tvPoreStatus6 = tvPoreStatus6;
    this.tvPoreStatus7 = tvPoreStatus7;
    this.tvPoreStatus8 = tvPoreStatus8;
    this.tvPoreTotalScore = tvPoreTotalScore;
    this.tvSensitivityArea = tvSensitivityArea;
    this.tvSensitivityLevel = tvSensitivityLevel;
    this.tvSkinTypeAgeBtnMajor = tvSkinTypeAgeBtnMajor;
    this.tvSkinTypeBtnMajor = tvSkinTypeBtnMajor;
    this.tvSpotMessage = tvSpotMessage;
    this.tvSpotScore1 = tvSpotScore1;
    this.tvSpotScore2 = tvSpotScore2;
    this.tvSpotScore3 = tvSpotScore3;
    this.tvSpotScore4 = tvSpotScore4;
    this.tvSpotStatus1 = tvSpotStatus1;
    this.tvSpotStatus2 = tvSpotStatus2;
    this.tvSpotStatus3 = tvSpotStatus3;
    this.tvSpotStatus4 = tvSpotStatus4;
    this.tvSpotStatus5 = tvSpotStatus5;
    this.tvSpotStatus6 = tvSpotStatus6;
    this.tvSpotStatus7 = tvSpotStatus7;
    this.tvSpotStatus8 = tvSpotStatus8;
    this.tvSpotStatus9 = tvSpotStatus9;
    this.tvSpotTotalScore = tvSpotTotalScore;
    this.tvTitle = tvTitle;
    this.tvWrinkleScore1 = tvWrinkleScore1;
    this.tvWrinkleScore2 = tvWrinkleScore2;
    this.tvWrinkleScore5 = tvWrinkleScore5;
    this.tvWrinkleScore6 = tvWrinkleScore6;
    this.tvWrinkleScore7 = tvWrinkleScore7;
    this.tvWrinkleScore8 = tvWrinkleScore8;
    this.tvWrinkleStatus2 = tvWrinkleStatus2;
    this.tvWrinkleStatus3 = tvWrinkleStatus3;
    this.tvWrinkleStatus4 = tvWrinkleStatus4;
    this.tvWrinkleStatus5 = tvWrinkleStatus5;
    this.tvWrinkleStatus6 = tvWrinkleStatus6;
    this.tvWrinkleStatus7 = tvWrinkleStatus7;
    this.tvWrinkleStatus8 = tvWrinkleStatus8;
    this.tvWrinkleStatus9 = tvWrinkleStatus9;
    this.tvWrinkleStatus10 = tvWrinkleStatus10;
    this.tvWrinkleStatus11 = tvWrinkleStatus11;
    this.tvWrinkleSuggest2 = tvWrinkleSuggest2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Covariant return: callers of this class get a ConstraintLayout without a cast, while code
    // using the ViewBinding interface sees it as a View.
    return rootLayout;
  }

  @NonNull
  public static ViewstubSkinMajorScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with a null parent and false, so the root is detached and
    // has no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubSkinMajorScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true. With attach true the inflater
    // would return the parent, and bind would receive the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.viewstub_skin_major_score, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException after
    // inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubSkinMajorScoreBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that, after a break, it still holds the id of the lookup
    // that failed.
    int id;
    // Every null check breaks to the same error path below, so no nested ifs are needed. Only a
    // run in which every lookup succeeds reaches the return inside the block.
    missingId: {
      id = R.id.faceProgressDetail;
      // findChildViewById searches beneath rootView and returns null when nothing there has this
      // id. Because it is generic, the result is cast to the declared type at the assignment, so a
      // wrong widget class gives ClassCastException, not the missing-view error.
      ProgressBar faceProgressDetail = ViewBindings.findChildViewById(rootView, id);
      if (faceProgressDetail == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ShapeableImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvBlackEyeScore;
      // The first ExcludeFontPaddingTextView lookup. The cast at this assignment is where a class
      // mismatch between layout and field would surface.
      ExcludeFontPaddingTextView tvBlackEyeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackEyeScore == null) {
        break missingId;
      }

      id = R.id.tvBlackEyeStatus;
      ExcludeFontPaddingTextView tvBlackEyeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackEyeStatus == null) {
        break missingId;
      }

      // Example: if the layout lacked tvDarkType, the four lookups above succeed and this one
      // returns null. The break leaves id equal to R.id.tvDarkType, the message names that id, and
      // none of the later views are searched.
      id = R.id.tvDarkType;
      AppCompatTextView tvDarkType = ViewBindings.findChildViewById(rootView, id);
      if (tvDarkType == null) {
        break missingId;
      }

      id = R.id.tvDarkTypeStatus;
      AppCompatTextView tvDarkTypeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDarkTypeStatus == null) {
        break missingId;
      }

      id = R.id.tvEyeBagScore;
      ExcludeFontPaddingTextView tvEyeBagScore = ViewBindings.findChildViewById(rootView, id);
      if (tvEyeBagScore == null) {
        break missingId;
      }

      id = R.id.tvEyeBagStatus;
      ExcludeFontPaddingTextView tvEyeBagStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEyeBagStatus == null) {
        break missingId;
      }

      id = R.id.tvFanShaped;
      ExcludeFontPaddingTextView tvFanShaped = ViewBindings.findChildViewById(rootView, id);
      if (tvFanShaped == null) {
        break missingId;
      }

      id = R.id.tvLeadDetail;
      ExcludeFontPaddingTextView tvLeadDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadDetail == null) {
        break missingId;
      }

      id = R.id.tvParallel;
      ExcludeFontPaddingTextView tvParallel = ViewBindings.findChildViewById(rootView, id);
      if (tvParallel == null) {
        break missingId;
      }

      // The pouch degree pair is looked up after tvParallel and before tvTotalScoreTip, matching
      // the constructor's parameter order.
      id = R.id.tvPouchDegree;
      AppCompatTextView tvPouchDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvPouchDegree == null) {
        break missingId;
      }

      id = R.id.tvPouchDegreeStatus;
      AppCompatTextView tvPouchDegreeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPouchDegreeStatus == null) {
        break missingId;
      }

      id = R.id.tvTotalScoreTip;
      ExcludeFontPaddingTextView tvTotalScoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreTip == null) {
        break missingId;
      }

      // The AppCompatTextView section of the sequence begins here with the two eye fields.
      id = R.id.tvEyeMessage;
      AppCompatTextView tvEyeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEyeMessage == null) {
        break missingId;
      }

      id = R.id.tvEyeScore;
      AppCompatTextView tvEyeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvEyeScore == null) {
        break missingId;
      }

      // The percentage ids are checked 1, 2, 3; a layout missing only tvPercentage2Area reports
      // that id after tvPercentage1Area passes.
      id = R.id.tvPercentage1Area;
      AppCompatTextView tvPercentage1Area = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage1Area == null) {
        break missingId;
      }

      id = R.id.tvPercentage2Area;
      AppCompatTextView tvPercentage2Area = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage2Area == null) {
        break missingId;
      }

      id = R.id.tvPercentage3Area;
      AppCompatTextView tvPercentage3Area = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage3Area == null) {
        break missingId;
      }

      id = R.id.tvPigmentationArea;
      AppCompatTextView tvPigmentationArea = ViewBindings.findChildViewById(rootView, id);
      if (tvPigmentationArea == null) {
        break missingId;
      }

      id = R.id.tvPigmentationLevel;
      AppCompatTextView tvPigmentationLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvPigmentationLevel == null) {
        break missingId;
      }

      id = R.id.tvPigmentationType;
      AppCompatTextView tvPigmentationType = ViewBindings.findChildViewById(rootView, id);
      if (tvPigmentationType == null) {
        break missingId;
      }

      // Pore lookups run message, scores 1 to 4, statuses 1 to 8, then the total. The first
      // missing one in that order is the one reported.
      id = R.id.tvPoreMessage;
      AppCompatTextView tvPoreMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPoreMessage == null) {
        break missingId;
      }

      id = R.id.tvPoreScore1;
      AppCompatTextView tvPoreScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoreScore1 == null) {
        break missingId;
      }

      id = R.id.tvPoreScore2;
      AppCompatTextView tvPoreScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoreScore2 == null) {
        break missingId;
      }

      id = R.id.tvPoreScore3;
      AppCompatTextView tvPoreScore3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoreScore3 == null) {
        break missingId;
      }

      id = R.id.tvPoreScore4;
      AppCompatTextView tvPoreScore4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoreScore4 == null) {
        break missingId;
      }

      id = R.id.tvPoreStatus1;
      AppCompatTextView tvPoreStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoreStatus1 == null) {
        break missingId;
      }

      id = R.id.tvPoreStatus2;
      AppCompatTextView tvPoreStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoreStatus2 == null) {
        break missingId;
      }

      id = R.id.tvPoreStatus3;
      AppCompatTextView tvPoreStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoreStatus3 == null) {
        break missingId;
      }

      id = R.id.tvPoreStatus4;
      AppCompatTextView tvPoreStatus4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoreStatus4 == null) {
        break missingId;
      }

      id = R.id.tvPoreStatus5;
      AppCompatTextView tvPoreStatus5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoreStatus5 == null) {
        break missingId;
      }

      id = R.id.tvPoreStatus6;
      AppCompatTextView tvPoreStatus6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoreStatus6 == null) {
        break missingId;
      }

      id = R.id.tvPoreStatus7;
      AppCompatTextView tvPoreStatus7 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoreStatus7 == null) {
        break missingId;
      }

      id = R.id.tvPoreStatus8;
      AppCompatTextView tvPoreStatus8 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoreStatus8 == null) {
        break missingId;
      }

      // Checked after all eight statuses, so this total is reported only when every earlier pore
      // view was found.
      id = R.id.tvPoreTotalScore;
      AppCompatTextView tvPoreTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPoreTotalScore == null) {
        break missingId;
      }

      id = R.id.tvSensitivityArea;
      AppCompatTextView tvSensitivityArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSensitivityArea == null) {
        break missingId;
      }

      id = R.id.tvSensitivityLevel;
      AppCompatTextView tvSensitivityLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSensitivityLevel == null) {
        break missingId;
      }

      // The two skin-type views are bound as Age first, then the plain one, which is also their
      // order in the constructor.
      id = R.id.tvSkinTypeAgeBtnMajor;
      AppCompatTextView tvSkinTypeAgeBtnMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinTypeAgeBtnMajor == null) {
        break missingId;
      }

      id = R.id.tvSkinTypeBtnMajor;
      AppCompatTextView tvSkinTypeBtnMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinTypeBtnMajor == null) {
        break missingId;
      }

      // Spot lookups follow the same pattern as pores: message, scores 1 to 4, statuses 1 to 9,
      // then the total.
      id = R.id.tvSpotMessage;
      AppCompatTextView tvSpotMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotMessage == null) {
        break missingId;
      }

      id = R.id.tvSpotScore1;
      AppCompatTextView tvSpotScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotScore1 == null) {
        break missingId;
      }

      id = R.id.tvSpotScore2;
      AppCompatTextView tvSpotScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotScore2 == null) {
        break missingId;
      }

      id = R.id.tvSpotScore3;
      AppCompatTextView tvSpotScore3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotScore3 == null) {
        break missingId;
      }

      id = R.id.tvSpotScore4;
      AppCompatTextView tvSpotScore4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotScore4 == null) {
        break missingId;
      }

      id = R.id.tvSpotStatus1;
      AppCompatTextView tvSpotStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotStatus1 == null) {
        break missingId;
      }

      id = R.id.tvSpotStatus2;
      AppCompatTextView tvSpotStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotStatus2 == null) {
        break missingId;
      }

      id = R.id.tvSpotStatus3;
      AppCompatTextView tvSpotStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotStatus3 == null) {
        break missingId;
      }

      id = R.id.tvSpotStatus4;
      AppCompatTextView tvSpotStatus4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotStatus4 == null) {
        break missingId;
      }

      id = R.id.tvSpotStatus5;
      AppCompatTextView tvSpotStatus5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotStatus5 == null) {
        break missingId;
      }

      id = R.id.tvSpotStatus6;
      AppCompatTextView tvSpotStatus6 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotStatus6 == null) {
        break missingId;
      }

      id = R.id.tvSpotStatus7;
      AppCompatTextView tvSpotStatus7 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotStatus7 == null) {
        break missingId;
      }

      id = R.id.tvSpotStatus8;
      AppCompatTextView tvSpotStatus8 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotStatus8 == null) {
        break missingId;
      }

      id = R.id.tvSpotStatus9;
      AppCompatTextView tvSpotStatus9 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotStatus9 == null) {
        break missingId;
      }

      id = R.id.tvSpotTotalScore;
      AppCompatTextView tvSpotTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotTotalScore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Wrinkle lookups cover only the numbered ids declared in the fields. A break anywhere in
      // this run still reports through the same id variable.
      id = R.id.tvWrinkleScore1;
      AppCompatTextView tvWrinkleScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleScore1 == null) {
        break missingId;
      }

      id = R.id.tvWrinkleScore2;
      AppCompatTextView tvWrinkleScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleScore2 == null) {
        break missingId;
      }

      id = R.id.tvWrinkleScore5;
      AppCompatTextView tvWrinkleScore5 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleScore5 == null) {
        break missingId;
      }

      id = R.id.tvWrinkleScore6;
      AppCompatTextView tvWrinkleScore6 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleScore6 == null) {
        break missingId;
      }

      id = R.id.tvWrinkleScore7;
      AppCompatTextView tvWrinkleScore7 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleScore7 == null) {
        break missingId;
      }

      id = R.id.tvWrinkleScore8;
      AppCompatTextView tvWrinkleScore8 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleScore8 == null) {
        break missingId;
      }

      id = R.id.tvWrinkleStatus2;
      AppCompatTextView tvWrinkleStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleStatus2 == null) {
        break missingId;
      }

      id = R.id.tvWrinkleStatus3;
      AppCompatTextView tvWrinkleStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleStatus3 == null) {
        break missingId;
      }

      id = R.id.tvWrinkleStatus4;
      AppCompatTextView tvWrinkleStatus4 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleStatus4 == null) {
        break missingId;
      }

      id = R.id.tvWrinkleStatus5;
      AppCompatTextView tvWrinkleStatus5 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleStatus5 == null) {
        break missingId;
      }

      id = R.id.tvWrinkleStatus6;
      AppCompatTextView tvWrinkleStatus6 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleStatus6 == null) {
        break missingId;
      }

      id = R.id.tvWrinkleStatus7;
      AppCompatTextView tvWrinkleStatus7 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleStatus7 == null) {
        break missingId;
      }

      id = R.id.tvWrinkleStatus8;
      AppCompatTextView tvWrinkleStatus8 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleStatus8 == null) {
        break missingId;
      }

      id = R.id.tvWrinkleStatus9;
      AppCompatTextView tvWrinkleStatus9 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleStatus9 == null) {
        break missingId;
      }

      id = R.id.tvWrinkleStatus10;
      AppCompatTextView tvWrinkleStatus10 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleStatus10 == null) {
        break missingId;
      }

      id = R.id.tvWrinkleStatus11;
      AppCompatTextView tvWrinkleStatus11 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleStatus11 == null) {
        break missingId;
      }

      // The last lookup. Only after it succeeds is the binding built, so bind never returns a
      // partly populated instance.
      id = R.id.tvWrinkleSuggest2;
      AppCompatTextView tvWrinkleSuggest2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleSuggest2 == null) {
        break missingId;
      }

      // This long positional call must follow the constructor's parameter order exactly. The
      // rootView cast to ConstraintLayout throws ClassCastException if the stub's layout has
      // another root type.
      return new ViewstubSkinMajorScoreBinding((ConstraintLayout) rootView, faceProgressDetail, ivHead, tvBlackEyeScore, tvBlackEyeStatus, tvDarkType, tvDarkTypeStatus, tvEyeBagScore, tvEyeBagStatus, tvFanShaped, tvLeadDetail, tvParallel, tvPouchDegree, tvPouchDegreeStatus, tvTotalScoreTip, tvEyeMessage, tvEyeScore, tvPercentage1Area, tvPercentage2Area, tvPercentage3Area, tvPigmentationArea, tvPigmentationLevel, tvPigmentationType, tvPoreMessage, tvPoreScore1, tvPoreScore2, tvPoreScore3, tvPoreScore4, tvPoreStatus1, tvPoreStatus2, tvPoreStatus3, tvPoreStatus4, tvPoreStatus5, tvPoreStatus6, tvPoreStatus7, tvPoreStatus8, tvPoreTotalScore, tvSensitivityArea, tvSensitivityLevel, tvSkinTypeAgeBtnMajor, tvSkinTypeBtnMajor, tvSpotMessage, tvSpotScore1, tvSpotScore2, tvSpotScore3, tvSpotScore4, tvSpotStatus1, tvSpotStatus2, tvSpotStatus3, tvSpotStatus4, tvSpotStatus5, tvSpotStatus6, tvSpotStatus7, tvSpotStatus8, tvSpotStatus9, tvSpotTotalScore, tvTitle, tvWrinkleScore1, tvWrinkleScore2, tvWrinkleScore5, tvWrinkleScore6, tvWrinkleScore7, tvWrinkleScore8, tvWrinkleStatus2, tvWrinkleStatus3, tvWrinkleStatus4, tvWrinkleStatus5, tvWrinkleStatus6, tvWrinkleStatus7, tvWrinkleStatus8, tvWrinkleStatus9, tvWrinkleStatus10, tvWrinkleStatus11, tvWrinkleSuggest2);
    }
    // Runs only after a break. getResourceName turns the int id into its package:id/entry name, so
    // the message can be read without looking up the R constant.
    String missingId = rootView.getResources().getResourceName(id);
    // For a layout that lacks a required view, callers see this NullPointerException. It
    // propagates out of bind and both inflate overloads unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
