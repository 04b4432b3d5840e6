/*
 * Computes MD5 digests of text encoded as UTF-8, of byte arrays or of whole files. Each call takes
 * a fresh MessageDigest from newDigest, and toHex renders the 16 result bytes.
 */
package com.belviren.lanpai.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as 32 lower-case hex characters.
 */
public class Md5 {

    private Md5() {
    }

    public static String md5Hex(String text) {
        return md5Hex(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String md5Hex(byte[] data) {
        // Each call gets its own instance, because a MessageDigest holds state between update and
        // digest.
        MessageDigest digest = newDigest();
        return toHex(digest.digest(data));
    }

    /**
     * Digest of the file's bytes, or null when it cannot be read.
     */
    public static String md5File(File file) {
        MessageDigest digest = newDigest();
        // The file is read in 8 KB chunks, so large files are never held in memory whole.
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        } catch (IOException e) {
            // A failed read returns null, and the partial digest is discarded.
            return null;
        }
        return toHex(digest.digest());
    }

    private static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // & 0xff turns a signed byte such as -1 into 255, printed as "ff"; %02x pads 10 to
            // "0a".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
