/*
 * Holds a title with the PropBean entries grouped under it.
 */
package com.elrovik.face.ui

data class PropStoreItemBean(
    val title: String,
    val propBeans: List<PropBean>
)
