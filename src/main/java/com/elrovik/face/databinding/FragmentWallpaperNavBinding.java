/*
 * Wraps a ConstraintLayout-rooted layout whose only bound child is a FragmentContainerView.
 * inflate forwards to bind, which looks that child up by id and throws an exception naming the id
 * when the child is absent.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

public final class FragmentWallpaperNavBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentWallpaperNav;

  public FragmentWallpaperNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentWallpaperNav) {
    this.rootView = rootView;
    this.navHostFragmentWallpaperNav = navHostFragmentWallpaperNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind gets the layout root, not the parent.
    // Attaching then happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wallpaper_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperNavBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break out of this block can only mean that the container id was not
    // found under the root.
    missingId: {
      id = R.id.nav_host_fragment_wallpaper_nav;
      FragmentContainerView navHostFragmentWallpaperNav = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentWallpaperNav == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentWallpaperNavBinding((ConstraintLayout) rootView,
          navHostFragmentWallpaperNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
