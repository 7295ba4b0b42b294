/*
 * Carries the recharge-card exchange history: a totals object and the list of exchanged cards,
 * each with amount, card number and two time strings.
 */
package com.hz.amk.mine.model;

import com.hz.amk.common.base.BaseModel;

import java.util.List;

/**
 * 余额 exchange records.
 */
public class BalanceRecordModel extends BaseModel {

    private BalanceMap map;
    private List<BalanceRecord> list;

    public BalanceMap getMap() {
        return map;
    }

    public List<BalanceRecord> getList() {
        return list;
    }

    /** Totals. */
    public static class BalanceMap {
        /**
         * countMoney is a double and count a String, so the record count needs parsing before any
         * arithmetic. A primitive countMoney reads 0.0 when nothing assigns it.
         */
        private double countMoney;
        private String count;

        public double getCountMoney() {
            return countMoney;
        }

        public String getCount() {
            return count;
        }
    }

    /** One exchanged recharge card. */
    public static class BalanceRecord {
        private double money;
        private String cardno;
        private String useDateStr;
        private String timeStr;

        public double getMoney() {
            return money;
        }

        public String getCardno() {
            return cardno;
        }

        public String getUseDateStr() {
            return useDateStr;
        }

        public String getTimeStr() {
            return timeStr;
        }
    }
}
