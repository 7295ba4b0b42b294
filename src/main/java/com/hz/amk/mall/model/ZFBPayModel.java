/*
 * Holds bodyStr, the Alipay order string that the checkout view receives on code 200.
 */
package com.hz.amk.mall.model;

import com.hz.amk.common.base.BaseModel;

/**
 * 支付宝 order string.
 */
public class ZFBPayModel extends BaseModel {

    private String bodyStr;

    public String getBodyStr() {
        return bodyStr;
    }
}
