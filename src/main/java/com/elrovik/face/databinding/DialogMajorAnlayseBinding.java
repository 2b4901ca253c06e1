/*
 * Binds the dialog_major_anlayse layout: a ConstraintLayout root holding a CardView, an inner
 * ConstraintLayout and three AppCompatTextViews for cancel, count and use. inflate creates the
 * tree, and bind resolves each child by id in a fixed order, stopping at the first absent one and
 * throwing with its resource name. The container field is not a separate view but the root itself,
 * so rootView and container always refer to the same object.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

public final class DialogMajorAnlayseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewPro;

  @NonNull
  public final ConstraintLayout csPro;

  /**
   * The same object as rootView; bind takes it from the root instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvUse;

  public DialogMajorAnlayseBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewPro, @NonNull ConstraintLayout csPro,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvUse) {
    this.rootView = rootView;
    this.cardViewPro = cardViewPro;
    this.csPro = csPro;
    this.container = container;
    this.tvCancel = tvCancel;
    this.tvCount = tvCount;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMajorAnlayseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMajorAnlayseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the inflated view as the result; addView then
    // attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_major_anlayse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMajorAnlayseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Views are checked in the order cardViewPro, cs_pro, tvCancel, tvCount, tvUse, and the first
    // one missing in that sequence is the one named in the exception.
    missingId: {
      id = R.id.cardViewPro;
      CardView cardViewPro = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPro == null) {
        break missingId;
      }

      id = R.id.cs_pro;
      ConstraintLayout csPro = ViewBindings.findChildViewById(rootView, id);
      if (csPro == null) {
        break missingId;
      }

      // There is no lookup or null check because container is the root cast directly, so it can
      // never be reported missing; a root that is not a ConstraintLayout throws ClassCastException
      // here, before the three text views are searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvUse;
      AppCompatTextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      return new DialogMajorAnlayseBinding((ConstraintLayout) rootView, cardViewPro, csPro,
          container, tvCancel, tvCount, tvUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
