/*
 * getRoot returns the ConstraintLayout held in the public, non-final rootLayout field, which
 * nothing inside this class ever assigns.
 */
package com.elrovik.face.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTabNormalBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rootLayout;


    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
