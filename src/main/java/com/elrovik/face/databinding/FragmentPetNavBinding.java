/*
 * Binds the fragment_pet_nav layout, whose root holds one FragmentContainerView found by id.
 * inflate builds the tree and calls bind, which either returns a binding with both references set
 * or throws a NullPointerException that names the missing id.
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

public final class FragmentPetNavBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Container found under nav_host_fragment_pet_nav; bind fails when no view with that id sits
   * below the root.
   */
  @NonNull
  public final FragmentContainerView navHostFragmentPetNav;

  public FragmentPetNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentPetNav) {
    this.rootView = rootView;
    this.navHostFragmentPetNav = navHostFragmentPetNav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPetNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPetNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView attaches the root separately, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pet_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPetNavBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only leave id set to nav_host_fragment_pet_nav, which the
    // error message then names.
    missingId: {
      id = R.id.nav_host_fragment_pet_nav;
      FragmentContainerView navHostFragmentPetNav = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentPetNav == null) {
        break missingId;
      }

      return new FragmentPetNavBinding((ConstraintLayout) rootView, navHostFragmentPetNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
