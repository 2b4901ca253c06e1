/*
 * Binds a layout with a ConstraintLayout root that has left and right groups. Each group has a
 * container, an ImageView, a PAGImageView and a TextView, alongside a central PAGImageView and a
 * tips TextView. bind resolves the ten children by ID in field order and aborts at the first
 * absent one with a NullPointerException carrying its resource name. It constructs the binding
 * only when every lookup succeeds. The tips view here is a plain TextView, while the neighbouring
 * bindings with the same ID set use AppCompatTextView.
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

public final class LayoutFaceQ3Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, and what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgChoseLeft;

  @NonNull
  public final ImageView imgChoseRight;

  /**
   * A container looked up by ID and required like the leaf views, so it cannot be removed from the
   * layout without breaking bind.
   */
  @NonNull
  public final ConstraintLayout layoutLeftChose;

  @NonNull
  public final ConstraintLayout layoutRightChose;

  @NonNull
  public final PAGImageView pagImageView;

  @NonNull
  public final PAGImageView pagImageViewLeftChose;

  @NonNull
  public final PAGImageView pagImageViewRightChose;

  @NonNull
  public final TextView tvChoseLeft;

  @NonNull
  public final TextView tvChoseRight;

  /**
   * Declared as TextView, so any TextView subclass, including AppCompatTextView, found at tv_tips
   * is accepted by bind.
   */
  @NonNull
  public final TextView tvTips;

  public LayoutFaceQ3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgChoseLeft,
      @NonNull ImageView imgChoseRight, @NonNull ConstraintLayout layoutLeftChose,
      @NonNull ConstraintLayout layoutRightChose, @NonNull PAGImageView pagImageView,
      @NonNull PAGImageView pagImageViewLeftChose, @NonNull PAGImageView pagImageViewRightChose,
      @NonNull TextView tvChoseLeft, @NonNull TextView tvChoseRight, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.imgChoseLeft = imgChoseLeft;
    this.imgChoseRight = imgChoseRight;
    this.layoutLeftChose = layoutLeftChose;
    this.layoutRightChose = layoutRightChose;
    this.pagImageView = pagImageView;
    this.pagImageViewLeftChose = pagImageViewLeftChose;
    this.pagImageViewRightChose = pagImageViewRightChose;
    this.tvChoseLeft = tvChoseLeft;
    this.tvChoseRight = tvChoseRight;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFaceQ3Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every search, so a break leaves it naming the failed lookup. If
    // everything through tv_chose_left is found but tv_chose_right is not, the message names
    // tv_chose_right and tv_tips is never searched.
    missingId: {
      id = R.id.img_chose_left;
      ImageView imgChoseLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgChoseLeft == null) {
        break missingId;
      }

      id = R.id.img_chose_right;
      ImageView imgChoseRight = ViewBindings.findChildViewById(rootView, id);
      if (imgChoseRight == null) {
        break missingId;
      }

      id = R.id.layout_left_chose;
      ConstraintLayout layoutLeftChose = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftChose == null) {
        break missingId;
      }

      id = R.id.layout_right_chose;
      ConstraintLayout layoutRightChose = ViewBindings.findChildViewById(rootView, id);
      if (layoutRightChose == null) {
        break missingId;
      }

      id = R.id.pagImageView;
      PAGImageView pagImageView = ViewBindings.findChildViewById(rootView, id);
      if (pagImageView == null) {
        break missingId;
      }

      id = R.id.pagImageView_left_chose;
      PAGImageView pagImageViewLeftChose = ViewBindings.findChildViewById(rootView, id);
      if (pagImageViewLeftChose == null) {
        break missingId;
      }

      id = R.id.pagImageView_right_chose;
      PAGImageView pagImageViewRightChose = ViewBindings.findChildViewById(rootView, id);
      if (pagImageViewRightChose == null) {
        break missingId;
      }

      id = R.id.tv_chose_left;
      TextView tvChoseLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvChoseLeft == null) {
        break missingId;
      }

      id = R.id.tv_chose_right;
      TextView tvChoseRight = ViewBindings.findChildViewById(rootView, id);
      if (tvChoseRight == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a non-ConstraintLayout root fails
      // here with ClassCastException rather than the missing-view error.
      return new LayoutFaceQ3Binding((ConstraintLayout) rootView, imgChoseLeft, imgChoseRight,
          layoutLeftChose, layoutRightChose, pagImageView, pagImageViewLeftChose,
          pagImageViewRightChose, tvChoseLeft, tvChoseRight, tvTips);
    }
    // getResourceName turns the failing numeric ID into a readable name; it throws its own
    // exception if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
