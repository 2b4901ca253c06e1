/*
 * ViewModel for the share dialog, holding no state or methods.
 */
package com.elrovik.face.ui.analyse

import androidx.lifecycle.ViewModel

class ShareDialogViewModel : ViewModel()
