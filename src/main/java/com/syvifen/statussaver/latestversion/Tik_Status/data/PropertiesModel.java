/*
 * Carries six text properties of a media file: name, location, size, duration, resolution and
 * format. Each is a preformatted string, so any units or number format are decided by whoever
 * calls the setters.
 */
package com.syvifen.statussaver.latestversion.Tik_Status.data;

public class PropertiesModel {
    private String duration;
    private String fileName;
    private String format;
    private String location;
    private String resolution;
    private String size;

    /**
     * All six values start null and nothing here fills them, so a reader must cope with null until
     * each setter has run.
     */
    public PropertiesModel() {
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getLocation() {
        return this.location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getSize() {
        return this.size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDuration() {
        return this.duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getResolution() {
        return this.resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getFormat() {
        return this.format;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
