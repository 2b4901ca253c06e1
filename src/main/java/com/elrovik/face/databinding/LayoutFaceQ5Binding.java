/*
 * Turns layout_face_q5 into typed references. inflate builds the view tree from the layout
 * resource, adds it to a parent only when asked, and hands the root to bind. bind looks up the two
 * ConstraintLayout children, layout_left_chose and layout_right_chose, and stores them with the
 * root in final fields. If either child is missing, bind throws instead of returning a partly
 * filled object.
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

/**
 * Binds layout_face_q5, a step of the face looks quiz included by fragment_q_face.
 */
public final class LayoutFaceQ5Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutLeftChose;

  @NonNull
  public final ConstraintLayout layoutRightChose;

  public LayoutFaceQ5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutLeftChose, @NonNull ConstraintLayout layoutRightChose) {
    this.rootView = rootView;
    this.layoutLeftChose = layoutLeftChose;
    this.layoutRightChose = layoutRightChose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFaceQ5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFaceQ5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build the root's layout params
    // from it without adding the root. The return value is then the layout's own root rather than
    // the parent, which is what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_face_q5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFaceQ5Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id searched last, so
    // the message names the first absent view. For example, if only layout_right_chose is absent,
    // the left lookup passes and the error names layout_right_chose.
    missingId: {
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

      return new LayoutFaceQ5Binding((ConstraintLayout) rootView, layoutLeftChose, layoutRightChose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
