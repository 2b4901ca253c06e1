package com.sdk.ad

import java.io.Serializable

/**
 * Ids are listed out of numeric order (e.g. 38 before 37) and skip numbers, so search the whole
 * list before adding a value.
 */
class AdSource : Serializable {
    /**
     * DATA_TYPE_ values 1 and 2 are a separate group that overlaps source ids 1 and 2. The two
     * TYPE_ values are strings "0" and "1", not ints. A default source in ExtendParam must be
     * above 0, so id 0 cannot serve there.
     */
    companion object {

        /**
         * 广告数据来源 - 大数据本地优先
         */
        const val ADV_DATA_SOURCE_BIG_DATA_LOCAL_PRIORITY = 0

        /**
         * 广告数据来源 - 本地配置
         */
        const val ADV_DATA_SOURCE_LOCAL_CONFIG = 1

        /**
         * FB原生广告
         */
        const val AD_DATA_SOURCE_FACEBOOK_NATIVE = 2

        /**
         * CS-Launcher Clear 回退到大数据
         */
        const val ADV_DATA_SOURCE_CS_LAUNCHER_CLEAR_BIG_DATA = 3

        /**
         * CS-Launcher Clear 回退到Quettra
         */
        const val ADV_DATA_SOURCE_CS_LAUNCHER_CLEAR_QUETTRA = 4

        /**
         * 广告数据来源 - 大数据本地循环
         */
        const val ADV_DATA_SOURCE_BIG_DATA_LOCAL_RECURRENCE = 5

        /**
         * 广告数据来源 - Parr Bogart
         */
        const val ADV_DATA_SOURCE_PARR_BOGART = 6

        /**
         * 广告数据来源 - Mobivista
         */
        const val ADV_DATA_SOURCE_MOBIVISTA = 7

        /**
         * 广告平台 ADMOB
         */
        const val AD_DATA_SOURCE_ADMOB = 8

        /**
         * 广告平台 - mobileCore...全屏
         */
        const val AD_DATA_SOURCE_MOBILE_CORE_INTERSTITIAL = 9

        /**
         * 广告平台 - Mobile Core Banner
         */
        const val AD_DATA_SOURCE_MOBILE_CORE_BANNER = 10

        /**
         * 广告平台 - FaceBook 插屏全屏
         */
        const val AD_DATA_SOURCE_FACEBOOK_INTERSTITIAL = 11

        /**
         * 广告数据来源 - 通用在线
         */
        const val ADV_DATA_SOURCE_GENERAL_ONLINE_DATA = 12

        /**
         * 广告数据来源 - 智能
         */
        const val ADV_DATA_SOURCE_INTELLIGENT = 13

        /**
         * 广告数据来源 - (大陆本地配置)
         */
        const val ADV_DATA_SOURCE_LOCAL_CONFIG_CN = 14

        /**
         * 广告数据来源 - 智能（分类优先）
         */
        const val ADV_DATA_SOURCE_INTELLIGENT_CLASSIFY = 15

        /**
         * 广告平台 - Loop me
         */
        const val AD_DATA_SOURCE_LOOP_ME = 16

        /**
         * 旧版applovin 广告
         */
        const val AD_DATA_SOURCE_APPLOVIN_LEGACY = 20

        /**
         * 猎豹广告平台
         */
        const val AD_DATA_SOURCE_CHEETAH = 21

        /**
         * 猎豹广告平台视频
         */
        const val AD_DATA_SOURCE_CHEETAH_VIDEO = 38

        /**
         * 广告平台 - iron source
         */
        const val AD_DATA_SOURCE_IRONSCR = 37

        /**
         * 广告平台 - MoPub
         */
        const val AD_DATA_SOURCE_MOPUB = 39

        const val AD_DATA_SOURCE_UNITY = 41

        /**
         * 广告平台 - AppLovin激励视频
         */
        const val AD_DATA_SOURCE_APPLOVIN_REWARD = 50


        /**
         * 广告平台 - Criteo
         */
        const val AD_DATA_SOURCE_CRITEO = 60


        /**
         * 广告平台 - DisplayIO
         */
        const val AD_DATA_SOURCE_DISPLAY_IO_INTERSTITIAL = 59

        /**
         * 广告平台 - Amazon
         */
        const val AD_DATA_SOURCE_AMAZON = 56


        /**
         * 广告平台 - 百度
         */
        const val AD_DATA_SOURCE_BAI_DU = 63


        /**
         * 广告平台 - 广点通
         */
        const val AD_DATA_SOURCE_GDT = 62


        /**
         * 广告平台 - 头条
         */
        const val AD_DATA_SOURCE_TOU_TIAO = 64


        /**
         * 广告平台 - KS
         */
        const val AD_DATA_SOURCE_KS = 69


        /**
         * 广告平台 - TTM
         */
        const val AD_DATA_SOURCE_TTM = 70

        /**
         * 广告平台 - Topon
         */
        const val AD_DATA_SOURCE_TOPON = 76

        /**
         * 广告平台 - CS
         */
        const val AD_DATA_SOURCE_CS = 35


        /**
         * 广告平台 - S2S
         */
        const val AD_DATA_SOURCE_S2S = 36
        /**
         * 广告平台 - vungle
         */
        const val AD_DATA_SOURCE_VUNGLE = 34

        /**
         * 广告分享 -  虚拟子模块
         */
        const val DATA_TYPE_CHILD_MODULES = 1
        /**
         * 广告分享 -  文章
         */
        const val DATA_TYPE_CONTENTS = 2


        /**
         * 0：离线数据
         */
        const val AD_DATA_SOURCE_TYPE_OFFLINE = "0"

        /**
         * 1：在线数据
         */
        const val AD_DATA_SOURCE_TYPE_ONLINE = "1"

    }
}
