/*
 * Computes the MD5 digest of a string's bytes in the platform default charset and returns it as 32
 * hex characters. md5 gives lowercase and returns an empty string if the algorithm is unavailable.
 * md5Upper gives uppercase and returns null on any exception.
 */
package com.dalsaza.whds.common.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
	private static final String TAG = Md5Util.class.getSimpleName();

	public static String md5(String strSource) {
		String strResponse = "";
		try {
			MessageDigest md = MessageDigest.getInstance("md5");
			// Only NoSuchAlgorithmException is caught, so a null strSource throws out of this
			// method.
			byte[] digest = md.digest(strSource.getBytes());
			StringBuilder sbd = new StringBuilder();
			for (byte b : digest) {
				// The mask turns a signed byte into 0 to 255, so -1 becomes "ff". Single digits
				// such as 0x0a give "a" and are padded to "0a" below.
				String strdigest = Integer.toHexString(b & 0xff);
				if (strdigest.length() == 1) {
					sbd.append("0");
				}
				sbd.append(strdigest);
			}
			strResponse = sbd.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return strResponse;
	}

	public static String md5Upper(String decript) {
		try {
			char digit[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
			byte srcbuf[] = decript.getBytes();
			MessageDigest mdObj = MessageDigest.getInstance("MD5");
			mdObj.update(srcbuf);
			byte stmpbuf[] = mdObj.digest();
			int kl = stmpbuf.length;
			char ktmpstr[] = new char[2 * kl];
			int k = 0;
			for (int l = 0; l < kl; l++) {
				byte btmp = stmpbuf[l];
				// The byte is sign-extended to an int before the shift. The 0xf mask then keeps
				// only the high nibble, so -1 gives 15, which is 'F'.
				ktmpstr[k++] = digit[btmp >>> 4 & 0xf];
				ktmpstr[k++] = digit[btmp & 0xf];
			}
			return new String(ktmpstr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}
}
