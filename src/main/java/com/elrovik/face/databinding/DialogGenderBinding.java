/*
 * Holds direct references to the views of the dialog_gender layout: a ConstraintLayout root with
 * image, text and plain views for auto, female and male, plus a cancel text. inflate builds the
 * view tree from the layout and passes it to bind, which looks up each child by id, and the
 * constructor only stores what bind found. A binding exists only when all ten child views were
 * found, since bind throws before constructing otherwise, so every field is non-null for the
 * binding's lifetime.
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

public final class DialogGenderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAuto;

  @NonNull
  public final ImageView imgFemale;

  @NonNull
  public final ImageView imgMale;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  @NonNull
  public final View viewAuto;

  @NonNull
  public final View viewFemale;

  @NonNull
  public final View viewMale;

  public DialogGenderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAuto,
      @NonNull ImageView imgFemale, @NonNull ImageView imgMale, @NonNull TextView tvAuto,
      @NonNull TextView tvCancel, @NonNull TextView tvFemale, @NonNull TextView tvMale,
      @NonNull View viewAuto, @NonNull View viewFemale, @NonNull View viewMale) {
    this.rootView = rootView;
    this.imgAuto = imgAuto;
    this.imgFemale = imgFemale;
    this.imgMale = imgMale;
    this.tvAuto = tvAuto;
    this.tvCancel = tvCancel;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.viewAuto = viewAuto;
    this.viewFemale = viewFemale;
    this.viewMale = viewMale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // the root from it, while this method keeps the inflated view as its result; inflating with
    // true would return the parent instead. Attachment is then done by addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup stores its id before searching and breaks out on the first null, so the code
    // after the block knows which view was missing; the order of these checks decides which id is
    // reported when several are absent.
    missingId: {
      id = R.id.img_auto;
      ImageView imgAuto = ViewBindings.findChildViewById(rootView, id);
      if (imgAuto == null) {
        break missingId;
      }

      id = R.id.img_female;
      ImageView imgFemale = ViewBindings.findChildViewById(rootView, id);
      if (imgFemale == null) {
        break missingId;
      }

      id = R.id.img_male;
      ImageView imgMale = ViewBindings.findChildViewById(rootView, id);
      if (imgMale == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.view_auto;
      View viewAuto = ViewBindings.findChildViewById(rootView, id);
      if (viewAuto == null) {
        break missingId;
      }

      id = R.id.view_female;
      View viewFemale = ViewBindings.findChildViewById(rootView, id);
      if (viewFemale == null) {
        break missingId;
      }

      id = R.id.view_male;
      View viewMale = ViewBindings.findChildViewById(rootView, id);
      if (viewMale == null) {
        break missingId;
      }

      // The cast works only if the layout's root is a ConstraintLayout; a root of any other type
      // throws ClassCastException here.
      return new DialogGenderBinding((ConstraintLayout) rootView, imgAuto, imgFemale, imgMale,
          tvAuto, tvCancel, tvFemale, tvMale, viewAuto, viewFemale, viewMale);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
