/*
 * Extends Spring's placeholder configurer so the merged properties it resolves are also copied
 * into a static Properties table, readable anywhere through getContextProperty. The table also
 * holds this host's address under LOCAL_ADDRESS, taken from SystemUtil.
 */
package com.jy.common.spring;

import com.jy.common.util.SystemUtil;

import java.util.Properties;
import java.util.Set;

import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;

public class CustomizedPropertyConfigurer extends PropertyPlaceholderConfigurer{

    /**
     * Static and shared by all instances: empty until processProperties runs, and a later run
     * overwrites keys with the same name.
     */
    private static final Properties CTX_PROPERTIES = new Properties();

    public static final String LOCAL_ADDRESS = "LOCAL_ADDRESS";

    /**
     * overwrite method "processProperties" in PropertyPlaceholderConfigurer
     */
    @Override
    protected void processProperties(ConfigurableListableBeanFactory beanFactoryToProcess,
    		Properties props) throws BeansException {    	
        super.processProperties(beanFactoryToProcess, props);
        //part 1:load properties
        Set<Object> properKeys = props.keySet();
        if(properKeys != null && !properKeys.isEmpty()){
        	for(Object key : properKeys){
        		 CTX_PROPERTIES.put(key, props.getProperty((String)key));
        	}
        }
        //part 2:load ip address
		try {
			// If getSystemIP throws or returns null (Properties rejects null values), the
			// exception is logged and LOCAL_ADDRESS stays unset.
			CTX_PROPERTIES.put(LOCAL_ADDRESS,SystemUtil.getSystemIP());
		} catch (Exception e) {			
			LoggerFactory.getLogger("ROOT").error("[sYs] SystemUtil getSystemIP has an exception.",e); 
		} 
    }

    /**
     * get value for given properties key
     * @param name
     * @return
     */
    public static String getContextProperty(String name) {
        // Returns null for unknown keys or before the configurer has run.
        return CTX_PROPERTIES.getProperty(name);
    }

}
