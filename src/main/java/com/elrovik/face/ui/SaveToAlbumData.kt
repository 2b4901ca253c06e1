/*
 * Serializable record of a result image path, its generation type and accompanying text fields.
 */
package com.elrovik.face.ui

import java.io.Serializable

data class SaveToAlbumData(
    val imgGenerateType: Int, //图片生成类型
    val imgResultPath: String, //图片路径
    val title: String, //标题
    val des: String, //描述
    val tab: String,
    val associatedObj: String //关联对象

) : Serializable
