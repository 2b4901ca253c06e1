/*
 * Decrypts URL-safe, unwrapped Base64 text with DES, using the UTF-8 bytes of the key string, and
 * returns UTF-8 plaintext. Any failure in key setup, Base64 or the cipher is logged and turned
 * into null.
 */
package com.sdk.mf.security

import android.util.Base64
import logging.Logger
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import kotlin.text.Charsets.UTF_8

object DesDecryptor {
    fun decrypt(key: String, src: String):String?{
        return try {
            val secretKey = SecretKeyFactory.getInstance("DES")
                .run {
                    // DESKeySpec uses the first 8 key bytes and throws if there are fewer.
                    generateSecret(DESKeySpec(key.toByteArray(UTF_8)))
                }
            val cipher = Cipher.getInstance("DES")
            cipher.init( Cipher.DECRYPT_MODE, secretKey)

            val data = Base64.decode(src, Base64.URL_SAFE or Base64.NO_WRAP);

            String( cipher.doFinal(data), UTF_8)
        }catch (e: Throwable){
            Logger.debug(message ="反解des 出错了${e.message}");
            null;
        }
    }
}
