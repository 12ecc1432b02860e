package com.example.flutter_proj;

/**
 * One entry of a locationSDKPause or locationSDKRestart list, filled by Gson from the Dart map's
 * keys: a LocationSDKInfo with the note's coordinates, texts and pause type.
 */
public class LocationPauseOrRestartInfo extends LocationSDKInfo {
    private String startLongitude;
    private String startLatitude;
    private String startLocationText;
    private String endLongitude;
    private String endLatitude;
    private String endLocationText;
    private String pauseType;

    public String getStartLongitude() {
        return startLongitude;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public String getStartLocationText() {
        return startLocationText;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public String getEndLocationText() {
        return endLocationText;
    }

    public String getPauseType() {
        return pauseType;
    }
}
