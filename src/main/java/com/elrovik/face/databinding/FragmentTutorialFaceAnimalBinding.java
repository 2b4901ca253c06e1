/*
 * Binds the fragment_tutorial_face_animal layout to seven typed children: a FrameLayout, two
 * ImageViews, a PAGImageView, a TextView, a ViewStub and a plain view. inflate creates the tree
 * and passes the root to bind. bind looks up each id in turn and returns a binding only when all
 * are present; otherwise it throws, naming the first absent one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

import org.libpag.PAGImageView;

public final class FragmentTutorialFaceAnimalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adInter;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final PAGImageView pagImageView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Keeps pointing at the stub after ViewStub.inflate, when the stub has already left the tree.
   * The loaded view comes from the value inflate returns.
   */
  @NonNull
  public final ViewStub viewStubAnimalLoading;

  /**
   * Typed as a plain View, so only View methods are reachable through this field without a cast.
   */
  @NonNull
  public final View viewTake;

  public FragmentTutorialFaceAnimalBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adInter, @NonNull ImageView img, @NonNull ImageView imgBack,
      @NonNull PAGImageView pagImageView, @NonNull TextView tvTitle,
      @NonNull ViewStub viewStubAnimalLoading, @NonNull View viewTake) {
    this.rootView = rootView;
    this.adInter = adInter;
    this.img = img;
    this.imgBack = imgBack;
    this.pagImageView = pagImageView;
    this.tvTitle = tvTitle;
    this.viewStubAnimalLoading = viewStubAnimalLoading;
    this.viewTake = viewTake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialFaceAnimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialFaceAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while a
    // non-null parent still supplies layout params. The manual addView needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tutorial_face_animal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialFaceAnimalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any null lookup breaks straight out to the throw below, so later ids are not checked. For
    // example, a layout lacking both img_back and view_take reports img_back, which is searched
    // first.
    missingId: {
      id = R.id.ad_inter;
      FrameLayout adInter = ViewBindings.findChildViewById(rootView, id);
      if (adInter == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.pagImageView;
      PAGImageView pagImageView = ViewBindings.findChildViewById(rootView, id);
      if (pagImageView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewStub_animal_loading;
      ViewStub viewStubAnimalLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewStubAnimalLoading == null) {
        break missingId;
      }

      id = R.id.view_take;
      View viewTake = ViewBindings.findChildViewById(rootView, id);
      if (viewTake == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. Any other root type throws
      // ClassCastException, even after all seven lookups succeed.
      return new FragmentTutorialFaceAnimalBinding((ConstraintLayout) rootView, adInter, img,
          imgBack, pagImageView, tvTitle, viewStubAnimalLoading, viewTake);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
