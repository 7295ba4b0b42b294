package com.hz.amk.find.model;

/**
 * One row of the oil price banner: province, grade ("92#"), kind ("汽油") and price.
 */
public class OilPriceBannerModel {

    private String provinces;
    private String oilType;
    private String oilType1;
    private String price;

    public OilPriceBannerModel(String provinces, String oilType, String oilType1, String price) {
        this.provinces = provinces;
        this.oilType = oilType;
        this.oilType1 = oilType1;
        this.price = price;
    }

    public String getProvinces() {
        return provinces;
    }

    public String getOilType() {
        return oilType;
    }

    public String getOilType1() {
        return oilType1;
    }

    public String getPrice() {
        return price;
    }
}
