/*
 * Loads example-context.xml and checks that user.service.url reached the userService factory bean
 * as its resolved service URL. It also checks that the value stays readable through the static
 * getContextProperty, and that LOCAL_ADDRESS equals SystemUtil.getSystemIP.
 */
package com.jy.common.spring;

import static org.junit.Assert.assertEquals;

import com.jy.common.hessian.SelfHessianProxyFactoryBean;
import com.jy.common.util.SystemUtil;

import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class CustomizedPropertyConfigurerTest {

	@Test
	public void resolvesPlaceholdersAndKeepsPropertiesAndLocalAddress() throws Exception {
		try (ClassPathXmlApplicationContext ctx = new ClassPathXmlApplicationContext("com/jy/example/example-context.xml")) {
			String url = "http://127.0.0.1:18080/UserService";
			// The & prefix makes Spring return the factory bean itself, not the UserService proxy
			// it produces.
			assertEquals(url, ctx.getBean("&userService", SelfHessianProxyFactoryBean.class).getServiceUrl());
			assertEquals(url, CustomizedPropertyConfigurer.getContextProperty("user.service.url"));
			assertEquals(SystemUtil.getSystemIP(), CustomizedPropertyConfigurer.getContextProperty(CustomizedPropertyConfigurer.LOCAL_ADDRESS));
		}
	}
}
