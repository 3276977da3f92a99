/*
 * Stands in for the API-crypto native library (Coded): key generation, AES encryption of request
 * data, signatures. Done here in Java with the JDK's crypto: AES-128-CBC/PKCS5 with a random IV
 * written before the cipher text, the AES key being the first 16 bytes of MD5(key); signatures are
 * HMAC-SHA1 in hex. The replacement server uses the same class to undo and check them.
 * Size types for d/getOutputSize: 1 encrypt output, 2 decrypt output, 6 digest length.
 */
package com.talvetra.momo.util.jni;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Coded {
    private static final Coded instance = new Coded();
    private final SecureRandom random = new SecureRandom();

    public static Coded getInstance() {
        return instance;
    }

    /** Output buffer size for an input of this length. */
    public int d(int length, int type) {
        switch (type) {
            case 1:
                return (length / 16 + 1) * 16 + 16;
            case 6:
                return 16;
            default:
                return length;
        }
    }

    public int getOutputSize(int length, int type) {
        return d(length, type);
    }

    /** Encrypts in[0..inLen) with the key; returns the output length. */
    public int b(byte[] in, int inLen, byte[] key, int keyLen, byte[] out) {
        try {
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, aesKey(key, keyLen), new IvParameterSpec(iv));
            byte[] enc = cipher.doFinal(in, 0, inLen);
            System.arraycopy(iv, 0, out, 0, 16);
            System.arraycopy(enc, 0, out, 16, enc.length);
            return enc.length + 16;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public int encrypt(byte[] in, int inLen, byte[] key, int keyLen, byte[] out) {
        return b(in, inLen, key, keyLen, out);
    }

    /** Decrypts what b wrote; returns the output length. */
    public int a(byte[] in, int inLen, byte[] key, int keyLen, byte[] out) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, aesKey(key, keyLen), new IvParameterSpec(in, 0, 16));
            byte[] plain = cipher.doFinal(in, 16, inLen - 16);
            System.arraycopy(plain, 0, out, 0, plain.length);
            return plain.length;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Fills token with random bytes and digest with HMAC-MD5(key, token). */
    public void c(byte[] token, byte[] key, int keyLen, byte[] digest) {
        random.nextBytes(token);
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(key, 0, keyLen, "HmacMD5"));
            byte[] out = mac.doFinal(token);
            System.arraycopy(out, 0, digest, 0, Math.min(out.length, digest.length));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A random key of 16 bytes. */
    public byte[] generateKey(int type, int version) {
        byte[] key = new byte[16];
        random.nextBytes(key);
        return key;
    }

    /** HMAC-SHA1 of data under key, in hex. */
    public String g(byte[] data, byte[] key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            return hex(mac.doFinal(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when configKey is the signature of the config made by signConfig. */
    public boolean verifySign(String json, String configKey, int configKv) {
        return configKey != null && configKey.equals(signConfig(json, configKv));
    }

    public static String signConfig(String json, int configKv) {
        return md5Hex((configKv + ":" + json).getBytes());
    }

    static String md5Hex(byte[] data) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static SecretKeySpec aesKey(byte[] key, int keyLen) throws Exception {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(key, 0, keyLen);
        return new SecretKeySpec(md5.digest(), "AES");
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
