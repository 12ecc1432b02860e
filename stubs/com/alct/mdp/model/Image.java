// Stand-in for the AnLian shipment-reporting SDK's Image (that SDK is not served): a photo of a
// shipment as a data URL, with where and when it was taken.
package com.alct.mdp.model;

public class Image {
    private String fileName;
    private String fileExt;
    private String fileData;
    private String time;
    private String imageTakenDate;
    private String location;
    private Double baiduLatitude;
    private Double baiduLongitude;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }

    public String getFileData() {
        return fileData;
    }

    public void setFileData(String fileData) {
        this.fileData = fileData;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setImageTakenDate(String imageTakenDate) {
        this.imageTakenDate = imageTakenDate;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setBaiduLatitude(Double baiduLatitude) {
        this.baiduLatitude = baiduLatitude;
    }

    public void setBaiduLongitude(Double baiduLongitude) {
        this.baiduLongitude = baiduLongitude;
    }
}
