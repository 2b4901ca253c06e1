/*
 * Parameter record keyed by SerializedName. imgUrl and style are required, while version,
 * cartoonAll, mediaType, cloudTag and async default to 3, 0, 2, 3 and 0.
 */
package com.elrovik.face.data.mode.param

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParamCartoon(
     @SerializedName("img_url")val imgUrl:String,
     @SerializedName("style")val style:Int,
     @SerializedName("version")val version:Int=3,
     @SerializedName("cartoon_all")val cartoonAll:Int=0,
     @SerializedName("output_media_type")val mediaType:Int=2,
     @SerializedName("cloud_tag")val cloudTag:Int=3,
     @SerializedName("async")val async:Int=0
):Serializable{
    /**
     * Named Int codes in two groups, two-digit values and five-digit values from 10012. The class
     * never reads them itself, so callers choose where to pass them.
     */
    companion object{
        const val FIGURES = 11              //人形
        const val ZOMBIE = 21               //僵尸
        const val CARTOON = 36              //热梗动态表情

        const val SMILE = 10016             //微笑
        const val SAD = 10012               //悲伤
        const val EYES_ROLL = 10021         //翻白眼
        const val ORANGUTAN_FACE = 10018    //猩猩脸
        const val POUT = 10014              //嘟嘴
        const val SHOCK = 10019             //震惊
    }
}
