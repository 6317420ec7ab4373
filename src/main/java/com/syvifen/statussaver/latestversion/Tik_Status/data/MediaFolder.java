package com.syvifen.statussaver.latestversion.Tik_Status.data;

public class MediaFolder {
    private String displayName;
    private String lastPath;
    private int numberOfMediaFiles;
    private String path;
    public String strDuration;

    /**
     * Every text field starts as an empty string, so none of them reads as null. The file count
     * starts at 1, not 0.
     */
    public MediaFolder() {
        setDisplayName("");
        setNumberOfMediaFiles(1);
        setPath("");
        setLastPath("");
        setStrDuration("");
    }

    /**
     * Unlike the default constructor, this leaves lastPath and strDuration null. The file count
     * still starts at 1.
     */
    public MediaFolder(String str, String str2) {
        setDisplayName(str);
        setNumberOfMediaFiles(1);
        setPath(str2);
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String str) {
        this.displayName = str;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String str) {
        this.path = str;
    }

    public String getLastPath() {
        return this.lastPath;
    }

    public void setLastPath(String str) {
        this.lastPath = str;
    }

    public int getNumberOfMediaFiles() {
        return this.numberOfMediaFiles;
    }

    public void setNumberOfMediaFiles(int i) {
        this.numberOfMediaFiles = i;
    }

    public String getStrDuration() {
        return this.strDuration;
    }

    public void setStrDuration(String str) {
        this.strDuration = str;
    }
}
