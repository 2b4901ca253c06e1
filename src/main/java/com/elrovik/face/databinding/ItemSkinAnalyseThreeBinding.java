/*
 * Holds typed references to the item_skin_analyse_three layout's image view and two
 * GradientTextView labels under a ConstraintLayout root. inflate builds the tree, optionally
 * attaches it, then calls bind, which resolves ivAnalysis, tvMessage and tvSkinAnalyse by ID in
 * that order. A missing child ends the search with a NullPointerException naming it; otherwise the
 * root is cast and all four views go into the constructor.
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

import com.elrovik.face.ui.view.GradientTextView;
import com.animalface.camera.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSkinAnalyseThreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAnalysis;

  @NonNull
  public final GradientTextView tvMessage;

  @NonNull
  public final GradientTextView tvSkinAnalyse;

  public ItemSkinAnalyseThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAnalysis, @NonNull GradientTextView tvMessage,
      @NonNull GradientTextView tvSkinAnalyse) {
    this.rootView = rootView;
    this.ivAnalysis = ivAnalysis;
    this.tvMessage = tvMessage;
    this.tvSkinAnalyse = tvSkinAnalyse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkinAnalyseThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root joins it only when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_skin_analyse_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkinAnalyseThreeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    // Breaking the labelled block skips the return, so the throw after it runs only when a lookup
    // came back null.
    missingId: {
      id = R.id.ivAnalysis;
      ShapeableImageView ivAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalysis == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      GradientTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSkinAnalyse;
      GradientTextView tvSkinAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (tvSkinAnalyse == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the layout's top view is some other
      // type.
      return new ItemSkinAnalyseThreeBinding((ConstraintLayout) rootView, ivAnalysis, tvMessage,
          tvSkinAnalyse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
