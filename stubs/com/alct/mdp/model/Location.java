// Stand-in for the AnLian shipment-reporting SDK's Location (that SDK is not served): where and
// when a shipment event happened.
package com.alct.mdp.model;

public class Location {
    private Double baiduLatitude;
    private Double baiduLongitude;
    private String location;
    private String time;

    public void setBaiduLatitude(Double baiduLatitude) {
        this.baiduLatitude = baiduLatitude;
    }

    public void setBaiduLongitude(Double baiduLongitude) {
        this.baiduLongitude = baiduLongitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
