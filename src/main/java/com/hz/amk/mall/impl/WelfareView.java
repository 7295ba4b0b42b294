/*
 * Callbacks for a screen covering load failure, the loading indicator, oil price data and activity
 * data.
 */
package com.hz.amk.mall.impl;

import com.hz.amk.find.model.FindModel;
import com.hz.amk.find.model.OilPriceModel;

public interface WelfareView {

    void onNetLoadingFail();

    void onGetDataLoading(boolean isShow);

    void onGetOilPriceData(OilPriceModel data);

    void onGetActivitiesData(FindModel data);

}
