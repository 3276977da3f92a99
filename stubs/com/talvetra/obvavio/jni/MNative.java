/*
 * Stand-in for the native request-crypto library behind MCrypto (com.talvetra.obvavio.jni.MNative):
 * a per-install secret key, the key exchange that turns the server's public key into the session
 * key ("uuid"), and AES encryption of request params and response data. The REST replacement server
 * (stubs.server.RestServer) uses the same class to undo and apply it.
 *
 * Cipher text: Base64(iv[16] + AES/CBC/PKCS5(text)), AES key = first 16 bytes of SHA-256(key).
 * Exchange: sign = HMAC-SHA256(md5(secretKey), serverPublicKey) in hex; uuid = first 32 hex chars
 * of SHA-256(secretKey + serverPublicKey).
 */
package com.talvetra.obvavio.jni;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvetra.obvavio.MContext;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class MNative {

    private static final MNative INSTANCE = new MNative();
    private static final SecureRandom RANDOM = new SecureRandom();

    public static MNative getInstance() {
        return INSTANCE;
    }

    /**
     * The install's secret key, made once and kept in the "ssconfig" preferences.
     */
    public synchronized String loadSecretKey() {
        Context context = MContext.getContext();
        SharedPreferences prefs = context == null ? null : context.getSharedPreferences("ssconfig", Context.MODE_PRIVATE);
        String key = prefs == null ? null : prefs.getString("skey", null);
        if (key == null) {
            key = hex(randomBytes(16));
            if (prefs != null) {
                prefs.edit().putString("skey", key).commit();
            }
        }
        return key;
    }

    /**
     * The session key for the server's public key, or null when the sign doesn't match.
     */
    public String requestUuid(String secretKey, String serverPublicKey, String sign) {
        if (secretKey == null || serverPublicKey == null || !sign(secretKey, serverPublicKey).equals(sign)) {
            return null;
        }
        return hex(sha256(secretKey + serverPublicKey)).substring(0, 32);
    }

    public String sign(String secretKey, String serverPublicKey) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(MContext.md5(secretKey).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return hex(mac.doFinal(serverPublicKey.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String encrypt(String text, String key) {
        try {
            byte[] iv = randomBytes(16);
            byte[] data = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = Arrays.copyOf(iv, iv.length + data.length);
            System.arraycopy(data, 0, out, iv.length, data.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Null when the text is not cipher text of this key.
     */
    public String decrypt(String text, String key) {
        try {
            byte[] in = Base64.getDecoder().decode(text);
            byte[] plain = cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(in, 16)).doFinal(in, 16, in.length - 16);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(Arrays.copyOf(sha256(key), 16), "AES"), new IvParameterSpec(iv));
        return cipher;
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] randomBytes(int n) {
        byte[] bytes = new byte[n];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
