/*
 * Binds the face-analysis start screen layout to typed fields so callers reach its views without
 * repeated id lookups. The layout is inflated through inflate, or an existing root is passed to
 * bind, which looks up each required child by id in a fixed order. If all lookups succeed, bind
 * builds one immutable binding holding every view. If any lookup fails, bind throws instead, so a
 * caller never receives a partly filled binding. After creation the class only hands out the
 * stored references.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrovik.face.ui.view.ScanningView;
import com.animalface.camera.R;

import org.libpag.PAGImageView;
import org.libpag.PAGView;

/**
 * Every field is final and assigned once in the constructor, so a binding always describes the
 * view tree that existed when bind ran. Views added or replaced in that tree later are not
 * reflected here.
 */
public final class FragmentFaceAnalyseStartBinding implements ViewBinding {
  /**
   * The same object bind received as its root, cast to ConstraintLayout, and also the value
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adBanner;

  @NonNull
  public final FrameLayout adInter;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgChoseLeft;

  @NonNull
  public final ImageView imgChoseRight;

  @NonNull
  public final ConstraintLayout layoutLeftChose;

  @NonNull
  public final ConstraintLayout layoutRightChose;

  @NonNull
  public final PAGImageView pagImageViewLeftChose;

  @NonNull
  public final PAGImageView pagImageViewLeftClickGuide;

  @NonNull
  public final PAGImageView pagImageViewRightChose;

  @NonNull
  public final PAGImageView pagImageViewRightClickGuide;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final PAGView pagViewLoading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScanningView scanningView;

  @NonNull
  public final TextView tvChoseLeft;

  @NonNull
  public final TextView tvChoseRight;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWait;

  @NonNull
  public final View viewImgBg;

  @NonNull
  public final View viewQuestion;

  /**
   * Holds the stub itself, as found at bind time. Once a ViewStub is inflated, Android removes it
   * from its parent, but this field still points to the stub and not to the inflated content.
   */
  @NonNull
  public final ViewStub viewStubAnimalLoading;

  public FragmentFaceAnalyseStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adBanner, @NonNull FrameLayout adInter, @NonNull ImageView img,
      @NonNull ImageView imgBack, @NonNull ImageView imgChoseLeft, @NonNull ImageView imgChoseRight,
      @NonNull ConstraintLayout layoutLeftChose, @NonNull ConstraintLayout layoutRightChose,
      @NonNull PAGImageView pagImageViewLeftChose,
      @NonNull PAGImageView pagImageViewLeftClickGuide,
      @NonNull PAGImageView pagImageViewRightChose,
      @NonNull PAGImageView pagImageViewRightClickGuide, @NonNull PAGView pagView,
      @NonNull PAGView pagViewLoading, @NonNull ProgressBar progressBar,
      @NonNull ScanningView scanningView, @NonNull TextView tvChoseLeft,
      @NonNull TextView tvChoseRight, @NonNull TextView tvProgress, @NonNull TextView tvQuestion,
      @NonNull TextView tvStep, @NonNull TextView tvTips, @NonNull TextView tvWait,
      @NonNull View viewImgBg, @NonNull View viewQuestion,
      @NonNull ViewStub viewStubAnimalLoading) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.adInter = adInter;
    this.img = img;
    this.imgBack = imgBack;
    this.imgChoseLeft = imgChoseLeft;
    this.imgChoseRight = imgChoseRight;
    this.layoutLeftChose = layoutLeftChose;
    this.layoutRightChose = layoutRightChose;
    this.pagImageViewLeftChose = pagImageViewLeftChose;
    this.pagImageViewLeftClickGuide = pagImageViewLeftClickGuide;
    this.pagImageViewRightChose = pagImageViewRightChose;
    this.pagImageViewRightClickGuide = pagImageViewRightClickGuide;
    this.pagView = pagView;
    this.pagViewLoading = pagViewLoading;
    this.progressBar = progressBar;
    this.scanningView = scanningView;
    this.tvChoseLeft = tvChoseLeft;
    this.tvChoseRight = tvChoseRight;
    this.tvProgress = tvProgress;
    this.tvQuestion = tvQuestion;
    this.tvStep = tvStep;
    this.tvTips = tvTips;
    this.tvWait = tvWait;
    this.viewImgBg = viewImgBg;
    this.viewQuestion = viewQuestion;
    this.viewStubAnimalLoading = viewStubAnimalLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root rather than searching the tree again, so repeated calls give the
    // same instance.
    return rootView;
  }

  @NonNull
  public static FragmentFaceAnalyseStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container. Callers
    // that need those should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceAnalyseStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, so the parent, when given, only supplies
    // layout parameters. Attaching is then done separately below, which means the value passed to
    // bind is always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.fragment_face_analyse_start, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the root to bind, so a layout missing any required id makes inflate throw as well.
    return bind(root);
  }

  @NonNull
  public static FragmentFaceAnalyseStartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the return statement and
    // falls through to the throw below. The block is left without a break only by returning a
    // complete binding.
    missingId: {
      // The lookups run in this order and stop at the first missing view, so only that one is
      // reported. For example, if ad_banner is found but ad_inter is not, id still holds
      // R.id.ad_inter at the break, and the message names ad_inter even if views further down are
      // missing too.
      id = R.id.ad_banner;
      // Finds a view with this id below rootView and yields null when there is none. The result is
      // typed by the assignment target, so a view of a different class under this id would fail
      // with a ClassCastException instead of reaching the null check.
      RelativeLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.ad_inter;
      FrameLayout adInter = ViewBindings.findChildViewById(rootView, id);
      if (adInter == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_chose_left;
      ImageView imgChoseLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgChoseLeft == null) {
        break missingId;
      }

      id = R.id.img_chose_right;
      ImageView imgChoseRight = ViewBindings.findChildViewById(rootView, id);
      if (imgChoseRight == null) {
        break missingId;
      }

      id = R.id.layout_left_chose;
      ConstraintLayout layoutLeftChose = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftChose == null) {
        break missingId;
      }

      id = R.id.layout_right_chose;
      ConstraintLayout layoutRightChose = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightChose == null) {
        break missingId;
      }

      id = R.id.pagImageView_left_chose;
      PAGImageView pagImageViewLeftChose = ViewBindings.findChildViewById(rootView, id);
      if (pagImageViewLeftChose == null) {
        break missingId;
      }

      id = R.id.pagImageView_left_click_guide;
      PAGImageView pagImageViewLeftClickGuide = ViewBindings.findChildViewById(rootView, id);
      if (pagImageViewLeftClickGuide == null) {
        break missingId;
      }

      id = R.id.pagImageView_right_chose;
      PAGImageView pagImageViewRightChose = ViewBindings.findChildViewById(rootView, id);
      if (pagImageViewRightChose == null) {
        break missingId;
      }

      id = R.id.pagImageView_right_click_guide;
      PAGImageView pagImageViewRightClickGuide = ViewBindings.findChildViewById(rootView, id);
      if (pagImageViewRightClickGuide == null) {
        break missingId;
      }

      id = R.id.pagView;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.pagView_loading;
      PAGView pagViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (pagViewLoading == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scanningView;
      ScanningView scanningView = ViewBindings.findChildViewById(rootView, id);
      if (scanningView == null) {
        break missingId;
      }

      id = R.id.tv_chose_left;
      TextView tvChoseLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvChoseLeft == null) {
        break missingId;
      }

      id = R.id.tv_chose_right;
      TextView tvChoseRight = ViewBindings.findChildViewById(rootView, id);
      if (tvChoseRight == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_wait;
      TextView tvWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWait == null) {
        break missingId;
      }

      id = R.id.view_img_bg;
      View viewImgBg = ViewBindings.findChildViewById(rootView, id);
      if (viewImgBg == null) {
        break missingId;
      }

      id = R.id.view_question;
      View viewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (viewQuestion == null) {
        break missingId;
      }

      id = R.id.viewStub_animal_loading;
      ViewStub viewStubAnimalLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewStubAnimalLoading == null) {
        break missingId;
      }

      // Reached only after all 26 lookups have returned non-null views. The root must itself be a
      // ConstraintLayout, or this cast throws.
      return new FragmentFaceAnalyseStartBinding((ConstraintLayout) rootView, adBanner, adInter,
          img, imgBack, imgChoseLeft, imgChoseRight, layoutLeftChose, layoutRightChose,
          pagImageViewLeftChose, pagImageViewLeftClickGuide, pagImageViewRightChose,
          pagImageViewRightClickGuide, pagView, pagViewLoading, progressBar, scanningView,
          tvChoseLeft, tvChoseRight, tvProgress, tvQuestion, tvStep, tvTips, tvWait, viewImgBg,
          viewQuestion, viewStubAnimalLoading);
    }
    // At this point id holds the id of the lookup that failed. It is turned into its full resource
    // name so the message says which view is missing, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so every caller of bind or inflate gets either a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
