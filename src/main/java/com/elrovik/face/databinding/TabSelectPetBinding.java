/*
 * Exposes a public, reassignable ConstraintLayout field as this view binding's root; getRoot
 * returns whatever that field holds when called.
 */
package com.elrovik.face.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TabSelectPetBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout root;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
