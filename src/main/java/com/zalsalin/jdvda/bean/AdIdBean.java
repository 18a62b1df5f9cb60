package com.zalsalin.jdvda.bean;

/**
 * One ad unit of the server's adUnitList, e.g.
 * {"app_id": "5000001", "ad_unit_id": "900000301", "ad_unit_type": "3", "ad_unit_name": "启动页开屏1", "status": 1}.
 * ad_unit_type: "10" interstitial, "3" splash, "5" reward video, "1" feed; status 1 = active.
 */
public class AdIdBean {
    private String app_id;
    private String ad_unit_id;
    private String ad_unit_type;
    private String ad_unit_name;
    private Long status;

    public String getApp_id() {
        return app_id;
    }

    public String getAd_unit_id() {
        return ad_unit_id;
    }

    public String getAd_unit_type() {
        return ad_unit_type;
    }

    public String getAd_unit_name() {
        return ad_unit_name;
    }

    public Long getStatus() {
        return status;
    }
}
