/*
 * Immutable holder for per-network CDN app ids and keys, all defaulting to empty strings.
 */
package com.sdk.ad

import java.io.Serializable

data class CdnInitParam(
    val gdtAppid: String = "",
    val ksAppid: String = "",
    val bdAppid: String = "",
    val ttAppid: String = "",
    val toponAppId: String = "",
    val toponAppKey: String = ""
) : Serializable
