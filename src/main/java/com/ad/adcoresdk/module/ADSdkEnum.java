/*
 * getSdk turns an entry's name into a constant by exact, case-sensitive comparison, so "csj", ""
 * or null all give null.
 */
package com.ad.adcoresdk.module;

/**
 * The ad SDKs that AdManager can put behind AdSdk.
 */
public enum ADSdkEnum {
    CSJ, YLH;

    /**
     * Returns the constant of that name, or null for any other name.
     */
    public static ADSdkEnum getSdk(String name) {
        for (ADSdkEnum sdk : values()) {
            if (sdk.name().equals(name))
                return sdk;
        }
        return null;
    }
}
