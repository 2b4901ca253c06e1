/*
 * Gives typed access to the views of the fragment_child_select_wall layout: a ConstraintLayout
 * root plus six required descendants, namely a scroll-guide ConstraintLayout, a PAGView, a
 * SwipeToLoadLayout with its refresh header and load-more footer, and a RecyclerView. inflate
 * builds the view tree and passes it to bind. bind looks up each child by id and either returns a
 * binding holding all of them or throws, naming the first id it could not find.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrovik.face.ui.view.LoadMoreFooterLayout;
import com.elrovik.face.ui.view.RefreshHeaderLayout;
import com.animalface.camera.R;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import org.libpag.PAGView;

public final class FragmentChildSelectWallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutScrollGuide;

  @NonNull
  public final PAGView pagViewScrollGuide;

  @NonNull
  public final LoadMoreFooterLayout swipeLoadMoreFooter;

  @NonNull
  public final RefreshHeaderLayout swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final SwipeToLoadLayout wallToLoadLayout;

  public FragmentChildSelectWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutScrollGuide, @NonNull PAGView pagViewScrollGuide,
      @NonNull LoadMoreFooterLayout swipeLoadMoreFooter,
      @NonNull RefreshHeaderLayout swipeRefreshHeader, @NonNull RecyclerView swipeTarget,
      @NonNull SwipeToLoadLayout wallToLoadLayout) {
    this.rootView = rootView;
    this.layoutScrollGuide = layoutScrollGuide;
    this.pagViewScrollGuide = pagViewScrollGuide;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.wallToLoadLayout = wallToLoadLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildSelectWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that parent only supplies layout parameters and inflate
    // returns the inflated root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_child_select_wall, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildSelectWallBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after any break it still holds the resource id
    // of the lookup that failed.
    int id;
    missingId: {
      // Each id is stored before its lookup and the lookups run in field order. So if both
      // swipe_target and wall_to_load_layout were absent, the exception would name swipe_target.
      id = R.id.layout_scroll_guide;
      ConstraintLayout layoutScrollGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollGuide == null) {
        break missingId;
      }

      id = R.id.pagViewScrollGuide;
      PAGView pagViewScrollGuide = ViewBindings.findChildViewById(rootView, id);
      if (pagViewScrollGuide == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      LoadMoreFooterLayout swipeLoadMoreFooter = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadMoreFooter == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      RefreshHeaderLayout swipeRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      RecyclerView swipeTarget = ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.wall_to_load_layout;
      SwipeToLoadLayout wallToLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (wallToLoadLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException here instead of the missing-view error.
      return new FragmentChildSelectWallBinding((ConstraintLayout) rootView, layoutScrollGuide,
          pagViewScrollGuide, swipeLoadMoreFooter, swipeRefreshHeader, swipeTarget, wallToLoadLayout);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/name
    // form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
