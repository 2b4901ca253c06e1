/*
 * Binds the views of the dialog_fragment_retain_share layout to typed final fields, reached
 * through the inflate overloads or directly through bind. Three child views are looked up by id.
 * navRetain needs no lookup because it is the root view itself, so navRetain and rootView refer to
 * the same ConstraintLayout.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

public final class DialogFragmentRetainShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * This is the same object as rootView; bind takes it from the root rather than finding it by id.
   */
  @NonNull
  public final ConstraintLayout navRetain;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBtn;

  public DialogFragmentRetainShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout navRetain,
      @NonNull ScrollView scrollView, @NonNull TextView tvBtn) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.navRetain = navRetain;
    this.scrollView = scrollView;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRetainShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRetainShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; it is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_retain_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRetainShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id set to the last id looked up; since navRetain is never looked up, a
    // failure can only name imageView, scrollView or tv_btn.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root itself serves as navRetain; this cast throws ClassCastException if the root is
      // not a ConstraintLayout, before scrollView is looked up.
      ConstraintLayout navRetain = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      return new DialogFragmentRetainShareBinding((ConstraintLayout) rootView, imageView, navRetain,
          scrollView, tvBtn);
    }
    // This runs only after a lookup has returned null, and it resolves that id to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
