/*
 * Wraps the fragment_save_to_album layout: inflate creates the hierarchy and bind resolves six
 * child views, which are stored with the root ConstraintLayout in public final fields. bind checks
 * the IDs in a fixed order, from img_close to view_bottom. It returns an instance only if all six
 * are found, and otherwise throws with the name of the first one it could not find.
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

public final class FragmentSaveToAlbumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottom;

  /**
   * Keeps the passed references unchanged and checks nothing; presence is verified only by bind.
   */
  public FragmentSaveToAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgDownload, @NonNull ImageView imgResult,
      @NonNull TextView tvDes, @NonNull TextView tvTitle, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgDownload = imgDownload;
    this.imgResult = imgResult;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveToAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveToAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the layout's own root; when
    // attachToParent is true the root is added explicitly, which fails with NullPointerException
    // if parent is null.
    View root = inflater.inflate(R.layout.fragment_save_to_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveToAlbumBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the view whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.img_close;
      // Typed lookups rely on an unchecked generic cast, so a view with this ID but of an
      // incompatible class throws ClassCastException at the assignment rather than taking the
      // missing-view path.
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.img_result;
      ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
      if (imgResult == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // Looked up as a plain View, so any widget carrying the view_bottom ID passes this check.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Only reached once all six views were found; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new FragmentSaveToAlbumBinding((ConstraintLayout) rootView, imgClose, imgDownload,
          imgResult, tvDes, tvTitle, viewBottom);
    }
    // Builds the error from the resource name of the failing ID and throws before any instance
    // exists, so a partially bound object is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
