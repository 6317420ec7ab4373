package com.syvifen.statussaver.latestversion.Tik_Status.data;

/**
 * Plain holder for one campaign entry. Every field starts as false or null until its setter runs.
 * The image URL and package are also public fields, so they can change without the setters.
 */
public class CampaignsModel {
    private boolean campaigns_status;
    private String campaigns_url;
    public String campaigns_image_url;
    public String campaigns_package;

    public CampaignsModel() {
    }

    public boolean getCampaignStatus() {
        return this.campaigns_status;
    }

    public void setCampaignStatus(boolean z) {
        this.campaigns_status = z;
    }

    public String getCampaignUrl() {
        return this.campaigns_url;
    }

    public void setCampaignUrl(String str) {
        this.campaigns_url = str;
    }

    public String getCampaignImageUrl() {
        return this.campaigns_image_url;
    }

    public void setCampaignImageUrl(String str) {
        this.campaigns_image_url = str;
    }

    public String getCampaignPackage() {
        return this.campaigns_package;
    }

    public void setCampaignPackage(String str) {
        this.campaigns_package = str;
    }
}
