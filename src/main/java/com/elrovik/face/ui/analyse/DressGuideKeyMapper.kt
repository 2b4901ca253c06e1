/*
 * Reduces a list of dress guides to a set of text keys that identify each distinct entry.
 */
package com.elrovik.face.ui.analyse

import com.elrovik.face.data.db.DressGuide

/**
 * 将List<DressGuide>转换为去重的String集合
 */
internal object DressGuideKeyMapper :(List<DressGuide>) -> Set<String> {
    override fun invoke(dressGuideList: List<DressGuide>): Set<String> {
        // Dress guides equal in all five fields collapse to one key, and an empty list gives an
        // empty set.
        return dressGuideList.map { "${it.dressId}_${it.imgPath}_${it.resultImgPath}_${it.order}_${it.fit}" }
            .toSet()
    }
}
