/*
 * Binds a smaller variant of the face-analysis start layout that has ten child views. It inflates
 * or accepts a root view, and bind looks up each required id in a fixed order. The result is a
 * binding with every view set, or a NullPointerException naming the first id it could not find.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrovik.face.ui.view.ScanningView;
import com.animalface.camera.R;

import org.libpag.PAGView;

/**
 * Built by bind only after every lookup has succeeded, and fixed after that, because all its
 * fields are final.
 */
public final class FragmentFaceAnalyseStartQBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so a plain ImageView under the img id in this layout would fail
   * the typed lookup in bind.
   */
  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final PAGView pagViewLoading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScanningView scanningView;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvWait;

  @NonNull
  public final View viewImgBg;

  @NonNull
  public final View viewQuestion;

  public FragmentFaceAnalyseStartQBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView img, @NonNull PAGView pagViewLoading,
      @NonNull ProgressBar progressBar, @NonNull ScanningView scanningView,
      @NonNull TextView tvProgress, @NonNull TextView tvQuestion, @NonNull TextView tvStep,
      @NonNull TextView tvWait, @NonNull View viewImgBg, @NonNull View viewQuestion) {
    this.rootView = rootView;
    this.img = img;
    this.pagViewLoading = pagViewLoading;
    this.progressBar = progressBar;
    this.scanningView = scanningView;
    this.tvProgress = tvProgress;
    this.tvQuestion = tvQuestion;
    this.tvStep = tvStep;
    this.tvWait = tvWait;
    this.viewImgBg = viewImgBg;
    this.viewQuestion = viewQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceAnalyseStartQBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceAnalyseStartQBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done below, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_face_analyse_start_q, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceAnalyseStartQBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any failed check jumps past the return to the throw, with id still set to the
    // view that was not found. For example, a layout without tv_step stops there and reports
    // tv_step, and tv_wait is never looked up.
    missingId: {
      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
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

      // Requires the root to be a ConstraintLayout. Any other root type makes this cast throw a
      // ClassCastException.
      return new FragmentFaceAnalyseStartQBinding((ConstraintLayout) rootView, img, pagViewLoading,
          progressBar, scanningView, tvProgress, tvQuestion, tvStep, tvWait, viewImgBg,
          viewQuestion);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
