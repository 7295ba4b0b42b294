package com.hz.amk.mall.impl;

import com.hz.amk.mall.model.MallBannerModel;
import com.hz.amk.mall.model.MallGvLabelModel;
import com.hz.amk.mall.model.MallGvModel;
import com.hz.amk.mall.model.MallTypeModel;

public interface MallView {
    void onMallTypeData(MallTypeModel data);

    void onMallBannerData(MallBannerModel data);

    void onMallLabelData(MallGvLabelModel data);

    /**
     * labelName is passed along with the goods so the caller knows which label they belong to.
     */
    void onMallLabelChildData(MallGvModel data, String labelName);
}
