/*
 * Callback that receives the oil prices fetched for a province.
 */
package com.hz.amk.find.impl;

import com.hz.amk.find.model.OilPriceModel;

public interface ToDayOilPriceView {
    void onGetOilPriceData(OilPriceModel model);
}
