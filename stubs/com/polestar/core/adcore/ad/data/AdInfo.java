// Stand-in for the ad SDK's statistics bean of one ad: keeps what its setters get.
package com.polestar.core.adcore.ad.data;

public class AdInfo {
    public String adReflectionAbnormalClassName;
    public String adAppName;
    public String adAppDeveloperName;
    public String adAppPackageName;
    public String adDesc;
    public String adTitle;
    public String csjRequestId;
    public String placementRequestId;

    public void setAdReflectionAbnormalClassName(String value) {
        adReflectionAbnormalClassName = value;
    }

    public void setAdAppName(String value) {
        adAppName = value;
    }

    public void setAdAppDeveloperName(String value) {
        adAppDeveloperName = value;
    }

    public void setAdAppPackageName(String value) {
        adAppPackageName = value;
    }

    public void setAdDesc(String value) {
        adDesc = value;
    }

    public void setAdTitle(String value) {
        adTitle = value;
    }

    public void setCsjRequestId(String value) {
        csjRequestId = value;
    }

    public void setPlacementRequestId(String value) {
        placementRequestId = value;
    }
}
