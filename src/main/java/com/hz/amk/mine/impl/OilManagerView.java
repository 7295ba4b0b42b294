/*
 * Callbacks that receive oil data as a MineModel and signal an oil card deletion.
 */
package com.hz.amk.mine.impl;

import com.hz.amk.mine.model.MineModel;

public interface OilManagerView {
    void onGetOilData(MineModel model);

    void onDeleteOilCard();
}
