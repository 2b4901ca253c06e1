/*
 * Carries optional extras for an ad request: an ad count, plus the default app id, source, style
 * and ad id that AdSdkParam.initDefaultConfig uses as a fallback. Each chained setter assigns one
 * field and returns this object.
 */
package com.sdk.ad

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class ExtendParam : Serializable {
    /**
     * 广告数量
     */
    var adCount = 0
        private set

    /**
     * With defaults of "" and -1, initDefaultConfig returns null until all four defaults are set
     * to non-empty or positive values.
     */
    var mDefaultAppid = ""
        private set
    var mDefaultSource = -1
        private set
    var mDefaultStyle = -1
        private set
    var mDefaultAdId = ""
        private set

    /**
     * 广告数量
     *
     * @return ExtendParam
     */
    fun adCount(adCount: Int): ExtendParam {
        this.adCount = adCount
        return this
    }

    fun defaultAppid(appid: String): ExtendParam {
        mDefaultAppid = appid
        return this
    }

    fun defaultSource(source: Int): ExtendParam {
        mDefaultSource = source
        return this
    }

    fun defaultStyle(style: Int): ExtendParam {
        mDefaultStyle = style
        return this
    }

    fun defaultAdId(id: String): ExtendParam {
        mDefaultAdId = id
        return this
    }

}
