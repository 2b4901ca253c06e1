/*
 * Carries one A/B configuration entry from JSON, with both ids as integers and every other setting
 * as a raw string.
 */
package com.elrovik.face.ui

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

data class ABSubData(
    @c("cfg_tb_id")
    val cfg_tb_id: Int,
    @c("cfg_id")
    val cfg_id: Int,
    @c("home_button")
    val home_button: String,
    @c("unlock_screen")
    val unlock_screen: String,
    @c("interval")
    val interval: String,
    @c("attribute")
    val attribute: String,
    @c("remark")
    val remark: String,
    @c("pretry_button")
    val pretry_button: String,
    @c("ad_style")
    val ad_style: String,
    @c("sku_id")
    val sku_id: String,
    @c("campaign")
    val campaign: String,
    @c("purchase_show")
    val purchase_show: String,
    @c("homepage_process")
    val homepage_process: String,
    @c("subscribepage_style")
    val subscribepage_style: String,
    @c("style")
    val style: String,
    @c("scene")
    val scene: String,
    @c("user_type")
    val user_type: String,
    @c("next_style")
    val next_style: String,
) : Serializable
