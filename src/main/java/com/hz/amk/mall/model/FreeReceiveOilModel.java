/*
 * Response for the free fuel card page: the goods on offer, each an id and a name, and the rules
 * as a list of text lines.
 */
package com.hz.amk.mall.model;

import com.hz.amk.common.base.BaseModel;

import java.util.List;

/**
 * 免费领油卡: goods and rules.
 */
public class FreeReceiveOilModel extends BaseModel {

    private List<FreeReceiveOil> data;
    /**
     * Plain text lines, not HTML.
     */
    private List<String> rule;

    public List<FreeReceiveOil> getData() {
        return data;
    }

    public List<String> getRule() {
        return rule;
    }

    /** One free card goods. */
    public static class FreeReceiveOil {
        private String id;
        private String goodsName;

        public String getId() {
            return id;
        }

        public String getGoodsName() {
            return goodsName;
        }
    }
}
