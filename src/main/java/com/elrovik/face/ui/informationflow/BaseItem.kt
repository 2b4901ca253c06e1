/*
 * Open base holding an integer type that each subclass here overrides to report its kind.
 */
package com.elrovik.face.ui.informationflow

open class BaseItem(open val type: Int) {
    companion object {

    }
}
