/*
 * Binds a ConstraintLayout root and its one required TextView child, tv_content. bind looks that
 * child up by id and returns a holder with final fields, or throws a NullPointerException naming
 * the id when the child is absent.
 */
package com.elrovik.face.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

public final class LayoutTutorialC1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvContent;

  public LayoutTutorialC1Binding(@NonNull ConstraintLayout root, @NonNull TextView tvContent) {
    this.root = root;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTutorialC1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // rootView itself becomes the root field, so it must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new LayoutTutorialC1Binding((ConstraintLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
