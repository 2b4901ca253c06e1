package com.sdk.mf.security

/** Common base class for En/Decoder. */
internal abstract class Coder
/** Output array. */
    (val output: ByteArray) {
    /** Number of output bytes. */
    var op: Int = 0
}
