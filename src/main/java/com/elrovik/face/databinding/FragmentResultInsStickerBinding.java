/*
 * Binds the fragment_result_ins_sticker layout by finding eight required descendant views and
 * pairing them with the root ConstraintLayout in public final fields. The inflate overloads create
 * the hierarchy and hand it to bind. bind verifies each ID in turn and builds the instance only
 * when every view is present; otherwise it throws with the resource name of the first view it
 * could not find. The two PAGView fields and the RecyclerView are exposed as-is, and any
 * configuration of them is left to the caller.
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

public final class FragmentResultInsStickerBinding implements ViewBinding {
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
   * Assigns the given views without validation; bind is the path that guarantees every argument is
   * non-null before calling this.
   */
  public FragmentResultInsStickerBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Equivalent to inflating with a null parent and attachToParent false, so the result is detached
   * and carries no parent-derived layout parameters.
   */
  @NonNull
  public static FragmentResultInsStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultInsStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own, so the returned view is always the layout root;
    // attachment, when requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_result_ins_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultInsStickerBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so a break out of the labeled block leaves it
    // pointing at the view that failed.
    int id;
    missingId: {
      id = R.id.img_to_top;
      // Each null result breaks out of the block, so later IDs are never checked; for example, if
      // both pagView_pet and toolbar are absent, only pagView_pet is named.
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

      // All eight lookups succeeded here; casting rootView requires the inflated root to be a
      // ConstraintLayout, otherwise ClassCastException is thrown.
      return new FragmentResultInsStickerBinding((ConstraintLayout) rootView, imgToTop,
          layoutScrollGuide, layoutTouch, pagViewPet, pagViewScrollGuide, rlPet, swipeTarget,
          toolbar);
    }
    // Turns the failing ID into its full resource name and reports it as a NullPointerException,
    // so the failure surfaces at bind time rather than when a field is first used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
