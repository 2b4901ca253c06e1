/*
 * Wraps a layout with a ConstraintLayout root and exposes nine descendant views: two ImageViews, a
 * nested ConstraintLayout, a PAGImageView, four numbered TextViews and a button text view. The
 * static bind method searches for each child by ID, in the same order as the fields. Every child
 * is required: the first one missing stops the search and raises a NullPointerException carrying
 * its resource name. When all are present, it passes them with the cast root to the constructor,
 * which just stores them.
 */
package com.elrovik.face.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

import org.libpag.PAGImageView;

public final class LayoutAnimalQ9Binding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout. getRoot returns this same instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  /**
   * Although it is a container, this field is looked up by ID like the leaf views and is just as
   * required, so removing its ID from the layout makes bind throw.
   */
  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final PAGImageView pagImageView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvBtn;

  public LayoutAnimalQ9Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull ConstraintLayout layoutTitle,
      @NonNull PAGImageView pagImageView, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvBtn) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.layoutTitle = layoutTitle;
    this.pagImageView = pagImageView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnimalQ9Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID most recently tried, so a break names the first missing view. If
    // img_left through tv_2 are found but tv_3 is absent, the message names tv_3 and neither tv_4
    // nor tv_btn is looked up.
    missingId: {
      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.pagImageView;
      PAGImageView pagImageView = ViewBindings.findChildViewById(rootView, id);
      if (pagImageView == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than a NullPointerException.
      return new LayoutAnimalQ9Binding((ConstraintLayout) rootView, imgLeft, imgRight, layoutTitle,
          pagImageView, tv1, tv2, tv3, tv4, tvBtn);
    }
    // getResourceName converts the failing numeric ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
