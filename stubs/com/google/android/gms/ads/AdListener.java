// Stand-in for Google Mobile Ads, which no registry here serves: it contacts nothing and shows no
// ad. Only the members that the app calls.
package com.google.android.gms.ads;

/**
 * Callbacks of an ad; the app overrides only onAdClosed.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
