/*
 * Turns hairstyle guides into a set of string keys, so two lists can be compared by content.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.data.db.HairstyleGuide

internal object HairstyleGuideKeyMapper : Function1<List<HairstyleGuide>, Set<String>> {
    override fun invoke(dressGuideList: List<HairstyleGuide>): Set<String> =
        dressGuideList.map { "${it.hairstyleId}_${it.imgPath}_${it.resultImgPath}_${it.order}_${it.fit}" }.toSet()
}
