package com.welsatra.card.vip.utils;

import android.util.Base64;

/**
 * Base64 text encoding of binary data (single line, no line breaks).
 */
public final class EncodeUtils {

    private EncodeUtils() {
    }

    public static String encodeToString(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String base64Encode(byte[] data) {
        return encodeToString(data);
    }

    public static byte[] base64Decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
