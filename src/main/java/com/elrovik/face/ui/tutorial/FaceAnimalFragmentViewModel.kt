/*
 * An empty ViewModel for the animal face tutorial screen.
 */
package com.elrovik.face.ui.tutorial

import androidx.lifecycle.ViewModel

class FaceAnimalFragmentViewModel : ViewModel() {

}
