/*
 * Satisfies ViewBinding by exposing the public rootLayout field through getRoot; the field is
 * mutable and is never assigned here.
 */
package com.elrovik.face.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemWallpaperBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rootLayout;


    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
