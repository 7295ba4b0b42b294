/*
 * Receives the BaseModel from a successful set-login-password request.
 */
package com.hz.amk.login.impl;

import com.hz.amk.common.base.BaseModel;

public interface ForgetPwdView {
    void onGetForgetPwd(BaseModel model);
}
