/*
 * Immutable row for the oil price banner: all four values are set once in the constructor and only
 * read afterwards. The price is text, so it is shown as given and never rounded.
 */
package com.hz.amk.find.model;

/**
 * One row of the oil price banner: province, grade ("92#"), kind ("汽油") and price.
 */
public class OilPriceBannerModel {

    private String provinces;
    private String oilType;
    private String oilKind;
    private String price;

    public OilPriceBannerModel(String provinces, String oilType, String oilKind, String price) {
        this.provinces = provinces;
        this.oilType = oilType;
        this.oilKind = oilKind;
        this.price = price;
    }

    public String getProvinces() {
        return provinces;
    }

    public String getOilType() {
        return oilType;
    }

    public String getOilKind() {
        return oilKind;
    }

    public String getPrice() {
        return price;
    }
}
