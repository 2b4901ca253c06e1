/*
 * Binds the dialog_user_retention layout, holding its three AppCompatTextView children under a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind. bind resolves
 * btn_agree, btn_disagree and tvTitle in that order, and stops at the first one that is absent
 * with a NullPointerException naming its ID.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

public final class DialogUserRetentionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnAgree;

  @NonNull
  public final AppCompatTextView btnDisagree;

  @NonNull
  public final AppCompatTextView tvTitle;

  public DialogUserRetentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnAgree, @NonNull AppCompatTextView btnDisagree,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserRetentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserRetentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, so bind receives the layout root
    // and not parent.
    View root = inflater.inflate(R.layout.dialog_user_retention, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserRetentionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_agree;
      AppCompatTextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      AppCompatTextView btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      // This layout uses the ID tvTitle rather than the underscore form used for the buttons, so
      // the layout must declare exactly this name.
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of another type throws
      // ClassCastException instead of the missing-view message.
      return new DialogUserRetentionBinding((ConstraintLayout) rootView, btnAgree, btnDisagree,
          tvTitle);
    }
    // id still holds the ID of the failed lookup, because each assignment precedes its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
