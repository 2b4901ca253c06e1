/*
 * Holds the three required children of fragment_q_animal_processing (an image, a PAG animation
 * view and a text view) under a ConstraintLayout root. inflate creates the layout and passes its
 * root to bind. bind looks up img, pagImageView and tv in that order and throws a
 * NullPointerException naming the first missing ID.
 */
package com.elrovik.face.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

import org.libpag.PAGImageView;

public final class FragmentQAnimalProcessingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PAGImageView pagImageView;

  @NonNull
  public final TextView text;

  public FragmentQAnimalProcessingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull PAGImageView pagImageView, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.pagImageView = pagImageView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQAnimalProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQAnimalProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_q_animal_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQAnimalProcessingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // The field image is filled from the ID img, and text from tv, so searching by field name
      // will not find these layout IDs.
      id = R.id.img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.pagImageView;
      // The type is enforced at this assignment, so a child with this ID but another view class
      // causes a ClassCastException rather than the missing-view message.
      PAGImageView pagImageView = ViewBindings.findChildViewById(rootView, id);
      if (pagImageView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new FragmentQAnimalProcessingBinding((ConstraintLayout) rootView, image, pagImageView,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
