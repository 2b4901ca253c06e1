/*
 * Inflates the fragment_result_gender layout, or wraps an already inflated one, and collects ten
 * descendant views plus the root ConstraintLayout into public final fields. Both inflate overloads
 * end in bind, which looks up each view by ID in a fixed order. bind either returns a fully
 * populated instance or throws, naming the first view it could not find. After that, callers reach
 * the hierarchy through getRoot and the fields. No state is kept beyond these references.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrovik.face.ui.widget.YORecyclerView;
import com.animalface.camera.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import org.libpag.PAGImageView;

public final class FragmentResultGenderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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
   * Stores each reference exactly as passed, with no lookup or null check, so an instance built
   * here directly skips the presence checks that bind performs.
   */
  public FragmentResultGenderBinding(@NonNull ConstraintLayout rootView,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the layout's root-level layout parameters
   * are not applied until the view is later added to a container.
   */
  @NonNull
  public static FragmentResultGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so the call returns the
    // layout's own root rather than the parent while still taking layout parameters from the
    // parent; the root is then added by hand. If attachToParent is true, parent must not be null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_result_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultGenderBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before every lookup, so after any break it
    // still holds the ID of the view that was not found, which the exception message below depends
    // on.
    int id;
    missingId: {
      id = R.id.ad_banner;
      // Searches rootView's descendants for the ID; a null result jumps straight past the
      // constructor call, skipping every later lookup, so only the first absent view in this
      // sequence is ever reported.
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

      // Reached only when all ten lookups returned non-null; the cast requires the layout's root
      // to be a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentResultGenderBinding((ConstraintLayout) rootView, adBanner, btnChallenge,
          fragmentContainerRank, ivResult, pagGenerate, rlPet, rvStyle, toolbar, tvRankMore,
          tvRankTitle);
    }
    // getResourceName converts the numeric ID into its full resource name; for example, if
    // iv_result is absent after the first three lookups succeed, the message ends with
    // "id/iv_result". An ID unknown to these resources would raise Resources.NotFoundException
    // here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
