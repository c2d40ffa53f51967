/*
 * Sends a form-encoded HTTP POST and returns the response body. postSendByKayPair builds the body
 * from the Properties, writes it over an HttpURLConnection, and reads the reply only when the
 * status is 200; other statuses are logged and yield null. Each I/O step is wrapped so a failure
 * logs a short message through the caller's logger and is then rethrown unchanged.
 */
package com.jy.common.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Properties;

import org.slf4j.Logger;

public class HttpSender {

	/**
	 * 通过post的方式发送到指定的URL
	 * @param urlString url字符串
	 * @param properties 
	 * @return 返回的 String
	 * @throws Exception
	 */
	public static String postSendByKayPair(Logger logger, String urlString, Properties properties) throws Exception {

		// Each key and value is URL-encoded as UTF-8 and joined as key=value&, in propertyNames
		// order; e.g. a=1 and b=x y give a=1&b=x+y& before the trim below.
		Enumeration en = properties.propertyNames();
		StringBuilder builder = new StringBuilder();
		String key = null;
		while (en.hasMoreElements()) {
			key = (String) en.nextElement();
			builder.append(URLEncoder.encode(key, "UTF-8")).append("=").append(URLEncoder.encode(String.valueOf(properties.get(key)), "UTF-8")).append("&");
		}
		// Removes the trailing &; an empty Properties leaves the body empty and nothing is
		// deleted.
		if (builder.length() > 0) {
			builder.deleteCharAt(builder.length()-1);
		}

		URL url = null;
		try {
			url = new URL(urlString);
		} catch (MalformedURLException e) {
			logger.error("New url has an exception.");
			throw e;
		}
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) url.openConnection();
		} catch (IOException e) {
			logger.error("URL opens connection has an exception.");
			throw e;
		}
		try {
			conn.setRequestMethod("POST");
		} catch (ProtocolException e) {
			logger.error("Connection set request method has an exception.");
			throw e;
		}

		conn.setRequestProperty("Content-Type",
				"application/x-www-form-urlencoded");
		conn.setRequestProperty("Connection", "Keep-Alive"); 
		conn.setUseCaches(false);  
		conn.setDoOutput(true);
		// Character count equals byte count here because URLEncoder output is plain ASCII.
		conn.setRequestProperty("Content-Length", String.valueOf(builder.length()));

		OutputStreamWriter writer = null;
		try {
			writer = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
		} catch (IOException e) {
			logger.error("Connection get output stream has an exception.");
			throw e;
		}
		try {
			writer.write(builder.toString());
			writer.flush();
		} catch (IOException e) {
			logger.error("Output stream write has an exception.");
			throw e;
		} finally {
			// close runs even after a failed write, and the write exception is still rethrown.
			writer.close();
		}		

		int responseCode = 0;
		try {
			responseCode = conn.getResponseCode();
		} catch (IOException e) {
			logger.error("Conn get response code has an exception.");
			throw e;
		}
		// Only 200 OK is read; any other code, including other 2xx codes, falls through to the log
		// line and null.
		if(responseCode == HttpURLConnection.HTTP_OK) {			
			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "utf-8"));
			} catch (IOException e) {
				logger.error("New input stream has an exception.");
				throw e;
			}	
			builder = new StringBuilder();
			String str = null;
			try {
				while ( (str = reader.readLine()) != null) {
					// Each line gets a trailing \n, so a non-empty body ends with a newline
					// whatever the server sent.
					builder.append(str).append("\n");
				}
			} catch (IOException e) {
				logger.error("input stream read line has an exception.");
				throw e;
			}finally{
				if(reader!=null){					
					try {
						reader.close();
					} catch (IOException e) {
						logger.error("input stream close has an exception.",e);
					}
				}
			}
			return builder.toString();
		}
		logger.info("Failure status : {}",String.valueOf(responseCode));
		return null;
	}

}
