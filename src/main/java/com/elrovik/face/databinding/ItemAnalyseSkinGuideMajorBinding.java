/*
 * Turns the skin guide row layout into one object with a typed final field for every view the row
 * needs, so callers do not look views up again. Control runs from inflate to bind to the
 * constructor. inflate builds the view tree without attaching it and adds it to the parent only on
 * request. bind then looks up seventy-four required ids below the root in one fixed sequence, and
 * it passes them to the constructor only when every lookup has found a view. A single absent id
 * ends the whole binding with a NullPointerException that names that id, so a half-filled binding
 * is never returned.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elrovik.face.ui.view.ExcludeFontPaddingTextView;
import com.google.android.material.tabs.TabLayout;

import com.animalface.camera.R;

/**
 * Binds item_analyse_skin_guide_major, the pro row of the skin guide list (view type 1).
 */
public final class ItemAnalyseSkinGuideMajorBinding implements ViewBinding {
  /**
   * The layout's root view, cast from the view handed to bind. getRoot returns it, and it is also
   * the view that inflate adds to the parent when asked.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Declared as a plain View, so any widget the layout places under bg_skin_score binds here, but
   * callers reach only View methods unless they cast.
   */
  @NonNull
  public final View bgSkinScore;

  @NonNull
  public final AppCompatImageView ivAnim;

  /**
   * The field type must match the layout element. The lookup in bind is generic and casts on
   * assignment, so a different widget class under scoreProgressBar fails there with
   * ClassCastException and never reaches the missing-id path.
   */
  @NonNull
  public final ProgressBar scoreProgressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvAhead;

  /**
   * The score fields use ExcludeFontPaddingTextView and most status fields use AppCompatTextView.
   * tvBlackEyeStatus and tvEyeBagStatus are the two status fields of the padding-free type.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvBlackEyeScore;

  @NonNull
  public final ExcludeFontPaddingTextView tvBlackEyeStatus;

  @NonNull
  public final AppCompatTextView tvDarkType;

  @NonNull
  public final AppCompatTextView tvDarkTypeStatus;

  @NonNull
  public final ExcludeFontPaddingTextView tvEyeBagScore;

  @NonNull
  public final ExcludeFontPaddingTextView tvEyeBagStatus;

  @NonNull
  public final ExcludeFontPaddingTextView tvEyeScore;

  @NonNull
  public final ExcludeFontPaddingTextView tvFanShaped;

  @NonNull
  public final ExcludeFontPaddingTextView tvParallel;

  /**
   * Three separate numbered fields, 1 to 3, with no array behind them, so code that fills them by
   * index has to map each index to its field by hand.
   */
  @NonNull
  public final AppCompatTextView tvPercentage1Area;

  @NonNull
  public final AppCompatTextView tvPercentage2Area;

  @NonNull
  public final AppCompatTextView tvPercentage3Area;

  @NonNull
  public final AppCompatTextView tvPigmentationArea;

  @NonNull
  public final AppCompatTextView tvPigmentationLevel;

  @NonNull
  public final AppCompatTextView tvPigmentationType;

  /**
   * Pores come as four numbered score fields and eight numbered status fields. Because the counts
   * differ, one shared index cannot walk both sets.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvPoreScore1;

  @NonNull
  public final ExcludeFontPaddingTextView tvPoreScore2;

  @NonNull
  public final ExcludeFontPaddingTextView tvPoreScore3;

  @NonNull
  public final ExcludeFontPaddingTextView tvPoreScore4;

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

  @NonNull
  public final ExcludeFontPaddingTextView tvPoreTotalScore;

  @NonNull
  public final AppCompatTextView tvPouchDegree;

  @NonNull
  public final AppCompatTextView tvPouchDegreeStatus;

  @NonNull
  public final AppCompatTextView tvSensitivityArea;

  @NonNull
  public final AppCompatTextView tvSensitivityLevel;

  @NonNull
  public final ExcludeFontPaddingTextView tvSkinTotalScore;

  @NonNull
  public final AppCompatTextView tvSkinTypeAgeBtnMajor;

  @NonNull
  public final AppCompatTextView tvSkinTypeBtnMajor;

  /**
   * Spots have four numbered score fields and nine numbered status fields, so an index running
   * past 4 exists only on the status side.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvSpotScore1;

  @NonNull
  public final ExcludeFontPaddingTextView tvSpotScore2;

  @NonNull
  public final ExcludeFontPaddingTextView tvSpotScore3;

  @NonNull
  public final ExcludeFontPaddingTextView tvSpotScore4;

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

  @NonNull
  public final ExcludeFontPaddingTextView tvSpotTotalScore;

  /**
   * Wrinkles have five numbered score fields and eleven numbered status fields. These are the
   * largest numbered sets in the row.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvWrinkleScore1;

  @NonNull
  public final ExcludeFontPaddingTextView tvWrinkleScore2;

  @NonNull
  public final ExcludeFontPaddingTextView tvWrinkleScore3;

  @NonNull
  public final ExcludeFontPaddingTextView tvWrinkleScore4;

  @NonNull
  public final ExcludeFontPaddingTextView tvWrinkleScore5;

  @NonNull
  public final AppCompatTextView tvWrinkleStatus1;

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

  @NonNull
  public final AppCompatTextView tvWrinkleStatus10;

  @NonNull
  public final AppCompatTextView tvWrinkleStatus11;

  @NonNull
  public final ExcludeFontPaddingTextView tvWrinkleTotalScore;

  /**
   * Two plain View fields; like bgSkinScore, they expose only View whatever class the layout
   * declares.
   */
  @NonNull
  public final View viewDownloadMajor;

  @NonNull
  public final View viewDownloadMajor2;

  @NonNull
  public final ViewPager2 viewPager;

  public ItemAnalyseSkinGuideMajorBinding(@NonNull ConstraintLayout rootView, @NonNull View bgSkinScore, @NonNull AppCompatImageView ivAnim, @NonNull ProgressBar scoreProgressBar, @NonNull TabLayout tabLayout, @NonNull AppCompatTextView tvAhead, @NonNull ExcludeFontPaddingTextView tvBlackEyeScore, @NonNull ExcludeFontPaddingTextView tvBlackEyeStatus, @NonNull AppCompatTextView tvDarkType, @NonNull AppCompatTextView tvDarkTypeStatus, @NonNull ExcludeFontPaddingTextView tvEyeBagScore, @NonNull ExcludeFontPaddingTextView tvEyeBagStatus, @NonNull ExcludeFontPaddingTextView tvEyeScore, @NonNull ExcludeFontPaddingTextView tvFanShaped, @NonNull ExcludeFontPaddingTextView tvParallel, @NonNull AppCompatTextView tvPercentage1Area, @NonNull AppCompatTextView tvPercentage2Area, @NonNull AppCompatTextView tvPercentage3Area, @NonNull AppCompatTextView tvPigmentationArea, @NonNull AppCompatTextView tvPigmentationLevel, @NonNull AppCompatTextView tvPigmentationType, @NonNull ExcludeFontPaddingTextView tvPoreScore1, @NonNull ExcludeFontPaddingTextView tvPoreScore2, @NonNull ExcludeFontPaddingTextView tvPoreScore3, @NonNull ExcludeFontPaddingTextView tvPoreScore4, @NonNull AppCompatTextView tvPoreStatus1, @NonNull AppCompatTextView tvPoreStatus2, @NonNull AppCompatTextView tvPoreStatus3, @NonNull AppCompatTextView tvPoreStatus4, @NonNull AppCompatTextView tvPoreStatus5, @NonNull AppCompatTextView tvPoreStatus6, @NonNull AppCompatTextView tvPoreStatus7, @NonNull AppCompatTextView tvPoreStatus8, @NonNull ExcludeFontPaddingTextView tvPoreTotalScore, @NonNull AppCompatTextView tvPouchDegree, @NonNull AppCompatTextView tvPouchDegreeStatus, @NonNull AppCompatTextView tvSensitivityArea, @NonNull AppCompatTextView tvSensitivityLevel, @NonNull ExcludeFontPaddingTextView tvSkinTotalScore, @NonNull AppCompatTextView tvSkinTypeAgeBtnMajor, @NonNull AppCompatTextView tvSkinTypeBtnMajor, @NonNull ExcludeFontPaddingTextView tvSpotScore1, @NonNull ExcludeFontPaddingTextView tvSpotScore2, @NonNull ExcludeFontPaddingTextView tvSpotScore3, @NonNull ExcludeFontPaddingTextView tvSpotScore4, @NonNull AppCompatTextView tvSpotStatus1, @NonNull AppCompatTextView tvSpotStatus2, @NonNull AppCompatTextView tvSpotStatus3, @NonNull AppCompatTextView tvSpotStatus4, @NonNull AppCompatTextView tvSpotStatus5, @NonNull AppCompatTextView tvSpotStatus6, @NonNull AppCompatTextView tvSpotStatus7, @NonNull AppCompatTextView tvSpotStatus8, @NonNull AppCompatTextView tvSpotStatus9, @NonNull ExcludeFontPaddingTextView tvSpotTotalScore, @NonNull ExcludeFontPaddingTextView tvWrinkleScore1, @NonNull ExcludeFontPaddingTextView tvWrinkleScore2, @NonNull ExcludeFontPaddingTextView tvWrinkleScore3, @NonNull ExcludeFontPaddingTextView tvWrinkleScore4, @NonNull ExcludeFontPaddingTextView tvWrinkleScore5, @NonNull AppCompatTextView tvWrinkleStatus1, @NonNull AppCompatTextView tvWrinkleStatus2, @NonNull AppCompatTextView tvWrinkleStatus3, @NonNull AppCompatTextView tvWrinkleStatus4, @NonNull AppCompatTextView tvWrinkleStatus5, @NonNull AppCompatTextView tvWrinkleStatus6, @NonNull AppCompatTextView tvWrinkleStatus7, @NonNull AppCompatTextView tvWrinkleStatus8, @NonNull AppCompatTextView tvWrinkleStatus9, @NonNull AppCompatTextView tvWrinkleStatus10, @NonNull AppCompatTextView tvWrinkleStatus11, @NonNull ExcludeFontPaddingTextView tvWrinkleTotalScore, @NonNull View viewDownloadMajor, @NonNull View viewDownloadMajor2, @NonNull ViewPager2 viewPager) {
    // rootView is the only parameter whose name differs from its field; it is stored as root.
    this.root = rootView;
    this.bgSkinScore = bgSkinScore;
    this.ivAnim = ivAnim;
    this.scoreProgressBar = scoreProgressBar;
    this.tabLayout = tabLayout;
    this.tvAhead = tvAhead;
    this.tvBlackEyeScore = tvBlackEyeScore;
    this.tvBlackEyeStatus = tvBlackEyeStatus;
    this.tvDarkType = tvDarkType;
    this.tvDarkTypeStatus = tvDarkTypeStatus;
    this.tvEyeBagScore = tvEyeBagScore;
    this.tvEyeBagStatus = tvEyeBagStatus;
    this.tvEyeScore = tvEyeScore;
    this.tvFanShaped = tvFanShaped;
    this.tvParallel = tvParallel;
    this.tvPercentage1Area = tvPercentage1Area;
    this.tvPercentage2Area = tvPercentage2Area;
    this.tvPercentage3Area = tvPercentage3Area;
    this.tvPigmentationArea = tvPigmentationArea;
    this.tvPigmentationLevel = tvPigmentationLevel;
    this.tvPigmentationType = tvPigmentationType;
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
    this.tvPouchDegree = tvPouchDegree;
    this.tvPouchDegreeStatus = tvPouchDegreeStatus;
    this.tvSensitivityArea = tvSensitivityArea;
    this.tvSensitivityLevel = tvSensitivityLevel;
    this.tvSkinTotalScore = tvSkinTotalScore;
    this.tvSkinTypeAgeBtnMajor = tvSkinTypeAgeBtnMajor;
    this.tvSkinTypeBtnMajor = tvSkinTypeBtnMajor;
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
    this.tvWrinkleScore1 = tvWrinkleScore1;
    this.tvWrinkleScore2 = tvWrinkleScore2;
    this.tvWrinkleScore3 = tvWrinkleScore3;
    this.tvWrinkleScore4 = tvWrinkleScore4;
    this.tvWrinkleScore5 = tvWrinkleScore5;
    this.tvWrinkleStatus1 = tvWrinkleStatus1;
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
    this.tvWrinkleTotalScore = tvWrinkleTotalScore;
    this.viewDownloadMajor = viewDownloadMajor;
    this.viewDownloadMajor2 = viewDownloadMajor2;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the View that ViewBinding.getRoot returns to ConstraintLayout, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams. The
   * XML's own width, height and margins for the root are therefore not applied until the root is
   * added somewhere with new params.
   */
  @NonNull
  public static ItemAnalyseSkinGuideMajorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, the addView call below throws NullPointerException.
   */
  @NonNull
  public static ItemAnalyseSkinGuideMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, even when attachToParent is true.
    // The parent only supplies LayoutParams, so the inflater returns the layout's own root and not
    // the parent. bind needs that root for its lookups and its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.item_analyse_skin_guide_major, parent, false);
    if (attachToParent) {
      // The view is added before bind runs. If an id is missing, the exception is thrown after the
      // view is already a child of parent.
      parent.addView(root);
    }
    // The inflated view goes through the same lookups and checks as any view passed to bind from
    // outside.
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root. Lookups search only its descendants, and
   * the cast that builds the binding throws ClassCastException for any other root type.
   */
  @NonNull
  public static ItemAnalyseSkinGuideMajorBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed; the error message reports that id.
    int id;
    // A labeled block rather than a loop. Each break jumps past the return to the error path, and
    // the block's only normal exit is that return, so the code after the block runs only on
    // failure.
    missingId: {
      // findChildViewById goes through each direct child of rootView in turn and searches that
      // child's subtree, returning the first match. rootView itself is never matched. A rootView
      // that is not a ViewGroup gives null here, so such a view always fails on bg_skin_score.
      id = R.id.bg_skin_score;
      View bgSkinScore = ViewBindings.findChildViewById(rootView, id);
      if (bgSkinScore == null) {
        break missingId;
      }

      id = R.id.ivAnim;
      AppCompatImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.scoreProgressBar;
      // The local variable's type decides the cast. A view of another class under this id throws
      // ClassCastException on this line and does not take the missing-id path.
      ProgressBar scoreProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (scoreProgressBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Ids and field names follow different styles: bg_skin_score becomes bgSkinScore, tv_ahead
      // becomes tvAhead, and ivAnim stays as it is. Renaming an id in the layout means changing
      // the R.id reference here as well.
      id = R.id.tv_ahead;
      AppCompatTextView tvAhead = ViewBindings.findChildViewById(rootView, id);
      if (tvAhead == null) {
        break missingId;
      }

      id = R.id.tvBlackEyeScore;
      ExcludeFontPaddingTextView tvBlackEyeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackEyeScore == null) {
        break missingId;
      }

      id = R.id.tvBlackEyeStatus;
      ExcludeFontPaddingTextView tvBlackEyeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackEyeStatus == null) {
        break missingId;
      }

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

      id = R.id.tvEyeScore;
      ExcludeFontPaddingTextView tvEyeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvEyeScore == null) {
        break missingId;
      }

      id = R.id.tvFanShaped;
      ExcludeFontPaddingTextView tvFanShaped = ViewBindings.findChildViewById(rootView, id);
      if (tvFanShaped == null) {
        break missingId;
      }

      id = R.id.tvParallel;
      ExcludeFontPaddingTextView tvParallel = ViewBindings.findChildViewById(rootView, id);
      if (tvParallel == null) {
        break missingId;
      }

      // Every id is required. A view meant to be absent in some layouts must still exist there,
      // for example hidden, or bind throws.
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

      // When several ids are missing, only the first in this sequence is reported. For example, if
      // tvPoreScore1 and tvWrinkleStatus11 are both absent, the exception names tvPoreScore1
      // alone.
      id = R.id.tvPoreScore1;
      ExcludeFontPaddingTextView tvPoreScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoreScore1 == null) {
        break missingId;
      }

      id = R.id.tvPoreScore2;
      ExcludeFontPaddingTextView tvPoreScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoreScore2 == null) {
        break missingId;
      }

      id = R.id.tvPoreScore3;
      ExcludeFontPaddingTextView tvPoreScore3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoreScore3 == null) {
        break missingId;
      }

      id = R.id.tvPoreScore4;
      ExcludeFontPaddingTextView tvPoreScore4 = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvPoreTotalScore;
      ExcludeFontPaddingTextView tvPoreTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPoreTotalScore == null) {
        break missingId;
      }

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

      id = R.id.tvSkinTotalScore;
      ExcludeFontPaddingTextView tvSkinTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinTotalScore == null) {
        break missingId;
      }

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

      id = R.id.tvSpotScore1;
      ExcludeFontPaddingTextView tvSpotScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotScore1 == null) {
        break missingId;
      }

      id = R.id.tvSpotScore2;
      ExcludeFontPaddingTextView tvSpotScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotScore2 == null) {
        break missingId;
      }

      id = R.id.tvSpotScore3;
      ExcludeFontPaddingTextView tvSpotScore3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotScore3 == null) {
        break missingId;
      }

      id = R.id.tvSpotScore4;
      ExcludeFontPaddingTextView tvSpotScore4 = ViewBindings.findChildViewById(rootView, id);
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
      ExcludeFontPaddingTextView tvSpotTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotTotalScore == null) {
        break missingId;
      }

      id = R.id.tvWrinkleScore1;
      ExcludeFontPaddingTextView tvWrinkleScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleScore1 == null) {
        break missingId;
      }

      id = R.id.tvWrinkleScore2;
      ExcludeFontPaddingTextView tvWrinkleScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleScore2 == null) {
        break missingId;
      }

      id = R.id.tvWrinkleScore3;
      ExcludeFontPaddingTextView tvWrinkleScore3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleScore3 == null) {
        break missingId;
      }

      id = R.id.tvWrinkleScore4;
      ExcludeFontPaddingTextView tvWrinkleScore4 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleScore4 == null) {
        break missingId;
      }

      id = R.id.tvWrinkleScore5;
      ExcludeFontPaddingTextView tvWrinkleScore5 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleScore5 == null) {
        break missingId;
      }

      id = R.id.tvWrinkleStatus1;
      AppCompatTextView tvWrinkleStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleStatus1 == null) {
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

      // Lookups go by id. If two views share tvWrinkleStatus10, the one found under the earliest
      // direct child of rootView is bound and the other is ignored.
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

      id = R.id.tvWrinkleTotalScore;
      ExcludeFontPaddingTextView tvWrinkleTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleTotalScore == null) {
        break missingId;
      }

      id = R.id.viewDownloadMajor;
      View viewDownloadMajor = ViewBindings.findChildViewById(rootView, id);
      if (viewDownloadMajor == null) {
        break missingId;
      }

      id = R.id.viewDownloadMajor2;
      View viewDownloadMajor2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDownloadMajor2 == null) {
        break missingId;
      }

      // Last of the seventy-four lookups; reaching the return below means every one of them was
      // non-null.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The arguments are positional and many share a type. Swapping two AppCompatTextView
      // arguments still compiles but binds the wrong views, so this order must match the
      // constructor's parameter list exactly.
      return new ItemAnalyseSkinGuideMajorBinding((ConstraintLayout) rootView, bgSkinScore, ivAnim, scoreProgressBar, tabLayout, tvAhead, tvBlackEyeScore, tvBlackEyeStatus, tvDarkType, tvDarkTypeStatus, tvEyeBagScore, tvEyeBagStatus, tvEyeScore, tvFanShaped, tvParallel, tvPercentage1Area, tvPercentage2Area, tvPercentage3Area, tvPigmentationArea, tvPigmentationLevel, tvPigmentationType, tvPoreScore1, tvPoreScore2, tvPoreScore3, tvPoreScore4, tvPoreStatus1, tvPoreStatus2, tvPoreStatus3, tvPoreStatus4, tvPoreStatus5, tvPoreStatus6, tvPoreStatus7, tvPoreStatus8, tvPoreTotalScore, tvPouchDegree, tvPouchDegreeStatus, tvSensitivityArea, tvSensitivityLevel, tvSkinTotalScore, tvSkinTypeAgeBtnMajor, tvSkinTypeBtnMajor, tvSpotScore1, tvSpotScore2, tvSpotScore3, tvSpotScore4, tvSpotStatus1, tvSpotStatus2, tvSpotStatus3, tvSpotStatus4, tvSpotStatus5, tvSpotStatus6, tvSpotStatus7, tvSpotStatus8, tvSpotStatus9, tvSpotTotalScore, tvWrinkleScore1, tvWrinkleScore2, tvWrinkleScore3, tvWrinkleScore4, tvWrinkleScore5, tvWrinkleStatus1, tvWrinkleStatus2, tvWrinkleStatus3, tvWrinkleStatus4, tvWrinkleStatus5, tvWrinkleStatus6, tvWrinkleStatus7, tvWrinkleStatus8, tvWrinkleStatus9, tvWrinkleStatus10, tvWrinkleStatus11, tvWrinkleTotalScore, viewDownloadMajor, viewDownloadMajor2, viewPager);
    }
    // getResourceName gives the full package:type/entry form, for example the package name
    // followed by id/tvSpotStatus9. The message therefore names the layout id, not the field.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so every caller of bind or inflate gets either a complete
    // binding or this exception; nothing here catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
