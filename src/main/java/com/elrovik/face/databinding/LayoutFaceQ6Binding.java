/*
 * Gives typed access to the views of layout_face_q6. inflate reads the layout resource and passes
 * its root to bind. bind finds btnNext, img, pagGuide, title and tvContent in that order and keeps
 * them, with the ConstraintLayout root, in final fields for the caller. If any of them cannot be
 * found, bind throws and no binding is produced.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;

import com.animalface.camera.R;

/**
 * Binds layout_face_q6, a step of the face looks quiz included by fragment_q_face.
 */
public final class LayoutFaceQ6Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView img;

  @NonNull
  public final PAGView pagGuide;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  public LayoutFaceQ6Binding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext, @NonNull ImageView img, @NonNull PAGView pagGuide, @NonNull TextView title, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.img = img;
    this.pagGuide = pagGuide;
    this.title = title;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFaceQ6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFaceQ6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after this call. If the flag is true and parent is null,
    // the addView below throws NullPointerException after the tree has already been inflated.
    View root = inflater.inflate(R.layout.layout_face_q6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFaceQ6Binding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and stop at the first null. The labelled block exits with
    // id set to that view's id, and the code after the block turns it into a resource name for the
    // error message.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.pagGuide;
      // pagGuide is typed as the libpag PAGView. Because findChildViewById is generic, a view with
      // this id but another class fails here with ClassCastException, not with the missing-view
      // error.
      PAGView pagGuide = ViewBindings.findChildViewById(rootView, id);
      if (pagGuide == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // This line is reached only when all five lookups returned a view. The cast assumes the root
      // passed in is itself a ConstraintLayout.
      return new LayoutFaceQ6Binding((ConstraintLayout) rootView, btnNext, img, pagGuide, title, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
