/*
 * Holds the reply to the default-address request that FreeReceiveOilPresenter and
 * MallActualPresenter both send, and each passes the whole reply to its view.
 */
package com.hz.amk.mall.model;

import com.hz.amk.common.base.BaseModel;

/**
 * The user's default (or first) address; null when none.
 */
public class MallOneAddress extends BaseModel {

    /**
     * Callers must null-check this before reading any address field.
     */
    private HykAddress hykAddress;

    public HykAddress getHykAddress() {
        return hykAddress;
    }

    /** One address. */
    public static class HykAddress {
        private String id;
        private String name;
        private String phone;
        private String address;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }
    }
}
