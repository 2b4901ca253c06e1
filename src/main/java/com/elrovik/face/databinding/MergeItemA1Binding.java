/*
 * Holds a plain View in a public, reassignable field and returns it unchanged as the binding root.
 */
package com.elrovik.face.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MergeItemA1Binding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
