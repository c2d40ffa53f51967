/*
 * Creates 8-byte DES keys and encrypts or decrypts byte arrays with them through the JCE. Keys
 * come from SecureRandom or from a seeded Random, and decryptData reverses encryptData only when
 * given the same key.
 */
package com.jy.common.util;

import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * DES加密算法
 */
public class DESHelper {
	
	/**获取随机密钥*/
	public static byte[] getSecretKey(){
		byte[] secretKey = new byte[8];
		new SecureRandom().nextBytes(secretKey);
		return secretKey;
	}
	
	/**获得密钥*/
	public static byte[] getSecretKey(long seed){		
		// A given seed always yields the same key; nextInt(0xff) gives 0 to 254, cast to a signed
		// byte.
		byte[] secretKey = new byte[8];
		Random r = new Random(seed);
		for(int i=0 ; i<8 ; i++){
			secretKey[i] = (byte)r.nextInt(0xff);
		}
		
		return secretKey;
	}


	/**
	 * DES算法，加密
	 */
	 public static byte[] encryptData(byte[] data,byte[] key) throws Exception  {
		  
		  SecretKey deskey = new SecretKeySpec(key, "DES");
		  // Plain DES uses the provider's default mode and padding, so encrypt and decrypt must
		  // run with the same provider setup.
		  Cipher cipher = Cipher.getInstance("DES");
		  cipher.init(Cipher.ENCRYPT_MODE, deskey);
		  return cipher.doFinal(data);
	 }

	 /**
	  * DES算法，解密
	  */
	 public static byte[] decryptData(byte[] data,byte[] key) throws Exception  {	  
		  SecretKey deskey = new SecretKeySpec(key, "DES");
		  Cipher cipher = Cipher.getInstance("DES");
		  cipher.init(Cipher.DECRYPT_MODE, deskey);	  
		  return cipher.doFinal(data);
	 }
	 
	  /**
	   * Round-trip demo: encrypts a sample with a seed-derived key, prints raw and Base64
	   * ciphertext, then the decrypted text; exceptions are ignored.
	   */
	  public static void main(String[] args){
		  try{
			 byte[] key = getSecretKey(1378954435330L);
			 byte[] bb = encryptData("123456789".getBytes(),key);				
			 System.out.println("encryptData:"+new String(bb));
			 System.out.println("Base64 : "+Base64.encodeBase64String(bb));
			 bb = decryptData(bb, key);
			 System.out.println("decryptData:"+new String(bb));
		  }catch (Exception e) {}
	  }
}
