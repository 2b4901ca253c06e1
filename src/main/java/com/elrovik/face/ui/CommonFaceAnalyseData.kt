/*
 * Bundles one analysis item's image paths, identifiers and flags; the last three fields are
 * mutable, so loading, ad and selection state change in place.
 */
package com.elrovik.face.ui

import java.io.Serializable

data class CommonFaceAnalyseData(
    val imgPath: String,
    val id: String,
    val name: String,
    val resultImgPath: String,
    val modelImgResId: Int?,
    val isFree: Boolean,
    val fit: Int,
    val taskId: Long,
    var isLoading: Boolean,
    var isShowBannerAd: Boolean,
    var isSelect: Boolean
) : Serializable
