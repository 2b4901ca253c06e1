package com.elrovik.face.ui.analyse

import com.elrovik.face.data.db.DressGuide

internal object DressGuideKeyMapper : Function1<List<DressGuide>, Set<String>> {
    /**
     * Joins five fields with underscores, so identical entries collapse into one key.
     */
    override fun invoke(dressGuideList: List<DressGuide>): Set<String> =
        dressGuideList.map { "${it.dressId}_${it.imgPath}_${it.resultImgPath}_${it.order}_${it.fit}" }.toSet()
}
