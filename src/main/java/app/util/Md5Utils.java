/*
 * Hashes text with MD5 over its UTF-8 bytes and renders the 16-byte digest as 32 lowercase hex
 * characters. Two public methods do this, and they differ in how they handle failures.
 */
package app.util;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static String md5Hex(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(text.getBytes("UTF-8"));
            byte[] digestRes = digest.digest();
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < digestRes.length; i++) {
                // Pads bytes that give a single hex digit, so a byte of 5 becomes 05 rather than 5
                // and the result keeps its fixed length.
                if (Integer.toHexString(0xFF & digestRes[i]).length() == 1) {
                    buffer.append("0").append(Integer.toHexString(0xFF & digestRes[i]));
                } else {
                    buffer.append(Integer.toHexString(0xFF & digestRes[i]));
                }
            }
            return buffer.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Returns an empty string instead of a hash when the algorithm or the encoding is
            // unavailable.
            return "";
        }
    }

    /**
     * Appends each byte as signed decimal with no separator, so {-1, 16} gives -116, and different
     * arrays can yield the same text.
     */
    private static String concatBytes(byte[] bytes) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            buffer.append(bytes[i]);
        }
        return buffer.toString();
    }

    public static String md5(@NonNull String text) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] bytes = messageDigest.digest(text.getBytes("UTF-8"));

            StringBuilder result = new StringBuilder(bytes.length * 2);

            for (byte b : bytes) {
                int i = b & 0xff;
                if (i < 0x10)
                    result.append("0");
                result.append(Integer.toHexString(i));
            }

            return result.toString();

        } catch (NoSuchAlgorithmException e) {
            // Failures are printed and fall through to the empty-string return.
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return "";
    }
}
