package com.jy.example;

import com.jy.common.service.UserService;
import com.jy.common.spring.CustomizedPropertyConfigurer;
import com.jy.common.util.IDCreator;
import com.jy.stubs.UserServiceStandIn;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * 示例：启动用户服务替身，加载Spring配置，按命令行的用户ID取密钥，再取几个ID
 */
public class ExampleMain {

	public static void main(String[] args) throws Exception {
		UserServiceStandIn standIn = new UserServiceStandIn();
		standIn.start();
		try (ClassPathXmlApplicationContext ctx = new ClassPathXmlApplicationContext("com/jy/example/example-context.xml")) {
			System.out.println("user.service.url : " + CustomizedPropertyConfigurer.getContextProperty("user.service.url"));
			System.out.println("LOCAL_ADDRESS : " + CustomizedPropertyConfigurer.getContextProperty(CustomizedPropertyConfigurer.LOCAL_ADDRESS));
			UserService userService = ctx.getBean(UserService.class);
			for (String id : args) {
				// Each argument must be a decimal long, so "42" works, while "abc" throws
				// NumberFormatException, which ends the loop.
				System.out.println("key of user " + id + " : " + userService.getUserSecretKeyByID(Long.parseLong(id)));
			}
			IDCreator idCreator = ctx.getBean(IDCreator.class);
			for (int i = 0; i < 6; i++) {
				System.out.println("order ID : " + idCreator.getID("order") + ", user ID : " + idCreator.getID("user"));
			}
		} finally {
			// Runs after the context has closed, and also when loading it failed.
			standIn.stop();
		}
	}
}
