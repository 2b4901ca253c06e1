/*
 * Holds typed references to a layout's root ConstraintLayout and 33 child views, so callers reach
 * them through fields instead of repeated findViewById calls. The static bind method is the entry
 * point: it looks each child up under a given root view in a fixed order, stops at the first id
 * that yields no view, and otherwise hands every reference to the constructor, which only stores
 * them. Every field is final, so one instance reflects exactly the view tree it was bound to;
 * binding a different tree means calling bind again.
 */
package com.elrovik.face.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elrovik.face.ui.view.ExcludeFontPaddingTextView;
import com.elrovik.face.ui.view.GradientProgressBarView;
import com.elrovik.face.ui.view.GradientTextView;
import com.animalface.camera.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.zhpan.indicator.IndicatorView;

import org.libpag.PAGImageView;

/**
 * Each field is final and annotated NonNull; bind enforces the non-null part by refusing to
 * construct an instance when any lookup fails, while the constructor itself performs no checks.
 */
public final class LayoutAnalyseResultBinding implements ViewBinding {

  /**
   * Holds the rootView passed to bind, already cast to ConstraintLayout; getRoot returns this
   * reference.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Looked up under R.id.cs_bg_looks_type, so the field name and the resource id differ; renaming
   * one does not rename the other.
   */
  @NonNull
  public final ConstraintLayout bgLooksTypeLayout;

  @NonNull
  public final ViewPager2 faceAnalyseViewPager;

  @NonNull
  public final ProgressBar faceProgress;

  @NonNull
  public final ShapeableImageView imgHead;

  /**
   * Bound from R.id.indicator_view; the snake_case id maps to this camelCase field.
   */
  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final AppCompatImageView ivAnim;

  @NonNull
  public final PAGImageView pagSkin;

  @NonNull
  public final PAGImageView pagSkinScore;

  @NonNull
  public final PAGImageView pagTotalScore;

  @NonNull
  public final PAGImageView pagUp;

  @NonNull
  public final ProgressBar potentialProgress;

  @NonNull
  public final GradientProgressBarView scoreProgressBar;

  @NonNull
  public final ProgressBar skinProgress;

  @NonNull
  public final AppCompatTextView tvAgain;

  /**
   * Despite the tv prefix this is an AppCompatImageView, bound from R.id.tv_back; if the layout
   * element under that id were a different class, the assignment in bind would throw
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView tvBack;

  @NonNull
  public final AppCompatTextView tvFace;

  @NonNull
  public final ExcludeFontPaddingTextView tvFaceOriginal;

  @NonNull
  public final ExcludeFontPaddingTextView tvFaceScore;

  @NonNull
  public final AppCompatTextView tvLead;

  @NonNull
  public final ExcludeFontPaddingTextView tvLookType;

  @NonNull
  public final AppCompatTextView tvPotential;

  @NonNull
  public final ExcludeFontPaddingTextView tvPotentialScore;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvSkin;

  @NonNull
  public final ExcludeFontPaddingTextView tvSkinScore;

  /**
   * Bound from R.id.tv_total, another id in bind whose spelling differs from the field name.
   */
  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final ExcludeFontPaddingTextView tvTotalScore;

  @NonNull
  public final AppCompatTextView tvUnlockSkinScore;

  @NonNull
  public final AppCompatTextView tvUnlockTotalScore;

  @NonNull
  public final GradientTextView tvUnlockUpScore;

  @NonNull
  public final View viewAgain;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final View viewSave;

  /**
   * Stores each argument in the matching field without checking it; parameter order must match the
   * argument order in bind's return statement, because several neighbouring parameters share a
   * type (the four PAGImageViews, the ProgressBars, the score text views) and a swap would compile
   * silently.
   */
  public LayoutAnalyseResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgLooksTypeLayout, @NonNull ViewPager2 faceAnalyseViewPager,
      @NonNull ProgressBar faceProgress, @NonNull ShapeableImageView imgHead,
      @NonNull IndicatorView indicatorView, @NonNull AppCompatImageView ivAnim,
      @NonNull PAGImageView pagSkin, @NonNull PAGImageView pagSkinScore,
      @NonNull PAGImageView pagTotalScore, @NonNull PAGImageView pagUp,
      @NonNull ProgressBar potentialProgress, @NonNull GradientProgressBarView scoreProgressBar,
      @NonNull ProgressBar skinProgress, @NonNull AppCompatTextView tvAgain,
      @NonNull AppCompatImageView tvBack, @NonNull AppCompatTextView tvFace,
      @NonNull ExcludeFontPaddingTextView tvFaceOriginal,
      @NonNull ExcludeFontPaddingTextView tvFaceScore, @NonNull AppCompatTextView tvLead,
      @NonNull ExcludeFontPaddingTextView tvLookType, @NonNull AppCompatTextView tvPotential,
      @NonNull ExcludeFontPaddingTextView tvPotentialScore, @NonNull AppCompatTextView tvSave,
      @NonNull AppCompatTextView tvSkin, @NonNull ExcludeFontPaddingTextView tvSkinScore,
      @NonNull AppCompatTextView tvTotal, @NonNull ExcludeFontPaddingTextView tvTotalScore,
      @NonNull AppCompatTextView tvUnlockSkinScore, @NonNull AppCompatTextView tvUnlockTotalScore,
      @NonNull GradientTextView tvUnlockUpScore, @NonNull View viewAgain, @NonNull View viewBackground,
      @NonNull View viewSave) {
    // The root parameter is named rootView but stored as rootLayout, the field getRoot exposes.
    this.rootLayout = rootView;
    this.bgLooksTypeLayout = bgLooksTypeLayout;
    this.faceAnalyseViewPager = faceAnalyseViewPager;
    this.faceProgress = faceProgress;
    this.imgHead = imgHead;
    this.indicatorView = indicatorView;
    this.ivAnim = ivAnim;
    this.pagSkin = pagSkin;
    this.pagSkinScore = pagSkinScore;
    this.pagTotalScore = pagTotalScore;
    this.pagUp = pagUp;
    this.potentialProgress = potentialProgress;
    this.scoreProgressBar = scoreProgressBar;
    this.skinProgress = skinProgress;
    this.tvAgain = tvAgain;
    this.tvBack = tvBack;
    this.tvFace = tvFace;
    this.tvFaceOriginal = tvFaceOriginal;
    this.tvFaceScore = tvFaceScore;
    this.tvLead = tvLead;
    this.tvLookType = tvLookType;
    this.tvPotential = tvPotential;
    this.tvPotentialScore = tvPotentialScore;
    this.tvSave = tvSave;
    this.tvSkin = tvSkin;
    this.tvSkinScore = tvSkinScore;
    this.tvTotal = tvTotal;
    this.tvTotalScore = tvTotalScore;
    this.tvUnlockSkinScore = tvUnlockSkinScore;
    this.tvUnlockTotalScore = tvUnlockTotalScore;
    this.tvUnlockUpScore = tvUnlockUpScore;
    this.viewAgain = viewAgain;
    this.viewBackground = viewBackground;
    this.viewSave = viewSave;
  }

  /**
   * Returns the root stored by the constructor, typed as ConstraintLayout rather than plain View,
   * so callers can use it as a ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Expects rootView to be a ConstraintLayout whose descendants carry all 33 ids; returns a new
   * binding on each call and throws NullPointerException naming the first id it could not find.
   */
  @NonNull
  public static LayoutAnalyseResultBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and can be named in the exception.
    int id;
    // Labeled block used as a single exit for failures: each null check breaks here, and the code
    // after the block runs only on such a break because the success path returns from inside.
    missingId: {
      // Every lookup sets id before searching, and only the first failure is reported: if this
      // view and later ones are all absent, the message names cs_bg_looks_type alone.
      id = R.id.cs_bg_looks_type;
      // findChildViewById searches the descendants of rootView, and the result is cast to the
      // declared type on assignment, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      ConstraintLayout bgLooksTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLooksTypeLayout == null) {
        break missingId;
      }

      id = R.id.faceAnalyseViewPager;
      ViewPager2 faceAnalyseViewPager = ViewBindings.findChildViewById(rootView, id);
      if (faceAnalyseViewPager == null) {
        break missingId;
      }

      id = R.id.faceProgress;
      ProgressBar faceProgress = ViewBindings.findChildViewById(rootView, id);
      if (faceProgress == null) {
        break missingId;
      }

      id = R.id.imgHead;
      ShapeableImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.ivAnim;
      AppCompatImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.pagSkin;
      PAGImageView pagSkin = ViewBindings.findChildViewById(rootView, id);
      if (pagSkin == null) {
        break missingId;
      }

      id = R.id.pagSkinScore;
      PAGImageView pagSkinScore = ViewBindings.findChildViewById(rootView, id);
      if (pagSkinScore == null) {
        break missingId;
      }

      id = R.id.pagTotalScore;
      PAGImageView pagTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (pagTotalScore == null) {
        break missingId;
      }

      id = R.id.pagUp;
      PAGImageView pagUp = ViewBindings.findChildViewById(rootView, id);
      if (pagUp == null) {
        break missingId;
      }

      id = R.id.potentialProgress;
      ProgressBar potentialProgress = ViewBindings.findChildViewById(rootView, id);
      if (potentialProgress == null) {
        break missingId;
      }

      id = R.id.scoreProgressBar;
      GradientProgressBarView scoreProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (scoreProgressBar == null) {
        break missingId;
      }

      id = R.id.skinProgress;
      ProgressBar skinProgress = ViewBindings.findChildViewById(rootView, id);
      if (skinProgress == null) {
        break missingId;
      }

      id = R.id.tvAgain;
      AppCompatTextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatImageView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvFace;
      AppCompatTextView tvFace = ViewBindings.findChildViewById(rootView, id);
      if (tvFace == null) {
        break missingId;
      }

      id = R.id.tvFaceOriginal;
      ExcludeFontPaddingTextView tvFaceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceOriginal == null) {
        break missingId;
      }

      id = R.id.tvFaceScore;
      ExcludeFontPaddingTextView tvFaceScore = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceScore == null) {
        break missingId;
      }

      // Example: if the layout lacks R.id.tvLead, the eighteen lookups before it succeed, id is
      // set here, the check below breaks out of the block, and the exception message ends with
      // that id's resource name.
      id = R.id.tvLead;
      AppCompatTextView tvLead = ViewBindings.findChildViewById(rootView, id);
      if (tvLead == null) {
        break missingId;
      }

      id = R.id.tvLookType;
      ExcludeFontPaddingTextView tvLookType = ViewBindings.findChildViewById(rootView, id);
      if (tvLookType == null) {
        break missingId;
      }

      id = R.id.tvPotential;
      AppCompatTextView tvPotential = ViewBindings.findChildViewById(rootView, id);
      if (tvPotential == null) {
        break missingId;
      }

      id = R.id.tvPotentialScore;
      ExcludeFontPaddingTextView tvPotentialScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPotentialScore == null) {
        break missingId;
      }

      id = R.id.tvSave;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSkin;
      AppCompatTextView tvSkin = ViewBindings.findChildViewById(rootView, id);
      if (tvSkin == null) {
        break missingId;
      }

      id = R.id.tvSkinScore;
      ExcludeFontPaddingTextView tvSkinScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinScore == null) {
        break missingId;
      }

      id = R.id.tv_total;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalScore;
      ExcludeFontPaddingTextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.tvUnlockSkinScore;
      AppCompatTextView tvUnlockSkinScore = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockSkinScore == null) {
        break missingId;
      }

      id = R.id.tvUnlockTotalScore;
      AppCompatTextView tvUnlockTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockTotalScore == null) {
        break missingId;
      }

      id = R.id.tvUnlockUpScore;
      GradientTextView tvUnlockUpScore = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockUpScore == null) {
        break missingId;
      }

      id = R.id.viewAgain;
      View viewAgain = ViewBindings.findChildViewById(rootView, id);
      if (viewAgain == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Last of the 33 lookups; passing this check means every child was found and the return
      // below runs.
      id = R.id.viewSave;
      View viewSave = ViewBindings.findChildViewById(rootView, id);
      if (viewSave == null) {
        break missingId;
      }

      // The cast succeeds only when rootView is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new LayoutAnalyseResultBinding((ConstraintLayout) rootView, bgLooksTypeLayout,
          faceAnalyseViewPager, faceProgress, imgHead, indicatorView, ivAnim, pagSkin, pagSkinScore,
          pagTotalScore, pagUp, potentialProgress, scoreProgressBar, skinProgress, tvAgain, tvBack,
          tvFace, tvFaceOriginal, tvFaceScore, tvLead, tvLookType, tvPotential, tvPotentialScore,
          tvSave, tvSkin, tvSkinScore, tvTotal, tvTotalScore, tvUnlockSkinScore,
          tvUnlockTotalScore, tvUnlockUpScore, viewAgain, viewBackground, viewSave);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the layout id instead of printing a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as NullPointerException with this message; no partly built
    // binding is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
