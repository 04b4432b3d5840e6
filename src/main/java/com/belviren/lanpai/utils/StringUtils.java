/*
 * Builds random strings by drawing each character uniformly from LETTERS with one shared
 * SecureRandom.
 */
package com.belviren.lanpai.utils;

import java.security.SecureRandom;

public class StringUtils {

    /**
     * Which characters getRandomString draws from: LETTER is a-z and A-Z.
     */
    public enum TYPE {
        LETTER
    }

    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private static final SecureRandom random = new SecureRandom();

    private StringUtils() {
    }

    public static String getRandomString(int length, TYPE type) {
        String chars = LETTERS;
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(52) gives an index from 0 to 51, so each letter is equally likely. A length
            // of 0 returns "".
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }
}
