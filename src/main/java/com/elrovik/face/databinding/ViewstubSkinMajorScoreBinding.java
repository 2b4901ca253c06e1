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
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar faceProgressDetail;

  @NonNull
  public final ShapeableImageView ivHead;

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
  public final ExcludeFontPaddingTextView tvFanShaped;

  @NonNull
  public final ExcludeFontPaddingTextView tvLeadDetail;

  @NonNull
  public final ExcludeFontPaddingTextView tvParallel;

  @NonNull
  public final AppCompatTextView tvPouchDegree;

  @NonNull
  public final AppCompatTextView tvPouchDegreeStatus;

  @NonNull
  public final ExcludeFontPaddingTextView tvTotalScoreTip;

  public ViewstubSkinMajorScoreBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar faceProgressDetail, @NonNull ShapeableImageView ivHead, @NonNull ExcludeFontPaddingTextView tvBlackEyeScore, @NonNull ExcludeFontPaddingTextView tvBlackEyeStatus, @NonNull AppCompatTextView tvDarkType, @NonNull AppCompatTextView tvDarkTypeStatus, @NonNull ExcludeFontPaddingTextView tvEyeBagScore, @NonNull ExcludeFontPaddingTextView tvEyeBagStatus, @NonNull ExcludeFontPaddingTextView tvFanShaped, @NonNull ExcludeFontPaddingTextView tvLeadDetail, @NonNull ExcludeFontPaddingTextView tvParallel, @NonNull AppCompatTextView tvPouchDegree, @NonNull AppCompatTextView tvPouchDegreeStatus, @NonNull ExcludeFontPaddingTextView tvTotalScoreTip) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewstubSkinMajorScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubSkinMajorScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewstub_skin_major_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubSkinMajorScoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.faceProgressDetail;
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

      return new ViewstubSkinMajorScoreBinding((ConstraintLayout) rootView, faceProgressDetail, ivHead, tvBlackEyeScore, tvBlackEyeStatus, tvDarkType, tvDarkTypeStatus, tvEyeBagScore, tvEyeBagStatus, tvFanShaped, tvLeadDetail, tvParallel, tvPouchDegree, tvPouchDegreeStatus, tvTotalScoreTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
