/*
 * A plain holder of six string fields read through getters. With no setters or constructor, only
 * reflection such as Gson's can fill them, and a key absent from the map leaves its field null.
 * LocationPauseOrRestartInfo inherits all six.
 */
package com.example.flutter_proj;

/** One vehicle of a locationSDKSend list, filled by Gson from the Dart map's keys. */
public class LocationSDKInfo {
    private String dispatchCode;
    private String serialNumber;
    private String startCountrySubdivisionCode;
    private String endCountrySubdivisionCode;
    private String vehicleNumber;
    private String driverName;

    public String getDispatchCode() {
        return dispatchCode;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getStartCountrySubdivisionCode() {
        return startCountrySubdivisionCode;
    }

    public String getEndCountrySubdivisionCode() {
        return endCountrySubdivisionCode;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getDriverName() {
        return driverName;
    }
}
