/*
 * Contract for handlers that map a command string and a P payload to an R result, with an
 * annotation that tags handler types by parser id and name.
 */
package com.jy.common.action;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface Action<P,R> {
	 public R execute(String command, P data);
	 
	 /**
	  * Runtime retention on types lets reflection read parserId and parserName from an
	  * implementing class.
	  */
	 @Target(value={ElementType.TYPE})
	 @Retention(value=RetentionPolicy.RUNTIME)
	 public @interface ParserAnn{
		 public int parserId();
		 public String parserName();
	 }
	 
	 public ParserAnn getParserName();
}
