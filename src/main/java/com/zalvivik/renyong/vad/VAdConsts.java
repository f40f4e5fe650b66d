/*
 * Holds every ad placement id as a mutable static string, plus the check ImpAd uses to decide
 * whether a placement is configured.
 */
package com.zalvivik.renyong.vad;

public class VAdConsts {
    public static String app_ads_id = "xxx";
    public static String ads_native_pos_id = "xxx";
    public static String ads_video_pos_id = "xxx";
    public static String ads_inter_pos_id = "xxx";
    public static String ads_inter_video_pos_id = "xxx";
    public static String ads_native_icon_pos_id = "xxx";
    public static String ads_banner_pos_id = "xxx";
    public static String ads_splash_pos_id = "xxx";

    // ids still holding the "xxx" placeholder count as not configured
    public static final boolean is_pos_id_valid(String pid) {
        // A null id is rejected too, and the test matches substrings, so any id containing the
        // placeholder anywhere fails.
        return pid != null && (!pid.contains("xxx"));
    }
}
