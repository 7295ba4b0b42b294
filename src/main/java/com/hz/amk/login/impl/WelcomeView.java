/*
 * Gets either the splash data with its ad, or a failure signal.
 */
package com.hz.amk.login.impl;

import com.hz.amk.login.model.WelcomeModel;

public interface WelcomeView {
    void onSuccessData(WelcomeModel model);

    void onFailData();
}
