/*
 * Pairs each on/off state with a string tag: ON is "1", OFF is "0".
 */
package com.elrovik.face.lib.tf.task

enum class Switch(val tag: String) {
    ON("1"),
    OFF("0")
}
