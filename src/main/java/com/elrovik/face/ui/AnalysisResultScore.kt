package com.elrovik.face.ui

/**
 * 分析结果评分类
 */
data class AnalysisResultScore(
    var compositeScore: Int? = null,
    var lead: Float? = null,
    var faceScore: Int? = null,
    var potentialScore: Int? = null,
    var skinScore: Int? = null,
    var femaleScore: Float? = null,
    var maleScore: Float? = null
)
