/*
 * Describes one prop pack item: a drawable icon, type and status codes, and an optional Prop list.
 */
package com.elrovik.face.ui

import androidx.annotation.DrawableRes
import com.elrovik.face.data.db.Prop

data class PackPropLevel3ItemBean(
    @DrawableRes val resId: Int, val propType: Int, val propStatus: Int, val props: List<Prop>?
)
