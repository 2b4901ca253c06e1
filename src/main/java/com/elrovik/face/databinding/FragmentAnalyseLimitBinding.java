/*
 * Holds direct references to the views of the fragment_analyse_limit layout so callers reach them
 * without repeated lookups. Both inflate overloads build the layout and pass its root to bind,
 * which finds every child by id and hands them, with the root, to the constructor. bind either
 * returns a fully filled binding or throws, so a binding made through bind has no null field, and
 * each field, being final, stays fixed for the binding's life. The root must be a ConstraintLayout
 * and is kept twice, as rootView and rootLayout.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAnalyseLimitBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind sets it to the same ConstraintLayout
   * object as rootLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csUnlockByShare;

  @NonNull
  public final ConstraintLayout csUnlockByVip;

  @NonNull
  public final ConstraintLayout csUnlockByWatch;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final AppCompatImageView ivArrow1;

  @NonNull
  public final AppCompatImageView ivArrow2;

  @NonNull
  public final AppCompatImageView ivArrow3;

  @NonNull
  public final ShapeableImageView ivImg1;

  @NonNull
  public final ShapeableImageView ivImg2;

  @NonNull
  public final AppCompatImageView ivQuestion;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final LinearLayout layoutImg;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  /**
   * Not looked up by id: bind casts the root itself to ConstraintLayout, so for a binding made by
   * bind this and rootView are one object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvAffinity;

  @NonNull
  public final AppCompatTextView tvCharm;

  @NonNull
  public final AppCompatTextView tvCute;

  @NonNull
  public final AppCompatTextView tvOutfitGuide;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final MaterialTextView tvUnlock;

  @NonNull
  public final AppCompatTextView tvUnlockByShare;

  @NonNull
  public final AppCompatTextView tvUnlockByVideo;

  @NonNull
  public final AppCompatTextView tvUnlockByVip;

  @NonNull
  public final View view;

  public FragmentAnalyseLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csUnlockByShare,
      @NonNull ConstraintLayout csUnlockByVip, @NonNull ConstraintLayout csUnlockByWatch,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView imgClose,
      @NonNull AppCompatImageView ivArrow1, @NonNull AppCompatImageView ivArrow2,
      @NonNull AppCompatImageView ivArrow3, @NonNull ShapeableImageView ivImg1,
      @NonNull ShapeableImageView ivImg2, @NonNull AppCompatImageView ivQuestion,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivVideo,
      @NonNull AppCompatImageView ivVip, @NonNull LinearLayout layoutImg, @NonNull View line,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView tvAffinity,
      @NonNull AppCompatTextView tvCharm, @NonNull AppCompatTextView tvCute,
      @NonNull AppCompatTextView tvOutfitGuide, @NonNull AppCompatTextView tvTitle,
      @NonNull MaterialTextView tvUnlock, @NonNull AppCompatTextView tvUnlockByShare,
      @NonNull AppCompatTextView tvUnlockByVideo, @NonNull AppCompatTextView tvUnlockByVip,
      @NonNull View view) {
    this.rootView = rootView;
    this.csUnlockByShare = csUnlockByShare;
    this.csUnlockByVip = csUnlockByVip;
    this.csUnlockByWatch = csUnlockByWatch;
    this.img1 = img1;
    this.img2 = img2;
    this.imgClose = imgClose;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivQuestion = ivQuestion;
    this.ivShare = ivShare;
    this.ivVideo = ivVideo;
    this.ivVip = ivVip;
    this.layoutImg = layoutImg;
    this.line = line;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.rootLayout = rootLayout;
    this.tvAffinity = tvAffinity;
    this.tvCharm = tvCharm;
    this.tvCute = tvCute;
    this.tvOutfitGuide = tvOutfitGuide;
    this.tvTitle = tvTitle;
    this.tvUnlock = tvUnlock;
    this.tvUnlockByShare = tvUnlockByShare;
    this.tvUnlockByVideo = tvUnlockByVideo;
    this.tvUnlockByVip = tvUnlockByVip;
    this.view = view;
  }

  /**
   * Meets the ViewBinding contract with the narrower ConstraintLayout return type, so callers get
   * the layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_*
   * attributes from the XML are not applied until the view is added to some container.
   */
  @NonNull
  public static FragmentAnalyseLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalyseLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's LayoutParams; attachToRoot stays
    // false because with true the inflater would return parent instead of the layout's own root,
    // and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_analyse_limit, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the @Nullable mark only holds for the false case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated root of this layout; the root must be a ConstraintLayout or the
   * cast further down fails.
   */
  @NonNull
  public static FragmentAnalyseLimitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Only the successful path returns from inside this labeled block, so reaching the code after
    // it always means some lookup came back null.
    missingId: {
      id = R.id.cs_unlock_by_share;
      // A null result, meaning no view with this id was found under the root, is the only case
      // that breaks out; a view with the id but of another class fails instead at this
      // assignment's cast with ClassCastException.
      ConstraintLayout csUnlockByShare = ViewBindings.findChildViewById(rootView, id);
      if (csUnlockByShare == null) {
        break missingId;
      }

      id = R.id.cs_unlock_by_vip;
      ConstraintLayout csUnlockByVip = ViewBindings.findChildViewById(rootView, id);
      if (csUnlockByVip == null) {
        break missingId;
      }

      id = R.id.cs_unlock_by_watch;
      ConstraintLayout csUnlockByWatch = ViewBindings.findChildViewById(rootView, id);
      if (csUnlockByWatch == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.iv_arrow_1;
      AppCompatImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_2;
      AppCompatImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_3;
      AppCompatImageView ivArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow3 == null) {
        break missingId;
      }

      id = R.id.iv_img_1;
      ShapeableImageView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.iv_img_2;
      ShapeableImageView ivImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.iv_question;
      AppCompatImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_video;
      AppCompatImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layout_img;
      LinearLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progress_bar_1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progress_bar_2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progress_bar_3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      // The cast sits after the progress bar lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only once all earlier children were found; a missing earlier
      // child reports its NullPointerException first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_affinity;
      AppCompatTextView tvAffinity = ViewBindings.findChildViewById(rootView, id);
      if (tvAffinity == null) {
        break missingId;
      }

      id = R.id.tv_charm;
      AppCompatTextView tvCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvCharm == null) {
        break missingId;
      }

      id = R.id.tv_cute;
      AppCompatTextView tvCute = ViewBindings.findChildViewById(rootView, id);
      if (tvCute == null) {
        break missingId;
      }

      id = R.id.tv_outfit_guide;
      AppCompatTextView tvOutfitGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvOutfitGuide == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      MaterialTextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.tv_unlock_by_share;
      AppCompatTextView tvUnlockByShare = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockByShare == null) {
        break missingId;
      }

      id = R.id.tv_unlock_by_video;
      AppCompatTextView tvUnlockByVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockByVideo == null) {
        break missingId;
      }

      id = R.id.tv_unlock_by_vip;
      AppCompatTextView tvUnlockByVip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockByVip == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and the rootLayout slot, so the two fields share one
      // object.
      return new FragmentAnalyseLimitBinding(rootLayout,
          csUnlockByShare, csUnlockByVip, csUnlockByWatch, img1, img2, imgClose, ivArrow1, ivArrow2,
          ivArrow3, ivImg1, ivImg2, ivQuestion, ivShare, ivVideo, ivVip, layoutImg, line,
          progressBar1, progressBar2, progressBar3, rootLayout, tvAffinity, tvCharm, tvCute,
          tvOutfitGuide, tvTitle, tvUnlock, tvUnlockByShare, tvUnlockByVideo, tvUnlockByVip, view);
    }
    // Turns the numeric id into its resource name for the message; for example, a missing tv_title
    // leaves id at R.id.tv_title and the message ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind never need to null-check the
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
