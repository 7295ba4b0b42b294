/*
 * Picks the backend root URL and the logging switch from a mode read at class load. The static
 * block reads that mode from manifest meta-data and sets LogUtils.IS_DEBUG. getRootUrl then maps
 * the mode to one of three URLs, unless a system property overrides it.
 */
package com.hz.amk.common;

import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.utils.AppUtils;
import com.hz.amk.common.utils.LogUtils;

public class ServiceConfig {
	
	public static final String DEBUG_ROOT_URL = "http://192.168.1.167:8082";
    public static final String TEST_ROOT_URL = "http://203.0.113.10:8082";
    public static final String RELEASE_ROOT_URL = "https://www.service.example";
    
    /**
     * Starts as DEBUG, then the static block below overwrites it, because that block runs after
     * this field initializer.
     */
    public static Mode SERVICE_MODE = Mode.DEBUG;
    public static boolean RELEASE_DEBUG = false;
    
    public static String getRootUrl() {
        // A server on this machine, when the amk.server.url setting names one
        String localUrl = System.getProperty("amk.server.url");
        if (localUrl != null) {
            return localUrl;
        }
    	String rootUrl = DEBUG_ROOT_URL;
        switch (SERVICE_MODE) {
            case DEBUG:
                rootUrl = DEBUG_ROOT_URL;
                break;
            case TEST:
                rootUrl = TEST_ROOT_URL;
                break;
            case RELEASE:
                rootUrl = RELEASE_ROOT_URL;
                break;
        }
        return rootUrl;
    }
    
    static {
    	// The server mode is read from the "server_mode" manifest meta-data entry
    	String mode = AppUtils.getMetaValue(BaseApplication.getInstance(), "server_mode");
    	// The meta-data value must exactly match a constant name such as RELEASE, or valueOf
    	// throws and class loading fails.
    	SERVICE_MODE = Mode.valueOf(mode);
        if (RELEASE_DEBUG) {
            LogUtils.IS_DEBUG = true;
        }else{
            LogUtils.IS_DEBUG = SERVICE_MODE != Mode.RELEASE;
        }
    }
    
    public enum Mode {
        DEBUG,
        TEST,
        RELEASE
    }

}
