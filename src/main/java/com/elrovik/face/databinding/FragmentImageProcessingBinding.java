/*
 * Holds typed references to the views of the fragment_image_processing layout. Either inflate
 * overload creates the layout and passes its root to bind, which finds each required child in a
 * fixed order and builds the instance. bind can also wrap a view that was inflated elsewhere.
 * Fields are final and set once by the constructor.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

import org.libpag.PAGImageView;

public final class FragmentImageProcessingBinding implements ViewBinding {
  /**
   * Root of the layout, returned unchanged by getRoot; bind only accepts a root that can be cast
   * to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adBanner;

  @NonNull
  public final FrameLayout adInter;

  @NonNull
  public final ImageView img;

  @NonNull
  public final PAGImageView pagImageView;

  @NonNull
  public final FrameLayout previewDisplayLayout;

  @NonNull
  public final TextView tv;

  public FragmentImageProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adBanner, @NonNull FrameLayout adInter, @NonNull ImageView img,
      @NonNull PAGImageView pagImageView, @NonNull FrameLayout previewDisplayLayout,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.adInter = adInter;
    this.img = img;
    this.pagImageView = pagImageView;
    this.previewDisplayLayout = previewDisplayLayout;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes that need a parent's LayoutParams are not
   * applied, and the view is left unattached.
   */
  @NonNull
  public static FragmentImageProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root rather than the parent, which
    // bind needs. The parent is still passed so the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_image_processing, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageProcessingBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ad_banner;
      RelativeLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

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

      id = R.id.pagImageView;
      PAGImageView pagImageView = ViewBindings.findChildViewById(rootView, id);
      if (pagImageView == null) {
        break missingId;
      }

      id = R.id.preview_display_layout;
      FrameLayout previewDisplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewDisplayLayout == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if every
      // child was found.
      return new FragmentImageProcessingBinding((ConstraintLayout) rootView, adBanner, adInter, img,
          pagImageView, previewDisplayLayout, tv);
    }
    // id still holds the lookup that failed. For example, if ad_banner and ad_inter are found but
    // img is not, the message names R.id.img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
