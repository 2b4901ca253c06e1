package com.sdk.mf.security

import kotlin.text.Charsets.US_ASCII

/**
 * Utilities for encoding and decoding the Base64 representation of
 * binary data.
 */
internal object Base64Codec {
    /**
     * Decode the Base64-encoded data in input and return the data in a new byte array.
     *
     * @param str the input String to decode, which is converted to bytes using US-ASCII
     * @param flags controls certain features of the decoded output.
     *
     * @throws IllegalArgumentException if the input is not valid Base64
     */
    @JvmStatic
    fun decodeString(str: String, flags: Int = 2): ByteArray {
         val input = str.toByteArray(US_ASCII)
        return decodeBytes(input, 0, input.size, flags)
    }

    /**
     * Decode the Base64-encoded data in input and return the data in
     * a new byte array.
     *
     * @param input the input array to decode
     * @param offset the index of the first input byte to decode
     * @param len the number of input bytes to decode
     * @param flags controls certain features of the decoded output.
     *
     * @throws IllegalArgumentException if the input is not valid Base64
     */
    @JvmStatic
    fun decodeBytes(input: ByteArray, offset: Int, len: Int, flags: Int): ByteArray {
        // Allocate space for the most data the input could represent.
        val decoder = Decoder(Options(flags), ByteArray(len * 3 / 4))
        if (!decoder.process(input, offset, len, true)) {
            throw IllegalArgumentException("bad base-64")
        }
        // Maybe we got lucky and allocated exactly enough output space.
        return if (decoder.op == decoder.output.size) {
            decoder.output
        } else {
            // Need to shorten the array, so allocate a new one of the
            // right size and copy.
            val temp = ByteArray(decoder.op)
            System.arraycopy(decoder.output, 0, temp, 0, decoder.op)
            temp
        }
    }

    /**
     * Base64-encode the given data and return a newly allocated
     * byte[] with the result.
     *
     * @param input the data to encode
     * @param flags controls certain features of the encoded output.
     */
    fun encodeBytes(input: ByteArray, offset: Int, len: Int, flags: Int): ByteArray {
        // Compute the exact length of the array we will produce.
        var output_len = len / 3 * 4
        val options = Options(flags)

        // Account for the tail of the data and the padding bytes, if any.
        if (options.padding) {
            if (len % 3 > 0) {
                output_len += 4
            }
        } else {
            when (len % 3) {
                2 -> output_len += 3
                1 -> output_len += 2
            }
        }
        if (options.lineBreaks && len > 0) {
            output_len += ((len - 1) / (3 * Encoder.LINE_GROUPS) + 1) * (if (options.crlf) 2 else 1)
        }

        val encoder = Encoder(options, ByteArray(output_len))
        encoder.process(input, offset, len, true)

        assert(encoder.op == output_len)

        return encoder.output
    }

    /**
     * Base64-encode the given data and return a newly allocated
     * String with the result.
     *
     * @param input the data to encode
     * @param flags controls certain features of the encoded output.
     */
    fun encodeString(input: ByteArray, flags: Int): String {
        return String(encodeBytes(input, 0, input.size, flags), US_ASCII)
    }

}
