/*
 * Encrypts request text to Base64 and decrypts Base64 back to text with AES in CBC mode, using the
 * key and IV bytes of its two constants. Callers reach it through one lazily created instance.
 */
package com.jallalin.driver.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding with the key and IV shared with the server, Base64 without line breaks: the
 * encoding of every request's "parameter" field.
 */
public class AESCrypt {
    private static final String KEY = "jallalinDriver16";
    private static final String IV = "jallalinDrivIv16";
    private static AESCrypt instance;

    public static synchronized AESCrypt getInstance() {
        if (instance == null) {
            instance = new AESCrypt();
        }
        return instance;
    }

    public String encrypt(String plain) throws Exception {
        byte[] out = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public String decrypt(String encrypted) throws Exception {
        // Input that is not valid Base64, or whose padding does not check out after decryption,
        // makes this throw.
        byte[] out = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
        return new String(out, StandardCharsets.UTF_8);
    }

    /**
     * A new Cipher is built and initialized for every call, so encrypt and decrypt share no cipher
     * state between calls or threads.
     */
    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
