/*
 * Binds the dialog_skin_analyse layout: a ConstraintLayout root holding an inner ConstraintLayout,
 * a TabLayout, a plain View and a ViewPager2. inflate builds the tree, and bind finds each child
 * by id, throwing with the resource name of the first one that is absent. container is not found
 * by id; it is the root itself, so container and rootView are one object.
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

public final class DialogSkinAnalyseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csAnalyse;

  /**
   * The same object as rootView, set in bind by casting the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View viewAnalysis;

  @NonNull
  public final ViewPager2 viewPager;

  public DialogSkinAnalyseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csAnalyse, @NonNull ConstraintLayout container,
      @NonNull TabLayout tabLayout, @NonNull View viewAnalysis, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.csAnalyse = csAnalyse;
    this.container = container;
    this.tabLayout = tabLayout;
    this.viewAnalysis = viewAnalysis;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSkinAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkinAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_skin_analyse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSkinAnalyseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Views are checked in the order csAnalyse, tabLayout, viewAnalysis, viewPager; when several
    // are absent, only the first in that order is named in the exception.
    missingId: {
      id = R.id.csAnalyse;
      ConstraintLayout csAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (csAnalyse == null) {
        break missingId;
      }

      // The root cast sits between the lookups, so a root of another type throws
      // ClassCastException after csAnalyse has been found but before tabLayout is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewAnalysis;
      View viewAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (viewAnalysis == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new DialogSkinAnalyseBinding((ConstraintLayout) rootView, csAnalyse, container,
          tabLayout, viewAnalysis, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
