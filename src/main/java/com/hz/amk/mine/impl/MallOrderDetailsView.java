/*
 * Callbacks for mall order details: one for the data model, one for a network failure signal and
 * one for a loading-indicator toggle.
 */
package com.hz.amk.mine.impl;

import com.hz.amk.mall.model.MallOrderCheckStandModel;

public interface MallOrderDetailsView {
    void onMallOrderDetailsData(MallOrderCheckStandModel model);

    void onNetLoadingFail();

    void onGetDataLoading(boolean isShow);
}
