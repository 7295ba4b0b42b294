/*
 * Holds two oil-plan lists, ready and end, each paired with a double total, on top of the base
 * model. Both lists are public fields that the getters and setters also reach, and the totals
 * default to 0.0 when unset.
 */
package com.hz.amk.mine.model;

import com.hz.amk.common.base.BaseModel;

import java.util.List;

public class OilPlanModel extends BaseModel {

    private double readyMoney;
    private double endMoney;
    public List<OilPlanData> endList;
    public List<OilPlanData> readyList;

    public List<OilPlanData> getEndList() {
        return endList;
    }

    public void setEndList(List<OilPlanData> endList) {
        this.endList = endList;
    }

    public List<OilPlanData> getReadyList() {
        return readyList;
    }

    public void setReadyList(List<OilPlanData> readyList) {
        this.readyList = readyList;
    }

    public double getEndMoney() {
        return endMoney;
    }

    public void setEndMoney(double endMoney) {
        this.endMoney = endMoney;
    }

    public double getReadyMoney() {
        return readyMoney;
    }

    public void setReadyMoney(double readyMoney) {
        this.readyMoney = readyMoney;
    }
}
