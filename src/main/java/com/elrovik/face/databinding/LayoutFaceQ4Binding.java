/*
 * Binds a layout with a ConstraintLayout root that has mirrored left and right groups. Each group
 * has a container, an ImageView, a PAGImageView and a TextView, plus a central PAGImageView and a
 * tips view typed AppCompatTextView. bind resolves the ten children by ID, left before right for
 * each kind, and throws a NullPointerException naming the first ID that is absent. It builds an
 * instance only when all are found. The fields, lookup order and types match those of
 * LayoutFaceQ2Binding.
 */
package com.elrovik.face.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

import org.libpag.PAGImageView;

public final class LayoutFaceQ4Binding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgChoseLeft;

  @NonNull
  public final ImageView imgChoseRight;

  /**
   * A nested container that bind looks up by ID and treats as required, just like the leaf views.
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
   * Narrower than TextView, so the view at tv_tips must be an AppCompatTextView or a subclass of
   * it, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvTips;

  public LayoutFaceQ4Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgChoseLeft,
      @NonNull ImageView imgChoseRight, @NonNull ConstraintLayout layoutLeftChose,
      @NonNull ConstraintLayout layoutRightChose, @NonNull PAGImageView pagImageView,
      @NonNull PAGImageView pagImageViewLeftChose, @NonNull PAGImageView pagImageViewRightChose,
      @NonNull TextView tvChoseLeft, @NonNull TextView tvChoseRight,
      @NonNull AppCompatTextView tvTips) {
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
  public static LayoutFaceQ4Binding bind(@NonNull View rootView) {
    int id;
    // Each search first stores its ID in id, so a break reports exactly the lookup that failed. If
    // only tv_tips is missing, all nine earlier lookups run and the message names tv_tips.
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
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast after all ten searches, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      return new LayoutFaceQ4Binding((ConstraintLayout) rootView, imgChoseLeft, imgChoseRight,
          layoutLeftChose, layoutRightChose, pagImageView, pagImageViewLeftChose,
          pagImageViewRightChose, tvChoseLeft, tvChoseRight, tvTips);
    }
    // Converts the failing numeric ID into its resource name; the call throws its own exception if
    // the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
