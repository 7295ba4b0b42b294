/*
 * Holds the user's delivery addresses as a list of entries with id, name, phone, address and
 * default flag, readable only through getters.
 */
package com.hz.amk.mine.model;

import com.hz.amk.common.base.BaseModel;

import java.util.List;

/**
 * 收货地址 list.
 */
public class AddressListModel extends BaseModel {

    private List<AddressListData> list;

    public List<AddressListData> getList() {
        return list;
    }

    /** One address; isDefault "1" = default. */
    public static class AddressListData {
        private String id;
        private String name;
        private String phone;
        private String address;
        /**
         * Kept as a String, so the default check is a comparison with "1", not a boolean test.
         */
        private String isDefault;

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

        public String getIsDefault() {
            return isDefault;
        }
    }
}
