/*
 * Receives the verification-code check result for codes 200 and 202.
 */
package com.hz.amk.login.impl;

import com.hz.amk.common.base.BaseModel;

public interface RegisterCodeView {
    void onGetCheckCode(BaseModel model);
}
