/*
 * A single callback that receives a list of mall goods.
 */
package com.hz.amk.mall.impl;

import com.hz.amk.home.model.HomeMallModel;

public interface MallTypeListView {

    void onMallTypeData(HomeMallModel data);
}
