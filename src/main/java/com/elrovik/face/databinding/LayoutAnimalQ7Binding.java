/*
 * Binds a small ConstraintLayout-rooted tree made of an image and a text view. bind finds img_tick
 * first and then tv_content, and throws for the first one absent, so a returned binding always has
 * both fields set.
 */
package com.elrovik.face.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animalface.camera.R;

public final class LayoutAnimalQ7Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final TextView tvContent;

  /**
   * Stores the two views and the root without checks; use bind to get the missing-view validation.
   */
  public LayoutAnimalQ7Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgTick,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgTick = imgTick;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnimalQ7Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_tick;
      // If rootView is not a ViewGroup, this lookup returns null and the exception names img_tick.
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must itself be a ConstraintLayout for the
      // cast to pass.
      return new LayoutAnimalQ7Binding((ConstraintLayout) rootView, imgTick, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
