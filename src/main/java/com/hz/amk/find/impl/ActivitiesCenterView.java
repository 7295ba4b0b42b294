/*
 * Callback through which a presenter hands a fetched page of activities to the screen.
 */
package com.hz.amk.find.impl;

import com.hz.amk.find.model.ActivitiesCenterModel;

public interface ActivitiesCenterView {
    void onGetActivitiesData(ActivitiesCenterModel model);
}
