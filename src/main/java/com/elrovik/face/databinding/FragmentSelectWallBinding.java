/*
 * Binds the fragment_select_wall layout: a root ConstraintLayout containing a ViewPager2 and a
 * TabLayout. The three-argument inflate is the only inflate here, so callers always pass a parent
 * and an attach flag. It forwards the inflated root to bind, which resolves pager and then
 * tab_layout. bind throws with the resource name of the first one not found.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.animalface.camera.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSelectWallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Plain assignment with no checks; bind supplies verified, non-null views.
   */
  public FragmentSelectWallBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the returned root is the layout itself; passing true with
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_select_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectWallBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, pager then tab_layout, and the first null ends the block with id
    // naming that view.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSelectWallBinding((ConstraintLayout) rootView, pager, tabLayout);
    }
    // Converts the failing ID to its resource name, so the error names the absent view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
