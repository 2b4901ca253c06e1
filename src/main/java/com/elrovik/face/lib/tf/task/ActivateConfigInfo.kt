/*
 * Groups account entries in cfgs under a filter id and an A/B test id.
 */
package com.elrovik.face.lib.tf.task

import java.io.Serializable

data class ActivateConfigInfo(
    val filter_id: Int,
    val abtest_id: Int,
    val cfgs: List<AccountInfo>
) : Serializable
