/*
 * Implements ViewBinding by returning the public, mutable rootLayout field from getRoot; nothing
 * in this class assigns it.
 */
package com.elrovik.face.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemSkinShareThreeBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rootLayout;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
