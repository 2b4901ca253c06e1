/*
 * Binds the fragment_splash layout to ten typed children plus one nested binding. inflate builds
 * the tree and passes the root to bind, which checks each id in turn. The child under
 * layout_animal_face is not kept as a view; it is handed to LayoutAnimalFaceBinding.bind, so this
 * binding exposes that part of the layout through the nested binding. Either every lookup succeeds
 * and the constructor runs, or bind throws naming the first absent id.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

import org.libpag.PAGImageView;
import org.libpag.PAGView;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivWelcomeSkip;

  @NonNull
  public final FrameLayout layoutAd;

  /**
   * Holds the nested binding built in bind from the view with id layout_animal_face, not that view
   * itself.
   */
  @NonNull
  public final LayoutAnimalFaceBinding layoutAnimalFace;

  @NonNull
  public final PAGImageView pagImageLogo;

  @NonNull
  public final PAGImageView pagImageLogo2;

  @NonNull
  public final PAGImageView pagView;

  @NonNull
  public final PAGView pagViewLongProcess;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final AppCompatTextView tvSkip;

  @NonNull
  public final AppCompatTextView tvWelcome;

  public FragmentSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivWelcomeSkip, @NonNull FrameLayout layoutAd,
      @NonNull LayoutAnimalFaceBinding layoutAnimalFace, @NonNull PAGImageView pagImageLogo,
      @NonNull PAGImageView pagImageLogo2, @NonNull PAGImageView pagView,
      @NonNull PAGView pagViewLongProcess, @NonNull TextView tvLoading,
      @NonNull AppCompatTextView tvSkip, @NonNull AppCompatTextView tvWelcome) {
    this.rootView = rootView;
    this.ivWelcomeSkip = ivWelcomeSkip;
    this.layoutAd = layoutAd;
    this.layoutAnimalFace = layoutAnimalFace;
    this.pagImageLogo = pagImageLogo;
    this.pagImageLogo2 = pagImageLogo2;
    this.pagView = pagView;
    this.pagViewLongProcess = pagViewLongProcess;
    this.tvLoading = tvLoading;
    this.tvSkip = tvSkip;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while a
    // non-null parent still supplies layout params. The manual addView needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block to the throw, with id left on the id that
    // returned null. Lookups after that one never run.
    missingId: {
      id = R.id.ivWelcomeSkip;
      AppCompatImageView ivWelcomeSkip = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcomeSkip == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layout_animal_face;
      // Looked up as a plain View because only its presence is checked here; its contents are
      // looked up by the nested bind.
      View layoutAnimalFace = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnimalFace == null) {
        break missingId;
      }
      // Runs only after the null check and before the remaining lookups. Anything the nested bind
      // throws therefore propagates out of this method before pagImageLogo and the later ids are
      // checked.
      LayoutAnimalFaceBinding binding_layoutAnimalFace = LayoutAnimalFaceBinding.bind(layoutAnimalFace);

      id = R.id.pagImageLogo;
      PAGImageView pagImageLogo = ViewBindings.findChildViewById(rootView, id);
      if (pagImageLogo == null) {
        break missingId;
      }

      id = R.id.pagImageLogo2;
      PAGImageView pagImageLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (pagImageLogo2 == null) {
        break missingId;
      }

      id = R.id.pag_view;
      PAGImageView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.pagView_long_process;
      PAGView pagViewLongProcess = ViewBindings.findChildViewById(rootView, id);
      if (pagViewLongProcess == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      AppCompatTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new FragmentSplashBinding((ConstraintLayout) rootView, ivWelcomeSkip, layoutAd,
          binding_layoutAnimalFace, pagImageLogo, pagImageLogo2, pagView, pagViewLongProcess,
          tvLoading, tvSkip, tvWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
