/*
 * Holds an invitation response on top of the base model: the inviter's code, an invitee count and
 * a list of invitee entries with phone and registration date text. The count and the date are both
 * kept as strings, so callers must parse them before doing arithmetic or comparison.
 */
package com.hz.amk.mine.model;

import com.hz.amk.common.base.BaseModel;

import java.util.List;

public class InvitationListModel extends BaseModel {

    private String inviterCode;//邀请码

    private String count;//邀请人数

    private List<InvitationList> list;

    /**
     * This is a non-static inner class, so each entry needs an enclosing InvitationListModel
     * instance before it can be created.
     */
    public class InvitationList {

        private String phone;//被邀请人电话号码

        private String registerDateStr;//注册时间

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRegisterDateStr() {
            return registerDateStr;
        }

        public void setRegisterDateStr(String registerDateStr) {
            this.registerDateStr = registerDateStr;
        }
    }

    public String getInviterCode() {
        return inviterCode;
    }

    public void setInviterCode(String inviterCode) {
        this.inviterCode = inviterCode;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<InvitationList> getList() {
        return list;
    }

    public void setList(List<InvitationList> list) {
        this.list = list;
    }
}
