/*
 * Wraps the fragment_q_animal layout and keeps a direct reference to each required child view as a
 * final field. inflate builds the view tree and hands its root to bind. bind finds every child by
 * ID in a fixed order, wraps each nested layout in its own binding through that type's bind, and
 * passes the results to the constructor. If any child is missing, bind throws a
 * NullPointerException naming the first absent ID, and no instance is created.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

public final class FragmentQAnimalBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the root it receives to ConstraintLayout, so binding
   * a view of another class fails with a ClassCastException after every child has already been
   * found.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView imgBack;

  /**
   * Nested binding for the child with ID layout_animal_d1; it has the same binding type as
   * layoutAnimalQ8 but wraps a separate child found under its own ID.
   */
  @NonNull
  public final LayoutAnimalQ8Binding layoutAnimalD1;

  @NonNull
  public final LayoutAnimalQ1Binding layoutAnimalQ1;

  @NonNull
  public final LayoutAnimalQ2Binding layoutAnimalQ2;

  @NonNull
  public final LayoutAnimalQ3Binding layoutAnimalQ3;

  @NonNull
  public final LayoutAnimalQ4Binding layoutAnimalQ4;

  @NonNull
  public final LayoutAnimalQ5Binding layoutAnimalQ5;

  @NonNull
  public final LayoutAnimalQ6Binding layoutAnimalQ6;

  @NonNull
  public final LayoutAnimalQ7Binding layoutAnimalQ7;

  @NonNull
  public final LayoutAnimalQ8Binding layoutAnimalQ8;

  @NonNull
  public final LayoutAnimalQ9Binding layoutAnimalQ9;

  @NonNull
  public final LayoutTutorialA5Binding layoutTutorialA5;

  @NonNull
  public final LayoutTutorialC1Binding layoutTutorialC1;

  @NonNull
  public final LayoutTutorialC4Binding layoutTutorialC4;

  /**
   * Stores each argument unchanged and checks nothing; bind passes them in this order, and the two
   * LayoutAnimalQ8Binding arguments are easy to swap because they share a type.
   */
  public FragmentQAnimalBinding(@NonNull ConstraintLayout rootView, @NonNull View bg1,
      @NonNull View bg2, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView imgBack, @NonNull LayoutAnimalQ8Binding layoutAnimalD1,
      @NonNull LayoutAnimalQ1Binding layoutAnimalQ1, @NonNull LayoutAnimalQ2Binding layoutAnimalQ2,
      @NonNull LayoutAnimalQ3Binding layoutAnimalQ3, @NonNull LayoutAnimalQ4Binding layoutAnimalQ4,
      @NonNull LayoutAnimalQ5Binding layoutAnimalQ5, @NonNull LayoutAnimalQ6Binding layoutAnimalQ6,
      @NonNull LayoutAnimalQ7Binding layoutAnimalQ7, @NonNull LayoutAnimalQ8Binding layoutAnimalQ8,
      @NonNull LayoutAnimalQ9Binding layoutAnimalQ9,
      @NonNull LayoutTutorialA5Binding layoutTutorialA5,
      @NonNull LayoutTutorialC1Binding layoutTutorialC1,
      @NonNull LayoutTutorialC4Binding layoutTutorialC4) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.img1 = img1;
    this.img2 = img2;
    this.imgBack = imgBack;
    this.layoutAnimalD1 = layoutAnimalD1;
    this.layoutAnimalQ1 = layoutAnimalQ1;
    this.layoutAnimalQ2 = layoutAnimalQ2;
    this.layoutAnimalQ3 = layoutAnimalQ3;
    this.layoutAnimalQ4 = layoutAnimalQ4;
    this.layoutAnimalQ5 = layoutAnimalQ5;
    this.layoutAnimalQ6 = layoutAnimalQ6;
    this.layoutAnimalQ7 = layoutAnimalQ7;
    this.layoutAnimalQ8 = layoutAnimalQ8;
    this.layoutAnimalQ9 = layoutAnimalQ9;
    this.layoutTutorialA5 = layoutTutorialA5;
    this.layoutTutorialC1 = layoutTutorialC1;
    this.layoutTutorialC4 = layoutTutorialC4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentQAnimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root; with a null parent only the false case works.
   */
  @NonNull
  public static FragmentQAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than the parent, while parent
    // still supplies layout params; attaching is done afterwards so that bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_q_animal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that each required child exists under rootView, then builds the binding. Lookups run
   * bg_1, bg_2, img_1, img_2 and img_back, then the ten animal layouts, then the three tutorial
   * layouts; the first failure stops the rest.
   */
  @NonNull
  public static FragmentQAnimalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // and control falls through to the throw. For example, if bg_1, bg_2 and img_1 exist but img_2
    // does not, id is left as R.id.img_2, and the message names img_2 even if later views are also
    // absent.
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
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // Each nested layout is first found as a plain View and null-checked, and only then wrapped
      // by its binding type; anything that binding's bind throws surfaces before any later ID is
      // checked.
      id = R.id.layout_animal_d1;
      View layoutAnimalD1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnimalD1 == null) {
        break missingId;
      }
      LayoutAnimalQ8Binding binding_layoutAnimalD1 = LayoutAnimalQ8Binding.bind(layoutAnimalD1);

      id = R.id.layout_animal_q1;
      View layoutAnimalQ1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnimalQ1 == null) {
        break missingId;
      }
      LayoutAnimalQ1Binding binding_layoutAnimalQ1 = LayoutAnimalQ1Binding.bind(layoutAnimalQ1);

      id = R.id.layout_animal_q2;
      View layoutAnimalQ2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnimalQ2 == null) {
        break missingId;
      }
      LayoutAnimalQ2Binding binding_layoutAnimalQ2 = LayoutAnimalQ2Binding.bind(layoutAnimalQ2);

      id = R.id.layout_animal_q3;
      View layoutAnimalQ3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnimalQ3 == null) {
        break missingId;
      }
      LayoutAnimalQ3Binding binding_layoutAnimalQ3 = LayoutAnimalQ3Binding.bind(layoutAnimalQ3);

      id = R.id.layout_animal_q4;
      View layoutAnimalQ4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnimalQ4 == null) {
        break missingId;
      }
      LayoutAnimalQ4Binding binding_layoutAnimalQ4 = LayoutAnimalQ4Binding.bind(layoutAnimalQ4);

      id = R.id.layout_animal_q5;
      View layoutAnimalQ5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnimalQ5 == null) {
        break missingId;
      }
      LayoutAnimalQ5Binding binding_layoutAnimalQ5 = LayoutAnimalQ5Binding.bind(layoutAnimalQ5);

      id = R.id.layout_animal_q6;
      View layoutAnimalQ6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnimalQ6 == null) {
        break missingId;
      }
      LayoutAnimalQ6Binding binding_layoutAnimalQ6 = LayoutAnimalQ6Binding.bind(layoutAnimalQ6);

      id = R.id.layout_animal_q7;
      View layoutAnimalQ7 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnimalQ7 == null) {
        break missingId;
      }
      LayoutAnimalQ7Binding binding_layoutAnimalQ7 = LayoutAnimalQ7Binding.bind(layoutAnimalQ7);

      id = R.id.layout_animal_q8;
      View layoutAnimalQ8 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnimalQ8 == null) {
        break missingId;
      }
      LayoutAnimalQ8Binding binding_layoutAnimalQ8 = LayoutAnimalQ8Binding.bind(layoutAnimalQ8);

      id = R.id.layout_animal_q9;
      View layoutAnimalQ9 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnimalQ9 == null) {
        break missingId;
      }
      LayoutAnimalQ9Binding binding_layoutAnimalQ9 = LayoutAnimalQ9Binding.bind(layoutAnimalQ9);

      id = R.id.layout_tutorial_a5;
      View layoutTutorialA5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTutorialA5 == null) {
        break missingId;
      }
      LayoutTutorialA5Binding binding_layoutTutorialA5 = LayoutTutorialA5Binding.bind(layoutTutorialA5);

      id = R.id.layout_tutorial_c1;
      View layoutTutorialC1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTutorialC1 == null) {
        break missingId;
      }
      LayoutTutorialC1Binding binding_layoutTutorialC1 = LayoutTutorialC1Binding.bind(layoutTutorialC1);

      id = R.id.layout_tutorial_c4;
      View layoutTutorialC4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTutorialC4 == null) {
        break missingId;
      }
      LayoutTutorialC4Binding binding_layoutTutorialC4 = LayoutTutorialC4Binding.bind(layoutTutorialC4);

      // Reached only when all eighteen lookups succeeded; the arguments follow the constructor's
      // order, with binding_layoutAnimalD1 ahead of binding_layoutAnimalQ1.
      return new FragmentQAnimalBinding((ConstraintLayout) rootView, bg1, bg2, img1, img2, imgBack,
          binding_layoutAnimalD1, binding_layoutAnimalQ1, binding_layoutAnimalQ2,
          binding_layoutAnimalQ3, binding_layoutAnimalQ4, binding_layoutAnimalQ5,
          binding_layoutAnimalQ6, binding_layoutAnimalQ7, binding_layoutAnimalQ8,
          binding_layoutAnimalQ9, binding_layoutTutorialA5, binding_layoutTutorialC1,
          binding_layoutTutorialC4);
    }
    // getResourceName turns the numeric ID into its full resource name (package, type and entry)
    // so the message is readable; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with an absent
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
