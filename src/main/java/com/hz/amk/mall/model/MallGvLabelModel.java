/*
 * Holds a reply whose data is a list of label key/value pairs. MallPresenter passes it to the
 * view, and a label's keystr and valuestr match the two arguments of getMallLabelChildData.
 */
package com.hz.amk.mall.model;

import com.hz.amk.common.base.BaseModel;

import java.util.List;

/**
 * 商城 labels.
 */
public class MallGvLabelModel extends BaseModel {

    /**
     * Has no initializer and no setter, so it stays null unless the reply fills it.
     */
    private List<MallGvLabel> data;

    public List<MallGvLabel> getData() {
        return data;
    }

    /** One label. */
    public static class MallGvLabel {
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
