package com.hz.amk.common;

import com.hz.amk.common.base.BaseApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Web page addresses on the server and the parameters every request carries.
 */
public class UrlConfig {

    private static final String WEB_URL = ServiceConfig.getRootUrl() + "/hykweb/h5/";

    /** 用户协议 */
    public static final String REGISTER_AGREEMENT = WEB_URL + "agreement.html";
    /** 隐私政策 */
    public static final String REGISTER_YSZC = WEB_URL + "privacy.html";
    /** 单条公告, the notice id is appended */
    public static final String NOTICE_ID = WEB_URL + "notice.html?id=";
    /** 公告列表 */
    public static final String NOTICELIST = WEB_URL + "noticelist.html";
    /** 新手专享 */
    public static final String NEWNOVICE = WEB_URL + "newnovice.html";
    /** 加油计划 */
    public static final String ADD_OIL_PLAN = WEB_URL + "oilplan.html";
    /** 物流信息, the caller appends "?id=..&orderno=..&type=..&typeStr=.." */
    public static final String COURIER_INFO = WEB_URL + "courier.html";
    /** 安装包目录: APK_CHANNEL + channelName + ".apk" */
    public static final String APK_CHANNEL = ServiceConfig.getRootUrl() + "/hykweb/apk/";

    /**
     * Whether the first-run agreement dialog is showing.
     */
    public static boolean isDescriptionShow = false;

    /**
     * Which WeChat payment is in progress, for the WeChat pay result screen.
     */
    public static Mode wxPayType;

    /**
     * A new map with the parameters every request carries: AppVersion and platform.
     */
    public static Map<String, String> getCommonMap() {
        Map<String, String> map = new HashMap<>();
        map.put("AppVersion", BaseApplication.getInstance().appVersion);
        map.put("platform", "android");
        return map;
    }

    public enum Mode {
        MallWxPay,
        CallRecharge,
        RechargePacket1,
        RechargePacket2
    }
}
