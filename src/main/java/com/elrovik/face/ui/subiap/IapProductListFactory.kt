/*
 * A lambda returning a fresh empty mutable Goods list each call.
 */
package com.elrovik.face.ui.subiap

import com.elrovik.face.data.remote.iap.Goods

internal val IapProductListFactory = {
    mutableListOf<Goods>()
}
