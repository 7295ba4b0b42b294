/*
 * Response model for recharge goods lists. HomePresenter fills it from both the home
 * direct-recharge request and the typed recharge-list request, and the view reads the two
 * HomeRecharge lists plus a count string. Each HomeRecharge is a flat record of mostly string
 * fields describing one product. Two of its getters turn null into an empty string.
 */
package com.hz.amk.home.model;

import com.hz.amk.common.base.BaseModel;

import java.util.List;

public class HomeModel extends BaseModel {

    /**
     * Both lists are public as well as exposed by getters and setters, so callers may read or
     * replace them either way; either is null until set.
     */
    public List<HomeRecharge> list1;
    public List<HomeRecharge> list2;
    /**
     * Count is kept as text, not a number, so any arithmetic on it needs parsing by the caller.
     */
    private String count;

    public List<HomeRecharge> getList1() {
        return list1;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setList1(List<HomeRecharge> list1) {
        this.list1 = list1;
    }

    public List<HomeRecharge> getList2() {
        return list2;
    }

    public void setList2(List<HomeRecharge> list2) {
        this.list2 = list2;
    }

    /**
     * Static nested class, so it can be created without a HomeModel instance.
     */
    public static class HomeRecharge{

        /**
         * id : xxx
         * goodsName : 商品名称
         * goodsImg : 商品图片
         * discount : 折扣
         * cycle :  周期
         * val : 面值
         * prices :  价格
         */
        private String id;
        private String goodsName;
        private String goodsImg;
        private String discount;
        private String activityDiscount;
        private String cycle;
        private String val;
        private String prices;
        private String discountMoney;
        private String goodsType;
        private String label;
        /**
         * The only int field; when never set it reads 0 rather than null.
         */
        private int adviceMoney1;
        private String endDate;

        /**
         * This is the sole constructor, so Java supplies no no-argument one; a new instance has
         * only goodsName set, with every other field null or 0.
         */
        public HomeRecharge(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsName() {
            // Returns "" instead of null, so views can show or compare the name without a null
            // check; apart from getLabel, the other getters return null as stored.
            return goodsName == null ? "" : goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getActivityDiscount() {
            return activityDiscount;
        }

        public void setActivityDiscount(String activityDiscount) {
            this.activityDiscount = activityDiscount;
        }

        public String getCycle() {
            return cycle;
        }

        public void setCycle(String cycle) {
            this.cycle = cycle;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public String getPrices() {
            return prices;
        }

        public void setPrices(String prices) {
            this.prices = prices;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getLabel() {
            return label == null ? "" : label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getAdviceMoney1() {
            return adviceMoney1;
        }

        public void setAdviceMoney1(int adviceMoney1) {
            this.adviceMoney1 = adviceMoney1;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }
    }

}
