/*
 * Binds a ConstraintLayout-rooted tree that holds two of each element: two Groups, two title
 * TextViews and two pairs of button layouts, alongside one Guideline. bind checks all nine ids in
 * one fixed sequence, and only when every one resolves does it pass them, together with the cast
 * root, to the constructor in one call. Once built, every field is final and points into the same
 * tree that getRoot returns.
 */
package com.elrovik.face.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

public final class LayoutAnimalQ3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group groupA3;

  @NonNull
  public final Group groupA31;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout layoutBtn1;

  @NonNull
  public final ConstraintLayout layoutBtn11;

  @NonNull
  public final ConstraintLayout layoutBtn2;

  @NonNull
  public final ConstraintLayout layoutBtn21;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Argument order must match the field order; because several neighbours share a type, swapping
   * two arguments would still compile but would bind the wrong views.
   */
  public LayoutAnimalQ3Binding(@NonNull ConstraintLayout rootView, @NonNull Group groupA3,
      @NonNull Group groupA31, @NonNull Guideline guideline, @NonNull ConstraintLayout layoutBtn1,
      @NonNull ConstraintLayout layoutBtn11, @NonNull ConstraintLayout layoutBtn2,
      @NonNull ConstraintLayout layoutBtn21, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.groupA3 = groupA3;
    this.groupA31 = groupA31;
    this.guideline = guideline;
    this.layoutBtn1 = layoutBtn1;
    this.layoutBtn11 = layoutBtn11;
    this.layoutBtn2 = layoutBtn2;
    this.layoutBtn21 = layoutBtn21;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, narrowed to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static LayoutAnimalQ3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so with several ids absent the first in the sequence is
      // reported; for example, if group_a3_1 and tv_title are both missing, only group_a3_1 is
      // named.
      id = R.id.group_a3;
      Group groupA3 = ViewBindings.findChildViewById(rootView, id);
      if (groupA3 == null) {
        break missingId;
      }

      // The id group_a3_1 maps to the field groupA31, so field names do not spell the ids exactly.
      id = R.id.group_a3_1;
      Group groupA31 = ViewBindings.findChildViewById(rootView, id);
      if (groupA31 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layout_btn1;
      ConstraintLayout layoutBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn1 == null) {
        break missingId;
      }

      id = R.id.layout_btn1_1;
      ConstraintLayout layoutBtn11 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn11 == null) {
        break missingId;
      }

      id = R.id.layout_btn2;
      ConstraintLayout layoutBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn2 == null) {
        break missingId;
      }

      id = R.id.layout_btn2_1;
      ConstraintLayout layoutBtn21 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn21 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Reached only when all nine locals are non-null; the root cast can still fail if the root
      // is a different ViewGroup.
      return new LayoutAnimalQ3Binding((ConstraintLayout) rootView, groupA3, groupA31, guideline,
          layoutBtn1, layoutBtn11, layoutBtn2, layoutBtn21, tvTitle, tvTitle1);
    }
    // The labelled block is left only through a break, so id here is always the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
