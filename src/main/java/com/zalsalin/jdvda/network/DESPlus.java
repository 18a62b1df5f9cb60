/*
 * Encrypts and decrypts with DES under one key and exchanges ciphertext as lowercase hex strings.
 * The constructor builds one encrypt Cipher and one decrypt Cipher, and every call reuses them.
 * The string methods convert text with the platform default charset.
 */
package com.zalsalin.jdvda.network;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class DESPlus {

    private static String strDefaultKey = "DES_KEY_PLACEHOLDER";
    private Cipher encryptCipher = null;
    private Cipher decryptCipher = null;

    public DESPlus() throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        this(strDefaultKey);
    }

    public byte[] decrypt(byte[] arrB) throws BadPaddingException, IllegalBlockSizeException {
        return this.decryptCipher.doFinal(arrB);
    }

    public byte[] encrypt(byte[] arrB) throws BadPaddingException, IllegalBlockSizeException {
        return this.encryptCipher.doFinal(arrB);
    }

    /**
     * Cipher.getInstance with only "DES" uses the provider's default mode and padding. These
     * Cipher objects hold state, so one instance should not serve several threads at once.
     */
    public DESPlus(String strKey) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Key key = getKey(strKey.getBytes());

        this.encryptCipher = Cipher.getInstance("DES");
        this.encryptCipher.init(Cipher.ENCRYPT_MODE, key);

        this.decryptCipher = Cipher.getInstance("DES");
        this.decryptCipher.init(Cipher.DECRYPT_MODE, key);
    }

    public String decrypt(String strIn) throws BadPaddingException, IllegalBlockSizeException {
        return new String(decrypt(hexStr2ByteArr(strIn)));
    }

    public String encrypt(String strIn) throws BadPaddingException, IllegalBlockSizeException {
        // A null input is treated as empty, so encrypt(null) returns the ciphertext of empty input
        // instead of throwing.
        if (strIn == null) {
            strIn = "";
        }
        return byteArr2HexStr(encrypt(strIn.getBytes()));
    }

    public static String byteArr2HexStr(byte[] arrB) {
        int iLen = arrB.length;

        StringBuffer sb = new StringBuffer(iLen * 2);
        for (int i = 0; i < iLen; i++) {
            int intTmp;
            intTmp = arrB[i];
            // A negative byte gets 256 added to reach its unsigned value, so -1 becomes 255 and is
            // written "ff". Values under 16 get a leading zero so each byte takes two digits.
            while (intTmp < 0) {
                intTmp = intTmp + 256;
            }

            if (intTmp < 16) {
                sb.append("0");
            }
            sb.append(Integer.toString(intTmp, 16));
        }
        return sb.toString();
    }

    private Key getKey(byte[] arrBTmp) {
        byte[] arrB = new byte[8];

        // Only the first 8 key bytes count: a 10-byte key is cut to 8, and a 5-byte key leaves its
        // last 3 bytes zero.
        for (int i = 0; (i < arrBTmp.length) && (i < arrB.length); i++) {
            arrB[i] = arrBTmp[i];
        }

        return new SecretKeySpec(arrB, "DES");
    }

    public static byte[] hexStr2ByteArr(String strIn) {
        byte[] arrB = strIn.getBytes();
        int iLen = arrB.length;

        byte[] arrOut = new byte[iLen / 2];
        // Reads two characters per byte, so "0aff" gives {10, -1}. With an odd-length string the
        // last two-character read throws, and non-hex characters throw NumberFormatException.
        for (int i = 0; i < iLen; i += 2) {
            String strTmp = new String(arrB, i, 2);

            arrOut[(i / 2)] = ((byte) Integer.parseInt(strTmp, 16));
        }
        return arrOut;
    }
}
