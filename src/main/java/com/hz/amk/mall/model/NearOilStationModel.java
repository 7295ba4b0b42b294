/*
 * Stores one nearby fuel station together with the user's position. Every value is set once
 * through the constructor and then only read through getters. Every field is a String or a
 * primitive, so Java serialization of the whole object needs no extra handling.
 */
package com.hz.amk.mall.model;

import java.io.Serializable;

/**
 * A fuel station found near the user, with the user's own position (latitude, longitude,
 * latLonTitle) and the station's (goLatitude, goLongitude). Passed to the map screen in an Intent.
 */
public class NearOilStationModel implements Serializable {

    private String title;
    private String snippet;
    private int distance;
    private String parkingType;
    private String latLonTitle;
    /**
     * latitude and longitude are the user's position, while goLatitude and goLongitude locate the
     * station. Mixing the two pairs up still compiles and yields wrong coordinates.
     */
    private double latitude;
    private double longitude;
    private double goLatitude;
    private double goLongitude;
    private String typeCode;

    /**
     * Several neighbouring parameters share a type, so swapped arguments still compile. Keep the
     * order title, snippet, then the user's latitude and longitude, then the station's goLatitude
     * and goLongitude.
     */
    public NearOilStationModel(String title, String snippet, int distance, String parkingType, String latLonTitle,
                               double latitude, double longitude, double goLatitude, double goLongitude, String typeCode) {
        this.title = title;
        this.snippet = snippet;
        this.distance = distance;
        this.parkingType = parkingType;
        this.latLonTitle = latLonTitle;
        this.latitude = latitude;
        this.longitude = longitude;
        this.goLatitude = goLatitude;
        this.goLongitude = goLongitude;
        this.typeCode = typeCode;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public int getDistance() {
        return distance;
    }

    public String getLatLonTitle() {
        return latLonTitle;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getGoLatitude() {
        return goLatitude;
    }

    public double getGoLongitude() {
        return goLongitude;
    }

    public String getTypeCode() {
        return typeCode;
    }
}
