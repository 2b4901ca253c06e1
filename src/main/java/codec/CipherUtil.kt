package codec

import java.security.Key
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESedeKeySpec

/**
 * Triple-DES for the device descriptions sent to the back end: the bundled key is 24 bytes.
 */
object CipherUtil {
    private const val ALGORITHM = "DESede"

    fun toKey(key: ByteArray): Key =
        SecretKeyFactory.getInstance(ALGORITHM).generateSecret(DESedeKeySpec(key))

    fun encrypt(data: ByteArray, key: Key): ByteArray {
        val cipher = Cipher.getInstance("$ALGORITHM/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return cipher.doFinal(data)
    }
}
