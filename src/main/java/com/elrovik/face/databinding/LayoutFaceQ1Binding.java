/*
 * Binds a layout with a ConstraintLayout root to a Guideline, two nested ConstraintLayouts and a
 * title TextView. bind searches for them by ID in the order guideline, layout_btn1, layout_btn2,
 * tv_title, and stops at the first one that is absent, throwing with its resource name. Otherwise
 * it hands all four and the cast root to the constructor, which only stores them.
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

public final class LayoutFaceQ1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Although a Guideline serves only as a positioning aid, bind treats it as required, so deleting
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout layoutBtn1;

  @NonNull
  public final ConstraintLayout layoutBtn2;

  @NonNull
  public final TextView tvTitle;

  public LayoutFaceQ1Binding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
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
  public static LayoutFaceQ1Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break reports the lookup that failed. If layout_btn2
    // is missing, the exception names layout_btn2 and tv_title is never searched.
    missingId: {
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

      // The root is cast only after all four lookups succeed, so a non-ConstraintLayout root fails
      // here with ClassCastException.
      return new LayoutFaceQ1Binding((ConstraintLayout) rootView, guideline, layoutBtn1, layoutBtn2,
          tvTitle);
    }
    // Converts the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
