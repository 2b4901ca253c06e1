/*
 * Picks subscription product IDs from App.isDebug when the object is first used: test products in
 * debug builds and live products otherwise.
 */
package com.elrovik.face.ui

import com.elrovik.face.App

/**
 * 测试环境与正式环境使用不同的 Product ID。
 */
object ProductIds {
    val weekProductId: String =
        if (App.isDebug) "animalface.notrial.zweek01.test" else "animalface.freetrial2.week01"
    /**
     * The negated check with swapped branches gives the same ID as weekProductId in both build
     * types.
     */
    val weekProductAltId: String =
        if (!App.isDebug) "animalface.freetrial2.week01" else "animalface.notrial.zweek01.test"

    val yearlyProductId: String =
        if (App.isDebug) "animalface.freetrial.yearly03.test" else "animalface.freetrial2.yearly25"
    val yearlyProductAltId: String =
        if (App.isDebug) "animalface.freetrial.yearly03.test" else "animalface.freetrial2.yearly25"
    /**
     * In debug builds this uses the same test product ID as the yearly entries above.
     */
    val yearly45ProductId: String =
        if (App.isDebug) "animalface.freetrial.yearly03.test" else "animalface.freetrial2.yearly45"
    val yearly45ProductAltId: String =
        if (!App.isDebug) "animalface.freetrial2.yearly45" else "animalface.freetrial.yearly03.test"
}
