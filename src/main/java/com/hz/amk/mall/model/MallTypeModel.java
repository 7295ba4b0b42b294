/*
 * Holds the goods-type list that MallPresenter.getOnMallTypeData passes to the view, with each
 * type a keystr/valuestr pair.
 */
package com.hz.amk.mall.model;

import com.hz.amk.common.base.BaseModel;

import java.util.List;

/**
 * 商城 goods types.
 */
public class MallTypeModel extends BaseModel {

    /**
     * Null unless the reply fills it.
     */
    private List<MallType> list;

    public List<MallType> getList() {
        return list;
    }

    /** One type. */
    public static class MallType {
        private String keystr;
        private String valuestr;

        public String getKeystr() {
            return keystr;
        }

        public String getValuestr() {
            return valuestr;
        }
    }
}
