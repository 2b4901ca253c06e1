/*
 * Wraps a dress guide list and a hairstyle guide list into one FaceAnalyseData, unchanged and in
 * that order.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.ui.DressGuideData
import com.elrovik.face.ui.FaceAnalyseData
import com.elrovik.face.ui.HairstyleGuideData

internal fun combineGuides(dressData: List<DressGuideData>, hairstyleData: List<HairstyleGuideData>): FaceAnalyseData {
        return FaceAnalyseData(dressData, hairstyleData)
    }
