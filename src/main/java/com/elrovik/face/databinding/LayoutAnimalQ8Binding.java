/*
 * Wraps a layout whose root is a ConstraintLayout and exposes six of its descendant views as final
 * fields. The static bind method looks up each required child by ID in a fixed order. It then
 * either builds the binding from all of them or throws, naming the first ID it could not find. The
 * constructor only stores its arguments and does no lookup or checking of its own.
 */
package com.elrovik.face.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

import org.libpag.PAGImageView;

public final class LayoutAnimalQ8Binding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout, and the value getRoot hands back.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final PAGImageView pagImageView;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  public LayoutAnimalQ8Binding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull PAGImageView pagImageView, @NonNull TextView tvBtn, @NonNull TextView tvContent,
      @NonNull TextView tvSkip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.pagImageView = pagImageView;
    this.tvBtn = tvBtn;
    this.tvContent = tvContent;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnimalQ8Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the ID just tried, so the code
    // after the block reports that one. For example, if cardView and pagImageView are found but
    // tv_btn is not, the message names tv_btn and tv_content, tv_skip and tv_title are never
    // searched.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.pagImageView;
      PAGImageView pagImageView = ViewBindings.findChildViewById(rootView, id);
      if (pagImageView == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root is cast here, after the
      // searches, so a root of another type throws ClassCastException.
      return new LayoutAnimalQ8Binding((ConstraintLayout) rootView, cardView, pagImageView, tvBtn,
          tvContent, tvSkip, tvTitle);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
