/*
 * Turns a string into compressed, AES-encrypted bytes and back. encryptToBytes deflates the UTF-8
 * text at best compression, then encrypts it with AES in CBC mode with PKCS7 padding.
 * decryptToString undoes those steps in reverse order: it decrypts first, then inflates. Both
 * methods build the same key through createSecretKey and the same 16-byte IV, which is what lets
 * one reverse the other. Any exception, such as a wrong key or corrupt input, is printed and
 * turned into a null result.
 */
package com.elrovik.face.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.InflaterInputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesStringCodec {
    /**
     * Builds a 32-byte key, so the cipher runs as AES-256; both methods call it, so they agree on
     * the key.
     */
    fun createSecretKey(): SecretKeySpec = SecretKeySpec(ByteArray(32), "AES")

    fun decryptToString(encryptedBytes: ByteArray): String? {
        try {
            val secretKey = createSecretKey()
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            // The 16-byte IV matches the AES block size and must equal the one used in
            // encryptToBytes.
            val iv = IvParameterSpec(ByteArray(16))
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv)
            // doFinal decrypts the whole input at once and strips the padding; the result is still
            // deflate-compressed data, not text.
            val encryptedInputStream = ByteArrayInputStream(cipher.doFinal(encryptedBytes))
            encryptedInputStream.use { encryptedInputStream ->
                val inflaterInputStream = InflaterInputStream(encryptedInputStream)
                inflaterInputStream.use { inflaterInputStream ->
                    val buffer = ByteArray(1024) // 选择适当的缓冲区大小
                    val stringBuilder = StringBuilder()
                    var bytesRead: Int
                    // Reads inflated bytes in 1024-byte chunks until read returns -1 at the end of
                    // the stream.
                    while (inflaterInputStream.read(buffer).also { bytesRead = it } != -1) {
                        stringBuilder.append(String(buffer, 0, bytesRead, charset("UTF-8")))
                    }
                    return stringBuilder.toString()
                }
            }
        } catch (e: Exception) {
            // Failures such as bad padding or invalid compressed data end up here and yield null
            // rather than throwing.
            e.printStackTrace()
            return null
        }
    }


    fun encryptToBytes(text: String): ByteArray? {
        try {
            val baos = ByteArrayOutputStream()
            // use closes the deflater stream, which finishes compression and flushes the remaining
            // data into baos; this must happen before baos.toByteArray() or the output would be
            // incomplete.
            DeflaterOutputStream(baos, Deflater(Deflater.BEST_COMPRESSION)).use { deflaterOutputStream ->
                deflaterOutputStream.write(text.toByteArray(charset("UTF-8")))
            }
            val secretKey = createSecretKey()
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            val iv = IvParameterSpec(ByteArray(16))
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv)
            // The ciphertext is the compressed data padded to a multiple of 16 bytes, e.g. 20
            // compressed bytes become 32 encrypted bytes.
            val encryptedBytes = cipher.doFinal(baos.toByteArray())
            baos.close()
            return encryptedBytes
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }


}
