/*
 * Pairs an optional WallPaperEntity with a row type number; WallpaperAdapter uses that number to
 * pick the layout for each row.
 */
package com.elrovik.face.ui.wallpaper

import com.elrovik.face.data.mode.response.WallPaperEntity
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

data class WallPaperAdEntity(
    @c("type") var type: Int,
    var wallPaperEntity: WallPaperEntity?
): Serializable{
    /**
     * Any type other than 2 or 3 falls through to the grid layout in the adapter.
     */
    companion object {
        const val WALLPAPER_HOME = 1 // 正常壁纸
        const val WALLPAPER_ONE = 2  // 单张预览
        const val WALLPAPER_AD = 3   // 广告
    }
}
