package com.sdk.mf.security

internal class Options {
    /** Encode with padding.  */
    val padding: Boolean

    /** Break the encoded output into lines.  */
    val lineBreaks: Boolean

    /** End lines with CR LF instead of LF.  */
    val crlf: Boolean

    /** Whether the standard alphabet is used.  */
    val standardAlphabet: Boolean

    constructor(flags: Int) {
        padding = flags and 1 == 0
        lineBreaks = flags and 2 == 0
        crlf = flags and 4 != 0
        standardAlphabet = flags and 8 == 0
    }
}
