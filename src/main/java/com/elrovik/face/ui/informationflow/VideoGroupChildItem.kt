/*
 * Child entry of a VideoGroupItem with a pag URL, action code, filter style and content text;
 * every field is non-null.
 */
package com.elrovik.face.ui.informationflow

data class VideoGroupChildItem(
    val pagUrl: String,
    val action: Int,
    val filterStyle: String,
    val content: String
) {
    override fun toString(): String =
        "C2BeanChild(pagUrl=$pagUrl, action=$action, filterStyle=$filterStyle, content=$content)"
}
