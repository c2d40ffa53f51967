/*
 * Spring Hessian proxy bean that swaps in its own factory with fixed timeouts before the parent
 * builds the proxy.
 */
package com.jy.common.hessian;

import org.springframework.remoting.caucho.HessianProxyFactoryBean;

public class SelfHessianProxyFactoryBean extends HessianProxyFactoryBean
{

	private SelfHessianProxyFactory selfHessianProxyFactory = new SelfHessianProxyFactory();
	
	@Override
	public void afterPropertiesSet() {
		// Timeouts are in milliseconds: 15 s to connect, 5 s to read.
		this.selfHessianProxyFactory.setConnectTimeout(15000);
		this.selfHessianProxyFactory.setReadTimeout(5000);
		// Must come before super.afterPropertiesSet, which creates the proxy from the factory set
		// here.
		setProxyFactory(selfHessianProxyFactory);
		super.afterPropertiesSet();
	}
}
