/*
 * Two callbacks: one receives message center data and the other receives a new-message model.
 */
package com.hz.amk.mine.impl;

import com.hz.amk.mine.model.MessageCenterModel;
import com.hz.amk.mine.model.MessageNewModel;

public interface MessageCenterView {
    void onGetMessageCenterData(MessageCenterModel model);

    void onGetNewMessage(MessageNewModel model);
}
