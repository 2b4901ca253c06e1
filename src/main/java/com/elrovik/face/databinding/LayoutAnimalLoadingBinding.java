package com.elrovik.face.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A binding with only a public, non-final root field that this class never assigns.
 */
public final class LayoutAnimalLoadingBinding implements ViewBinding {

  @NonNull
  public ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootLayout as last stored from outside.
    return rootLayout;
  }

}
