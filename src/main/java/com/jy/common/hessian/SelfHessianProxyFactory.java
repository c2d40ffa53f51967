/*
 * Subclasses Hessian's client proxy factory; both timeout overrides forward unchanged to the
 * parent setters.
 */
package com.jy.common.hessian;

import com.caucho.hessian.client.HessianProxyFactory;

public class SelfHessianProxyFactory extends HessianProxyFactory{

	@Override
	public void setConnectTimeout(long timeout){
		super.setConnectTimeout(timeout);
	}
	
	@Override
	public void setReadTimeout(long timeout) {
		super.setReadTimeout(timeout);
	}
}
