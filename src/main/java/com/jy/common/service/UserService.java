/*
 * Looks up the secret key string stored for a numeric user id.
 */
package com.jy.common.service;

public interface UserService {

	public String getUserSecretKeyByID(long userID);
}
