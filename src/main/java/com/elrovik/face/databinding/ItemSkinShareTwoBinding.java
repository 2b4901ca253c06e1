/*
 * Satisfies the ViewBinding contract: getRoot returns the public rootLayout field, which is
 * non-final and never set here.
 */
package com.elrovik.face.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemSkinShareTwoBinding implements ViewBinding {

  @NonNull
  public ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

}
