/*
 * Encrypts and decrypts strings with DES. encrypt turns UTF-8 text into URL-safe Base64
 * ciphertext, and decrypt does the reverse. Both build the key the same way from the key string,
 * so text only decrypts with the same key string.
 */
package com.sdk.zhbuy.internal.net.security;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * DES 加解密类
 */
public class DesTool {

    /**
     * 用密钥 解密 输入的数据
     *
     * @param encrypt 要解密的数据
     * @param key     密钥
     * @return 解密过的数据
     */
    public static String decrypt(String encrypt, String key) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException, UnsupportedEncodingException, IllegalBlockSizeException, BadPaddingException {
        //秘钥的类型转换
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        //加密类型代入秘钥
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        //秘钥代入加密队形
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
        // No mode or padding is named, so the provider's default for DES is used; encrypt asks for
        // the same transformation string.
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, secretKey);
        // Reads the unpadded URL-safe text that encrypt produces; the commons-codec decoder also
        // accepts the standard Base64 alphabet.
        byte[] value = Base64.decodeBase64(encrypt);
        byte[] decryptData = cipher.doFinal(value);
        String result = new String(decryptData, "utf-8");
        return result;
    }

    public static String encrypt(String decrypt, String key) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        // DESKeySpec uses only the first 8 key bytes and throws InvalidKeyException if there are
        // fewer; getBytes() here uses the platform charset.
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] versionDecrypt = decrypt.getBytes("utf-8");
        byte[] retVersion = cipher.doFinal(versionDecrypt);
        // The output is URL-safe Base64 without '=' padding, so 16 cipher bytes become 22
        // characters.
        return Base64.encodeBase64URLSafeString(retVersion);
    }
}
