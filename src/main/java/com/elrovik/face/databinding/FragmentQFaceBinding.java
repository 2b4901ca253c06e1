/*
 * Binds the fragment_q_face layout: a ConstraintLayout root with two background views, three
 * AppCompatImageView children and eleven nested layouts, each exposed as a final field. inflate
 * builds the view tree and hands its root to bind. bind finds the children by ID one after
 * another, wraps each nested layout through its own binding's bind, and passes the results to the
 * constructor. Any missing child ends the process with a NullPointerException naming the first
 * absent ID.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

public final class FragmentQFaceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final AppCompatImageView img1;

  @NonNull
  public final AppCompatImageView img2;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * The field name differs from its source ID: bind fills it from the child with ID
   * layout_face_d1, wrapped as a LayoutAnimalQ8Binding rather than one of the face binding types.
   */
  @NonNull
  public final LayoutAnimalQ8Binding layoutAnimalD1;

  @NonNull
  public final LayoutFaceQ1Binding layoutFaceQ1;

  /**
   * layoutFaceQ10 sits between Q1 and Q2 in field, constructor and lookup order, which follows
   * text sorting of the names rather than numeric order; code that relies on position must allow
   * for this.
   */
  @NonNull
  public final LayoutFaceQ10Binding layoutFaceQ10;

  @NonNull
  public final LayoutFaceQ2Binding layoutFaceQ2;

  @NonNull
  public final LayoutFaceQ3Binding layoutFaceQ3;

  @NonNull
  public final LayoutFaceQ4Binding layoutFaceQ4;

  @NonNull
  public final LayoutFaceQ5Binding layoutFaceQ5;

  @NonNull
  public final LayoutFaceQ6Binding layoutFaceQ6;

  @NonNull
  public final LayoutFaceQ7Binding layoutFaceQ7;

  @NonNull
  public final LayoutFaceQ8Binding layoutFaceQ8;

  @NonNull
  public final LayoutFaceQ9Binding layoutFaceQ9;

  /**
   * Stores arguments as given, with no checks; callers other than bind must pass them in
   * declaration order, where the D1 binding comes before Q1 and Q10 comes before Q2.
   */
  public FragmentQFaceBinding(@NonNull ConstraintLayout rootView, @NonNull View bg1,
      @NonNull View bg2, @NonNull AppCompatImageView img1, @NonNull AppCompatImageView img2,
      @NonNull AppCompatImageView imgBack, @NonNull LayoutAnimalQ8Binding layoutAnimalD1,
      @NonNull LayoutFaceQ1Binding layoutFaceQ1, @NonNull LayoutFaceQ10Binding layoutFaceQ10,
      @NonNull LayoutFaceQ2Binding layoutFaceQ2, @NonNull LayoutFaceQ3Binding layoutFaceQ3,
      @NonNull LayoutFaceQ4Binding layoutFaceQ4, @NonNull LayoutFaceQ5Binding layoutFaceQ5,
      @NonNull LayoutFaceQ6Binding layoutFaceQ6, @NonNull LayoutFaceQ7Binding layoutFaceQ7,
      @NonNull LayoutFaceQ8Binding layoutFaceQ8, @NonNull LayoutFaceQ9Binding layoutFaceQ9) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.img1 = img1;
    this.img2 = img2;
    this.imgBack = imgBack;
    this.layoutAnimalD1 = layoutAnimalD1;
    this.layoutFaceQ1 = layoutFaceQ1;
    this.layoutFaceQ10 = layoutFaceQ10;
    this.layoutFaceQ2 = layoutFaceQ2;
    this.layoutFaceQ3 = layoutFaceQ3;
    this.layoutFaceQ4 = layoutFaceQ4;
    this.layoutFaceQ5 = layoutFaceQ5;
    this.layoutFaceQ6 = layoutFaceQ6;
    this.layoutFaceQ7 = layoutFaceQ7;
    this.layoutFaceQ8 = layoutFaceQ8;
    this.layoutFaceQ9 = layoutFaceQ9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and is told not to attach, so it returns the
    // new root; the root is added to parent afterwards only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_q_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the sixteen required IDs and whose own class is
   * ConstraintLayout. Lookups run the five plain views first, then layout_face_d1, then the ten
   * question layouts.
   */
  @NonNull
  public static FragmentQFaceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks past the return with id still set to the ID that failed. For
    // instance, if layout_face_q1 is found but layout_face_q10 is not, id ends as
    // R.id.layout_face_q10 and the later IDs are never checked.
    missingId: {
      id = R.id.bg_1;
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg_2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.img_1;
      // The AppCompatImageView type is enforced at this assignment, so a child with this ID but
      // another view class fails with a ClassCastException instead of the missing-view message.
      AppCompatImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      AppCompatImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_face_d1;
      View layoutFaceD1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaceD1 == null) {
        break missingId;
      }
      LayoutAnimalQ8Binding binding_layoutAnimalD1 = LayoutAnimalQ8Binding.bind(layoutFaceD1);

      id = R.id.layout_face_q1;
      View layoutFaceQ1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaceQ1 == null) {
        break missingId;
      }
      LayoutFaceQ1Binding binding_layoutFaceQ1 = LayoutFaceQ1Binding.bind(layoutFaceQ1);

      id = R.id.layout_face_q10;
      View layoutFaceQ10 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaceQ10 == null) {
        break missingId;
      }
      LayoutFaceQ10Binding binding_layoutFaceQ10 = LayoutFaceQ10Binding.bind(layoutFaceQ10);

      id = R.id.layout_face_q2;
      View layoutFaceQ2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaceQ2 == null) {
        break missingId;
      }
      LayoutFaceQ2Binding binding_layoutFaceQ2 = LayoutFaceQ2Binding.bind(layoutFaceQ2);

      id = R.id.layout_face_q3;
      View layoutFaceQ3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaceQ3 == null) {
        break missingId;
      }
      LayoutFaceQ3Binding binding_layoutFaceQ3 = LayoutFaceQ3Binding.bind(layoutFaceQ3);

      id = R.id.layout_face_q4;
      View layoutFaceQ4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaceQ4 == null) {
        break missingId;
      }
      LayoutFaceQ4Binding binding_layoutFaceQ4 = LayoutFaceQ4Binding.bind(layoutFaceQ4);

      id = R.id.layout_face_q5;
      View layoutFaceQ5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaceQ5 == null) {
        break missingId;
      }
      LayoutFaceQ5Binding binding_layoutFaceQ5 = LayoutFaceQ5Binding.bind(layoutFaceQ5);

      id = R.id.layout_face_q6;
      View layoutFaceQ6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaceQ6 == null) {
        break missingId;
      }
      LayoutFaceQ6Binding binding_layoutFaceQ6 = LayoutFaceQ6Binding.bind(layoutFaceQ6);

      id = R.id.layout_face_q7;
      View layoutFaceQ7 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaceQ7 == null) {
        break missingId;
      }
      LayoutFaceQ7Binding binding_layoutFaceQ7 = LayoutFaceQ7Binding.bind(layoutFaceQ7);

      id = R.id.layout_face_q8;
      View layoutFaceQ8 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaceQ8 == null) {
        break missingId;
      }
      LayoutFaceQ8Binding binding_layoutFaceQ8 = LayoutFaceQ8Binding.bind(layoutFaceQ8);

      id = R.id.layout_face_q9;
      View layoutFaceQ9 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaceQ9 == null) {
        break missingId;
      }
      LayoutFaceQ9Binding binding_layoutFaceQ9 = LayoutFaceQ9Binding.bind(layoutFaceQ9);

      // Runs only after all sixteen lookups and nested binds have succeeded; the root cast here
      // requires rootView to be a ConstraintLayout.
      return new FragmentQFaceBinding((ConstraintLayout) rootView, bg1, bg2, img1, img2, imgBack,
          binding_layoutAnimalD1, binding_layoutFaceQ1, binding_layoutFaceQ10, binding_layoutFaceQ2,
          binding_layoutFaceQ3, binding_layoutFaceQ4, binding_layoutFaceQ5, binding_layoutFaceQ6,
          binding_layoutFaceQ7, binding_layoutFaceQ8, binding_layoutFaceQ9);
    }
    // Converts the failing ID into its full resource name for the message; this lookup is reached
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
