/*
 * Supplies the subscription product list; each call returns a new, empty list.
 */
package com.elrovik.face.ui.subiap

import com.elrovik.face.data.remote.go.SubProduct

internal object SubProductListProvider : () -> List<SubProduct> {
    override fun invoke(): List<SubProduct> {
        return ArrayList<SubProduct>()
    }
}
