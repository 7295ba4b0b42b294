/*
 * Receives the phone check result when the server returns 200 or 402.
 */
package com.hz.amk.login.impl;

import com.hz.amk.common.base.BaseModel;

public interface RegisterOrLoginView {
    void onGetCheckPhone(BaseModel model);
}
