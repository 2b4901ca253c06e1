/*
 * Binds the dialog_potential_score layout: a ConstraintLayout root holding a LinearLayout, an
 * inner ConstraintLayout and a PAGImageView, with container pointing at the root itself. inflate
 * builds the tree, bind resolves the three children by id, and the constructor stores them.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

import org.libpag.PAGImageView;

public final class DialogPotentialScoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout csBg;

  @NonNull
  public final ConstraintLayout csBtn;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final PAGImageView pagImageView;

  /**
   * The parameter order puts pagImageView before container, unlike the field order, so any caller,
   * bind included, must pass them in this order.
   */
  public DialogPotentialScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout csBg, @NonNull ConstraintLayout csBtn,
      @NonNull PAGImageView pagImageView, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.csBg = csBg;
    this.csBtn = csBtn;
    this.container = container;
    this.pagImageView = pagImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPotentialScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPotentialScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent true the view is added by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_potential_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPotentialScoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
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

      // container is the root cast and comes after the three lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException only once all the children have been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new DialogPotentialScoreBinding((ConstraintLayout) rootView, csBg, csBtn, pagImageView,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
