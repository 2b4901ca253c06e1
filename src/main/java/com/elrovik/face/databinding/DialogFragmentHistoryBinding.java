/*
 * Binds the views of the dialog_fragment_history layout to typed final fields. Callers either
 * inflate the layout through one of the inflate overloads or hand an already inflated root to
 * bind, and both paths end in bind. It looks up five child views by id and builds the holder only
 * when every one is found, otherwise it throws. The root is exposed unchanged through getRoot.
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

import com.animalface.camera.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class DialogFragmentHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewTop;

  public DialogFragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull SwipeRecyclerView recyclerView,
      @NonNull TextView tvHistory, @NonNull View viewBg, @NonNull View viewTop) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.recyclerView = recyclerView;
    this.tvHistory = tvHistory;
    this.viewBg = viewBg;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself rather than the
    // parent; the root is added to parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed; the
    // method returns from inside the block only when all five views are found.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast expects the given root to be a ConstraintLayout; any other view type throws
      // ClassCastException here rather than the missing-view error below.
      return new DialogFragmentHistoryBinding((ConstraintLayout) rootView, imgClose, recyclerView,
          tvHistory, viewBg, viewTop);
    }
    // The failing id is turned into its full resource name for the message, so a missing view_top
    // is reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
