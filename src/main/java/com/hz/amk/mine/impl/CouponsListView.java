/*
 * A single callback that hands a coupons list model to its implementer.
 */
package com.hz.amk.mine.impl;

import com.hz.amk.mine.model.CouponsListModel;

public interface CouponsListView {
    void onGetCouponsData(CouponsListModel model);
}
