/*
 * Binds the adapter_style_list layout. bind finds two ImageViews, iv_cover and stroke, under the
 * FrameLayout root, and the instance keeps all three as final fields. Only the three-argument
 * inflate is offered, so callers always supply parent and the attach flag.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

public final class AdapterStyleListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView stroke;

  public AdapterStyleListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView stroke) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.stroke = stroke;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStyleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-built layout params.
    // inflate still returns the FrameLayout itself, which bind then casts.
    View root = inflater.inflate(R.layout.adapter_style_list, parent, false);
    // A true flag needs a non-null parent. The view is added only after inflation has finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStyleListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.stroke;
      ImageView stroke = ViewBindings.findChildViewById(rootView, id);
      if (stroke == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeed. A root that is not a FrameLayout
      // fails here with ClassCastException.
      return new AdapterStyleListBinding((FrameLayout) rootView, ivCover, stroke);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
