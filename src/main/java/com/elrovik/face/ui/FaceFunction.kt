/*
 * Pairs a numeric function type with an optional style string, which Gson reads from the JSON keys
 * type and style and which Android components pass as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order, int first and then the nullable string, or fields
 * come back swapped or corrupted.
 */
package com.elrovik.face.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FaceFunction(
    @SerializedName("type") val type: Int,
    @SerializedName("style") val style: String?
) : Parcelable {
    companion object {
        const val STYLE_INS_STICKER_NO = "-1"
        const val STYLE_INS_STICKER_1 = "1"
        const val STYLE_INS_STICKER_2 = "2"
        const val STYLE_INS_STICKER_3 = "3"
        const val STYLE_INS_STICKER_4 = "4"
        const val STYLE_INS_STICKER_5 = "5"
        const val STYLE_INS_STICKER_6 = "6"
        const val STYLE_INS_STICKER_7 = "7"
        const val STYLE_INS_STICKER_8 = "8"
        const val STYLE_INS_STICKER_9 = "9"
        const val STYLE_INS_STICKER_10 = "10"
        const val TYPE_NON = -1
        const val TYPE_ANIMAL = 1
        const val TYPE_AGE = 2
        const val TYPE_GENDER = 3
        const val TYPE_MIX = 4
        const val TYPE_EMOTE = 5
        const val TYPE_ANIMAL_2 = 6
        const val TYPE_INS_STICKER = 9

        @JvmField
        val CREATOR = FaceFunctionCreator()
    }

    /**
     * Reads in the order writeToParcel writes, type then style; a style written as null reads back
     * as null.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString())

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(style)
    }

    class FaceFunctionCreator : Parcelable.Creator<FaceFunction> {
        override fun createFromParcel(parcel: Parcel): FaceFunction {
            return FaceFunction(parcel)
        }

        override fun newArray(size: Int): Array<FaceFunction?> {
            return arrayOfNulls(size)
        }
    }
}
