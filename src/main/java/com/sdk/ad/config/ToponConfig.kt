/*
 * Serializable holder for a Topon image ad size, defaulting to Size(1920, 320).
 */
package com.sdk.ad.config

import java.io.Serializable

class ToponConfig:Serializable {
    var imageAdSize = Size(1920,320)
}
