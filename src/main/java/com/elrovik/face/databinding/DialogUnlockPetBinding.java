/*
 * Exposes a ConstraintLayout root as a ViewBinding, returning whatever value was last assigned to
 * the public field.
 */
package com.elrovik.face.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogUnlockPetBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
