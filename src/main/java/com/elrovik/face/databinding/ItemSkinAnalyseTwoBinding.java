/*
 * Gives typed access to the item_skin_analyse_two layout, whose children come in four numbered
 * kinds: a ProgressBar, a ShapeableImageView head, a GradientTextView name and a GradientTextView
 * score, each with suffixes 1, 2 and 3, plus one ivAnalysis image. inflate builds and optionally
 * attaches the tree, then bind resolves all thirteen children by ID. A binding exists only when
 * every one of them is present; otherwise bind throws naming the first one missing.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrovik.face.ui.view.GradientTextView;
import com.animalface.camera.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSkinAnalyseTwoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The four numbered kinds each have exactly three fields, and the code links views of different
   * kinds by nothing but the shared suffix digit in their names.
   */
  @NonNull
  public final ProgressBar faceProgress1;

  @NonNull
  public final ProgressBar faceProgress2;

  @NonNull
  public final ProgressBar faceProgress3;

  @NonNull
  public final ShapeableImageView ivAnalysis;

  @NonNull
  public final ShapeableImageView ivHead1;

  @NonNull
  public final ShapeableImageView ivHead2;

  @NonNull
  public final ShapeableImageView ivHead3;

  @NonNull
  public final GradientTextView tvAnimal1;

  @NonNull
  public final GradientTextView tvAnimal2;

  @NonNull
  public final GradientTextView tvAnimal3;

  @NonNull
  public final GradientTextView tvAnimalScore1;

  @NonNull
  public final GradientTextView tvAnimalScore2;

  @NonNull
  public final GradientTextView tvAnimalScore3;

  /**
   * Parameter order matches bind's lookup order: progress bars, ivAnalysis, heads, names, then
   * scores. Swapping two same-typed arguments still compiles but binds the wrong views.
   */
  public ItemSkinAnalyseTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar faceProgress1, @NonNull ProgressBar faceProgress2,
      @NonNull ProgressBar faceProgress3, @NonNull ShapeableImageView ivAnalysis,
      @NonNull ShapeableImageView ivHead1, @NonNull ShapeableImageView ivHead2,
      @NonNull ShapeableImageView ivHead3, @NonNull GradientTextView tvAnimal1,
      @NonNull GradientTextView tvAnimal2, @NonNull GradientTextView tvAnimal3,
      @NonNull GradientTextView tvAnimalScore1, @NonNull GradientTextView tvAnimalScore2,
      @NonNull GradientTextView tvAnimalScore3) {
    this.rootView = rootView;
    this.faceProgress1 = faceProgress1;
    this.faceProgress2 = faceProgress2;
    this.faceProgress3 = faceProgress3;
    this.ivAnalysis = ivAnalysis;
    this.ivHead1 = ivHead1;
    this.ivHead2 = ivHead2;
    this.ivHead3 = ivHead3;
    this.tvAnimal1 = tvAnimal1;
    this.tvAnimal2 = tvAnimal2;
    this.tvAnimal3 = tvAnimal3;
    this.tvAnimalScore1 = tvAnimalScore1;
    this.tvAnimalScore2 = tvAnimalScore2;
    this.tvAnimalScore3 = tvAnimalScore3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkinAnalyseTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-specific layout params;
    // addView below attaches it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_skin_analyse_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkinAnalyseTwoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    // Thirteen lookups run in field order. Each stores its ID in id before searching, so a break
    // leaves id pointing at the view that was not found.
    missingId: {
      // Progress bars come first: if faceProgress1 is missing, the later twelve lookups never run.
      id = R.id.faceProgress1;
      ProgressBar faceProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (faceProgress1 == null) {
        break missingId;
      }

      id = R.id.faceProgress2;
      ProgressBar faceProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (faceProgress2 == null) {
        break missingId;
      }

      id = R.id.faceProgress3;
      ProgressBar faceProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (faceProgress3 == null) {
        break missingId;
      }

      id = R.id.ivAnalysis;
      ShapeableImageView ivAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalysis == null) {
        break missingId;
      }

      id = R.id.ivHead1;
      ShapeableImageView ivHead1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead1 == null) {
        break missingId;
      }

      id = R.id.ivHead2;
      ShapeableImageView ivHead2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead2 == null) {
        break missingId;
      }

      id = R.id.ivHead3;
      ShapeableImageView ivHead3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead3 == null) {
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

      id = R.id.tvAnimal3;
      GradientTextView tvAnimal3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimal3 == null) {
        break missingId;
      }

      // Score lookups come last, so a layout missing both a score and an earlier view reports the
      // earlier one.
      id = R.id.tvAnimalScore1;
      GradientTextView tvAnimalScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimalScore1 == null) {
        break missingId;
      }

      id = R.id.tvAnimalScore2;
      GradientTextView tvAnimalScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimalScore2 == null) {
        break missingId;
      }

      id = R.id.tvAnimalScore3;
      GradientTextView tvAnimalScore3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimalScore3 == null) {
        break missingId;
      }

      // All thirteen children are non-null by this point, matching the @NonNull fields; the root
      // is cast to ConstraintLayout.
      return new ItemSkinAnalyseTwoBinding((ConstraintLayout) rootView, faceProgress1, faceProgress2,
          faceProgress3, ivAnalysis, ivHead1, ivHead2, ivHead3, tvAnimal1, tvAnimal2, tvAnimal3,
          tvAnimalScore1, tvAnimalScore2, tvAnimalScore3);
    }
    // Example: a layout without tvAnimalScore3 passes twelve lookups, breaks at the last, and the
    // message ends in id/tvAnimalScore3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
