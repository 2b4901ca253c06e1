/*
 * Holds typed references to the views of the fragment_ins_sticker_img layout, which has an image,
 * close and save controls, and a background view. inflate creates the layout and passes its root
 * to bind. bind finds the seven children in order and builds the instance, or throws naming the
 * first one it could not find.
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

public final class FragmentInsStickerImgBinding implements ViewBinding {
  /**
   * Root of the layout. getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewClose;

  /**
   * The save control is a ConstraintLayout container that holds imgSave and tvSave.
   */
  @NonNull
  public final ConstraintLayout viewSave;

  public FragmentInsStickerImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgClose, @NonNull ImageView imgSave, @NonNull TextView tvSave,
      @NonNull View viewBg, @NonNull View viewClose, @NonNull ConstraintLayout viewSave) {
    this.rootView = rootView;
    this.img = img;
    this.imgClose = imgClose;
    this.imgSave = imgSave;
    this.tvSave = tvSave;
    this.viewBg = viewBg;
    this.viewClose = viewClose;
    this.viewSave = viewSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsStickerImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsStickerImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root that bind expects. The parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_ins_sticker_img, parent, false);
    // If this is true with a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsStickerImgBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_save;
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.view_save;
      // The lookup result is assigned to a ConstraintLayout. A view of another class with this id
      // throws ClassCastException rather than being reported as missing.
      ConstraintLayout viewSave = ViewBindings.findChildViewById(rootView, id);
      if (viewSave == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentInsStickerImgBinding((ConstraintLayout) rootView, img, imgClose, imgSave,
          tvSave, viewBg, viewClose, viewSave);
    }
    // If img and img_close exist but img_save does not, id is R.id.img_save and the message
    // carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
