/*
 * Defines integer codes for ad display styles as constants on the companion object, from banner
 * through splash, express info flow and full interstitial. The class holds no state, and the codes
 * run 1 to 10 and then 12.
 */
package com.sdk.ad

import java.io.Serializable

class AdStyle : Serializable {
    companion object {
        /*** 广告样式横幅广告 */
        const val BANNER = 1

        /*** 广告样式全屏广告 */
        const val FULL_SCREEN = 2

        /*** 广告样式原生广告 */
        const val NATIVE = 3

        /*** 广告样式视屏广告 */
        const val VIDEO = 4

        /*** 广告样式300*250 */
        const val BANNER_300_250 = 5

        /*** 广告样式自渲染原生流信息广告 */
        const val NATIVE_INFO_FLOW = 6

        /*** 广告样式全屏视频广告 */
        const val FULL_SCREEN_VIDEO = 7

        /*** 广告样式开屏*/
        const val SPLASH = 8

        /*** 广告样式原生横幅图广告 */
        const val BANNER_NATIVE = 9

        /*** 广告样式模版信息流广告 */
        const val EXPRESS_INFO_FLOW = 10

        /***全插屏*/
        const val INTERSTITIAL_FULL = 12
    }
}
