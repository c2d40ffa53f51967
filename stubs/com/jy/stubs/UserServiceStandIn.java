package com.jy.stubs;

import com.jy.common.service.UserService;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.Properties;

import org.springframework.remoting.caucho.SimpleHessianServiceExporter;

/**
 * 替身（stand-in）：代替真实的用户服务，那是另一个程序，这里没有。
 * 在127.0.0.1上以Hessian over HTTP提供UserService，端口取自系统属性user.service.port（默认18080），
 * 用户ID与密钥取自同目录的users.properties，找不到的ID返回null。
 */
public class UserServiceStandIn implements UserService {

	public static final int PORT = Integer.getInteger("user.service.port", 18080);

	private final Properties users = new Properties();

	private HttpServer server;

	public UserServiceStandIn() throws IOException {
		try (InputStream in = UserServiceStandIn.class.getResourceAsStream("users.properties")) {
			users.load(in);
		}
	}

	@Override
	public String getUserSecretKeyByID(long userID) {
		return users.getProperty(String.valueOf(userID));
	}

	public void start() throws IOException {
		SimpleHessianServiceExporter exporter = new SimpleHessianServiceExporter();
		exporter.setService(this);
		exporter.setServiceInterface(UserService.class);
		exporter.afterPropertiesSet();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		server.createContext("/UserService", exporter);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}
}
