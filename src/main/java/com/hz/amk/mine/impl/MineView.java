/*
 * Callbacks for the mine screen: its data, a new picture string, a network failure and a loading
 * toggle.
 */
package com.hz.amk.mine.impl;

import com.hz.amk.mine.model.MineModel;

public interface MineView {
    void onGetMineData(MineModel model);

    void onUpdateMyPic(String pic);

    void onNetLoadingFail();

    void onGetDataLoading(boolean isShow);

}
