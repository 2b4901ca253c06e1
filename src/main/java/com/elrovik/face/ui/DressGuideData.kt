package com.elrovik.face.ui

/**
 * The data class to hold the dresses data
 */
data class DressGuideData(
    val imgPath: String,
    val dressId: String,
    val dressName: String,
    val resultImgPath: String,
    val modelImgResId: Int?,
    var isFree: Boolean,
    val fit: Int,
    val taskId: Long,
    var isLoading: Boolean,
    var isShowBannerAd: Boolean
)
