/*
 * Callbacks a view implements to receive an oil-card add result and mine data.
 */
package com.hz.amk.mine.impl;

import com.hz.amk.common.base.BaseModel;
import com.hz.amk.mine.model.MineModel;

public interface AddOilCardView {

    void onGetAddOilCard(BaseModel v);

    void onGetMineData(MineModel model);
}
