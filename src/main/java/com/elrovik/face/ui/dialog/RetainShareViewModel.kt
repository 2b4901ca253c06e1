/*
 * Holds the module info and file shown by RetainShareDialogFragment so that they outlive fragment
 * recreation.
 */
package com.elrovik.face.ui.dialog

import androidx.lifecycle.ViewModel
import com.elrovik.face.data.mode.response.ModuleInfoVo
import java.io.File

class RetainShareViewModel: ViewModel() {
    var moduleInfo: ModuleInfoVo?=null
    var file: File?=null
}
