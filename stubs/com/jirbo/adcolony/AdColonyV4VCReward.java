/*
 * Part of the AdColony stand-in (a rewarded-video ad service, not rebuilt here; no registry serves
 * it). There is no video service: nothing is shown and nothing is paid.
 */
package com.jirbo.adcolony;

public class AdColonyV4VCReward {

    private final boolean mSuccess;
    private final String mName;
    private final int mAmount;

    public AdColonyV4VCReward(boolean success, String name, int amount) {
        mSuccess = success;
        mName = name;
        mAmount = amount;
    }

    public boolean success() {
        return mSuccess;
    }

    public String name() {
        return mName;
    }

    public int amount() {
        return mAmount;
    }
}
