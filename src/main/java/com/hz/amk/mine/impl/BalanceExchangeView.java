/*
 * A single callback that receives the base result of a balance exchange.
 */
package com.hz.amk.mine.impl;

import com.hz.amk.common.base.BaseModel;

public interface BalanceExchangeView {
    void onBalanceExchange(BaseModel result);
}
