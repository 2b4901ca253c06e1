/*
 * Holds typed references to a root ConstraintLayout and nine child views, among them two nested
 * ConstraintLayouts, a Guideline and two PAGImageViews. bind looks up the children of a given root
 * in a fixed order, stops at the first absent id and throws with its resource name, and otherwise
 * passes all ten references to a constructor that just stores them in final fields.
 */
package com.elrovik.face.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrovik.face.ui.view.GradientTextView;
import com.animalface.camera.R;

import org.libpag.PAGImageView;

public final class LayoutAnimalFaceBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout csAnimal;

  @NonNull
  public final ConstraintLayout csFace;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView img1;

  @NonNull
  public final PAGImageView pagAnimal;

  @NonNull
  public final PAGImageView pagFace;

  @NonNull
  public final GradientTextView tvAnimal1;

  @NonNull
  public final GradientTextView tvAnimal2;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameter order must match bind's return statement; csAnimal and csFace, pagAnimal and
   * pagFace, tvAnimal1 and tvAnimal2 share types, so swapping them would compile unnoticed.
   */
  public LayoutAnimalFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csAnimal, @NonNull ConstraintLayout csFace,
      @NonNull Guideline guideline, @NonNull AppCompatImageView img1,
      @NonNull PAGImageView pagAnimal, @NonNull PAGImageView pagFace,
      @NonNull GradientTextView tvAnimal1, @NonNull GradientTextView tvAnimal2,
      @NonNull AppCompatTextView tvTitle) {
    this.rootLayout = rootView;
    this.csAnimal = csAnimal;
    this.csFace = csFace;
    this.guideline = guideline;
    this.img1 = img1;
    this.pagAnimal = pagAnimal;
    this.pagFace = pagFace;
    this.tvAnimal1 = tvAnimal1;
    this.tvAnimal2 = tvAnimal2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Throws NullPointerException naming the first of the nine ids not found under rootView, and
   * ClassCastException if rootView is not a ConstraintLayout or a found view's class differs from
   * its field's type.
   */
  @NonNull
  public static LayoutAnimalFaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.csAnimal;
      ConstraintLayout csAnimal = ViewBindings.findChildViewById(rootView, id);
      if (csAnimal == null) {
        break missingId;
      }

      id = R.id.csFace;
      ConstraintLayout csFace = ViewBindings.findChildViewById(rootView, id);
      if (csFace == null) {
        break missingId;
      }

      // The Guideline is looked up like any other child; removing it from the layout makes bind
      // fail at this step.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Bound from R.id.img_1 to the field img1; the id and field spellings differ.
      id = R.id.img_1;
      AppCompatImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.pagAnimal;
      PAGImageView pagAnimal = ViewBindings.findChildViewById(rootView, id);
      if (pagAnimal == null) {
        break missingId;
      }

      id = R.id.pagFace;
      PAGImageView pagFace = ViewBindings.findChildViewById(rootView, id);
      if (pagFace == null) {
        break missingId;
      }

      id = R.id.tvAnimal1;
      GradientTextView tvAnimal1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimal1 == null) {
        break missingId;
      }

      id = R.id.tvAnimal2;
      GradientTextView tvAnimal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimal2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutAnimalFaceBinding((ConstraintLayout) rootView, csAnimal, csFace, guideline,
          img1, pagAnimal, pagFace, tvAnimal1, tvAnimal2, tvTitle);
    }
    // Reached only by a break, with id still holding the failed lookup's id; for example, a
    // missing R.id.pagFace is reported after the first five lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
