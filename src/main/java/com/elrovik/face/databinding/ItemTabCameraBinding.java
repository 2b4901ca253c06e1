/*
 * Implements ViewBinding by returning the public, non-final rootLayout field from getRoot; no code
 * in this class assigns it.
 */
package com.elrovik.face.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTabCameraBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rootLayout;


    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
