/*
 * Stores a video's path with its duration and size as strings, all set at once in the constructor
 * and open both through public fields and through getters and setters.
 */
package com.syvifen.statussaver.latestversion.Tik_Status.data;

public class VideoModel {
    public String strDuration;
    public String strSize;
    public String strVideoPath;

    /**
     * There is no empty constructor, so every instance gets all three values at creation, though
     * any of them may be null.
     */
    public VideoModel(String strVideoPath, String strDuration, String strSize) {
        this.strVideoPath = strVideoPath;
        this.strDuration = strDuration;
        this.strSize = strSize;
    }

    public String getStrVideoPath() {
        return this.strVideoPath;
    }

    public void setStrVideoPath(String strVideoPath) {
        this.strVideoPath = strVideoPath;
    }

    public String getStrDuration() {
        return this.strDuration;
    }

    public void setStrDuration(String strDuration) {
        this.strDuration = strDuration;
    }

    public String getStrSize() {
        return this.strSize;
    }

    public void setStrSize(String strSize) {
        this.strSize = strSize;
    }
}
