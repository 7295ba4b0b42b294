/*
 * Receives the code-based registration result for codes 200, 401 or 403.
 */
package com.hz.amk.login.impl;

import com.hz.amk.login.model.LoginModel;

public interface RegisterView {
    void onGetRegister(LoginModel model);
}
