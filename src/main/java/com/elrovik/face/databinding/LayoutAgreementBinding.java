/*
 * Implements ViewBinding: getRoot returns the ConstraintLayout in the public rootLayout field,
 * which stays unassigned by this class itself.
 */
package com.elrovik.face.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutAgreementBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rootLayout;


    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
