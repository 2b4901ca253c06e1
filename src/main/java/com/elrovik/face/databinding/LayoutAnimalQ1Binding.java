/*
 * Wraps an inflated view tree with a ConstraintLayout root and exposes four of its descendants as
 * typed fields. The static bind looks up each id in a fixed order and then either builds the whole
 * binding at once or throws, so a caller never holds a partly filled binding.
 */
package com.elrovik.face.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

public final class LayoutAnimalQ1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout layoutBtn1;

  @NonNull
  public final ConstraintLayout layoutBtn2;

  @NonNull
  public final TextView tvTitle;

  public LayoutAnimalQ1Binding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ConstraintLayout layoutBtn1, @NonNull ConstraintLayout layoutBtn2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.layoutBtn1 = layoutBtn1;
    this.layoutBtn2 = layoutBtn2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnimalQ1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guideline;
      // Searches only beneath rootView, never rootView itself; a root that is not a ViewGroup
      // yields null here and fails on this first id.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.layout_btn1;
      ConstraintLayout layoutBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn1 == null) {
        break missingId;
      }

      id = R.id.layout_btn2;
      ConstraintLayout layoutBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a root of another ViewGroup type
      // raises ClassCastException instead of the missing-view error.
      return new LayoutAnimalQ1Binding((ConstraintLayout) rootView, guideline, layoutBtn1,
          layoutBtn2, tvTitle);
    }
    // id still holds the failed lookup; for example, if layout_btn1 is found but layout_btn2 is
    // not, the message carries the resource name of layout_btn2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
