/*
 * Pairs a bitmap with a title and an integer resource id; both constructors go through the
 * setters, so any logic added to a setter also applies at creation.
 */
package com.syvifen.statussaver.latestversion.Tik_Status.data;

import android.graphics.Bitmap;

public class Item {
    Bitmap image;
    private int resource_id;
    String title;

    public Item(Bitmap image, String title, int resourceId) {
        setImage(image);
        setTitle(title);
        setResource_id(resourceId);
    }

    /**
     * Defaults are no bitmap, no title and resource id 0.
     */
    public Item() {
        setImage(null);
        setTitle(null);
        setResource_id(0);
    }

    public Bitmap getImage() {
        return this.image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getResource_id() {
        return this.resource_id;
    }

    public void setResource_id(int resourceId) {
        this.resource_id = resourceId;
    }
}
