/*
 * Wraps the fragment_child_wall_one layout in a binding: a ConstraintLayout root with ten required
 * children, namely a FrameLayout, an ImageView, two ConstraintLayout panels, a RecyclerView and
 * five TextViews. A caller either inflates the layout, which then goes through bind, or hands an
 * already inflated root to bind directly. In both cases construction only succeeds when every
 * child is found. Otherwise bind stops with a NullPointerException that names the absent id.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the views of
 * one inflated tree.
 */
public final class FragmentChildWallOneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adInter;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout layoutNoPermission;

  @NonNull
  public final ConstraintLayout layoutPermissionTips;

  @NonNull
  public final RecyclerView rvWallOne;

  @NonNull
  public final TextView tvNoPermission1;

  @NonNull
  public final TextView tvNoPermission2;

  @NonNull
  public final TextView tvPermissionDescription2;

  @NonNull
  public final TextView tvPermissionTitle2;

  @NonNull
  public final TextView tvToPermission;

  public FragmentChildWallOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adInter, @NonNull ImageView imgClose,
      @NonNull ConstraintLayout layoutNoPermission,
      @NonNull ConstraintLayout layoutPermissionTips, @NonNull RecyclerView rvWallOne,
      @NonNull TextView tvNoPermission1, @NonNull TextView tvNoPermission2,
      @NonNull TextView tvPermissionDescription2, @NonNull TextView tvPermissionTitle2,
      @NonNull TextView tvToPermission) {
    this.rootView = rootView;
    this.adInter = adInter;
    this.imgClose = imgClose;
    this.layoutNoPermission = layoutNoPermission;
    this.layoutPermissionTips = layoutPermissionTips;
    this.rvWallOne = rvWallOne;
    this.tvNoPermission1 = tvNoPermission1;
    this.tvNoPermission2 = tvNoPermission2;
    this.tvPermissionDescription2 = tvPermissionDescription2;
    this.tvPermissionTitle2 = tvPermissionTitle2;
    this.tvToPermission = tvToPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildWallOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value equal to the new root; if attachToRoot
    // were true, inflate would return parent and the lookups would run against the wrong view.
    View root = inflater.inflate(R.layout.fragment_child_wall_one, parent, false);
    // parent is nullable in the signature, but this branch calls addView on it, so true must be
    // paired with a real ViewGroup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildWallOneBinding bind(@NonNull View rootView) {
    // The labelled block lets every failed lookup jump to one shared error path, with this
    // variable recording which id was being searched at that moment.
    int id;
    missingId: {
      // The search covers rootView's descendants. A lookup that finds a view of a different class
      // than the declared variable fails with ClassCastException on assignment rather than
      // returning null.
      id = R.id.ad_inter;
      FrameLayout adInter = ViewBindings.findChildViewById(rootView, id);
      if (adInter == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_no_permission;
      ConstraintLayout layoutNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoPermission == null) {
        break missingId;
      }

      id = R.id.layout_permission_tips;
      ConstraintLayout layoutPermissionTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermissionTips == null) {
        break missingId;
      }

      // Order matters only for the error message: if rv_wallOne and tv_to_permission were both
      // absent, rv_wallOne is reported because it is checked first.
      id = R.id.rv_wallOne;
      RecyclerView rvWallOne = ViewBindings.findChildViewById(rootView, id);
      if (rvWallOne == null) {
        break missingId;
      }

      id = R.id.tv_no_p_1;
      TextView tvNoPermission1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPermission1 == null) {
        break missingId;
      }

      id = R.id.tv_no_p_2;
      TextView tvNoPermission2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPermission2 == null) {
        break missingId;
      }

      id = R.id.tv_permission_description_2;
      TextView tvPermissionDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDescription2 == null) {
        break missingId;
      }

      id = R.id.tv_permission_title_2;
      TextView tvPermissionTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_to_permission;
      TextView tvToPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvToPermission == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null. The root cast assumes the layout's
      // top element is a ConstraintLayout.
      return new FragmentChildWallOneBinding((ConstraintLayout) rootView, adInter, imgClose,
          layoutNoPermission, layoutPermissionTips, rvWallOne, tvNoPermission1, tvNoPermission2,
          tvPermissionDescription2, tvPermissionTitle2, tvToPermission);
    }
    // The numeric id is converted back to its resource name so the exception text identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
