/*
 * Part of the AdColony stand-in (a rewarded-video ad service, not rebuilt here; no registry serves
 * it). There is no video service: nothing is shown and nothing is paid.
 */
package com.jirbo.adcolony;

public class AdColonyAd {
}
