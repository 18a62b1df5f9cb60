/*
 * Stores and reads app identifiers, an ad JSON string, a boolean tag and a timestamp through the
 * SPUtils singleton, using one fixed preference key per value.
 */
package com.zalsalin.jdvda.utils;

public class AarInfoModel {
    /**
     * The key names identify the stored data, so renaming one makes values saved under the old
     * name unreachable.
     */
    private static final String APPID = "appid";
    private static final String DJID = "djId";
    private static final String CLICK_JL_TIME = "click_jl_time";
    private static final String OAID = "oaid";
    private static final String DEVICE_OUT_NET_ID = "device_out_net_id";
    private static final String SHTAG = "shtag";
    private static final String SAVE_AD_JSON = "save_ad_json";

    public static String getAarAppId() {
        return SPUtils.getInstance().getString(APPID,"");
    }

    public static void setAarAppId(String appId) {
        SPUtils.getInstance().setString(APPID,appId);
    }

    public static String getAarDjid() {
        // The appid, oaid and device-id getters pass an empty default, but this one reads with no
        // default and passes the result through StrUtil.null2Str.
        return StrUtil.null2Str(SPUtils.getInstance().getString(DJID));
    }

    public static void setAarDjid(String djid) {
        SPUtils.getInstance().setString(DJID,djid);
    }

    public static String getAarOaid() {
        return SPUtils.getInstance().getString(OAID,"");
    }

    public static void setAarOaid(String oaid) {
        SPUtils.getInstance().setString(OAID,oaid);
    }


    public static String getAarDeviceOutNetId() {
        return SPUtils.getInstance().getString(DEVICE_OUT_NET_ID,"");
    }

    public static void setAarDeviceOutNetId(String outNetId) {
        SPUtils.getInstance().setString(DEVICE_OUT_NET_ID,outNetId);
    }


    /**
     * Returns a boxed Boolean built from the read, with false as the default.
     */
    public static Boolean getShtag() {
        return SPUtils.getInstance().getBoolean(SHTAG,false);
    }

    public static void setShtag(Boolean sh) {
        SPUtils.getInstance().setBoolean(SHTAG,sh);
    }

    public static String getSaveAdJson() {
        return StrUtil.null2Str(SPUtils.getInstance().getString(SAVE_AD_JSON));
    }

    public static void setSaveAdJson(String json) {
        SPUtils.getInstance().setString(SAVE_AD_JSON,json);
    }

    public static long getClickJlTime() {
        // Read without a default argument, so a missing entry yields whatever SPUtils.getLong
        // returns in that case.
        return  SPUtils.getInstance().getLong(CLICK_JL_TIME);
    }

    public static void setClickJlTime(long time) {
        SPUtils.getInstance().setLong(CLICK_JL_TIME,time);
    }
}
