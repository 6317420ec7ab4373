package com.syvifen.statussaver.latestversion.Tik_Status.data;

public class VideoModel {
    public String strDuration;
    public String strSize;
    public String strVideoPath;

    /**
     * Arguments go in the order path, duration, size. All three are Strings, so a call with them
     * swapped still compiles.
     */
    public VideoModel(String str, String str2, String str3) {
        this.strVideoPath = str;
        this.strDuration = str2;
        this.strSize = str3;
    }

    public String getStrVideoPath() {
        return this.strVideoPath;
    }

    public void setStrVideoPath(String str) {
        this.strVideoPath = str;
    }

    public String getStrDuration() {
        return this.strDuration;
    }

    public void setStrDuration(String str) {
        this.strDuration = str;
    }

    public String getStrSize() {
        return this.strSize;
    }

    public void setStrSize(String str) {
        this.strSize = str;
    }
}
