/*
 * Converts byte arrays to lowercase hex text.
 */
package com.jy.common.util;

public final class Translate {

	private static final char[] HEX = "0123456789abcdef".toCharArray();

	/**
	 * 字节数组转为十六进制字符串，每个字节两位
	 * @param bytes
	 * @return
	 */
	public static String bytes2Hex(byte[] bytes) {
		StringBuilder builder = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			// Masking after the shift drops sign extension, so byte -1 gives "ff" and never a
			// negative index.
			builder.append(HEX[(b >> 4) & 0x0f]).append(HEX[b & 0x0f]);
		}
		return builder.toString();
	}
}
