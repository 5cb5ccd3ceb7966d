/*
 * Part of the AdColony stand-in (a rewarded-video ad service, not rebuilt here; no registry serves
 * it). There is no video service: nothing is shown and nothing is paid.
 */
package com.jirbo.adcolony;

public class AdColonyV4VCAd extends AdColonyAd {

    private AdColonyAdListener mListener;

    /**
     * No confirmation or results dialog is ever shown by this stub.
     */
    public AdColonyV4VCAd withConfirmationDialog() {
        return this;
    }

    public AdColonyV4VCAd withResultsDialog() {
        return this;
    }

    public AdColonyV4VCAd withListener(AdColonyAdListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Tells the listener that the attempt started and finished; no video plays and no reward
     * follows.
     */
    public void show() {
        if (mListener != null) {
            mListener.onAdColonyAdStarted(this);
            mListener.onAdColonyAdAttemptFinished(this);
        }
    }
}
