/*
 * Scratch entry point printing the results of small checks: HashMap.remove, array indexing, an MD5
 * digest, a loop bound and the current minute.
 */
package com.jy.common.util;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class Main {

    public static void main(String[] args) throws IOException {
        System.out.println("Hello world !");
        Map<String, String> a = new HashMap<>();
        a.put("aaa","111");
        // Prints null since bbb was never added; the next line prints 111 and empties the map.
        System.out.println(a.remove("bbb"));
        System.out.println(a.remove("aaa"));
        String[] bs = new String[]{"1","2"};
        // i runs from 1 to 2, so bs[i-1] prints 1 then 2.
        for(int i=1 ;i<3 ;++i) {
            System.out.println(bs[i-1]);
        }
        // The digest input is a fixed prefix followed by a JSON text and a closing brace.
        System.out.println(MD5.createMD532("EvIDx5oaVb" +
                "{\"payModels\":[\"RAYPAY\"],\"extraPara\":{\"callbackInfo\":\"8\",\"chargeID\":\"\",\"gameID\":\"SHMB_100_TAB_5\",\"orderID\":\"478928-1389253490355-2605\",\"payUrl\":\"http://203.0.113.10:9080/common/GFOrder.callback\",\"productIntro\":\"buy 10000 gold\",\"serverID\":\"0\"},\"amount\":200,\"headerRequest\":{\"action\":\"BILLING_SWITCH_PAY_MODEL\",\"appID\":\"1005\",\"width\":\"480\",\"cid\":\"57859\",\"deviceCode\":\"{\\\"cpuSerial\\\":\\\"31348179c66800ec\\\",\\\"btMac\\\":\\\"BC:B1:F3:2E:78:87\\\",\\\"wifiMac\\\":\\\"78:D6:F0:ED:EC:4E\\\",\\\"imei\\\":\\\"357194043382761\\\"}\",\"height\":\"800\",\"imei\":[\"357194043382761\"],\"imsi\":[\"460026265245621\"],\"userID\":\"478928\",\"userAgent\":\"samsung_google_Nexus S\",\"lac\":\"6263\",\"mcc\":\"460\",\"mnc\":\"02\",\"osVersionName\":\"android4.0.4\",\"projectID\":\"MB_GFRU_RAYPAY\",\"ticket\":\"mMGMB5ZyWo\",\"smsCenterNum\":\"+8613800558501\",\"romSize\":423084,\"sdcardSize\":12400976,\"ramSize\":342896,\"protoVersion\":67584,\"isWifi\":false,\"isSystemApp\":false,\"appVersion\":30018}" +
                "}"));
        // Starts at 0 and stops once i reaches -1, so it prints 0 exactly once.
        for(int i=0 ;i>=0;i--) {
            System.out.println(i);
        }

        Calendar now = Calendar.getInstance();
        // Prints the minute of the current hour, 0 to 59, in the default time zone.
        System.out.println(now.get(Calendar.MINUTE));
    }

    /**
     * Concatenates a prefix, a JSON body and a suffix and hashes them; the digest is not kept.
     */
    private static void process() throws NoSuchAlgorithmException {
        String buffer = "SHMB_100" +
                "{\"orderID\":\"878053-1382354752700-0454\",\"amount\":\"200\",\"userID\":\"878053\",\"gameID\":\"SHMB_100_ETC_3\",\"serverID\":\"0\"," +
                "\"chargeID\":\"\",\"payWay\":\"MOPO\",\"callbackInfo\":\"1\",\"status\":\"SUCCESS\",\"mtDate\":\"20131021192851\"," +
                "\"moDate\":\"20131021192540\"}" +
                "enYaNlUhnZAE83ujLKSG";
        MD5.createMD532(buffer);
    }
}
