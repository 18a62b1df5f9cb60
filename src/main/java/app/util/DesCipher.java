/*
 * Encrypts and decrypts with DES and carries ciphertext as hex text. The constructor builds one
 * encrypt Cipher and one decrypt Cipher from the same key. The string methods wrap the byte
 * methods with hex conversion, so decrypt expects exactly the text that encrypt returned.
 */
package app.util;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class DesCipher {
	
	//密钥
	private static String DEFAULT_KEY ="YOUR_DES_KEY";
	
	//加密cipher
	private Cipher encryptCipher =null;
	
	//解密cipher
	private Cipher decryptCipher =null;
	
	public DesCipher() throws InvalidKeyException,NoSuchAlgorithmException,NoSuchPaddingException{
		this(DEFAULT_KEY);
	}
	
	public DesCipher(String key) throws InvalidKeyException,NoSuchAlgorithmException,NoSuchPaddingException{
		Key k =makeKey(key.getBytes());
		encryptCipher =Cipher.getInstance("DES");
		encryptCipher.init(Cipher.ENCRYPT_MODE,k);
		
		decryptCipher =Cipher.getInstance("DES");
		decryptCipher.init(Cipher.DECRYPT_MODE,k);
	}
	
	/**
	 * Uses at most the first 8 key bytes and zero-fills the rest, so "abc" gives three bytes then
	 * five zeros, and longer keys that share their first 8 bytes act the same.
	 */
	private Key makeKey(byte[] rawKey) {
		byte[] key = new byte[8];
		for (int i = 0; i < rawKey.length && i < 8; i++) {
			key[i] = rawKey[i];
		}
		return new SecretKeySpec(key, "DES");
	}
	
	public static byte[] hexToBytes(String hexString) {
		byte[] input = hexString.getBytes();
		int length = input.length;
		byte[] output = new byte[length / 2];
		// Reads two characters per output byte, so the input needs an even number of hex digits;
		// an odd-length string throws at the last pair.
		for (int offset = 0; offset < length; offset += 2) {
			String value = new String(input, offset, 2);
			byte b = (byte) Integer.parseInt(value, 16);
			output[offset / 2] = b;
		}
		return output;
	 }

	public static String bytesToHex(byte[] bytes) {
		StringBuffer sb = new StringBuffer(bytes.length * 2);
		for (int i = 0; i < bytes.length; i++) {
			int ch = bytes[i];
			// Shifts a negative byte into 0..255, so -1 becomes 255 and prints as ff; values below
			// 16 get a leading zero, so 10 prints as 0a.
			while (ch < 0) {
				ch += 256;
			}
			if (ch < 16) {
				sb.append("0");
			}
			sb.append(Integer.toString(ch, 16));
		}
		return sb.toString();
	}
	
	
	public String encrypt(String data) throws BadPaddingException,IllegalBlockSizeException{
		if (data == null) data = "";
		byte[] bytes =data.getBytes();
		byte[] out = encryptBytes(bytes);
		String str=bytesToHex(out);
		return str;
	}
	
	public byte[] encryptBytes(byte[] arrB)throws BadPaddingException,IllegalBlockSizeException{
		return encryptCipher.doFinal(arrB);
	}
	
	public String decrypt(String data) throws BadPaddingException,IllegalBlockSizeException{
		return new String(decryptBytes(hexToBytes(data)));
	}
	
	public byte[] decryptBytes(byte[] arrB)throws BadPaddingException,IllegalBlockSizeException{
		return decryptCipher.doFinal(arrB);
	}

}
