/*
 * Holds mutable static values shared across the process: server base URLs, ad click counters,
 * interstitial strings and a load flag; HOST_URL1 prefixes the download-counter request.
 */
package com.syvifen.statussaver.latestversion.ads;

public class StatusConstant {

    public static String HOST_URL = "https://api-server.example/api.php";
    public static String HOST_URL1 = "http://ad-service.example/prank_adservice/";
    public static int start_admob =0,
            btn_click =0,homebtn_click=0;
    public static String mIntervalue1,mIntervalue2,mIntervalueadex;
    public static String adexappopenadid="";
    public static boolean isintertial_loaded=false;
}
