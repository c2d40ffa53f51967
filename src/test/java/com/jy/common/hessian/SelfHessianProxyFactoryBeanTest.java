package com.jy.common.hessian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jy.common.service.UserService;
import com.jy.stubs.UserServiceStandIn;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.remoting.RemoteAccessException;
import org.springframework.remoting.caucho.SimpleHessianServiceExporter;

public class SelfHessianProxyFactoryBeanTest {

	@Test
	public void callsUserServiceAsSpringBean() throws Exception {
		UserServiceStandIn standIn = new UserServiceStandIn();
		standIn.start();
		try (ClassPathXmlApplicationContext ctx = new ClassPathXmlApplicationContext("com/jy/example/example-context.xml")) {
			UserService userService = ctx.getBean(UserService.class);
			assertEquals("Xq1pB5rFo2OlV0eN", userService.getUserSecretKeyByID(10001L));
			assertNull(userService.getUserSecretKeyByID(42L));
		} finally {
			standIn.stop();
		}
	}

	@Test(expected = RemoteAccessException.class)
	public void serverAnsweringAfterFiveSecondsFails() throws Exception {
		SimpleHessianServiceExporter exporter = new SimpleHessianServiceExporter();
		exporter.setService(new UserServiceStandIn());
		exporter.setServiceInterface(UserService.class);
		exporter.afterPropertiesSet();
		// Port 0 lets the system pick a free port, which is read back through getAddress to build
		// the service URL.
		HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		slow.createContext("/", exchange -> {
			try {
				// Six seconds is longer than the five-second limit named in the test, so the
				// client is expected to give up before any answer comes.
				Thread.sleep(6000);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			// The exporter still answers after the delay, so the handler finishes normally.
			exporter.handle(exchange);
		});
		slow.start();
		try {
			SelfHessianProxyFactoryBean bean = new SelfHessianProxyFactoryBean();
			bean.setServiceInterface(UserService.class);
			bean.setServiceUrl("http://127.0.0.1:" + slow.getAddress().getPort() + "/UserService");
			bean.afterPropertiesSet();
			((UserService) bean.getObject()).getUserSecretKeyByID(10001L);
		} finally {
			// With a delay of 0, stop does not wait for the exchange that is still sleeping.
			slow.stop(0);
		}
	}
}
