/*
 * Wraps layout_face_q7 in a binding that holds its ConstraintLayout root plus b3Content, hint and
 * progress, the last being a PAGView. inflate creates the tree, attaches it to the parent only
 * when asked, and delegates to bind. bind performs each lookup in turn and throws if any view is
 * absent.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;

import com.animalface.camera.R;

/**
 * Binds layout_face_q7, a step of the face looks quiz included by fragment_q_face.
 */
public final class LayoutFaceQ7Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout b3Content;

  @NonNull
  public final TextView hint;

  @NonNull
  public final PAGView progress;

  public LayoutFaceQ7Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout b3Content, @NonNull TextView hint, @NonNull PAGView progress) {
    this.rootView = rootView;
    this.b3Content = b3Content;
    this.hint = hint;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFaceQ7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFaceQ7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call always passes false for attach, so the returned view is the layout's root
    // and not the parent. The caller's flag is honoured afterwards by addView.
    View root = inflater.inflate(R.layout.layout_face_q7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFaceQ7Binding bind(@NonNull View rootView) {
    int id;
    // Lookups go b3Content, hint, progress. A break leaves id at the failed lookup's id, so only
    // the first absent view in that order is reported.
    missingId: {
      id = R.id.b3Content;
      ConstraintLayout b3Content = ViewBindings.findChildViewById(rootView, id);
      if (b3Content == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.progress;
      PAGView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reaching this line means all three lookups succeeded. The cast requires the passed root to
      // be a ConstraintLayout and throws ClassCastException otherwise.
      return new LayoutFaceQ7Binding((ConstraintLayout) rootView, b3Content, hint, progress);
    }
    // getResourceName gives the full package:id/entry form, so a missing hint, for example,
    // produces a message ending in id/hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
