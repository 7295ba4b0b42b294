/*
 * A single callback that hands an oil plan model to its implementer.
 */
package com.hz.amk.mine.impl;

import com.hz.amk.mine.model.OilPlanModel;

public interface OilPlanView {
    void onOilPlanData(OilPlanModel model);
}
