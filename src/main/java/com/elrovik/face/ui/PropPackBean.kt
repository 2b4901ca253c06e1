/*
 * Pairs an image resource id with a list of Prop records.
 */
package com.elrovik.face.ui

import com.elrovik.face.data.db.Prop

data class PropPackBean(val imgResId: Int, val props: List<Prop>)
