/*
 * Holds the ad configuration, which is Serializable so that AdManager can store it in
 * "cache.data": a list of per-SDK AdInfo entries, a user id and sdkSource, the sdkName of the
 * entry to use. Both getAdInfo overloads scan the list in order and return the first match, or
 * null.
 */
package com.ad.adcoresdk.manager.beans;

import com.ad.adcoresdk.module.ADSdkEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RHAdData implements Serializable {
    List<AdInfo> adInfos = new ArrayList<>();
    private int userId;
    private String sdkSource;
    public void setSdkSource(String source) {
        sdkSource = source;
    }

    public String getSdkSource() {
        return sdkSource;
    }


    /**
     * A null or unmatched name gives null. An entry whose sdkName is null throws, because equals
     * is called on that entry's name.
     */
    public AdInfo getAdInfo(String name) {
        if (adInfos != null && adInfos.size() > 0) {
            for (AdInfo info : adInfos) {
                if (info.getSdkName().equals(name))
                    return info;
            }
        }
        return null;
    }

    /**
     * If two entries share an SDK type, the earlier one in the list wins.
     */
    public AdInfo getAdInfo(ADSdkEnum type) {
        if (adInfos != null && adInfos.size() > 0) {
            for (AdInfo info : adInfos) {
                if (info.getSdk().equals(type)) return info;
            }
        }
        return null;
    }

    public void setAdInfos(List<AdInfo> infos) {
        // Stores the caller's list reference; a null list makes both lookups return null.
        adInfos = infos;
    }

    public List<AdInfo> getAdInfos() {
        return adInfos;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
