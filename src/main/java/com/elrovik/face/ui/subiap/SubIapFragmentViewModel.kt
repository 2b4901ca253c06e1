/*
 * Adds the page's subscription, agreement and visibility flags to the shared view model.
 */
package com.elrovik.face.ui.subiap

class SubIapFragmentViewModel : BaseSubIapViewModel() {
    var isSubscribed: Boolean = false
    var isAgreementChecked: Boolean = false
    var isVisible: Boolean = true
}
