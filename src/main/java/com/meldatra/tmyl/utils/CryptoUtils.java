/*
 * Symmetric text encryption for request and response bodies. Each call builds a fresh Cipher from
 * the key's UTF-8 bytes, and encrypt's Base64 output is exactly the input decrypt expects. Any
 * failure, such as a key of the wrong length or corrupt or wrongly keyed ciphertext, comes out as
 * an unchecked IllegalStateException that carries the cause.
 */
package com.meldatra.tmyl.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求体加密、响应解密：AES（ECB，PKCS5 填充），密文以不换行的 Base64 传输。
 * The key is the text that SSUtils gives (16, 24 or 32 characters).
 */
public class CryptoUtils {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String encrypt(String plainText, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The byte length of the key text sets the AES key size, so multibyte characters in
            // the key change that length.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.encodeToString(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("encrypt failed", e);
        }
    }

    public static String decrypt(String cipherText, String key) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("decrypt failed", e);
        }
    }
}
