/*
 * Receives the LoginModel when a login request returns code 200.
 */
package com.hz.amk.login.impl;

import com.hz.amk.login.model.LoginModel;

public interface LoginView {
    void onGetLoginData(LoginModel model);
}
