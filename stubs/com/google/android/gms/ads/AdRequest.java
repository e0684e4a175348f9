// Stand-in for Google Mobile Ads, which no registry here serves: it contacts nothing and shows no
// ad. Only the members that the app calls.
package com.google.android.gms.ads;

/**
 * A request for one ad; it carries nothing.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
