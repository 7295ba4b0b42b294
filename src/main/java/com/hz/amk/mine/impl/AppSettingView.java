/*
 * A single callback that hands an AppSettingModel to its implementer.
 */
package com.hz.amk.mine.impl;

import com.hz.amk.mine.model.AppSettingModel;

public interface AppSettingView {
    void onGetAppVersion(AppSettingModel model);
}
