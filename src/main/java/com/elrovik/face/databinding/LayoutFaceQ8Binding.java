/*
 * Maps layout_face_q8 onto four final fields: the root ConstraintLayout, the b4Content and
 * resultContent ConstraintLayouts, and the resultEnterPag PAGView. Both inflate overloads end in
 * bind, so every instance built through them has passed the same lookup sequence. bind can also be
 * called directly on a tree that was inflated elsewhere.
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

import org.libpag.PAGView;

import com.animalface.camera.R;

/**
 * Binds layout_face_q8, a step of the face looks quiz included by fragment_q_face.
 */
public final class LayoutFaceQ8Binding implements ViewBinding {
  /**
   * getRoot returns this field. It is the view that was passed to bind, not a child that was
   * looked up.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout b4Content;

  @NonNull
  public final ConstraintLayout resultContent;

  @NonNull
  public final PAGView resultEnterPag;

  public LayoutFaceQ8Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout b4Content, @NonNull ConstraintLayout resultContent, @NonNull PAGView resultEnterPag) {
    this.rootView = rootView;
    this.b4Content = b4Content;
    this.resultContent = resultContent;
    this.resultEnterPag = resultEnterPag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFaceQ8Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFaceQ8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_face_q8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFaceQ8Binding bind(@NonNull View rootView) {
    int id;
    // Lookups go b4Content, resultContent, resultEnterPag. If resultContent were absent, the block
    // would exit with id equal to R.id.resultContent, and resultEnterPag would never be searched.
    missingId: {
      id = R.id.b4Content;
      ConstraintLayout b4Content = ViewBindings.findChildViewById(rootView, id);
      if (b4Content == null) {
        break missingId;
      }

      id = R.id.resultContent;
      ConstraintLayout resultContent = ViewBindings.findChildViewById(rootView, id);
      if (resultContent == null) {
        break missingId;
      }

      id = R.id.resultEnterPag;
      PAGView resultEnterPag = ViewBindings.findChildViewById(rootView, id);
      if (resultEnterPag == null) {
        break missingId;
      }

      // All three children were found, so this is the only path that returns. The root cast throws
      // ClassCastException if the tree's top view is not a ConstraintLayout.
      return new LayoutFaceQ8Binding((ConstraintLayout) rootView, b4Content, resultContent, resultEnterPag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
