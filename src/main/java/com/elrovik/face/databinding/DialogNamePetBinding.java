/*
 * Wraps a ScrollView root as a ViewBinding; getRoot returns the current value of the public,
 * non-final rootView field.
 */
package com.elrovik.face.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogNamePetBinding implements ViewBinding {
  @NonNull
  public ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
