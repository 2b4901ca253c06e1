/*
 * Entry-point kinds, each carrying an integer code such as Main 1.
 */
package com.sdk.mf

enum class EntranceEnum(val value: Int) {
    Main(1),
    Theme(2),
    Other(999)
}
