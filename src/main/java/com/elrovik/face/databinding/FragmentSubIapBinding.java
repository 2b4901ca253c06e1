/*
 * Binds the fragment_sub_iap layout: a ConstraintLayout root holding sixteen ViewStub placeholders
 * and one plain view, view_touch. inflate builds the tree and hands the root to bind, which
 * resolves all seventeen ids in a fixed order. It returns a binding only when every id is found;
 * otherwise it throws, naming the first absent id. The binding keeps references to the stubs
 * themselves and leaves inflating them to the caller. Once inflated, a stub removes itself from
 * the layout, and its content comes from the return value of ViewStub.inflate.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

public final class FragmentSubIapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each ViewStub field keeps pointing at its stub after ViewStub.inflate, even though the stub is
   * then no longer in the view tree. The inflated content must be taken from the value inflate
   * returns or looked up again.
   */
  @NonNull
  public final ViewStub viewStubDiscount;

  @NonNull
  public final ViewStub viewStubStyle0;

  @NonNull
  public final ViewStub viewStubStyle1;

  @NonNull
  public final ViewStub viewStubStyle10;

  @NonNull
  public final ViewStub viewStubStyle13;

  @NonNull
  public final ViewStub viewStubStyle14;

  @NonNull
  public final ViewStub viewStubStyle15;

  @NonNull
  public final ViewStub viewStubStyle16;

  @NonNull
  public final ViewStub viewStubStyle19;

  @NonNull
  public final ViewStub viewStubStyle2;

  @NonNull
  public final ViewStub viewStubStyle21;

  @NonNull
  public final ViewStub viewStubStyle32;

  @NonNull
  public final ViewStub viewStubStyle5;

  @NonNull
  public final ViewStub viewStubStyle6;

  @NonNull
  public final ViewStub viewStubStyle7;

  @NonNull
  public final ViewStub viewStubStyle9;

  /**
   * Typed as a plain View, so only View methods are reachable through this field without a cast.
   */
  @NonNull
  public final View viewTouch;

  public FragmentSubIapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub viewStubDiscount, @NonNull ViewStub viewStubStyle0,
      @NonNull ViewStub viewStubStyle1, @NonNull ViewStub viewStubStyle10,
      @NonNull ViewStub viewStubStyle13, @NonNull ViewStub viewStubStyle14,
      @NonNull ViewStub viewStubStyle15, @NonNull ViewStub viewStubStyle16,
      @NonNull ViewStub viewStubStyle19, @NonNull ViewStub viewStubStyle2,
      @NonNull ViewStub viewStubStyle21, @NonNull ViewStub viewStubStyle32,
      @NonNull ViewStub viewStubStyle5, @NonNull ViewStub viewStubStyle6,
      @NonNull ViewStub viewStubStyle7, @NonNull ViewStub viewStubStyle9,
      @NonNull View viewTouch) {
    this.rootView = rootView;
    this.viewStubDiscount = viewStubDiscount;
    this.viewStubStyle0 = viewStubStyle0;
    this.viewStubStyle1 = viewStubStyle1;
    this.viewStubStyle10 = viewStubStyle10;
    this.viewStubStyle13 = viewStubStyle13;
    this.viewStubStyle14 = viewStubStyle14;
    this.viewStubStyle15 = viewStubStyle15;
    this.viewStubStyle16 = viewStubStyle16;
    this.viewStubStyle19 = viewStubStyle19;
    this.viewStubStyle2 = viewStubStyle2;
    this.viewStubStyle21 = viewStubStyle21;
    this.viewStubStyle32 = viewStubStyle32;
    this.viewStubStyle5 = viewStubStyle5;
    this.viewStubStyle6 = viewStubStyle6;
    this.viewStubStyle7 = viewStubStyle7;
    this.viewStubStyle9 = viewStubStyle9;
    this.viewTouch = viewTouch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent layout params. The caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentSubIapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while a
    // non-null parent still supplies layout params. The manual addView needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sub_iap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects every stub to still be uninflated. After ViewStub.inflate the stub has left the tree,
   * so a later bind on the same root would not find it under its id as a ViewStub.
   */
  @NonNull
  public static FragmentSubIapBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups follow the field order, which puts viewStub_style_10 through viewStub_style_19
    // before viewStub_style_2. If both style_10 and style_2 were absent, the error would name
    // viewStub_style_10, because the break happens at the first null.
    missingId: {
      id = R.id.viewStub_discount;
      ViewStub viewStubDiscount = ViewBindings.findChildViewById(rootView, id);
      if (viewStubDiscount == null) {
        break missingId;
      }

      id = R.id.viewStub_style_0;
      ViewStub viewStubStyle0 = ViewBindings.findChildViewById(rootView, id);
      if (viewStubStyle0 == null) {
        break missingId;
      }

      id = R.id.viewStub_style_1;
      ViewStub viewStubStyle1 = ViewBindings.findChildViewById(rootView, id);
      if (viewStubStyle1 == null) {
        break missingId;
      }

      id = R.id.viewStub_style_10;
      ViewStub viewStubStyle10 = ViewBindings.findChildViewById(rootView, id);
      if (viewStubStyle10 == null) {
        break missingId;
      }

      id = R.id.viewStub_style_13;
      ViewStub viewStubStyle13 = ViewBindings.findChildViewById(rootView, id);
      if (viewStubStyle13 == null) {
        break missingId;
      }

      id = R.id.viewStub_style_14;
      ViewStub viewStubStyle14 = ViewBindings.findChildViewById(rootView, id);
      if (viewStubStyle14 == null) {
        break missingId;
      }

      id = R.id.viewStub_style_15;
      ViewStub viewStubStyle15 = ViewBindings.findChildViewById(rootView, id);
      if (viewStubStyle15 == null) {
        break missingId;
      }

      id = R.id.viewStub_style_16;
      ViewStub viewStubStyle16 = ViewBindings.findChildViewById(rootView, id);
      if (viewStubStyle16 == null) {
        break missingId;
      }

      id = R.id.viewStub_style_19;
      ViewStub viewStubStyle19 = ViewBindings.findChildViewById(rootView, id);
      if (viewStubStyle19 == null) {
        break missingId;
      }

      id = R.id.viewStub_style_2;
      ViewStub viewStubStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (viewStubStyle2 == null) {
        break missingId;
      }

      id = R.id.viewStub_style_21;
      ViewStub viewStubStyle21 = ViewBindings.findChildViewById(rootView, id);
      if (viewStubStyle21 == null) {
        break missingId;
      }

      id = R.id.viewStub_style_32;
      ViewStub viewStubStyle32 = ViewBindings.findChildViewById(rootView, id);
      if (viewStubStyle32 == null) {
        break missingId;
      }

      id = R.id.viewStub_style_5;
      ViewStub viewStubStyle5 = ViewBindings.findChildViewById(rootView, id);
      if (viewStubStyle5 == null) {
        break missingId;
      }

      id = R.id.viewStub_style_6;
      ViewStub viewStubStyle6 = ViewBindings.findChildViewById(rootView, id);
      if (viewStubStyle6 == null) {
        break missingId;
      }

      id = R.id.viewStub_style_7;
      ViewStub viewStubStyle7 = ViewBindings.findChildViewById(rootView, id);
      if (viewStubStyle7 == null) {
        break missingId;
      }

      id = R.id.viewStub_style_9;
      ViewStub viewStubStyle9 = ViewBindings.findChildViewById(rootView, id);
      if (viewStubStyle9 == null) {
        break missingId;
      }

      // view_touch is checked last, so it is reported only when all sixteen stubs were found.
      id = R.id.view_touch;
      View viewTouch = ViewBindings.findChildViewById(rootView, id);
      if (viewTouch == null) {
        break missingId;
      }

      return new FragmentSubIapBinding((ConstraintLayout) rootView, viewStubDiscount,
          viewStubStyle0, viewStubStyle1, viewStubStyle10, viewStubStyle13, viewStubStyle14,
          viewStubStyle15, viewStubStyle16, viewStubStyle19, viewStubStyle2, viewStubStyle21,
          viewStubStyle32, viewStubStyle5, viewStubStyle6, viewStubStyle7, viewStubStyle9,
          viewTouch);
    }
    // The name comes from the id stored just before the failing lookup, so the message names
    // exactly one resource even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
