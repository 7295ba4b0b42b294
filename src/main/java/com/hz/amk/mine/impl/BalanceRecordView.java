/*
 * A single callback that hands a balance record model to its implementer.
 */
package com.hz.amk.mine.impl;

import com.hz.amk.mine.model.BalanceRecordModel;

public interface BalanceRecordView {
    void onBalanceRecordData(BalanceRecordModel model);
}
