/*
 * Checks that data encrypted with a key made from a long seed decrypts back unchanged, that one
 * seed always yields the same key, and that two seeds yield different keys.
 */
package com.jy.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import org.junit.Test;

public class DESHelperTest {

	@Test
	public void decryptGivesBackWhatEncryptMade() throws Exception {
		byte[] key = DESHelper.getSecretKey(1378954435330L);
		byte[] data = "123456789".getBytes("UTF-8");
		byte[] encrypted = DESHelper.encryptData(data, key);
		// Compares only as many leading bytes as the input has, so the check still works when the
		// ciphertext is longer.
		assertFalse(Arrays.equals(data, Arrays.copyOf(encrypted, data.length)));
		assertArrayEquals(data, DESHelper.decryptData(encrypted, key));
	}

	@Test
	public void sameSeedGivesSameKeyAndOtherSeedAnother() {
		assertArrayEquals(DESHelper.getSecretKey(42L), DESHelper.getSecretKey(42L));
		assertFalse(Arrays.equals(DESHelper.getSecretKey(42L), DESHelper.getSecretKey(43L)));
	}
}
