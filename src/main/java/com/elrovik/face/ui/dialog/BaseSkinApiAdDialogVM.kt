/*
 * Keeps a nullable skin id and an Int result callback on a ViewModel.
 */
package com.elrovik.face.ui.dialog

import androidx.lifecycle.ViewModel

class BaseSkinApiAdDialogVM : ViewModel() {
    var skinId: String? = null
    var resultCallback: ((Int) -> Unit)? = null
}
