package com.syvifen.statussaver.latestversion.Tik_Status.data;

/**
 * Every property, including size and duration, is stored as preformatted text. No unit, number or
 * range is checked here, and any field not set reads as null.
 */
public class PropertiesModel {
    private String duration;
    private String fileName;
    private String format;
    private String location;
    private String resolution;
    private String size;

    public PropertiesModel() {
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String str) {
        this.fileName = str;
    }

    public String getLocation() {
        return this.location;
    }

    public void setLocation(String str) {
        this.location = str;
    }

    public String getSize() {
        return this.size;
    }

    public void setSize(String str) {
        this.size = str;
    }

    public String getDuration() {
        return this.duration;
    }

    public void setDuration(String str) {
        this.duration = str;
    }

    public String getResolution() {
        return this.resolution;
    }

    public void setResolution(String str) {
        this.resolution = str;
    }

    public String getFormat() {
        return this.format;
    }

    public void setFormat(String str) {
        this.format = str;
    }
}
