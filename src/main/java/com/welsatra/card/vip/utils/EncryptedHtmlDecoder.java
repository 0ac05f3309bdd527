/*
 * Reads an encoded text stream, undoes a per-character rotation within the Base64 alphabet keyed
 * by a string, reverses the result and Base64-decodes it into text. The key is Base64-encoded
 * first, and each of its characters becomes a shift amount. Any failure is logged and yields null.
 */
package com.welsatra.card.vip.utils;

import com.ralradex.base.common.log.Logger;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 解密经过字符偏移和 Base64 编码的 HTML 内容
 */
public class EncryptedHtmlDecoder {
    private static String TAG = "BFREncryptUtil";

    /**
     * 65 characters: indexes 0–25 are upper case, 26–51 lower case, 52–61 digits, then '+', '/'
     * and '='; every input and key character must be one of these.
     */
    private static String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=";

    public static String decodeHtmlStream(String htmlKey, InputStream inputStream){

        StringBuilder encryptedHtml = new StringBuilder();

        try {

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String line ;
            while((line = bufferedReader.readLine()) != null){
                // Line breaks are dropped, so the encoded content may be split across lines
                // freely.
                encryptedHtml.append(line);
            }

            int[] indexKeys = toIndexKeys(htmlKey); // base64密钥的索引数组
            int keyIndex = 0;
            // Walks from the last character backwards while the key index counts up, so the first
            // key shift applies to the final character, and the key repeats cyclically.
            for(int encryptedHtmlIndex = encryptedHtml.length() - 1
                ;encryptedHtmlIndex >= 0
                ;encryptedHtmlIndex--, keyIndex++){

                char aChar = encryptedHtml.charAt(encryptedHtmlIndex);
                final char decodedChar = shiftChar(aChar, indexKeys[keyIndex % indexKeys.length] * -1);
                encryptedHtml.setCharAt(encryptedHtmlIndex, decodedChar);

            }

            // Reversing after the shifts restores the forward order that the Base64 decoder
            // expects.
            encryptedHtml.reverse();

            byte[] decode = EncodeUtils.base64Decode(encryptedHtml.toString());
            // The decoded bytes are read with the platform default charset.
            String decodedString = new String(decode);
            return decodedString;

        } catch (Throwable e) {
            Logger.error(TAG, "htmlDecode fail");
            // A character outside ALPHABET, a decode error or a read failure all end here.
            return null;
        }
    }

    /**
     * 根据字符串，返回 base64 字符的索引数组
     */
    private static int[] toIndexKeys(String string) {

        // Encoding the key first maps every key character into ALPHABET; the key's bytes use the
        // default charset.
        final String base64String = EncodeUtils.base64Encode(string.getBytes());
        int[] indexKeys = new int[base64String.length()];

        for(int i = 0; i < base64String.length(); i++){
            final int indexOfKey = ALPHABET.indexOf(base64String.charAt(i));
            if(indexOfKey < 0){
                throw new RuntimeException("invalid char: " + base64String.charAt(i));
            }
            indexKeys[i] = indexOfKey;
        }

        return indexKeys;
    }

    private static char shiftChar(char aChar, int offset) {
        final int indexOfAChar = ALPHABET.indexOf(aChar);
        if(indexOfAChar < 0){
            throw new RuntimeException("invalid char: " + aChar);
        }
        // Example: 'A' (index 0) shifted by -3 gives -3 % 65 = -3, and the loop adds 65 to reach
        // 62, which is '+'.
        int shiftedIdx = (indexOfAChar + offset) % ALPHABET.length();
        while (shiftedIdx < 0){
            shiftedIdx += ALPHABET.length();
        }

        return ALPHABET.charAt(shiftedIdx);
    }
}
