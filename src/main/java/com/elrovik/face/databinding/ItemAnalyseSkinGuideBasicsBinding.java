/*
 * Holds typed references to every view of the item_analyse_skin_guide_basics layout so that
 * callers can reach them as fields instead of looking each one up by id. The layout is either
 * inflated through inflate, or an existing root view is passed to bind. bind searches the root's
 * descendants for 94 ids in a fixed order and stops at the first one that is absent, naming that
 * id in a NullPointerException. When every lookup succeeds, it passes all the views in one
 * positional call to the constructor. The only state is the set of final fields that the
 * constructor fills. They are never reassigned, so a binding stays tied to the single view tree it
 * was built from.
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
import com.elrovik.face.ui.view.GradientTextView;
import com.animalface.camera.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements ViewBinding, so getRoot must hand back the top view of the same tree that the other
 * fields point into. One instance is built per inflated or bound tree. Keeping the instance keeps
 * every referenced view reachable, so an owner whose views are torn down should drop its reference
 * to the binding.
 */
public final class ItemAnalyseSkinGuideBasicsBinding implements ViewBinding {
  /**
   * The top of the bound tree. bind casts its argument to ConstraintLayout, so a layout whose root
   * is a different type fails at that cast, and only after all child lookups have already
   * succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View because only View members are needed from it. Its id is the snake_case
   * bg_skin_score, while the field name is camelCase, so searching the layout for the field name
   * will not find it.
   */
  @NonNull
  public final View bgSkinScore;

  @NonNull
  public final AppCompatImageView ivAnim;

  /**
   * Declared as the platform ProgressBar, not an AppCompat subclass, so only ProgressBar methods
   * such as setProgress and setMax are available through this field.
   */
  @NonNull
  public final ProgressBar scoreProgressBar;

  /**
   * Held next to viewPager. Nothing in the shown code connects the tabs to the pages, so any
   * mediator between them has to be set up by the code that owns this binding.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Looked up by the snake_case id tv_ahead. This is one of the few ids that do not match the
   * field name letter for letter.
   */
  @NonNull
  public final AppCompatTextView tvAhead;

  @NonNull
  public final AppCompatTextView tvAnalysisChart;

  @NonNull
  public final AppCompatTextView tvBlackEye;

  /**
   * The declared type of each field must match the class used in the layout. Otherwise the
   * implicit cast at the matching lookup in bind throws ClassCastException rather than the
   * missing-view NullPointerException.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvBlackEyeScore;

  @NonNull
  public final ExcludeFontPaddingTextView tvBlackEyeStatus;

  @NonNull
  public final AppCompatTextView tvDownload;

  /**
   * GradientTextView fields are separate from the plain text views, so code that styles a
   * button-like label reaches it through this type.
   */
  @NonNull
  public final GradientTextView tvDownloadReport;

  /**
   * Bound from the snake_case id tv_examination, unlike its camelCase neighbours.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvExamination;

  @NonNull
  public final ExcludeFontPaddingTextView tvEye;

  @NonNull
  public final AppCompatTextView tvEyeBag;

  @NonNull
  public final ExcludeFontPaddingTextView tvEyeBagScore;

  @NonNull
  public final ExcludeFontPaddingTextView tvEyeBagStatus;

  @NonNull
  public final ExcludeFontPaddingTextView tvEyeScore;

  @NonNull
  public final AppCompatTextView tvEyeSuggest;

  @NonNull
  public final ExcludeFontPaddingTextView tvFanShaped;

  @NonNull
  public final ExcludeFontPaddingTextView tvLeftEye;

  @NonNull
  public final ExcludeFontPaddingTextView tvOilyAreas;

  @NonNull
  public final ExcludeFontPaddingTextView tvParallel;

  @NonNull
  public final ExcludeFontPaddingTextView tvPercentage;

  @NonNull
  public final GradientTextView tvPercentageBtn;

  @NonNull
  public final AppCompatTextView tvPigmentation;

  @NonNull
  public final AppCompatTextView tvPigmentationSuggest;

  /**
   * The pore rows come as four numbered sets: name, score and status. Index n of tvPore,
   * tvPoreScore and tvPoreStatus refers to the same row. Code that fills them in a loop has to
   * keep that pairing, for example tvPore2 with tvPoreScore2 and tvPoreStatus2.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvPore;

  @NonNull
  public final ExcludeFontPaddingTextView tvPore1;

  @NonNull
  public final ExcludeFontPaddingTextView tvPore2;

  @NonNull
  public final ExcludeFontPaddingTextView tvPore3;

  @NonNull
  public final ExcludeFontPaddingTextView tvPore4;

  @NonNull
  public final ExcludeFontPaddingTextView tvPoreScore1;

  @NonNull
  public final ExcludeFontPaddingTextView tvPoreScore2;

  @NonNull
  public final ExcludeFontPaddingTextView tvPoreScore3;

  @NonNull
  public final ExcludeFontPaddingTextView tvPoreScore4;

  /**
   * The status views of the pore, spot and wrinkle rows are AppCompatTextView, while their score
   * views are ExcludeFontPaddingTextView. A change to either layout class must be mirrored here
   * and in bind.
   */
  @NonNull
  public final AppCompatTextView tvPoreStatus1;

  @NonNull
  public final AppCompatTextView tvPoreStatus2;

  @NonNull
  public final AppCompatTextView tvPoreStatus3;

  @NonNull
  public final AppCompatTextView tvPoreStatus4;

  @NonNull
  public final AppCompatTextView tvPoreSuggest;

  @NonNull
  public final ExcludeFontPaddingTextView tvPoreTotalScore;

  @NonNull
  public final ExcludeFontPaddingTextView tvProAnalysis;

  @NonNull
  public final ExcludeFontPaddingTextView tvRightEye;

  @NonNull
  public final AppCompatTextView tvSensitivity;

  @NonNull
  public final AppCompatTextView tvSensitivitySuggest;

  @NonNull
  public final ExcludeFontPaddingTextView tvSkin;

  @NonNull
  public final AppCompatTextView tvSkinScore;

  @NonNull
  public final ExcludeFontPaddingTextView tvSkinTotalScore;

  @NonNull
  public final ExcludeFontPaddingTextView tvSkinType;

  @NonNull
  public final ExcludeFontPaddingTextView tvSkinTypeAge;

  @NonNull
  public final GradientTextView tvSkinTypeAgeBtn;

  @NonNull
  public final GradientTextView tvSkinTypeBtn;

  /**
   * The spot rows repeat the pore pattern, with four numbered name, score and status triples plus
   * a suggestion line and a total score.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvSpot;

  @NonNull
  public final ExcludeFontPaddingTextView tvSpot1;

  @NonNull
  public final ExcludeFontPaddingTextView tvSpot2;

  @NonNull
  public final ExcludeFontPaddingTextView tvSpot3;

  @NonNull
  public final ExcludeFontPaddingTextView tvSpot4;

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
  public final AppCompatTextView tvSpotSuggest;

  @NonNull
  public final ExcludeFontPaddingTextView tvSpotTotalScore;

  /**
   * The wrinkle group has five numbered rows, not four as for pores and spots. Code shared across
   * groups cannot assume one fixed row count.
   */
  @NonNull
  public final ExcludeFontPaddingTextView tvWrinkle;

  @NonNull
  public final ExcludeFontPaddingTextView tvWrinkle1;

  @NonNull
  public final ExcludeFontPaddingTextView tvWrinkle2;

  @NonNull
  public final ExcludeFontPaddingTextView tvWrinkle3;

  @NonNull
  public final ExcludeFontPaddingTextView tvWrinkle4;

  @NonNull
  public final ExcludeFontPaddingTextView tvWrinkle5;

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
  public final AppCompatTextView tvWrinkleSuggest;

  @NonNull
  public final ExcludeFontPaddingTextView tvWrinkleTotalScore;

  /**
   * viewAnalysis, viewDownload, viewDownload2 and viewProAnalysis are plain Views. Only View
   * methods such as visibility, background and click listeners are available through them.
   */
  @NonNull
  public final View viewAnalysis;

  @NonNull
  public final View viewDownload;

  @NonNull
  public final View viewDownload2;

  /**
   * Declared as ViewPager2. It needs an adapter from outside code before it shows any page,
   * because nothing here sets one.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewProAnalysis;

  public ItemAnalyseSkinGuideBasicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgSkinScore, @NonNull AppCompatImageView ivAnim,
      @NonNull ProgressBar scoreProgressBar, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvAhead, @NonNull AppCompatTextView tvAnalysisChart,
      @NonNull AppCompatTextView tvBlackEye, @NonNull ExcludeFontPaddingTextView tvBlackEyeScore,
      @NonNull ExcludeFontPaddingTextView tvBlackEyeStatus, @NonNull AppCompatTextView tvDownload,
      @NonNull GradientTextView tvDownloadReport, @NonNull ExcludeFontPaddingTextView tvExamination,
      @NonNull ExcludeFontPaddingTextView tvEye, @NonNull AppCompatTextView tvEyeBag,
      @NonNull ExcludeFontPaddingTextView tvEyeBagScore,
      @NonNull ExcludeFontPaddingTextView tvEyeBagStatus,
      @NonNull ExcludeFontPaddingTextView tvEyeScore, @NonNull AppCompatTextView tvEyeSuggest,
      @NonNull ExcludeFontPaddingTextView tvFanShaped, @NonNull ExcludeFontPaddingTextView tvLeftEye,
      @NonNull ExcludeFontPaddingTextView tvOilyAreas, @NonNull ExcludeFontPaddingTextView tvParallel,
      @NonNull ExcludeFontPaddingTextView tvPercentage, @NonNull GradientTextView tvPercentageBtn,
      @NonNull AppCompatTextView tvPigmentation, @NonNull AppCompatTextView tvPigmentationSuggest,
      @NonNull ExcludeFontPaddingTextView tvPore, @NonNull ExcludeFontPaddingTextView tvPore1,
      @NonNull ExcludeFontPaddingTextView tvPore2, @NonNull ExcludeFontPaddingTextView tvPore3,
      @NonNull ExcludeFontPaddingTextView tvPore4, @NonNull ExcludeFontPaddingTextView tvPoreScore1,
      @NonNull ExcludeFontPaddingTextView tvPoreScore2,
      @NonNull ExcludeFontPaddingTextView tvPoreScore3,
      @NonNull ExcludeFontPaddingTextView tvPoreScore4, @NonNull AppCompatTextView tvPoreStatus1,
      @NonNull AppCompatTextView tvPoreStatus2, @NonNull AppCompatTextView tvPoreStatus3,
      @NonNull AppCompatTextView tvPoreStatus4, @NonNull AppCompatTextView tvPoreSuggest,
      @NonNull ExcludeFontPaddingTextView tvPoreTotalScore,
      @NonNull ExcludeFontPaddingTextView tvProAnalysis,
      @NonNull ExcludeFontPaddingTextView tvRightEye, @NonNull AppCompatTextView tvSensitivity,
      @NonNull AppCompatTextView tvSensitivitySuggest, @NonNull ExcludeFontPaddingTextView tvSkin,
      @NonNull AppCompatTextView tvSkinScore,
      @NonNull ExcludeFontPaddingTextView tvSkinTotalScore,
      @NonNull ExcludeFontPaddingTextView tvSkinType, @NonNull ExcludeFontPaddingTextView tvSkinTypeAge,
      @NonNull GradientTextView tvSkinTypeAgeBtn, @NonNull GradientTextView tvSkinTypeBtn,
      @NonNull ExcludeFontPaddingTextView tvSpot, @NonNull ExcludeFontPaddingTextView tvSpot1,
      @NonNull ExcludeFontPaddingTextView tvSpot2, @NonNull ExcludeFontPaddingTextView tvSpot3,
      @NonNull ExcludeFontPaddingTextView tvSpot4, @NonNull ExcludeFontPaddingTextView tvSpotScore1,
      @NonNull ExcludeFontPaddingTextView tvSpotScore2,
      @NonNull ExcludeFontPaddingTextView tvSpotScore3,
      @NonNull ExcludeFontPaddingTextView tvSpotScore4, @NonNull AppCompatTextView tvSpotStatus1,
      @NonNull AppCompatTextView tvSpotStatus2, @NonNull AppCompatTextView tvSpotStatus3,
      @NonNull AppCompatTextView tvSpotStatus4, @NonNull AppCompatTextView tvSpotSuggest,
      @NonNull ExcludeFontPaddingTextView tvSpotTotalScore,
      @NonNull ExcludeFontPaddingTextView tvWrinkle,
      @NonNull ExcludeFontPaddingTextView tvWrinkle1,
      @NonNull ExcludeFontPaddingTextView tvWrinkle2,
      @NonNull ExcludeFontPaddingTextView tvWrinkle3,
      @NonNull ExcludeFontPaddingTextView tvWrinkle4,
      @NonNull ExcludeFontPaddingTextView tvWrinkle5,
      @NonNull ExcludeFontPaddingTextView tvWrinkleScore1,
      @NonNull ExcludeFontPaddingTextView tvWrinkleScore2,
      @NonNull ExcludeFontPaddingTextView tvWrinkleScore3,
      @NonNull ExcludeFontPaddingTextView tvWrinkleScore4,
      @NonNull ExcludeFontPaddingTextView tvWrinkleScore5,
      @NonNull AppCompatTextView tvWrinkleStatus1, @NonNull AppCompatTextView tvWrinkleStatus2,
      @NonNull AppCompatTextView tvWrinkleStatus3, @NonNull AppCompatTextView tvWrinkleStatus4,
      @NonNull AppCompatTextView tvWrinkleStatus5, @NonNull AppCompatTextView tvWrinkleSuggest,
      @NonNull ExcludeFontPaddingTextView tvWrinkleTotalScore, @NonNull View viewAnalysis,
      @NonNull View viewDownload, @NonNull View viewDownload2, @NonNull ViewPager2 viewPager,
      @NonNull View viewProAnalysis) {
    // Each assignment only copies a reference. The order of these statements has no effect,
    // because no field is read during construction.
    this.rootView = rootView;
    this.bgSkinScore = bgSkinScore;
    this.ivAnim = ivAnim;
    this.scoreProgressBar = scoreProgressBar;
    this.tabLayout = tabLayout;
    this.tvAhead = tvAhead;
    this.tvAnalysisChart = tvAnalysisChart;
    this.tvBlackEye = tvBlackEye;
    this.tvBlackEyeScore = tvBlackEyeScore;
    this.tvBlackEyeStatus = tvBlackEyeStatus;
    this.tvDownload = tvDownload;
    this.tvDownloadReport = tvDownloadReport;
    this.tvExamination = tvExamination;
    this.tvEye = tvEye;
    this.tvEyeBag = tvEyeBag;
    this.tvEyeBagScore = tvEyeBagScore;
    this.tvEyeBagStatus = tvEyeBagStatus;
    this.tvEyeScore = tvEyeScore;
    this.tvEyeSuggest = tvEyeSuggest;
    this.tvFanShaped = tvFanShaped;
    this.tvLeftEye = tvLeftEye;
    this.tvOilyAreas = tvOilyAreas;
    this.tvParallel = tvParallel;
    this.tvPercentage = tvPercentage;
    this.tvPercentageBtn = tvPercentageBtn;
    this.tvPigmentation = tvPigmentation;
    this.tvPigmentationSuggest = tvPigmentationSuggest;
    this.tvPore = tvPore;
    this.tvPore1 = tvPore1;
    this.tvPore2 = tvPore2;
    this.tvPore3 = tvPore3;
    this.tvPore4 = tvPore4;
    this.tvPoreScore1 = tvPoreScore1;
    this.tvPoreScore2 = tvPoreScore2;
    this.tvPoreScore3 = tvPoreScore3;
    this.tvPoreScore4 = tvPoreScore4;
    this.tvPoreStatus1 = tvPoreStatus1;
    this.tvPoreStatus2 = tvPoreStatus2;
    this.tvPoreStatus3 = tvPoreStatus3;
    this.tvPoreStatus4 = tvPoreStatus4;
    this.tvPoreSuggest = tvPoreSuggest;
    this.tvPoreTotalScore = tvPoreTotalScore;
    this.tvProAnalysis = tvProAnalysis;
    this.tvRightEye = tvRightEye;
    this.tvSensitivity = tvSensitivity;
    this.tvSensitivitySuggest = tvSensitivitySuggest;
    this.tvSkin = tvSkin;
    this.tvSkinScore = tvSkinScore;
    this.tvSkinTotalScore = tvSkinTotalScore;
    this.tvSkinType = tvSkinType;
    this.tvSkinTypeAge = tvSkinTypeAge;
    this.tvSkinTypeAgeBtn = tvSkinTypeAgeBtn;
    this.tvSkinTypeBtn = tvSkinTypeBtn;
    this.tvSpot = tvSpot;
    this.tvSpot1 = tvSpot1;
    this.tvSpot2 = tvSpot2;
    this.tvSpot3 = tvSpot3;
    this.tvSpot4 = tvSpot4;
    this.tvSpotScore1 = tvSpotScore1;
    this.tvSpotScore2 = tvSpotScore2;
    this.tvSpotScore3 = tvSpotScore3;
    this.tvSpotScore4 = tvSpotScore4;
    this.tvSpotStatus1 = tvSpotStatus1;
    this.tvSpotStatus2 = tvSpotStatus2;
    this.tvSpotStatus3 = tvSpotStatus3;
    this.tvSpotStatus4 = tvSpotStatus4;
    this.tvSpotSuggest = tvSpotSuggest;
    this.tvSpotTotalScore = tvSpotTotalScore;
    this.tvWrinkle = tvWrinkle;
    this.tvWrinkle1 = tvWrinkle1;
    this.tvWrinkle2 = tvWrinkle2;
    this.tvWrinkle3 = tvWrinkle3;
    this.tvWrinkle4 = tvWrinkle4;
    this.tvWrinkle5 = tvWrinkle5;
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
    this.tvWrinkleSuggest = tvWrinkleSuggest;
    this.tvWrinkleTotalScore = tvWrinkleTotalScore;
    this.viewAnalysis = viewAnalysis;
    this.viewDownload = viewDownload;
    this.viewDownload2 = viewDownload2;
    this.viewPager = viewPager;
    this.viewProAnalysis = viewProAnalysis;
  }

  /**
   * Returns the same ConstraintLayout that bind received. The return type is narrowed from View,
   * so callers get ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a binding from the layout resource. parent may be null only when attachToParent is
   * false. With true and a null parent, the addView call below throws NullPointerException.
   */
  @NonNull
  public static ItemAnalyseSkinGuideBasicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, so the returned root is the layout's own top
    // view and not the parent. parent is still used to resolve the root's layout parameters.
    // Passing true here would return the parent, and bind would then look for the ids under the
    // wrong root.
    View root = inflater.inflate(R.layout.item_analyse_skin_guide_basics, parent, false);
    // Attaching is done by hand after inflation, so the new root is added as the last child of
    // parent while inflate still gets the root itself back.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind. A binding from inflate therefore goes through the same checks for missing
    // ids, and the same casts, as one built from an existing view.
    return bind(root);
  }

  /**
   * Builds a binding for an existing view tree, such as a recycled list item's view. Each required
   * id is looked up once, in a fixed order. The first miss ends the search and throws, so a tree
   * with several missing views reports only the earliest in this order.
   */
  @NonNull
  public static ItemAnalyseSkinGuideBasicsBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it names the view that was
    // not found. It is declared outside the labeled block so the error path below can still read
    // it.
    int id;
    // A labeled block. break missingId skips the constructor call and lands on the code that
    // throws, so the method cannot finish without either a full binding or an exception.
    missingId: {
      // The first required id. If it is absent, none of the later views are searched for.
      id = R.id.bg_skin_score;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. An id placed on the root element is therefore never found here. The call returns
      // null when no descendant carries the id.
      View bgSkinScore = ViewBindings.findChildViewById(rootView, id);
      if (bgSkinScore == null) {
        break missingId;
      }

      // This id and most of the following ones are camelCase and match the field names exactly,
      // unlike the bg_skin_score lookup above.
      id = R.id.ivAnim;
      AppCompatImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.scoreProgressBar;
      ProgressBar scoreProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (scoreProgressBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The snake_case id tv_ahead. Renaming it in the layout without changing this constant
      // breaks the build, because the R.id field would no longer exist.
      id = R.id.tv_ahead;
      AppCompatTextView tvAhead = ViewBindings.findChildViewById(rootView, id);
      if (tvAhead == null) {
        break missingId;
      }

      id = R.id.tvAnalysisChart;
      AppCompatTextView tvAnalysisChart = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysisChart == null) {
        break missingId;
      }

      id = R.id.tvBlackEye;
      AppCompatTextView tvBlackEye = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackEye == null) {
        break missingId;
      }

      // The lookup is generic, so the cast to ExcludeFontPaddingTextView happens at this
      // assignment. If the layout used another text view class for this id, bind would throw
      // ClassCastException here instead of reaching the NullPointerException path.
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

      id = R.id.tvDownload;
      AppCompatTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvDownloadReport;
      GradientTextView tvDownloadReport = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadReport == null) {
        break missingId;
      }

      // The second snake_case id in this sequence, tv_examination. It is bound to the camelCase
      // field tvExamination.
      id = R.id.tv_examination;
      ExcludeFontPaddingTextView tvExamination = ViewBindings.findChildViewById(rootView, id);
      if (tvExamination == null) {
        break missingId;
      }

      id = R.id.tvEye;
      ExcludeFontPaddingTextView tvEye = ViewBindings.findChildViewById(rootView, id);
      if (tvEye == null) {
        break missingId;
      }

      id = R.id.tvEyeBag;
      AppCompatTextView tvEyeBag = ViewBindings.findChildViewById(rootView, id);
      if (tvEyeBag == null) {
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

      id = R.id.tvEyeSuggest;
      AppCompatTextView tvEyeSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvEyeSuggest == null) {
        break missingId;
      }

      id = R.id.tvFanShaped;
      ExcludeFontPaddingTextView tvFanShaped = ViewBindings.findChildViewById(rootView, id);
      if (tvFanShaped == null) {
        break missingId;
      }

      id = R.id.tvLeftEye;
      ExcludeFontPaddingTextView tvLeftEye = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftEye == null) {
        break missingId;
      }

      id = R.id.tvOilyAreas;
      ExcludeFontPaddingTextView tvOilyAreas = ViewBindings.findChildViewById(rootView, id);
      if (tvOilyAreas == null) {
        break missingId;
      }

      id = R.id.tvParallel;
      ExcludeFontPaddingTextView tvParallel = ViewBindings.findChildViewById(rootView, id);
      if (tvParallel == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      ExcludeFontPaddingTextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvPercentageBtn;
      GradientTextView tvPercentageBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageBtn == null) {
        break missingId;
      }

      id = R.id.tvPigmentation;
      AppCompatTextView tvPigmentation = ViewBindings.findChildViewById(rootView, id);
      if (tvPigmentation == null) {
        break missingId;
      }

      id = R.id.tvPigmentationSuggest;
      AppCompatTextView tvPigmentationSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvPigmentationSuggest == null) {
        break missingId;
      }

      // The pore block checks the heading first, then the numbered names 1 to 4, then scores,
      // statuses, suggestion and total. For example, if only tvPoreScore3 were missing, id would
      // be R.id.tvPoreScore3 at the break, and none of the statuses would be searched.
      id = R.id.tvPore;
      ExcludeFontPaddingTextView tvPore = ViewBindings.findChildViewById(rootView, id);
      if (tvPore == null) {
        break missingId;
      }

      id = R.id.tvPore1;
      ExcludeFontPaddingTextView tvPore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPore1 == null) {
        break missingId;
      }

      id = R.id.tvPore2;
      ExcludeFontPaddingTextView tvPore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPore2 == null) {
        break missingId;
      }

      id = R.id.tvPore3;
      ExcludeFontPaddingTextView tvPore3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPore3 == null) {
        break missingId;
      }

      id = R.id.tvPore4;
      ExcludeFontPaddingTextView tvPore4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPore4 == null) {
        break missingId;
      }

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

      id = R.id.tvPoreSuggest;
      AppCompatTextView tvPoreSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvPoreSuggest == null) {
        break missingId;
      }

      id = R.id.tvPoreTotalScore;
      ExcludeFontPaddingTextView tvPoreTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPoreTotalScore == null) {
        break missingId;
      }

      id = R.id.tvProAnalysis;
      ExcludeFontPaddingTextView tvProAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvProAnalysis == null) {
        break missingId;
      }

      id = R.id.tvRightEye;
      ExcludeFontPaddingTextView tvRightEye = ViewBindings.findChildViewById(rootView, id);
      if (tvRightEye == null) {
        break missingId;
      }

      id = R.id.tvSensitivity;
      AppCompatTextView tvSensitivity = ViewBindings.findChildViewById(rootView, id);
      if (tvSensitivity == null) {
        break missingId;
      }

      id = R.id.tvSensitivitySuggest;
      AppCompatTextView tvSensitivitySuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSensitivitySuggest == null) {
        break missingId;
      }

      id = R.id.tvSkin;
      ExcludeFontPaddingTextView tvSkin = ViewBindings.findChildViewById(rootView, id);
      if (tvSkin == null) {
        break missingId;
      }

      id = R.id.tvSkinScore;
      AppCompatTextView tvSkinScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinScore == null) {
        break missingId;
      }

      id = R.id.tvSkinTotalScore;
      ExcludeFontPaddingTextView tvSkinTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinTotalScore == null) {
        break missingId;
      }

      id = R.id.tvSkinType;
      ExcludeFontPaddingTextView tvSkinType = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinType == null) {
        break missingId;
      }

      id = R.id.tvSkinTypeAge;
      ExcludeFontPaddingTextView tvSkinTypeAge = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinTypeAge == null) {
        break missingId;
      }

      id = R.id.tvSkinTypeAgeBtn;
      GradientTextView tvSkinTypeAgeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinTypeAgeBtn == null) {
        break missingId;
      }

      id = R.id.tvSkinTypeBtn;
      GradientTextView tvSkinTypeBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinTypeBtn == null) {
        break missingId;
      }

      // The spot block follows the same order as the pore block. Each of its fifteen lookups must
      // succeed before the wrinkle views are examined.
      id = R.id.tvSpot;
      ExcludeFontPaddingTextView tvSpot = ViewBindings.findChildViewById(rootView, id);
      if (tvSpot == null) {
        break missingId;
      }

      id = R.id.tvSpot1;
      ExcludeFontPaddingTextView tvSpot1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpot1 == null) {
        break missingId;
      }

      id = R.id.tvSpot2;
      ExcludeFontPaddingTextView tvSpot2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpot2 == null) {
        break missingId;
      }

      id = R.id.tvSpot3;
      ExcludeFontPaddingTextView tvSpot3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpot3 == null) {
        break missingId;
      }

      id = R.id.tvSpot4;
      ExcludeFontPaddingTextView tvSpot4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpot4 == null) {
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

      id = R.id.tvSpotSuggest;
      AppCompatTextView tvSpotSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotSuggest == null) {
        break missingId;
      }

      id = R.id.tvSpotTotalScore;
      ExcludeFontPaddingTextView tvSpotTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSpotTotalScore == null) {
        break missingId;
      }

      // The wrinkle block looks up five numbered names, then five scores, then five statuses, in
      // that order. A missing fifth row is reported by the first of those three ids to be looked
      // up, which is tvWrinkle5.
      id = R.id.tvWrinkle;
      ExcludeFontPaddingTextView tvWrinkle = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkle == null) {
        break missingId;
      }

      id = R.id.tvWrinkle1;
      ExcludeFontPaddingTextView tvWrinkle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkle1 == null) {
        break missingId;
      }

      id = R.id.tvWrinkle2;
      ExcludeFontPaddingTextView tvWrinkle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkle2 == null) {
        break missingId;
      }

      id = R.id.tvWrinkle3;
      ExcludeFontPaddingTextView tvWrinkle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkle3 == null) {
        break missingId;
      }

      id = R.id.tvWrinkle4;
      ExcludeFontPaddingTextView tvWrinkle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkle4 == null) {
        break missingId;
      }

      id = R.id.tvWrinkle5;
      ExcludeFontPaddingTextView tvWrinkle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkle5 == null) {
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

      id = R.id.tvWrinkleSuggest;
      AppCompatTextView tvWrinkleSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleSuggest == null) {
        break missingId;
      }

      id = R.id.tvWrinkleTotalScore;
      ExcludeFontPaddingTextView tvWrinkleTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvWrinkleTotalScore == null) {
        break missingId;
      }

      // viewAnalysis, viewDownload, viewDownload2 and viewProAnalysis are found as plain Views, so
      // no cast can fail for them. Only their absence can stop bind.
      id = R.id.viewAnalysis;
      View viewAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (viewAnalysis == null) {
        break missingId;
      }

      id = R.id.viewDownload;
      View viewDownload = ViewBindings.findChildViewById(rootView, id);
      if (viewDownload == null) {
        break missingId;
      }

      id = R.id.viewDownload2;
      View viewDownload2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDownload2 == null) {
        break missingId;
      }

      // The generic lookup casts to ViewPager2 at this assignment. A layout element of another
      // pager class would throw ClassCastException here.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The last required id. Passing this check means all 94 children were found and the
      // constructor call below runs.
      id = R.id.viewProAnalysis;
      View viewProAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (viewProAnalysis == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view. The cast of rootView to
      // ConstraintLayout is the last check and throws ClassCastException for any other root type.
      // The argument list must keep the constructor's parameter order, because several
      // neighbouring parameters share a type and the compiler would accept a swap.
      return new ItemAnalyseSkinGuideBasicsBinding((ConstraintLayout) rootView, bgSkinScore, ivAnim,
          scoreProgressBar, tabLayout, tvAhead, tvAnalysisChart, tvBlackEye, tvBlackEyeScore,
          tvBlackEyeStatus, tvDownload, tvDownloadReport, tvExamination, tvEye, tvEyeBag,
          tvEyeBagScore, tvEyeBagStatus, tvEyeScore, tvEyeSuggest, tvFanShaped, tvLeftEye,
          tvOilyAreas, tvParallel, tvPercentage, tvPercentageBtn, tvPigmentation,
          tvPigmentationSuggest, tvPore, tvPore1, tvPore2, tvPore3, tvPore4, tvPoreScore1,
          tvPoreScore2, tvPoreScore3, tvPoreScore4, tvPoreStatus1, tvPoreStatus2, tvPoreStatus3,
          tvPoreStatus4, tvPoreSuggest, tvPoreTotalScore, tvProAnalysis, tvRightEye, tvSensitivity,
          tvSensitivitySuggest, tvSkin, tvSkinScore, tvSkinTotalScore, tvSkinType, tvSkinTypeAge,
          tvSkinTypeAgeBtn, tvSkinTypeBtn, tvSpot, tvSpot1, tvSpot2, tvSpot3, tvSpot4, tvSpotScore1,
          tvSpotScore2, tvSpotScore3, tvSpotScore4, tvSpotStatus1, tvSpotStatus2, tvSpotStatus3,
          tvSpotStatus4, tvSpotSuggest, tvSpotTotalScore, tvWrinkle, tvWrinkle1, tvWrinkle2,
          tvWrinkle3, tvWrinkle4, tvWrinkle5, tvWrinkleScore1, tvWrinkleScore2, tvWrinkleScore3,
          tvWrinkleScore4, tvWrinkleScore5, tvWrinkleStatus1, tvWrinkleStatus2, tvWrinkleStatus3,
          tvWrinkleStatus4, tvWrinkleStatus5, tvWrinkleSuggest, tvWrinkleTotalScore, viewAnalysis,
          viewDownload, viewDownload2, viewPager, viewProAnalysis);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // numeric id into its package:type/entry name, so the message shows a readable view id rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException. Callers that catch a broader exception type
    // around bind will also catch this one, together with the ClassCastException cases above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
