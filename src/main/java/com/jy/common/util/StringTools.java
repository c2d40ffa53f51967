package com.jy.common.util;

public class StringTools {

	/**
	 * 检查参数，防止出现NULL
	 * @param param
	 * @return
	 */
	public static final String checkNull(String param){
		return (param!=null)?param:"";
	}
}
