/*
 * Binds the dialog_face_score layout. bind looks up a LinearLayout, a ConstraintLayout, a
 * PAGImageView and three AppCompatTextViews under the ConstraintLayout root, and the instance
 * holds them as final fields. The root is stored twice, as rootView and as root, and both point at
 * the same object. Lookups stop at the first absent id, which is then named in the thrown
 * NullPointerException.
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

import com.animalface.camera.R;

import org.libpag.PAGImageView;

public final class DialogFaceScoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout csBg;

  @NonNull
  public final ConstraintLayout csBtn;

  @NonNull
  public final PAGImageView pagImageView;

  /**
   * This is the same object as rootView. It is set from the cast in bind rather than from a
   * lookup, so it can never be missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvFemale;

  @NonNull
  public final AppCompatTextView tvMale;

  @NonNull
  public final AppCompatTextView tvTips;

  public DialogFaceScoreBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout csBg,
      @NonNull ConstraintLayout csBtn, @NonNull PAGImageView pagImageView,
      @NonNull ConstraintLayout root, @NonNull AppCompatTextView tvFemale,
      @NonNull AppCompatTextView tvMale, @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.csBg = csBg;
    this.csBtn = csBtn;
    this.pagImageView = pagImageView;
    this.root = root;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFaceScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFaceScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. With attachToRoot false, inflate returns the layout
    // root for bind.
    View root = inflater.inflate(R.layout.dialog_face_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFaceScoreBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // The order is csBg, csBtn, pagImageView, then the three text views. If tvMale is missing, id
    // still holds R.id.tvMale when the block exits, and tvTips is never searched.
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

      // No lookup is made for root; it reuses rootView. For a root that is not a ConstraintLayout,
      // the cast throws ClassCastException before any text view is searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvFemale;
      AppCompatTextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tvMale;
      AppCompatTextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both casts yield the reference that the root local
      // already holds.
      return new DialogFaceScoreBinding((ConstraintLayout) rootView, csBg, csBtn, pagImageView, root,
          tvFemale, tvMale, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
