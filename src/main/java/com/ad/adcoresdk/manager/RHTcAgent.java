/*
 * Both overloads fetch the context from the AdManager singleton on every call instead of keeping
 * their own, so they always use whatever context AdManager holds at that moment.
 */
package com.ad.adcoresdk.manager;

import com.tendcloud.tenddata.TCAgent;

/**
 * Reports the library's events to TalkingData with AdManager's context.
 */
public class RHTcAgent {

    public static void onEvent(String eventId) {
        TCAgent.onEvent(AdManager.getInstance().getContext(), eventId);
    }

    /**
     * Reports event type_action (e.g. pop_show) labelled with the SDK's name.
     */
    public static void onEvent(String sdkName, String type, String action) {
        TCAgent.onEvent(AdManager.getInstance().getContext(), type + "_" + action, sdkName);
    }
}
