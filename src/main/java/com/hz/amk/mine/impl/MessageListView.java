/*
 * Callbacks that receive a message list and the base result of a message update.
 */
package com.hz.amk.mine.impl;

import com.hz.amk.common.base.BaseModel;
import com.hz.amk.mine.model.MessageListModel;

public interface MessageListView {
    void onGetMessageData(MessageListModel model);

    void onGetUpdateMessage(BaseModel model);
}
