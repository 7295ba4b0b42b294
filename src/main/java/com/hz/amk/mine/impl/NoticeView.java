/*
 * A single callback that hands a notice model to its implementer.
 */
package com.hz.amk.mine.impl;

import com.hz.amk.mine.model.NoticeModel;

public interface NoticeView {
    void onGetNoticeData(NoticeModel model);
}
