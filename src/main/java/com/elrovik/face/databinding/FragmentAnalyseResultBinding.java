/*
 * Holds references to the views of the fragment_analyse_result layout, among them an AppBarLayout,
 * a TabLayout, a ViewPager2, two PAGImageView views and a ViewStub. inflate builds the layout
 * without attaching it during inflation and passes the root to bind. bind looks each child up by
 * id, stops at the first one missing and throws with its resource name, and otherwise hands all
 * views and the root to the constructor. The root is stored twice, as rootView and rootLayout,
 * both the same ConstraintLayout when the binding comes from bind.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elrovik.face.ui.view.TopCropImageView;
import com.animalface.camera.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import org.libpag.PAGImageView;

public final class FragmentAnalyseResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adInter;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgLooksTypeAnimate;

  @NonNull
  public final AppCompatImageView imgToTop;

  /**
   * Typed as the app's TopCropImageView, so the view with id ivSaveTotal must be of that class or
   * the lookup's cast in bind fails.
   */
  @NonNull
  public final TopCropImageView ivSaveTotal;

  @NonNull
  public final ConstraintLayout layoutEnterAnimate;

  @NonNull
  public final FrameLayout layoutTouch;

  @NonNull
  public final PAGImageView pagImageView;

  /**
   * Same type as pagImageView, but a separate view found by the id pag_view.
   */
  @NonNull
  public final PAGImageView pagView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvLooksTypeAnimate;

  @NonNull
  public final View viewLooksTypeAnimate;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Refers to the stub, not to what it inflates: once inflated, a ViewStub removes itself from the
   * hierarchy and puts the new view in its place, so this field then holds a detached stub whose
   * inflate may not be called again.
   */
  @NonNull
  public final ViewStub viewStubTotalScore;

  /**
   * Plain assignment of every reference with no lookups or checks, so the fields only match the
   * layout when the caller, such as bind, has found them there.
   */
  public FragmentAnalyseResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adInter, @NonNull AppBarLayout appBarLayout,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView imgLooksTypeAnimate, @NonNull AppCompatImageView imgToTop,
      @NonNull TopCropImageView ivSaveTotal, @NonNull ConstraintLayout layoutEnterAnimate,
      @NonNull FrameLayout layoutTouch, @NonNull PAGImageView pagImageView,
      @NonNull PAGImageView pagView, @NonNull ConstraintLayout rootLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView tvBtn,
      @NonNull TextView tvLooksTypeAnimate, @NonNull View viewLooksTypeAnimate,
      @NonNull ViewPager2 viewPager, @NonNull ViewStub viewStubTotalScore) {
    this.rootView = rootView;
    this.adInter = adInter;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.imgLooksTypeAnimate = imgLooksTypeAnimate;
    this.imgToTop = imgToTop;
    this.ivSaveTotal = ivSaveTotal;
    this.layoutEnterAnimate = layoutEnterAnimate;
    this.layoutTouch = layoutTouch;
    this.pagImageView = pagImageView;
    this.pagView = pagView;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.tvBtn = tvBtn;
    this.tvLooksTypeAnimate = tvLooksTypeAnimate;
    this.viewLooksTypeAnimate = viewLooksTypeAnimate;
    this.viewPager = viewPager;
    this.viewStubTotalScore = viewStubTotalScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalyseResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalyseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own root view, which bind requires; parent,
    // when given, only provides the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_analyse_result, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalyseResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ad_inter;
      FrameLayout adInter = ViewBindings.findChildViewById(rootView, id);
      if (adInter == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.img_looks_type_animate;
      ImageView imgLooksTypeAnimate = ViewBindings.findChildViewById(rootView, id);
      if (imgLooksTypeAnimate == null) {
        break missingId;
      }

      id = R.id.img_to_top;
      AppCompatImageView imgToTop = ViewBindings.findChildViewById(rootView, id);
      if (imgToTop == null) {
        break missingId;
      }

      id = R.id.ivSaveTotal;
      TopCropImageView ivSaveTotal = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveTotal == null) {
        break missingId;
      }

      id = R.id.layout_enter_animate;
      ConstraintLayout layoutEnterAnimate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnterAnimate == null) {
        break missingId;
      }

      id = R.id.layout_touch;
      FrameLayout layoutTouch = ViewBindings.findChildViewById(rootView, id);
      if (layoutTouch == null) {
        break missingId;
      }

      id = R.id.pagImageView;
      PAGImageView pagImageView = ViewBindings.findChildViewById(rootView, id);
      if (pagImageView == null) {
        break missingId;
      }

      id = R.id.pag_view;
      PAGImageView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      // The cast comes after the pag_view lookup, so a root of the wrong type only shows up as
      // ClassCastException once the earlier children were all found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_looks_type_animate;
      TextView tvLooksTypeAnimate = ViewBindings.findChildViewById(rootView, id);
      if (tvLooksTypeAnimate == null) {
        break missingId;
      }

      id = R.id.view_looks_type_animate;
      View viewLooksTypeAnimate = ViewBindings.findChildViewById(rootView, id);
      if (viewLooksTypeAnimate == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewStubTotalScore;
      // bind expects the stub still in place; on a root whose stub was already inflated and
      // removed, this lookup cannot return the stub itself.
      ViewStub viewStubTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (viewStubTotalScore == null) {
        break missingId;
      }

      // rootLayout is passed for both rootView and rootLayout, so the two fields share one object.
      return new FragmentAnalyseResultBinding(rootLayout, adInter, appBarLayout,
          coordinatorLayout, imgLooksTypeAnimate, imgToTop, ivSaveTotal,
          layoutEnterAnimate, layoutTouch, pagImageView, pagView, rootLayout, tabLayout, tvBtn,
          tvLooksTypeAnimate, viewLooksTypeAnimate, viewPager, viewStubTotalScore);
    }
    // Example: if the tab layout is absent, id still holds R.id.tabLayout and the message ends in
    // id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
