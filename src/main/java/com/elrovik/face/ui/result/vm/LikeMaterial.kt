/*
 * Sends a like or unlike for one material, then mirrors it in the shared materials list and in
 * three local database tables. Each response first rewrites the list and the passed material. Only
 * then does the map stage write the new like state to storage, so those writes read the updated
 * field.
 */
package com.elrovik.face.ui.result.vm

import androidx.lifecycle.viewModelScope
import com.elrovik.face.data.db.QDatabase
import com.elrovik.face.data.mode.constant.MaterialConstant
import com.elrovik.face.data.mode.response.Material
import com.elrovik.face.data.repo.Repository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger

internal fun ResultRankViewModel.actionLike(material: Material, like: MaterialConstant.Like) {
    viewModelScope.launch {
        Repository.instance
            .materialLike(material.id.toString(), like)
            .flowOn(Dispatchers.IO)
            .onEach {
                // Builds a new list rather than editing in place, and keeps every non-matching
                // item as the same object.
                val newList =  mutableListOf<Material>()
                materials.value.forEach {
                    if (it.id == material.id) {
                        newList.add(it.copy(userIsLike = like == MaterialConstant.Like.YES))
                    } else {
                        newList.add(it)
                    }
                }
                // Matching items are replaced by updated copies, then a new list object is emitted.
                materials.emit(newList)
                // The database writes below read userIsLike from this passed object, so it must be
                // set here first.
                material.userIsLike = like == MaterialConstant.Like.YES
            }
            .catch { Logger.debug(it.toString()) }.map {
                val dao = QDatabase.instanceLazy.dao

                // the three updates run in parallel on the launching scope
                val job1 = async(Dispatchers.IO) {
                    dao.updateRank1Like(material.userIsLike, material.likeNum, material.id)
                }

                val job2 = async(Dispatchers.IO) {
                    dao.updateRankLike(material.userIsLike, material.likeNum, material.id)
                }

                val job3 = async(Dispatchers.IO) {
                    dao.updateRecmLike(material.userIsLike, material.likeNum, material.id)
                }

                // All three jobs are already running, so awaiting them in turn only holds the
                // emission until every write has ended.
                job1.await()
                job2.await()
                job3.await()
                Unit
            }
            .collect()
    }
}
