/*
 * Carries one hairstyle entry's image paths, ids, name and fit value, plus three mutable display
 * flags.
 */
package com.elrovik.face.ui

data class HairstyleGuideData(
    val imgPath: String,
    val hairstyleId: String,
    val hairstyleName: String,
    val resultImgPath: String,
    val modelImgResId: Int?,
    var isFree: Boolean,
    val fit: Int,
    val taskId: Long,
    var isLoading: Boolean,
    var isShowBannerAd: Boolean
)
