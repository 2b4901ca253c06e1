/*
 * Carries one face-swap result; @SerializedName maps JSON keys such as result_url to readable
 * property names, and every field defaults to an empty string when built without arguments.
 */
package com.elrovik.face.data.mode.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FaceSwapResult(
    @SerializedName("result_type")
    val type: String = "",
    @SerializedName("result_url")
    val url: String = "",
    @SerializedName("attach_info")
    val faceMorphingInfoStr: String = "",
    @SerializedName("animal")
    val animal: String = ""
) : Serializable {


    /**
     * Known animal names to compare against the animal property.
     */
    companion object {

        const val CAT = "cat"
        const val PANDA = "panda"
        const val DOG = "dog"
        const val ALPACA = "alpaca"
        const val SHEEP = "sheep"
        const val RACOON = "racoon"
        const val BEAR = "bear"
        const val KOALA = "koala"
        const val LION = "lion"
        const val RABBIT = "rabbit"
        const val SLOTH = "sloth"
    }


}
