/*
 * A single callback that hands an address list model to its implementer.
 */
package com.hz.amk.mine.impl;

import com.hz.amk.mine.model.AddressListModel;

public interface AddressListView {
    void onGetAddressData(AddressListModel addressListModel);
}
