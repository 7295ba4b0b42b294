package com.hz.amk.home.model;

import com.hz.amk.common.base.BaseModel;

import java.util.List;

/**
 * 加油计划: the monthly top-ups of a package.
 */
public class DialogOilPlanTime extends BaseModel {

    private List<OilPlanTime> hykOrder;

    public List<OilPlanTime> getHykOrder() {
        return hykOrder;
    }

    /** One month: its date and amount. */
    public static class OilPlanTime {
        private String timeStr;
        private double money;

        public String getTimeStr() {
            return timeStr;
        }

        public double getMoney() {
            return money;
        }
    }
}
