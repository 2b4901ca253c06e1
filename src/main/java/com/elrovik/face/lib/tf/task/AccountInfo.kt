/*
 * Models one ad account configuration entry parsed from JSON, keeping eCPM values and counts as
 * strings.
 */
package com.elrovik.face.lib.tf.task

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * Only user_type pins its JSON key; the other fields follow the Gson instance's naming policy.
 */
data class AccountInfo(
    val cfg_tb_id: Int,
    val cfg_id: Int,
    val campaign: String,
    val display_screen_ecpm: String,
    val incentive_video_ecpm: String,
    val ecpm: String,
    val ecpm_show_count: String,
    val attribute: String,
    val remark: String,
    val full_screen_ecpm: String,
    val accountid: String,
    val placement: String,
    @c("user_type")
    val user_type: String,
) : Serializable
