/*
 * Wraps a FrameLayout held in a public, reassignable field and returns it from getRoot as the
 * binding root.
 */
package com.elrovik.face.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewResultLockBinding implements ViewBinding {
  @NonNull
  public FrameLayout root;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
