/*
 * A single callback that hands an order list model to its implementer.
 */
package com.hz.amk.mine.impl;

import com.hz.amk.mine.model.OrderListModel;

public interface OrderListView {
    void onGetOrderListData(OrderListModel model);
}
