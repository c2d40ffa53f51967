/*
 * Checks that createMD532 gives the standard MD5 digest of "abc" as 32 lowercase hex digits.
 */
package com.jy.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MD5Test {

	@Test
	public void md5OfKnownStringIs32LowerHexDigits() {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.createMD532("abc"));
	}
}
