/*
 * Login or register response carrying the session token and the phone number of the account.
 */
package com.hz.amk.login.model;

import com.hz.amk.common.base.BaseModel;

/**
 * Login/register result.
 */
public class LoginModel extends BaseModel {

    private String token;
    private String phone;

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }
}
