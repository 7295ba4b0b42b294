/*
 * Holds the WeChat Pay parameters returned for a mall order, which MallCheckStandPresenter passes
 * to the view on code 200 or 201. The nested data supplies the PayReq fields, while packageStr
 * sits at the top level beside it.
 */
package com.hz.amk.mall.model;

import com.hz.amk.common.base.BaseModel;

/**
 * 微信支付 parameters.
 */
public class WXPayModel extends BaseModel {

    private WXPayData data;
    /**
     * Lives outside data, so code building a PayReq must read it from this object, not from
     * WXPayData.
     */
    private String packageStr;

    public WXPayData getData() {
        return data;
    }

    public String getPackageStr() {
        return packageStr;
    }

    /** Fields of the WeChat PayReq. */
    public static class WXPayData {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * All six values, this one included, are strings.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
