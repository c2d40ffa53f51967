/*
 * Checks only the pattern: four dot-separated groups of one to three digits, not the 0 to 255
 * range.
 */
package com.jy.common.util;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SystemUtilTest {

	@Test
	public void systemIPIsDottedIPv4() throws Exception {
		String ip = SystemUtil.getSystemIP();
		assertTrue(ip, ip.matches("\\d{1,3}(\\.\\d{1,3}){3}"));
	}
}
