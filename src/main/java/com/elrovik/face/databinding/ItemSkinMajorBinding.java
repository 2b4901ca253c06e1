/*
 * Binds the item_skin_major layout, a ConstraintLayout root holding a ComparisonImageView and a
 * PAGView. inflate builds the tree and calls bind, which finds ivAnalysis then pagImageView by ID
 * and throws a NullPointerException naming the first one absent.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrovik.face.ui.view.ComparisonImageView;
import com.animalface.camera.R;

import org.libpag.PAGView;

public final class ItemSkinMajorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as ComparisonImageView, unlike the ShapeableImageView ivAnalysis of the other skin item
   * bindings.
   */
  @NonNull
  public final ComparisonImageView ivAnalysis;

  @NonNull
  public final PAGView pagImageView;

  public ItemSkinMajorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComparisonImageView ivAnalysis, @NonNull PAGView pagImageView) {
    this.rootView = rootView;
    this.ivAnalysis = ivAnalysis;
    this.pagImageView = pagImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkinMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching waits for the flag; a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_skin_major, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkinMajorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    // Two lookups: if ivAnalysis is missing, pagImageView is never searched and the message names
    // ivAnalysis.
    missingId: {
      id = R.id.ivAnalysis;
      ComparisonImageView ivAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalysis == null) {
        break missingId;
      }

      id = R.id.pagImageView;
      PAGView pagImageView = ViewBindings.findChildViewById(rootView, id);
      if (pagImageView == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ItemSkinMajorBinding((ConstraintLayout) rootView, ivAnalysis, pagImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
