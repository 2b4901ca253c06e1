/*
 * Binds a ConstraintLayout root and its one required child, a libpag PAGView with id pagView. bind
 * finds the child by id under rootView and wraps both in a holder with final fields. If the child
 * is missing, bind throws instead of returning a partial binding.
 */
package com.elrovik.face.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

import org.libpag.PAGView;

public final class LayoutTutorialC4Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final PAGView pagView;

  public LayoutTutorialC4Binding(@NonNull ConstraintLayout root, @NonNull PAGView pagView) {
    this.root = root;
    this.pagView = pagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTutorialC4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pagView;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      return new LayoutTutorialC4Binding((ConstraintLayout) rootView, pagView);
    }
    // Reached only after the lookup breaks out; the id is turned into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
