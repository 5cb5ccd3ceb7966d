/*
 * Part of the AdColony stand-in (a rewarded-video ad service, not rebuilt here; no registry serves
 * it). There is no video service: nothing is shown and nothing is paid.
 */
package com.jirbo.adcolony;

import android.app.Activity;

public class AdColony {

    public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
    }

    public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
    }

    /**
     * The listener is dropped, so no reward ever reaches it.
     */
    public static void addV4VCListener(AdColonyV4VCListener listener) {
    }

    /**
     * No zone is ever active here.
     */
    public static String statusForZone(String zoneId) {
        return "off";
    }

    public static void pause() {
    }

    public static void resume(Activity activity) {
    }
}
