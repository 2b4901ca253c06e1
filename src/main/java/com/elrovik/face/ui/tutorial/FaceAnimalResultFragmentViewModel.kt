/*
 * A ViewModel that holds one mutable flag, false by default.
 */
package com.elrovik.face.ui.tutorial

import androidx.lifecycle.ViewModel

class FaceAnimalResultFragmentViewModel : ViewModel() {
    var flag: Boolean = false
}
