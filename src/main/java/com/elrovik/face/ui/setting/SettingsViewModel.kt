/*
 * Exposes the ACCOUNT_ID preference, read once when the view model is created.
 */
package com.elrovik.face.ui.setting

import androidx.lifecycle.ViewModel
import com.elrovik.face.utils.SharedPrefsUtil

class SettingsViewModel : ViewModel() {
  var accountId: String? = SharedPrefsUtil.getStringWithDefault("ACCOUNT_ID", "")
}
