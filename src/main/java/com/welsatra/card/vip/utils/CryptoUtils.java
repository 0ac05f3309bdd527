package com.welsatra.card.vip.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption of the client-info header (X-CI).
 */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    /**
     * AES of data with key (16, 24 or 32 bytes). guess: ECB mode with PKCS5 padding; the server's
     * expected mode is not known from the app code. A bad key throws IllegalStateException.
     */
    public static byte[] encrypt(byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException("encrypt failed", e);
        }
    }
}
