/*
 * Binds the cartoon-result fragment layout and exposes its root FrameLayout plus ten child views
 * as final fields. The inflate overloads create the tree and pass its root to bind. bind resolves
 * the child ids in a fixed order and constructs the binding only when all ten are present,
 * otherwise it throws. The view set matches the age-result binding minus its layoutStyle
 * container, so code that handles both can use only the fields they share.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrovik.face.ui.widget.YORecyclerView;
import com.animalface.camera.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import org.libpag.PAGImageView;

public final class FragmentResultCartoonBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout; getRoot hands back this same instance.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout adBanner;

  @NonNull
  public final MaterialTextView btnChallenge;

  @NonNull
  public final FragmentContainerView fragmentContainerRank;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final PAGImageView pagGenerate;

  @NonNull
  public final RelativeLayout rlPet;

  @NonNull
  public final YORecyclerView rvStyle;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvRankMore;

  @NonNull
  public final MaterialTextView tvRankTitle;

  /**
   * Stores each view exactly as given and validates nothing; bind looks every argument up before
   * calling it.
   */
  public FragmentResultCartoonBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout adBanner, @NonNull MaterialTextView btnChallenge,
      @NonNull FragmentContainerView fragmentContainerRank, @NonNull ImageView ivResult,
      @NonNull PAGImageView pagGenerate, @NonNull RelativeLayout rlPet,
      @NonNull YORecyclerView rvStyle, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView tvRankMore, @NonNull MaterialTextView tvRankTitle) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.btnChallenge = btnChallenge;
    this.fragmentContainerRank = fragmentContainerRank;
    this.ivResult = ivResult;
    this.pagGenerate = pagGenerate;
    this.rlPet = rlPet;
    this.rvStyle = rvStyle;
    this.toolbar = toolbar;
    this.tvRankMore = tvRankMore;
    this.tvRankTitle = tvRankTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller adds the returned root
   * itself.
   */
  @NonNull
  public static FragmentResultCartoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultCartoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, since with attachment it would return the parent in place of
    // the new root. Passing the parent still lets it create layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_result_cartoon, parent, false);
    // attachToParent true with a null parent leads to NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultCartoonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each lookup sets id first, and a null result leaves the block by break, skipping the return.
    // The code after the block therefore only runs for a missing view.
    missingId: {
      id = R.id.ad_banner;
      // findChildViewById searches below rootView; null means no view in the tree has this id.
      RelativeLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.btn_challenge;
      MaterialTextView btnChallenge = ViewBindings.findChildViewById(rootView, id);
      if (btnChallenge == null) {
        break missingId;
      }

      id = R.id.fragment_container_rank;
      FragmentContainerView fragmentContainerRank = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerRank == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.pag_generate;
      PAGImageView pagGenerate = ViewBindings.findChildViewById(rootView, id);
      if (pagGenerate == null) {
        break missingId;
      }

      id = R.id.rl_pet;
      RelativeLayout rlPet = ViewBindings.findChildViewById(rootView, id);
      if (rlPet == null) {
        break missingId;
      }

      id = R.id.rv_style;
      YORecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_rank_more;
      MaterialTextView tvRankMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRankMore == null) {
        break missingId;
      }

      id = R.id.tv_rank_title;
      MaterialTextView tvRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root handed to bind is not a FrameLayout.
      return new FragmentResultCartoonBinding((FrameLayout) rootView, adBanner, btnChallenge,
          fragmentContainerRank, ivResult, pagGenerate, rlPet, rvStyle, toolbar, tvRankMore,
          tvRankTitle);
    }
    // id holds the first id in lookup order that was not found. Example: with ad_banner through
    // iv_result present and pag_generate absent, id is R.id.pag_generate and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
