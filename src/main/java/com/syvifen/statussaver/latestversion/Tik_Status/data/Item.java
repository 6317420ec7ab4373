package com.syvifen.statussaver.latestversion.Tik_Status.data;

import android.graphics.Bitmap;

/**
 * The no-argument constructor leaves image and title null and the resource id 0. Callers reading a
 * default Item get those values back.
 */
public class Item {
    Bitmap image;
    private int resource_id;
    String title;

    public Item(Bitmap bitmap, String str, int i) {
        setImage(bitmap);
        setTitle(str);
        setResource_id(i);
    }

    public Item() {
        setImage((Bitmap) null);
        setTitle((String) null);
        setResource_id(0);
    }

    public Bitmap getImage() {
        return this.image;
    }

    public void setImage(Bitmap bitmap) {
        this.image = bitmap;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public int getResource_id() {
        return this.resource_id;
    }

    public void setResource_id(int i) {
        this.resource_id = i;
    }
}
