/*
 * Holds typed references to the views of the dialog_total_score layout, so callers can reach them
 * without repeated ID lookups. inflate builds the view tree and hands its root to bind; callers
 * can also call bind directly on a view they inflated themselves. bind finds each required child
 * by ID and passes all of them to the constructor. If any child is absent, it throws a
 * NullPointerException naming that ID, so no half-filled binding is ever returned.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrovik.face.ui.view.GradientTextView;
import com.animalface.camera.R;

import org.libpag.PAGImageView;

public final class DialogTotalScoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout csBg;

  @NonNull
  public final ConstraintLayout csBtn;

  @NonNull
  public final PAGImageView pagImageView;

  /**
   * Refers to the same object as rootView, because bind fills both from the single root view cast
   * to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final GradientTextView tvBtn;

  @NonNull
  public final AppCompatTextView tvMessage1;

  @NonNull
  public final AppCompatTextView tvMessage2;

  public DialogTotalScoreBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout csBg,
      @NonNull ConstraintLayout csBtn, @NonNull PAGImageView pagImageView,
      @NonNull ConstraintLayout root, @NonNull GradientTextView tvBtn,
      @NonNull AppCompatTextView tvMessage1, @NonNull AppCompatTextView tvMessage2) {
    this.rootView = rootView;
    this.csBg = csBg;
    this.csBtn = csBtn;
    this.pagImageView = pagImageView;
    this.root = root;
    this.tvBtn = tvBtn;
    this.tvMessage1 = tvMessage1;
    this.tvMessage2 = tvMessage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTotalScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTotalScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, which bind needs; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_total_score, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTotalScoreBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.csBg;
      LinearLayout csBg = ViewBindings.findChildViewById(rootView, id);
      if (csBg == null) {
        break missingId;
      }

      id = R.id.csBtn;
      ConstraintLayout csBtn = ViewBindings.findChildViewById(rootView, id);
      if (csBtn == null) {
        break missingId;
      }

      id = R.id.pagImageView;
      PAGImageView pagImageView = ViewBindings.findChildViewById(rootView, id);
      if (pagImageView == null) {
        break missingId;
      }

      // The root is bound without any lookup; if rootView is not a ConstraintLayout, this cast
      // throws ClassCastException before the remaining lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvBtn;
      GradientTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvMessage1;
      AppCompatTextView tvMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage1 == null) {
        break missingId;
      }

      id = R.id.tvMessage2;
      AppCompatTextView tvMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }

      return new DialogTotalScoreBinding((ConstraintLayout) rootView, csBg, csBtn, pagImageView,
          root, tvBtn, tvMessage1, tvMessage2);
    }
    // Reached only through a break, with id still holding the first ID whose lookup returned null;
    // for example, if csBg is found but csBtn is not, the message names csBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
