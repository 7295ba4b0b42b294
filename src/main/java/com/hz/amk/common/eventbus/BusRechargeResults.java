package com.hz.amk.common.eventbus;

/**
 * EventBus event: a recharge finished. status 1 = success; rechargeType 0 = package (monthly),
 * 1 = instant.
 */
public class BusRechargeResults {

    private int status;
    private int rechargeType;

    public BusRechargeResults() {
    }

    public BusRechargeResults(int status, int rechargeType) {
        this.status = status;
        this.rechargeType = rechargeType;
    }

    public int getStatus() {
        return status;
    }

    public int getRechargeType() {
        return rechargeType;
    }
}
