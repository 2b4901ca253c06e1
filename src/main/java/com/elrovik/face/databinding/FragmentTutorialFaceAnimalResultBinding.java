/*
 * Binds a ConstraintLayout-rooted layout to typed references for one frame layout, two image
 * views, a media3 PlayerView and one text view. Both inflate methods inflate that layout and pass
 * its root to bind, which also accepts a root inflated elsewhere. bind finds each child by
 * resource id and builds a holder whose fields never change afterwards. If any child is absent,
 * binding stops with an exception naming that id.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

public final class FragmentTutorialFaceAnimalResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adInter;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvTryMore;

  public FragmentTutorialFaceAnimalResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adInter, @NonNull ImageView imgDownload, @NonNull ImageView imgHome,
      @NonNull PlayerView playerView, @NonNull TextView tvTryMore) {
    this.rootView = rootView;
    this.adInter = adInter;
    this.imgDownload = imgDownload;
    this.imgHome = imgHome;
    this.playerView = playerView;
    this.tvTryMore = tvTryMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialFaceAnimalResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's XML layout params are not resolved against any
    // container, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialFaceAnimalResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with true would return the parent rather than the
    // layout root that bind needs. Attaching is done by hand below, so a true attachToParent with
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tutorial_face_animal_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialFaceAnimalResultBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it holding the first child
    // that was not found, which the code below reports.
    missingId: {
      id = R.id.ad_inter;
      FrameLayout adInter = ViewBindings.findChildViewById(rootView, id);
      if (adInter == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.img_home;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tv_try_more;
      TextView tvTryMore = ViewBindings.findChildViewById(rootView, id);
      if (tvTryMore == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentTutorialFaceAnimalResultBinding((ConstraintLayout) rootView, adInter,
          imgDownload, imgHome, playerView, tvTryMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
