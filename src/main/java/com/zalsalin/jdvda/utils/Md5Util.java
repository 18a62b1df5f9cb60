/*
 * Computes the MD5 digest of a string's UTF-8 bytes as 32 lowercase hex characters, and both
 * public methods give the same output through different loops.
 */
package com.zalsalin.jdvda.utils;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String MD5Encode(@NonNull String origin) {
        // Stays empty if MD5 or UTF-8 is unavailable, after the stack trace is printed. A null
        // origin throws NullPointerException.
        String resultString = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(origin.getBytes("UTF-8"));
            StringBuilder md5 = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking turns the signed byte into 0 to 255, so -1 becomes 255 ("ff") and 10
                // becomes "0a" after zero padding.
                int i = b & 0xFF;
                if (i < 0x10) md5.append("0");
                md5.append(Integer.toHexString(i));
            }
            resultString = md5.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return resultString;
    }

    public static String getMD5(String str) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(str.getBytes("UTF-8"));
            byte[] digest = messageDigest.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // A hex string of length 1 means a value under 16, which gets a leading zero to
                // keep two digits per byte.
                int len = Integer.toHexString(digest[i] & 0xff).length();
                if (len == 1) {
                    hexString.append("0").append(Integer.toHexString(digest[i] & 0xff));
                } else {
                    hexString.append(Integer.toHexString(digest[i] & 0xff));
                }
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            return "";
        }
    }

    private static String getString(byte[] b) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            // Appends each byte as a signed decimal with no separator, so {1, -2} gives "1-2".
            sb.append(b[i]);
        }
        return sb.toString();
    }
}
