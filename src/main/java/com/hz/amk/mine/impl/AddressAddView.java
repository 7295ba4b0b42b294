/*
 * Callbacks that receive the plain result model of an address add, modify or delete request.
 */
package com.hz.amk.mine.impl;

import com.hz.amk.common.base.BaseModel;

public interface AddressAddView {

    void onGetAddressAdd(BaseModel model);

    void onGetAddressModify(BaseModel model);

    void onGetAddressDelete(BaseModel model);
}
