/*
 * Maps the two Like states to wire strings, YES to "0" and NO to "1".
 */
package com.elrovik.face.data.mode.constant

class MaterialConstant {

    enum class Like(val value: String) {
        YES("0"),
        NO("1")
    }
}
