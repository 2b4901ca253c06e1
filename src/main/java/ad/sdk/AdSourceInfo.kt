/*
 * Turns numeric ad source and ad style codes into readable labels for logging, and toString joins
 * both labels for the stored pair. Each label keeps the raw number in parentheses, and any code
 * that is not listed maps to 未知 followed by that number.
 */
package ad.sdk

class AdSourceInfo(val adSource: Int, val adStyle: Int) {

    /**
     * 取广告来源
     *
     * @param source 广告来源编号
     * @return 广告来源说明
     */
    fun describeAdSource(source: Int): String {
        val sourceDescription: String
        // Example: 63 gives 百度(63), and 5 falls to else and gives 未知(5).
        when (source) {
            69 -> sourceDescription = "快手($source)"

            8 -> sourceDescription = "Google admob ($source)"

            76 -> sourceDescription =  "Topon ($source)"

            62-> sourceDescription = "广点通($source)"

            63 -> sourceDescription = "百度($source)"

            70 -> sourceDescription = "穿山甲M聚合($source)"

            64 -> sourceDescription = "穿山甲($source)"

            else -> sourceDescription = "未知($source)"
        }
        return sourceDescription
    }

    /**
     * 取广告样式
     *
     * @param style 广告样式编号
     * @return 广告样式说明
     */
    fun describeAdStyle(style: Int): String {
        val styleDescription: String
        // Codes 5, 9 and 11 have no branch and reach else like any other unlisted value.
        when (style) {
            1 -> styleDescription = "横幅($style)"

            2 -> styleDescription = "插屏($style)"

            3 -> styleDescription = "NATIVE($style)"

            4 -> styleDescription = "激励视频($style)"

            6 -> styleDescription = "信息流($style)"

            7 -> styleDescription = "全屏视频($style)"

            8 -> styleDescription = "开屏($style)"

            10 -> styleDescription = "模板信息流($style)"

            12 -> styleDescription = "插全屏($style)"

            else -> styleDescription = "未知($style)"

        }
        return styleDescription
    }

    /**
     * Example: AdSourceInfo(64, 8) prints Ad source : 穿山甲(64), Ad Style : 开屏(8).
     */
    override fun toString(): String {
        return "Ad source : " + describeAdSource(adSource) + ", Ad Style : " + describeAdStyle(adStyle)
    }
}
