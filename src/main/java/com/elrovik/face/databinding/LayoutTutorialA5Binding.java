/*
 * Binds a ConstraintLayout root to four required children found by resource id: a Guideline, two
 * ConstraintLayouts and a TextView. The static bind method looks each child up in a fixed order.
 * Only when all four exist does it build a holder whose final fields keep the references. Any
 * missing child ends the lookup and raises an exception naming that id.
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

public final class LayoutTutorialA5Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout layoutBtn1;

  @NonNull
  public final ConstraintLayout layoutBtn2;

  @NonNull
  public final TextView tvTitle;

  public LayoutTutorialA5Binding(@NonNull ConstraintLayout root, @NonNull Guideline guideline,
      @NonNull ConstraintLayout layoutBtn1, @NonNull ConstraintLayout layoutBtn2,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.guideline = guideline;
    this.layoutBtn1 = layoutBtn1;
    this.layoutBtn2 = layoutBtn2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTutorialA5Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the absent child. For example, a missing layout_btn2 leaves id equal to R.id.layout_btn2.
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new LayoutTutorialA5Binding((ConstraintLayout) rootView, guideline, layoutBtn1,
          layoutBtn2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
