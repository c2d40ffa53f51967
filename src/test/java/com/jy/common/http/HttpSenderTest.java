/*
 * Runs a loopback HTTP server around each test. It records the request method and body in received
 * and answers "ok\nsecond", with status 404 for /missing and 200 otherwise. The tests check that
 * postSendByKayPair sends the properties as a URL-encoded POST form, returns the reply text on 200
 * and returns null on any other status.
 */
package com.jy.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.slf4j.LoggerFactory;

public class HttpSenderTest {

	private HttpServer server;

	/**
	 * Written on the server's handler thread and read by the test after the send returns.
	 */
	private String received;

	private String url;

	@Before
	public void startServer() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try (InputStream in = exchange.getRequestBody()) {
				int b;
				while ((b = in.read()) != -1) {
					body.write(b);
				}
			}
			received = exchange.getRequestMethod() + " " + body.toString("UTF-8");
			byte[] reply = "ok\nsecond".getBytes("UTF-8");
			// The length is given up front, so the reply goes out with a fixed Content-Length.
			exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, reply.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply);
			}
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void postsFormBodyAndReturnsReplyOn200() throws Exception {
		Properties properties = new Properties();
		properties.setProperty("userID", "10001");
		properties.setProperty("amount", "200");
		// The value holds &, =, + and a space, so the encoding of reserved characters is checked.
		properties.setProperty("note", "a&b=c+d e");
		String reply = HttpSender.postSendByKayPair(LoggerFactory.getLogger(getClass()), url + "/pay", properties);
		// The expected value ends in a newline the server never sent, which means the reply is
		// read line by line and each line is rejoined with \n.
		assertEquals("ok\nsecond\n", reply);
		assertEquals("POST", received.substring(0, 4));
		Properties form = new Properties();
		// Skips "POST ". Each pair is split at its first = only and then decoded, so field order
		// does not affect the comparison.
		for (String pair : received.substring(5).split("&")) {
			String[] keyValue = pair.split("=", 2);
			form.setProperty(URLDecoder.decode(keyValue[0], "UTF-8"), URLDecoder.decode(keyValue[1], "UTF-8"));
		}
		assertEquals(properties, form);
	}

	@Test
	public void otherStatusGivesNull() throws Exception {
		assertNull(HttpSender.postSendByKayPair(LoggerFactory.getLogger(getClass()), url + "/missing", new Properties()));
		// An empty Properties still produces a POST, with an empty body.
		assertEquals("POST ", received);
	}
}
