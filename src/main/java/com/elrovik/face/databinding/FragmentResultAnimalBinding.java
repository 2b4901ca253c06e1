/*
 * Binds the animal-result fragment layout, whose root is a ConstraintLayout, and holds its eight
 * child views in final fields. The two inflate methods create the tree and hand its root to bind.
 * bind resolves each child id in a fixed order and either returns a complete binding or throws,
 * naming the first id it could not find. Here rlPet is a ConstraintLayout, so code shared with the
 * other result bindings cannot treat that field as the same type.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;
import com.google.android.material.appbar.MaterialToolbar;

import org.libpag.PAGView;

public final class FragmentResultAnimalBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned unchanged by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgToTop;

  @NonNull
  public final ConstraintLayout layoutScrollGuide;

  @NonNull
  public final FrameLayout layoutTouch;

  @NonNull
  public final PAGView pagViewPet;

  @NonNull
  public final PAGView pagViewScrollGuide;

  @NonNull
  public final ConstraintLayout rlPet;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Assigns each view as given without checks; bind supplies views that all come from one root.
   */
  public FragmentResultAnimalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgToTop, @NonNull ConstraintLayout layoutScrollGuide,
      @NonNull FrameLayout layoutTouch, @NonNull PAGView pagViewPet,
      @NonNull PAGView pagViewScrollGuide, @NonNull ConstraintLayout rlPet,
      @NonNull RecyclerView swipeTarget, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.imgToTop = imgToTop;
    this.layoutScrollGuide = layoutScrollGuide;
    this.layoutTouch = layoutTouch;
    this.pagViewPet = pagViewPet;
    this.pagViewScrollGuide = pagViewScrollGuide;
    this.rlPet = rlPet;
    this.swipeTarget = swipeTarget;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultAnimalBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root is inflated without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, since it would then return the parent rather than
    // the root. addView below attaches the same root that bind later reads.
    View root = inflater.inflate(R.layout.fragment_result_animal, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultAnimalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every lookup below sets id before searching, and a null result breaks out here with id
    // unchanged. The code after the block therefore always knows which view was missing.
    missingId: {
      id = R.id.img_to_top;
      ImageView imgToTop = ViewBindings.findChildViewById(rootView, id);
      if (imgToTop == null) {
        break missingId;
      }

      id = R.id.layout_scroll_guide;
      ConstraintLayout layoutScrollGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollGuide == null) {
        break missingId;
      }

      id = R.id.layout_touch;
      FrameLayout layoutTouch = ViewBindings.findChildViewById(rootView, id);
      if (layoutTouch == null) {
        break missingId;
      }

      // The id names here keep the layout's mixed case, such as pagView_pet, exactly as generated
      // in R.
      id = R.id.pagView_pet;
      PAGView pagViewPet = ViewBindings.findChildViewById(rootView, id);
      if (pagViewPet == null) {
        break missingId;
      }

      id = R.id.pagView_scroll_guide;
      PAGView pagViewScrollGuide = ViewBindings.findChildViewById(rootView, id);
      if (pagViewScrollGuide == null) {
        break missingId;
      }

      id = R.id.rl_pet;
      ConstraintLayout rlPet = ViewBindings.findChildViewById(rootView, id);
      if (rlPet == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      RecyclerView swipeTarget = ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentResultAnimalBinding((ConstraintLayout) rootView, imgToTop,
          layoutScrollGuide, layoutTouch, pagViewPet, pagViewScrollGuide, rlPet, swipeTarget,
          toolbar);
    }
    // Runs only after a break. Example: if layout_touch is absent, the lookups for img_to_top and
    // layout_scroll_guide have already passed, id is R.id.layout_touch, and the exception names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
