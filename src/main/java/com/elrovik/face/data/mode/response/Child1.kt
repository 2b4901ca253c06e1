/*
 * Describes one outfit with its id, image URL and price, plus the list of resource archives that
 * belong to it.
 */
package com.elrovik.face.data.mode.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Price is read from the content key, so that key must hold a number here.
 */
data class Child1(
    @SerializedName("module_id")
    val dressId: String, //套装id
    @SerializedName("img_url")
    val imgUrl: String, //套装图url
    @SerializedName("content")
    val price: Int, //价格
    @SerializedName("child_list")
    val child2List: List<Child2>
) : Serializable
