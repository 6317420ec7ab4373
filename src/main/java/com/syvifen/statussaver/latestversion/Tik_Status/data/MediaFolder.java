/*
 * Describes one media folder by display name, path, last path, a file count and a duration string.
 * The fields are reached through getters and setters that store the value as given. Callers build
 * an entry with one of the two constructors and then update its fields.
 */
package com.syvifen.statussaver.latestversion.Tik_Status.data;

public class MediaFolder {
    private String displayName;
    private String lastPath;
    private int numberOfMediaFiles;
    private String path;
    public String strDuration;

    public MediaFolder() {
        setDisplayName("");
        // The count starts at 1, not 0, in both constructors, so a new folder already counts one
        // file.
        setNumberOfMediaFiles(1);
        setPath("");
        setLastPath("");
        setStrDuration("");
    }

    /**
     * This constructor leaves lastPath and strDuration null, unlike the empty strings set by the
     * no-argument constructor, so readers must handle both null and empty.
     */
    public MediaFolder(String displayName, String path) {
        setDisplayName(displayName);
        setNumberOfMediaFiles(1);
        setPath(path);
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLastPath() {
        return this.lastPath;
    }

    public void setLastPath(String lastPath) {
        this.lastPath = lastPath;
    }

    public int getNumberOfMediaFiles() {
        return this.numberOfMediaFiles;
    }

    public void setNumberOfMediaFiles(int numberOfMediaFiles) {
        this.numberOfMediaFiles = numberOfMediaFiles;
    }

    public String getStrDuration() {
        return this.strDuration;
    }

    public void setStrDuration(String strDuration) {
        this.strDuration = strDuration;
    }
}
