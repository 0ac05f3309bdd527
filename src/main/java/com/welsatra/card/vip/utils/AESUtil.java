package com.welsatra.card.vip.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for the online-params token. guess: the key bytes are cut or zero-padded to 16 (callers pass
 * keys of other lengths), and CBC modes use the same 16 bytes as IV; the server's choice is not
 * known from the app code.
 */
public final class AESUtil {
    private static final String DEFAULT_TRANSFORMATION = "AES/CBC/PKCS7Padding";

    private AESUtil() {
    }

    public static byte[] encrypt(byte[] data, byte[] key, String transformation) throws Exception {
        return run(Cipher.ENCRYPT_MODE, data, key, transformation);
    }

    /**
     * Reverses encrypt(data, key, "AES/CBC/PKCS7Padding").
     */
    public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
        return run(Cipher.DECRYPT_MODE, data, key, DEFAULT_TRANSFORMATION);
    }

    private static byte[] run(int mode, byte[] data, byte[] key, String transformation) throws Exception {
        // PKCS7 and PKCS5 padding are the same for AES's 16-byte blocks; plain Java only knows
        // the PKCS5 name.
        Cipher cipher = Cipher.getInstance(transformation.replace("PKCS7Padding", "PKCS5Padding"));
        byte[] key16 = new byte[16];
        System.arraycopy(key, 0, key16, 0, Math.min(16, key.length));
        SecretKeySpec keySpec = new SecretKeySpec(key16, "AES");
        if (transformation.contains("/CBC/")) {
            cipher.init(mode, keySpec, new IvParameterSpec(key16));
        } else {
            cipher.init(mode, keySpec);
        }
        return cipher.doFinal(data);
    }
}
