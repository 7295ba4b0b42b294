/*
 * Callbacks that hand over the personal bill model and toggle a loading indicator.
 */
package com.hz.amk.mine.impl;

import com.hz.amk.mine.model.MineBillModel;

public interface MineBillView {
    void getBill(MineBillModel model);//获取个人账单

    void onGetDataLoading(boolean isShow);

}
