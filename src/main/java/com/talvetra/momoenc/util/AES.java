/*
 * Wraps one shared AES/CBC/PKCS7Padding Cipher whose IV is the bytes of Codec.hfdwefher(). encrypt
 * returns Base64 ciphertext, and decrypt takes Base64 input; each derives the key through
 * EncUtils.getKeyBytes. Both return null on any cipher or decoding failure, and decrypt throws
 * only for null or empty input.
 */
package com.talvetra.momoenc.util;

import com.talvetra.mmutil.Base64;
import com.talvetra.momo.util.jni.Codec;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES {
    public static AES instance;

    public IvParameterSpec iv;
    public Cipher         cipher;

    public AES() throws NoSuchAlgorithmException, NoSuchPaddingException {
        String process = Codec.hfdwefher();
        this.iv = new IvParameterSpec(process.getBytes());
        this.cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
    }

    public static AES getInstance() throws NoSuchAlgorithmException, NoSuchPaddingException {
        if (instance == null) {
            instance = new AES();
        }
        return instance;
    }

    public String decrypt(String encrypted, String secretKey) throws Exception {
        if (encrypted == null || encrypted.length() == 0)
            throw new Exception("Empty string");

        try {
            SecretKeySpec skeySpec = new SecretKeySpec(EncUtils.getKeyBytes(secretKey), "AES");
            // The cipher is re-initialised on every call with the same IV, which resets any state
            // left by the previous operation.
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, this.iv);
            byte[] original = cipher.doFinal(Base64.decode(encrypted.getBytes()));
            // Both this decoding and getBytes in encrypt use the platform default charset, so text
            // round-trips only under the same default.
            return new String(original);
        } catch (Exception e) {
            return null;
        }
    }

    public String encrypt(String content, String key) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(EncUtils.getKeyBytes(key), "AES");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, this.iv);
            byte[] encrypted = cipher.doFinal(content.getBytes());
            return Base64.encode(encrypted);
        } catch (Exception e) {
            return null;
        }
    }
}
