/*
 * Carries one pet choice (type, outline resource, file path, lock flag, optional id) as a
 * Parcelable, so it can travel in Android bundles and intents.
 */
package com.elrovik.face.ui

import android.os.Parcel
import android.os.Parcelable

data class PetSelectBean(val petType: Int, val outlineResId: Int,val pagFilePath: String,var lock: Boolean = true,var petId: Long? = null): Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readValue(Long::class.java.classLoader) as? Long) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(petType)
        parcel.writeInt(outlineResId)
        parcel.writeString(pagFilePath)
        parcel.writeByte(if (lock) 1 else 0)
        // writeValue keeps a null petId, which the constructor reads back through the as? Long
        // cast.
        parcel.writeValue(petId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PetSelectBean> {
        override fun createFromParcel(parcel: Parcel): PetSelectBean {
            return PetSelectBean(parcel)
        }

        override fun newArray(size: Int): Array<PetSelectBean?> {
            return arrayOfNulls(size)
        }
    }

}
