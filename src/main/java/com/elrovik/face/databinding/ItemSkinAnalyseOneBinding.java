/*
 * Binds the item_skin_analyse_one layout: an image view, a PAGImageView and a PAGView found by ID,
 * plus the root exposed twice, as rootView and as container. inflate creates the tree and
 * delegates to bind. bind checks the three children in a fixed order and throws a
 * NullPointerException naming the first absent one, so no binding is built with a null child.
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

public final class ItemSkinAnalyseOneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView ivAnalysis;

  @NonNull
  public final PAGImageView pagImageView1;

  @NonNull
  public final PAGView pagImageView2;

  /**
   * container comes last in the parameter list, after the child views, unlike rootView, which
   * comes first.
   */
  public ItemSkinAnalyseOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAnalysis, @NonNull PAGImageView pagImageView1,
      @NonNull PAGView pagImageView2, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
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
  public static ItemSkinAnalyseOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_skin_analyse_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkinAnalyseOneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    // Lookups run ivAnalysis, pagImageView_1, pagImageView_2; if two are missing, the message
    // names the earlier one in that order.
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

      id = R.id.pagImageView_2;
      PAGView pagImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (pagImageView2 == null) {
        break missingId;
      }

      // The root itself is the container, so it is taken by cast rather than by ID lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ItemSkinAnalyseOneBinding((ConstraintLayout) rootView, ivAnalysis,
          pagImageView1, pagImageView2, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
