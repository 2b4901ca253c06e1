/*
 * Wraps the item_share layout's ConstraintLayout root and its three children as typed fields.
 * inflate builds the tree and hands it to bind, which looks each child up by ID and either returns
 * a filled binding or throws naming the first view not found.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

import org.libpag.PAGImageView;

public final class ItemShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final AppCompatTextView ivSharePlay;

  @NonNull
  public final PAGImageView pagHot;

  public ItemShareBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivImg,
      @NonNull AppCompatTextView ivSharePlay, @NonNull PAGImageView pagHot) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivSharePlay = ivSharePlay;
    this.pagHot = pagHot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false keeps the
    // view detached, so attaching is decided only by the flag below.
    View root = inflater.inflate(com.animalface.camera.R.layout.item_share, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    // Each lookup breaks out of this labelled block on the first null, skipping the return and
    // landing on the throw below with id still set to that view.
    missingId: {
      id = R.id.iv_img;
      AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_share_play;
      AppCompatTextView ivSharePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePlay == null) {
        break missingId;
      }

      id = R.id.pag_hot;
      PAGImageView pagHot = ViewBindings.findChildViewById(rootView, id);
      if (pagHot == null) {
        break missingId;
      }

      return new ItemShareBinding((ConstraintLayout) rootView, ivImg, ivSharePlay, pagHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
