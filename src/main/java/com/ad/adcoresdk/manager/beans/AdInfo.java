/*
 * A plain bean for one SDK's ids. Being Serializable lets entries pass through Java object streams
 * such as FileTool's. Since no serialVersionUID is declared, adding or removing a field changes
 * the derived one and makes earlier saved entries unreadable.
 */
package com.ad.adcoresdk.manager.beans;

import com.ad.adcoresdk.module.ADSdkEnum;

import java.io.Serializable;

/**
 * One SDK's entry: its name (an ADSdkEnum name), its app id and the ids of its ad positions.
 */
public class AdInfo implements Serializable {
    /**
     * Matched case-sensitively, so "csj" names no SDK.
     */
    private String sdkName;
    private String sdkId;
    /**
     * Ids go on as they are: the tests show an empty or null CSJ id failing inside the SDK with
     * its no-code-id error, not here.
     */
    private String popId;
    private String spId;
    private String openId;
    private String banId;

    /**
     * The SDK that sdkName names, or null for a name that is no ADSdkEnum.
     */
    public ADSdkEnum getSdk() {
        return ADSdkEnum.getSdk(sdkName);
    }

    public String getSdkName() {
        return sdkName;
    }

    public void setSdkName(String sdkName) {
        this.sdkName = sdkName;
    }

    public String getSdkId() {
        return sdkId;
    }

    public void setSdkId(String sdkId) {
        this.sdkId = sdkId;
    }

    /**
     * Interstitial position.
     */
    public String getPopId() {
        return popId;
    }

    public void setPopId(String popId) {
        this.popId = popId;
    }

    /**
     * Full-screen video position.
     */
    public String getSpId() {
        return spId;
    }

    public void setSpId(String spId) {
        this.spId = spId;
    }

    /**
     * Splash position.
     */
    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * Banner position.
     */
    public String getBanId() {
        return banId;
    }

    public void setBanId(String banId) {
        this.banId = banId;
    }
}
