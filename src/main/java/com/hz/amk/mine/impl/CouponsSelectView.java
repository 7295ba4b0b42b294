/*
 * Declares the same coupons callback signature as CouponsListView, but as a separate interface
 * type.
 */
package com.hz.amk.mine.impl;

import com.hz.amk.mine.model.CouponsListModel;

public interface CouponsSelectView {
    void onGetCouponsData(CouponsListModel model);
}
