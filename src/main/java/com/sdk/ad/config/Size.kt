/*
 * A serializable width and height pair that is compared by value.
 */
package com.sdk.ad.config

import java.io.Serializable

data class Size(val width: Int, val height: Int) : Serializable
