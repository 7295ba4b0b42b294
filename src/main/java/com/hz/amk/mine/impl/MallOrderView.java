/*
 * A single callback that hands a mall order list model to its implementer.
 */
package com.hz.amk.mine.impl;

import com.hz.amk.mine.model.MallOrderListModel;

public interface MallOrderView {
    void onGetMallOrderData(MallOrderListModel model);
}
