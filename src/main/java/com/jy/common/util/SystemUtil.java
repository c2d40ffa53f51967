/*
 * Finds an IPv4-looking address for this host. On Linux or Windows it runs ifconfig or ipconfig
 * and returns the first dotted quad in the output; otherwise, or if nothing matches, it falls back
 * to InetAddress.getLocalHost and returns null if that text does not match either.
 */
package com.jy.common.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SystemUtil {

	public final static String getSystemIP() throws Exception{
		// Lower-casing lets names such as Linux or Windows 10 match.
		String os = System.getProperty("os.name").toLowerCase();
		Process proc = null;
		if(os.contains("linux")){
			ProcessBuilder pb = new ProcessBuilder("/sbin/ifconfig");
			proc = pb.start();
		}else if(os.contains("windows")){
			ProcessBuilder pb = new ProcessBuilder("ipconfig");
			proc = pb.start();
		}
		Pattern p = Pattern.compile("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}");
        Matcher m = null;
		if(proc != null){
            try ( BufferedReader b = new BufferedReader(new InputStreamReader(proc.getInputStream())) ){
                String s = b.readLine();
				while(s!=null){
					m = p.matcher(s);
					// The first matching line wins, whatever interface or field it belongs to.
					if(m.find()){
						return m.group();
					}
					s = b.readLine();
				}
			} finally {
				// destroy ends the child process even when the loop returns early.
				proc.destroy();
			}
		}

		m = p.matcher(InetAddress.getLocalHost().getHostAddress());
		if(m.find()){
			return m.group();
		}
		return null;
	}
	
	public static void main(String[] args){
		try {
			System.out.println(SystemUtil.getSystemIP());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
