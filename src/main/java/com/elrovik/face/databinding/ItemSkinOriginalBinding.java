/*
 * Binds the item_skin_original layout's image view, PAGImageView and PAGView to typed fields under
 * its ConstraintLayout root. inflate creates the tree and delegates to bind, which resolves the
 * three children by ID in order and either returns the binding or throws a NullPointerException
 * with the first missing view's resource name. It looks up the same IDs as
 * ItemSkinAnalyseOneBinding but has no container field.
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

import com.animalface.camera.R;
import com.google.android.material.imageview.ShapeableImageView;

import org.libpag.PAGImageView;
import org.libpag.PAGView;

public final class ItemSkinOriginalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAnalysis;

  @NonNull
  public final PAGImageView pagImageView1;

  /**
   * Although named like pagImageView1, this is a PAGView, not a PAGImageView; the two fields are
   * different types.
   */
  @NonNull
  public final PAGView pagImageView2;

  public ItemSkinOriginalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAnalysis, @NonNull PAGImageView pagImageView1,
      @NonNull PAGView pagImageView2) {
    this.rootView = rootView;
    this.ivAnalysis = ivAnalysis;
    this.pagImageView1 = pagImageView1;
    this.pagImageView2 = pagImageView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkinOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; the root joins parent solely when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_skin_original, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkinOriginalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      id = R.id.ivAnalysis;
      ShapeableImageView ivAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalysis == null) {
        break missingId;
      }

      id = R.id.pagImageView_1;
      PAGImageView pagImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (pagImageView1 == null) {
        break missingId;
      }

      // The pagImageView_2 lookup runs only after the first two succeed, so its absence is
      // reported only when they are present.
      id = R.id.pagImageView_2;
      PAGView pagImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (pagImageView2 == null) {
        break missingId;
      }

      return new ItemSkinOriginalBinding((ConstraintLayout) rootView, ivAnalysis, pagImageView1,
          pagImageView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
