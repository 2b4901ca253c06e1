/*
 * Wraps a LinearLayout held in a public, reassignable field and returns it from getRoot as the
 * binding root.
 */
package com.elrovik.face.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ToastCenterLayoutBinding implements ViewBinding {
  @NonNull
  public LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
