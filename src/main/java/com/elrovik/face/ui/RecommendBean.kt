/*
 * One entry of a mixed feed list, where itemType picks the kind of entry from the companion's
 * constants. Most fields are nullable so each kind fills only what it uses. like_num, user_is_like
 * and isDislikeAd are mutable, and playStatus, which starts at 1, is declared in the body, so it
 * is left out of equals, hashCode and copy but is still serialized.
 */
package com.elrovik.face.ui

import java.io.Serializable

data class RecommendBean(
    val itemType: Int,
    val id: Long? = null,
    val uid: Long? = null,
    val user_head_photo: String? = null,
    val user_name: String? = null,
    val content_type: Int? = null,
    val media_url: String? = null,
    var like_num: Int? = null,
    var user_is_like: Boolean? = null,
    val text1: String? = null,
    val cover_img: String? = null,
    val videoLocalPath: String? = null,
    val tag: String? = null,
    val des: String? = null,
    var isDislikeAd: Boolean = false
) : Serializable {
    // 播放状态，初始为 1
    var playStatus = 1


    /**
     * Codes 1 through 14 are each used once, so a new type needs an unused value.
     */
    companion object {
        //分享结果页（结果预测、准确率）
        const val ITEM_TYPE_RESULT_1 = 4
        const val ITEM_TYPE_RESULT_2 = 5
        //轮播框
        const val ITEM_TYPE_WHEEL = 1
        //入口 第一排 四个 on
        const val ITEM_TYPE_RECM = 2
        //入口 第二排 猫狗头像
        const val ITEM_TYPE_RECM_2 = 7
        //入口第三排 灵魂动物
        const val ITEM_TYPE_RECM_3 = 13
        //入口第四排 ins
        const val ITEM_TYPE_RESULT_INS_IMG = 14

        //Banner广告结果页
        const val ITEM_TYPE_BANNER_AD = 3

        //入口 换资讯
        const val ITEM_TYPE_RECM_BIG = 6

        const val ITEM_FULL_SCREEN_VIDEO_SOUL_ANIMAL = 8//模拟人生的全屏视频

        const val ITEM_FULL_SCREEN_VIDEO_PET = 9//模拟宠物的全屏视频

        const val ITEM_FULL_SCREEN_VIDEO_WALLPAPER = 10//动物脸资讯详情页的全屏视频-壁纸

        const val ITEM_FULL_SCREEN_VIDEO_INFORMATION_FLOW = 11//首页资讯详情页的全屏视频-资讯

        const val ITEM_SELECTED_TOP = 12//精选排行榜
    }

}
