/*
 * Pairs a template Prop with an owned count, a lock flag and a drawable image.
 */
package com.elrovik.face.ui

import androidx.annotation.DrawableRes
import com.elrovik.face.data.db.Prop

data class PropBean(
    val templateProp: Prop, val ownNum: Int, val lock: Boolean, @DrawableRes val imgResId: Int
)
