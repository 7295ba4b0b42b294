/*
 * Holds the mine screen data on top of the base model: a list of per-card entries plus two account
 * totals, a red-package count, a balance, a sign string and a goods number kept as text. Each
 * entry carries its amounts as doubles, alongside name, type, id, phone and card number strings.
 * Numeric fields default to 0 when unset, while string and list fields stay null.
 */
package com.hz.amk.mine.model;

import com.hz.amk.common.base.BaseModel;

import java.util.List;

public class MineModel extends BaseModel {

    /**
     * This field is public and is also exposed through getList and setList, so writes from either
     * side replace the same list.
     */
    public List<MineData> list;
    private double userReadyMoney;//正在打钱总额 userReadyMoney
    private String sign;
    private double userEndMoney;//已到期总额
    /**
     * This is a primitive int, so a missing count reads as 0 rather than null.
     */
    private int countRedPackage;//未领取红包
    private double accountBalance;//真返余额
    /**
     * This is kept as a string, so it must be parsed before it can be used as a count.
     */
    private String goodsNum;

    public List<MineData> getList() {
        return list;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setList(List<MineData> list) {
        this.list = list;
    }

    public double getUserReadyMoney() {
        return userReadyMoney;
    }

    public void setUserReadyMoney(double userReadyMoney) {
        this.userReadyMoney = userReadyMoney;
    }

    public double getUserEndMoney() {
        return userEndMoney;
    }

    public void setUserEndMoney(double userEndMoney) {
        this.userEndMoney = userEndMoney;
    }

    public int getCountRedPackage() {
        return countRedPackage;
    }

    public void setCountRedPackage(int countRedPackage) {
        this.countRedPackage = countRedPackage;
    }

    public double getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * This is a non-static inner class, so every entry needs an enclosing MineModel instance
     * before it can be created.
     */
    public class MineData {
        private double money;//返油总额
        private double waitMoney;//可立即到账金额
        private double ydzMoney;//月到账金额
        private double sjdzMoney;//实际到账金额
        private String name;//昵称
        private String oilType;
        private String id;
        /**
         * This is a primitive double like the other amounts, so an absent value reads as 0.0.
         */
        private double surplusAdd;
        private String phone;

        /**
         * The card number accessors come before their field declaration; field order in Java has
         * no effect on behavior.
         */
        public String getOliCardNo() {
            return oliCardNo;
        }

        public void setOliCardNo(String oliCardNo) {
            this.oliCardNo = oliCardNo;
        }

        private String oliCardNo;//油卡号

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOilType() {
            return oilType;
        }

        public void setOilType(String oilType) {
            this.oilType = oilType;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getWaitMoney() {
            return waitMoney;
        }

        public void setWaitMoney(double waitMoney) {
            this.waitMoney = waitMoney;
        }

        public double getYdzMoney() {
            return ydzMoney;
        }

        public void setYdzMoney(double ydzMoney) {
            this.ydzMoney = ydzMoney;
        }

        public double getSjdzMoney() {
            return sjdzMoney;
        }

        public void setSjdzMoney(double sjdzMoney) {
            this.sjdzMoney = sjdzMoney;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getSurplusAdd() {
            return surplusAdd;
        }

        public void setSurplusAdd(double surplusAdd) {
            this.surplusAdd = surplusAdd;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

}
