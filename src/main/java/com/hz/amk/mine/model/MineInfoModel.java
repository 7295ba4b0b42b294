/*
 * Wraps one user record on top of the base model: avatar, sex text, join date text, inviter id,
 * account balance and QR code text. The nested record is a static class, so it can be built
 * without a wrapping model instance.
 */
package com.hz.amk.mine.model;

import com.hz.amk.common.base.BaseModel;

public class MineInfoModel extends BaseModel {
    /**
     * This field is public and is also exposed through the getter and setter, so either path can
     * read or replace it; it is null until set.
     */
    public MineInfo hykUser;

    public MineInfo getHykUser() {
        return hykUser;
    }

    public void setHykUser(MineInfo hykUser) {
        this.hykUser = hykUser;
    }

    public static class MineInfo {
        private String headimg;//头像
        private String sex;//男 ，女
        private String registerDateStr2;//加入时间
        private String inviterId;//邀请码
        /**
         * This is a primitive double, so an absent value reads as 0.0, and binary floating point
         * may not hold exact cent amounts.
         */
        private double accountBalance;
        private String qrcode;

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getRegisterDateStr2() {
            return registerDateStr2;
        }

        public void setRegisterDateStr2(String registerDateStr2) {
            this.registerDateStr2 = registerDateStr2;
        }

        public String getInviterId() {
            return inviterId;
        }

        public void setInviterId(String inviterId) {
            this.inviterId = inviterId;
        }

        public double getAccountBalance() {
            return accountBalance;
        }

        public void setAccountBalance(double accountBalance) {
            this.accountBalance = accountBalance;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }
    }
}
