/*
 * Callbacks that receive an image upload result model and the base result of submitting a
 * suggestion.
 */
package com.hz.amk.mine.impl;

import com.hz.amk.common.base.BaseModel;
import com.hz.amk.mine.model.SuggestModel;

public interface SuggestView {
    void onUploadImgData(SuggestModel model);

    void onSuggestData(BaseModel model);
}
