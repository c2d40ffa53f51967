/*
 * Computes MD5 digests and returns them as hex text via Translate.bytes2Hex. One MessageDigest is
 * created once and cloned per call, so each call hashes on its own instance rather than sharing
 * digest state.
 */
package com.jy.common.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5 {
	private static MessageDigest MD = null;

	static {
		try {
			MD = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
	}

	public static String createMD532(String record) {
		// getBytes() uses the platform default charset, so the same text can hash differently
		// under another default.
		return createMD532(record.getBytes());
	}

	public static String createMD532(byte[] recordBytes) {
		MessageDigest clone;
		try {
			clone = (MessageDigest) MD.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			// Returns null when the digest cannot be cloned.
			return null;
		}
		clone.update(recordBytes);
		return Translate.bytes2Hex(clone.digest());
	}

	public static void main(String[] args) {

		System.out.println(MD5.createMD532("10000ACcFjonLtdbVrYpISppf"));
		System.out.println(MD5
				.createMD532("02668FE52C281E1AD82CBF1902BCDEA21324932342710MB61406FG4G564GFDGDF55W"));

		// Concatenates a prefix, a JSON body and a trailing string, then prints the text and its
		// digest.
		String buffer = "SHMB_100{\"orderID\":\"162445-1365404814194-5800\",\"amount\":\"200\",\"userID\":\"162445\",\"gameID\":\"SHMB_100_ETC_2\",\"serverID\":\"serverID\",\"chargeID\":\"\",\"payWay\":\"\",\"callbackInfo\":\"callbackInfo\",\"status\":\"SUCCESS\"}"+"enYaNlUhnZAE83ujLKSG";
		System.out.println(buffer);
		System.out.println(MD5.createMD532(buffer));
	}

}
