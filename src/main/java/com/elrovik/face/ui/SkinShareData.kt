/*
 * Serializable pairing of a ModuleInfoVo list with a ShareBean list.
 */
package com.elrovik.face.ui

import com.elrovik.face.data.mode.response.ModuleInfoVo
import java.io.Serializable

data class SkinShareData(val moduleInfoList: List<ModuleInfoVo>, val shareList: List<ShareBean>) :
    Serializable
