/*
 * Binds the home layout that holds a tab bar, a pager and a loading area to typed fields. inflate
 * creates the tree, and bind checks five required children in order. bind returns a binding only
 * when every one of them exists, and otherwise throws, naming the first missing id.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.animalface.camera.R;
import com.google.android.material.tabs.TabLayout;

import org.libpag.PAGImageView;

public final class FragmentHomeViewPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bgLoading;

  @NonNull
  public final ConstraintLayout layoutTab;

  /**
   * Although named pagView, this holds a PAGImageView found under the id pag_view.
   */
  @NonNull
  public final PAGImageView pagView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentHomeViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bgLoading, @NonNull ConstraintLayout layoutTab,
      @NonNull PAGImageView pagView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bgLoading = bgLoading;
    this.layoutTab = layoutTab;
    this.pagView = pagView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the layout root itself. The parent, when given,
    // only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_home_view_pager, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeViewPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out here, skipping the return. For example, if tabLayout is absent,
    // the search stops there with id set to R.id.tabLayout, and viewPager is never checked.
    missingId: {
      id = R.id.bgLoading;
      RelativeLayout bgLoading = ViewBindings.findChildViewById(rootView, id);
      if (bgLoading == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      ConstraintLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.pag_view;
      PAGImageView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentHomeViewPagerBinding((ConstraintLayout) rootView, bgLoading, layoutTab,
          pagView, tabLayout, viewPager);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
