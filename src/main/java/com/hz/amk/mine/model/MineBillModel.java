/*
 * Holds a bill page on top of the base model: a list of bill entries, a total amount held as text
 * and a page size. Each entry pairs display text, such as pay date, month and year, with Date
 * start and end times. The two forms of time are carried side by side, and neither is derived from
 * the other here.
 */
package com.hz.amk.mine.model;

import com.hz.amk.common.base.BaseModel;

import java.util.Date;
import java.util.List;

public class MineBillModel extends BaseModel {
    /**
     * getBill returns this list by reference, so edits a caller makes to it show up in this model;
     * it stays null until set.
     */
    private List<MineBill> bill;
    private String sumMoney;//总共减低多少油费
    /**
     * This is a primitive, so it reads 0 when never set rather than null.
     */
    private int pageSize;

    public List<MineBill> getBill() {
        return bill;
    }

    public void setBill(List<MineBill> bill) {
        this.bill = bill;
    }

    public String getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(String sumMoney) {
        this.sumMoney = sumMoney;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * This is a non-static inner class, so creating an entry needs an enclosing MineBillModel
     * instance.
     */
    public class MineBill {
        private String payDateStr;//时间
        private String goodsName;//商品名称
        private String parentGoodsName;//上级商品名称 自由交易
        private String payMoney;//油费价格
        /**
         * Date objects are stored and returned as they are, so changing a returned Date also
         * changes this entry.
         */
        private Date startTime;//起始时间
        private Date endTime;//到期时间
        private String month;//月份
        private String year;
        private String icon;

        public Date getStartTime() {
            return startTime;
        }

        public void setStartTime(Date startTime) {
            this.startTime = startTime;
        }

        public Date getEndTime() {
            return endTime;
        }

        public void setEndTime(Date endTime) {
            this.endTime = endTime;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getPayDateStr() {
            return payDateStr;
        }

        public void setPayDateStr(String payDateStr) {
            this.payDateStr = payDateStr;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getParentGoodsName() {
            return parentGoodsName;
        }

        public void setParentGoodsName(String parentGoodsName) {
            this.parentGoodsName = parentGoodsName;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
