/*
 * Callbacks that receive the personal info model and the base result of updating it.
 */
package com.hz.amk.mine.impl;

import com.hz.amk.common.base.BaseModel;
import com.hz.amk.mine.model.MineInfoModel;

public interface MineInfoView {
    void onGetMineInfo(MineInfoModel model);

    void onGetUpdateMineInfo(BaseModel model);
}
