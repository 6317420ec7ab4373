/*
 * Holds one campaign's settings as a plain bean: an on/off flag, a target URL, an image URL and a
 * package name, each read and written through a getter and setter pair that store the value as
 * given, with no checks or conversion.
 */
package com.syvifen.statussaver.latestversion.Tik_Status.data;

public class CampaignsModel {
    private boolean campaigns_status;
    private String campaigns_url;
    public String campaigns_image_url;
    public String campaigns_package;

    /**
     * Until the setters run, the flag is false and all three strings are null.
     */
    public CampaignsModel() {
    }

    public boolean getCampaignStatus() {
        return this.campaigns_status;
    }

    public void setCampaignStatus(boolean status) {
        this.campaigns_status = status;
    }

    public String getCampaignUrl() {
        return this.campaigns_url;
    }

    public void setCampaignUrl(String url) {
        this.campaigns_url = url;
    }

    public String getCampaignImageUrl() {
        return this.campaigns_image_url;
    }

    public void setCampaignImageUrl(String imageUrl) {
        this.campaigns_image_url = imageUrl;
    }

    public String getCampaignPackage() {
        return this.campaigns_package;
    }

    public void setCampaignPackage(String packageName) {
        this.campaigns_package = packageName;
    }
}
